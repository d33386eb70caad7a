package com.lorsatix.studmetaldetector

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.view.GravityCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Test
    fun eachPlaceOpensItsScreen() {
        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        val places = mapOf(
            R.id.findbySensor to Sensors::class.java, R.id.findbygraph to GS::class.java,
            R.id.digitalmeter to DS::class.java, R.id.button to Use::class.java,
            R.id.aboutus to About::class.java, R.id.setting to Setting::class.java,
            R.id.addblock to Payment::class.java)
        for ((id, screen) in places) {
            main.findViewById<android.view.View>(id)!!.performClick()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        main.findViewById<android.view.View>(R.id.rate)!!.performClick()
        val rate = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("market://details?id=" + main.packageName, rate.dataString)
    }

    @Test
    fun menuOpensDrawer() {
        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        main.findViewById<android.view.View>(R.id.menu)!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Robolectric draws no frames by itself; one draw lets the drawer's slide run to its end.
        main.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        ShadowLooper.idleMainLooper()
        assertTrue(main.binding.drawer.isDrawerOpen(GravityCompat.START))
    }
}
