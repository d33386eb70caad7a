package com.lorsatix.studmetaldetector

import android.content.Intent
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.lorsatix.studmetaldetector.peref.SubscribePerrfrences
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    private fun open(): Payment {
        val a = Robolectric.buildActivity(Payment::class.java).setup().get()
        idle()
        return a
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun paid() = SubscribePerrfrences.readbool("status", false)!!

    @After
    fun reset() = BillingClient.resetStore()

    @Test
    fun plansShowPricesAndBuy() {
        listOf("stud1" to "1.99", "stud2" to "4.99", "stud3" to "8.99").forEach { BillingClient.addProduct(it.first, it.second) }
        val a = open()
        assertTrue(a.price1!!.text.contains("1.99"))
        assertTrue(a.price2!!.text.contains("4.99"))
        assertTrue(a.price3!!.text.contains("8.99"))
        assertFalse(paid())
        for ((i, plan) in listOf(a.first!!, a.second!!, a.third!!).withIndex()) {
            val p = Purchase(listOf("stud${i + 1}"), "t$i", Purchase.PurchaseState.PURCHASED)
            BillingClient.setNextPurchase(p)
            plan.performClick()
            idle()
            assertTrue(p.isAcknowledged)
        }
        assertEquals("You are a premium user now", ShadowToast.getTextOfLatestToast())
        assertTrue(paid())

        a.cancel!!.performClick()
        val i = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, i.action)
        assertEquals("https://play.google.com/store/account/subscriptions", i.dataString)
        a.close!!.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun heldPurchaseAcknowledgedOnResume() {
        val held = Purchase(listOf("stud1"), "h", Purchase.PurchaseState.PURCHASED)
        val pending = Purchase(listOf("stud2"), "p", Purchase.PurchaseState.PENDING)
        BillingClient.addPurchase(held)
        BillingClient.addPurchase(pending)
        open()
        assertTrue(held.isAcknowledged)
        assertFalse(pending.isAcknowledged)
        assertEquals("You are a premium user now", ShadowToast.getTextOfLatestToast())
        assertTrue(paid())
    }

    @Test
    fun emptyStoreKeepsPlans() {
        val a = open()
        val before = listOf(a.price1!!, a.price2!!, a.price3!!).map { it.text.toString() }
        BillingClient.setNextPurchase(Purchase(listOf("stud1"), "x", Purchase.PurchaseState.PURCHASED))
        listOf(a.first!!, a.second!!, a.third!!).forEach { it.performClick() }
        idle()
        assertEquals(before, listOf(a.price1!!, a.price2!!, a.price3!!).map { it.text.toString() })
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(paid())
    }
}
