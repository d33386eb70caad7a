package com.lorsatix.studmetaldetector

import android.hardware.SensorManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.lorsatix.studmetaldetector.peref.SubscribePerrfrences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun reset() = BillingClient.resetStore()

    @Test
    fun opensMainAfterFourSecondsWithSensorElseNoSensor() {
        val app = RuntimeEnvironment.getApplication()
        var splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        assertEquals(NoSensor::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        shadowOf(app.getSystemService(SensorManager::class.java))
            .addSensor(ShadowSensor.newInstance(android.hardware.Sensor.TYPE_MAGNETIC_FIELD))
        splash = Robolectric.buildActivity(Splash::class.java).create().get()
        ShadowLooper.idleMainLooper(3999, TimeUnit.MILLISECONDS)
        assertNull(shadowOf(splash).nextStartedActivity)
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertEquals(Main::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals(true, splash.isFinishing)
    }

    /** Each case: the skus of the held purchases, in order, and the status Splash must write. */
    @Test
    fun statusTrueOnlyWhileAPlanIsHeld() {
        val cases = listOf(
            listOf("stud1") to true, listOf("stud2") to true, listOf("stud3") to true,
            listOf("other", "stud2") to true, listOf("other") to false, listOf<String>() to false)
        SubscribePerrfrences.init(RuntimeEnvironment.getApplication())
        for ((skus, paid) in cases) {
            BillingClient.resetStore()
            skus.forEach { BillingClient.addPurchase(Purchase(listOf(it), "t$it", Purchase.PurchaseState.PURCHASED)) }
            SubscribePerrfrences.writebool("status", !paid)
            Robolectric.buildActivity(Splash::class.java).setup()
            ShadowLooper.idleMainLooper()
            assertEquals(skus.toString(), paid, SubscribePerrfrences.readbool("status", !paid))
        }
    }
}
