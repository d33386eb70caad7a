/*
 * Shows three subscription plans, lets the user buy one through Google Play Billing, and records
 * an acknowledged purchase as a saved "status" flag. onCreate looks up the views, builds a
 * BillingClient whose purchase listener passes each new purchase to verifySubPurchase, and
 * connects it through establishConnection. When setup succeeds, showProducts queries the three
 * subscription ids and, for each plan returned, fills in its price text and binds its row to
 * launchPurchaseFlow. verifySubPurchase acknowledges the purchase token and, on OK, writes true
 * under "status" in SubscribePerrfrences. onResume queries owned subscriptions again and sends any
 * purchased but unacknowledged one to verifySubPurchase.
 */
package com.lorsatix.studmetaldetector

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.lorsatix.studmetaldetector.peref.SubscribePerrfrences

@SuppressLint("MissingInflatedId")
class Payment : AppCompatActivity() {

    var subscribePerrfrences:SubscribePerrfrences?=null

    var first: RelativeLayout? = null
    var price1: TextView? = null
    var price2: TextView? = null
    var price3: TextView? = null
    var second: RelativeLayout? = null
    var third: RelativeLayout? = null
    var cancel: AppCompatButton? = null
    private var billingClient: BillingClient? = null

    var close :ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payment)
        // Must run before any purchase is acknowledged, because verifySubPurchase writes the flag
        // through SubscribePerrfrences.
        SubscribePerrfrences.init(this)


        window.navigationBarColor = resources.getColor(R.color.secondary)
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = resources.getColor(R.color.secondary)
        }


       close = findViewById(R.id.close)
       close!!.setOnClickListener {
           finish()
       }

        // Must come before the billing connection starts, since the showProducts callback
        // dereferences the price and row fields with !!.
        initViews()
        // This listener receives the outcome of flows started by launchPurchaseFlow. Only an OK
        // result with a non-null list is acted on, and every purchase in that list is sent for
        // acknowledgement without checking its state.
        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener { billingResult, list ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                    for (purchases in list) {
                        verifySubPurchase(purchases)
                    }
                }
            }
            .build()
        // The connection is asynchronous, so prices and click handlers appear only after setup
        // reports OK.
        establishConnection()
        cancel = findViewById(R.id.cancel)
        cancel!!.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/account/subscriptions")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
            }
            startActivity(intent)
        }
    }

    fun initViews() {
        first = findViewById(R.id.first)
        price1 = findViewById(R.id.price1)
        price2 = findViewById(R.id.price2)
        price3 = findViewById(R.id.price3)
        second = findViewById(R.id.second)
        third = findViewById(R.id.third)
    }

    /**
     * If the service disconnects, this method calls itself to reconnect. A setup result other than
     * OK leaves the plan rows without prices or click handlers from this code.
     */
    fun establishConnection() {
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    showProducts()
                }
            }

            override fun onBillingServiceDisconnected() {
                establishConnection()
            }
        })
    }

    /**
     * Only the three listed ids are requested, and any other id in the result is ignored. A plan
     * missing from the result gets no text or click listener here. The query callback may run off
     * the main thread, so each view update is posted with runOnUiThread.
     */
    fun showProducts() {
        val skuList = ArrayList<String>()
        skuList.add("stud1")
        skuList.add("stud2")
        skuList.add("stud3")

        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
        billingClient!!.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                for (skuDetails in skuDetailsList) {
                    if (skuDetails.sku == "stud1") {
                        Log.e("price 1", "" + skuDetails.price)
                        runOnUiThread {
                            price1!!.text = "Cost : ${skuDetails.price}, for 1 Month"
                            first!!.setOnClickListener {
                                // The connection may drop after the prices are shown. In that case
                                // the user is asked to try again instead of starting a flow on a
                                // client that is not ready.
                                if (billingClient!!.isReady) {
                                    launchPurchaseFlow(skuDetails)
                                } else {
                                    Toast.makeText(this@Payment, "Try Again", Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                        }
                    } else if (skuDetails.sku == "stud2") {
                        Log.e("price 2", "" + skuDetails.price)
                        runOnUiThread {
                            price2!!.text = "Cost : ${skuDetails.price}, for 3 Months"
                            second!!.setOnClickListener {
                                if (billingClient!!.isReady) {
                                    launchPurchaseFlow(skuDetails)
                                } else {
                                    Toast.makeText(this@Payment, "Try Again", Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                        }
                    } else if (skuDetails.sku == "stud3") {
                        Log.e("price 3", "" + skuDetails.price)
                        runOnUiThread {
                            price3!!.text = "Cost : ${skuDetails.price} for 6 Months"
                            third!!.setOnClickListener {
                                if (billingClient!!.isReady) {
                                    launchPurchaseFlow(skuDetails)
                                } else {
                                    Toast.makeText(this@Payment, "Try Again", Toast.LENGTH_SHORT)
                                        .show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * skuDetails must be non-null. The result of the flow does not come back here; it arrives in
     * the listener set in onCreate.
     */
    fun launchPurchaseFlow(skuDetails: SkuDetails?) {
        val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails!!).build()
        billingClient!!.launchBillingFlow(this, flowParams)
    }

    /**
     * Acknowledgement is asynchronous. The toast and the flag write happen only if it returns OK,
     * so a failed acknowledgement leaves "status" unchanged. The log lines below run straight
     * away, before that result arrives.
     */
    fun verifySubPurchase(purchases: Purchase) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchases.purchaseToken)
            .build()
        billingClient!!.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Toast.makeText(this@Payment, "You are a premium user now", Toast.LENGTH_SHORT)
                    .show()

                // This is the same key that Splash resets and sets when it checks owned
                // subscriptions at launch.
                SubscribePerrfrences.writebool("status",true)
            }
        }

        Log.d("TAG", "Purchase Token: " + purchases.purchaseToken)
        Log.d("TAG", "Purchase Time: " + purchases.purchaseTime)
        Log.d("TAG", "Purchase OrderID: " + purchases.orderId)
    }

    /**
     * Picks up purchases that were completed but never acknowledged, for example when an earlier
     * acknowledgement failed. Purchases that are already acknowledged are skipped, so this path
     * never rewrites the flag for them.
     */
    override fun onResume() {
        super.onResume()
        billingClient!!.queryPurchasesAsync(BillingClient.SkuType.SUBS,
            PurchasesResponseListener { billingResult, list ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    for (purchase in list) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            if (!purchase.isAcknowledged) {
                                verifySubPurchase(purchase)
                            }
                        }
                    }
                }
            })
    }
}
