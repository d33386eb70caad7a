/*
 * Shows a splash screen for four seconds while refreshing the saved subscription flag from Google
 * Play. It then opens Main if the device has a magnetic field sensor, or NoSensor otherwise.
 * checkSubscription runs alongside the delay and writes its result into SubscribePerrfrences under
 * "status", and navigation does not wait for it.
 */
package com.lorsatix.studmetaldetector

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesResponseListener
import com.lorsatix.studmetaldetector.databinding.SplashBinding
import com.lorsatix.studmetaldetector.peref.SubscribePerrfrences

class Splash : AppCompatActivity() {
    val binding: SplashBinding by lazy { SplashBinding.inflate(layoutInflater) }

    var sensorManager: SensorManager? = null
    var billingClient: BillingClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window.navigationBarColor = resources.getColor(com.lorsatix.studmetaldetector.R.color.secondary)
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = resources.getColor(com.lorsatix.studmetaldetector.R.color.secondary)
        }
        // Must come before checkSubscription, because its callback writes through
        // SubscribePerrfrences.
        SubscribePerrfrences.init(this)
        checkSubscription()

        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager

        // Navigation fires after 4000 ms whatever the billing outcome is, so the flag may be
        // updated before or after Main starts.
        Handler().postDelayed({
            // getDefaultSensor returns null when the device has no sensor of that type, which
            // selects the NoSensor screen.
            if (sensorManager!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
                startActivity(Intent(applicationContext, Main::class.java))
                finish()
            } else {
                startActivity(Intent(applicationContext, NoSensor::class.java))
                finish()
            }
        }, 4000)
    }

    /**
     * The purchase listener is empty because this client never launches a purchase flow. It only
     * reads the subscriptions the user already holds.
     */
    private fun checkSubscription() {
        val finalBillingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener { billingResult, list -> }
            .build()
        billingClient = finalBillingClient
        billingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // If setup fails or the query result is not OK, "status" keeps whatever value was
                // saved last.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    finalBillingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS,
                        PurchasesResponseListener { billingResult, list ->
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                                // Unpaid unless a held purchase is one of the plans.
                                SubscribePerrfrences.writebool("status", false)
                                for (purchase in list) {
                                    // Only the first sku of each purchase is compared, and the
                                    // loop stops at the first match. For example, with purchases
                                    // [other, stud2], the first writes false and the second writes
                                    // true and breaks, so the result is true. An empty list leaves
                                    // the false set just above.
                                    if (purchase.skus[0] == "stud1") {
                                        Log.e("stud1", "" + purchase.toString())
                                        SubscribePerrfrences.writebool("status", true)
                                        break
                                    } else if (purchase.skus[0] == "stud2") {
                                        Log.e("stud2", "" + purchase.toString())
                                        SubscribePerrfrences.writebool("status", true)
                                        break
                                    } else if (purchase.skus[0] == "stud3") {
                                        Log.e("stud3", "" + purchase.toString())
                                        SubscribePerrfrences.writebool("status", true)
                                        break
                                    } else {
                                        SubscribePerrfrences.writebool("status", false)
                                    }
                                }
                            }
                        })
                }
            }

            // No reconnect is attempted, so a dropped connection leaves the flag as it was.
            override fun onBillingServiceDisconnected() {
                Log.e("SubTest", "Disconnect")
            }
        })
    }
}
