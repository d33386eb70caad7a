/*
 * Robolectric tests of how the screens show ads and when back closes them, depending on the
 * subscription flag and on which network's testFill switch is on. open writes the status flag
 * before building the activity, so its setup reads that value. It then idles the main looper so
 * work posted during setup runs before any check. The testFill switches are static and shared, so
 * reset clears them after each test and between the cases of a loop.
 */
package com.lorsatix.studmetaldetector

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.lorsatix.studmetaldetector.peref.SubscribePerrfrences
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.facebook.ads.AdView as FbAdView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * init runs on every call so the object uses the current test's application, and writebool
     * commits before the activity is built.
     */
    private fun <T : Activity> open(c: Class<T>, paid: Boolean = false): T {
        SubscribePerrfrences.init(RuntimeEnvironment.getApplication())
        SubscribePerrfrences.writebool("status", paid)
        val a = Robolectric.buildActivity(c).setup().get()
        idle()
        return a
    }

    // Visibility of adViewContainer, bannerContainer, banner (Yandex).
    private fun shown(a: Activity) = listOf(R.id.ad_view_container, R.id.banner_container, R.id.banner)
        .map { a.findViewById<View>(it)!!.visibility == View.VISIBLE }

    @After
    fun reset() {
        MobileAds.testFill = false
        FbAdView.testFill = false
        InterstitialAdLoader.testFill = false
    }

    @Test
    fun unpaidBannerFallsToYandexAndBackClosesAtOnce() {
        val a = open(Sensors::class.java)
        assertEquals(listOf(false, false, true), shown(a))
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun loadedInterstitialClosesAfterDismissal() {
        // Each case turns on one network only. Back leaves the screen open at first, and it
        // finishes only once idling the looper runs what back set in motion.
        for (fill in listOf({ MobileAds.testFill = true }, { FbAdView.testFill = true }, { InterstitialAdLoader.testFill = true })) {
            reset()
            fill()
            val a = open(Sensors::class.java)
            a.onBackPressed()
            assertFalse(a.isFinishing)
            idle()
            assertTrue(a.isFinishing)
        }
    }

    @Test
    fun interstitialThatFailsToShowIsDroppedAndClosesTheScreen() {
        MobileAds.testFill = true
        // One getter per screen reads its admobIntrestial field, so the same checks cover all four
        // screens.
        val held = mapOf<Class<out Activity>, (Activity) -> InterstitialAd?>(
            Sensors::class.java to { (it as Sensors).admobIntrestial }, DS::class.java to { (it as DS).admobIntrestial },
            GS::class.java to { (it as GS).admobIntrestial }, Setting::class.java to { (it as Setting).admobIntrestial })
        for ((c, ad) in held) {
            val a = open(c)
            val shown = ad(a)!!
            a.onBackPressed()
            // Calls the failure callback directly, as if showing had failed. The screen must then
            // finish and its field be cleared, and each assertion message names the screen.
            shown.fullScreenContentCallback!!.onAdFailedToShowFullScreenContent(AdError(0, "Internal error."))
            assertTrue(c.simpleName, a.isFinishing)
            assertNull(c.simpleName, ad(a))
        }
    }

    @Test
    fun paidCreatesNoAdAndBackClosesAtOnce() {
        // All three fills are on, so an empty container shows that the paid flag alone keeps the
        // ads out.
        MobileAds.testFill = true
        FbAdView.testFill = true
        InterstitialAdLoader.testFill = true
        val a = open(Sensors::class.java, paid = true)
        assertEquals(0, a.findViewById<ViewGroup>(R.id.ad_view_container)!!.childCount)
        assertEquals(listOf(false, false, false), shown(a))
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun otherScreensEndOnYandexUnpaidAndHideAllPaid() {
        for (c in listOf(About::class.java, Use::class.java, NoSensor::class.java, DS::class.java, GS::class.java, Setting::class.java)) {
            assertEquals(c.simpleName, listOf(false, false, true), shown(open(c)))
            assertEquals(c.simpleName, listOf(false, false, false), shown(open(c, paid = true)))
        }
    }

    @Test
    fun filledBannerLeavesTheScreenItsRoom() {
        for (fill in listOf({ MobileAds.testFill = true }, { FbAdView.testFill = true })) {
            reset()
            fill()
            val a = open(DS::class.java)
            // zValue must be laid out with a bottom above zero, and the ad layout must take under
            // a quarter of the window: with an 800 pixel decor view, it must be below 200.
            assertTrue(a.binding.zValue.bottom > 0)
            assertTrue(a.findViewById<View>(R.id.adslayout)!!.height < a.window.decorView.height / 4)
        }
    }
}
