package com.lorsatix.studmetaldetector

import android.content.pm.ActivityInfo
import android.view.View
import com.airbnb.lottie.LottieTask
import com.lorsatix.studmetaldetector.peref.SettingPerfrences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    private fun shown(s: Setting) = s.binding.run {
        listOf(checkVibrate.isChecked, checkSound.isChecked, potSwitch.isChecked, numberpicket.value, beepnumber.text.toString())
    }

    @Test
    fun savesAtOnceAndShowsAgainOnStart() {
        val s = Robolectric.buildActivity(Setting::class.java).setup().get()
        assertEquals(listOf(true, true, false), shown(s).take(3))
        s.binding.numberpicket.value = 75
        shadowOf(s.binding.numberpicket).onValueChangeListener.onValueChange(s.binding.numberpicket, 40, 75)
        s.binding.checkVibrate.performClick()
        s.binding.checkSound.performClick()
        s.binding.potSwitch.performClick()
        SettingPerfrences.init(s)
        assertEquals(listOf(false, false, true, 75),
            listOf(SettingPerfrences.readbool("key_vibrate", true), SettingPerfrences.readbool("key_sound", true),
                SettingPerfrences.readbool("key_land", false), SettingPerfrences.readint("beepvalue", 0)))
        assertEquals(listOf(false, false, true, 75, "75"), shown(Robolectric.buildActivity(Setting::class.java).setup().get()))
    }

    /** Native graphics: under the legacy mode the window stays hidden and Lottie defers playing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun checkSensorPlaysAnimation() {
        val executor = LottieTask.EXECUTOR
        LottieTask.EXECUTOR = Executor { it.run() } // the animation loads at once, not on a thread
        val s = Robolectric.buildActivity(Setting::class.java).setup().get()
        LottieTask.EXECUTOR = executor
        s.binding.checksensor.performClick()
        assertEquals(View.VISIBLE, s.binding.animationView.visibility)
        assertTrue(s.binding.animationView.isAnimating)
    }

    @Test
    fun keyLandTurnsSensorScreensLandscapeElsePortrait() {
        SettingPerfrences.init(RuntimeEnvironment.getApplication())
        for (land in listOf(true, false)) {
            SettingPerfrences.writebool("key_land", land)
            for (screen in listOf(Sensors::class.java, Sensor::class.java, DS::class.java)) {
                val a = Robolectric.buildActivity(screen).setup().get()
                assertEquals(screen.simpleName,
                    if (land) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                    a.requestedOrientation)
            }
        }
    }
}
