package com.lorsatix.studmetaldetector

import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Looper
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.lorsatix.studmetaldetector.peref.SettingPerfrences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.TimeUnit

/** Jobs 3, 4, 5: the Sensors, DS and GS screens read the magnetic field and alert on it. */
@RunWith(RobolectricTestRunner::class)
class MeasureTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sensor = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)

    @Before
    fun setUp() {
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(sensor)
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.beep}"),
            ShadowMediaPlayer.MediaInfo(100, 0)
        )
        SettingPerfrences.init(app)
        SettingPerfrences.writeint("beepvalue", 40)
    }

    /** Sends (x, y, z) to the registered listeners: "v" if it vibrated, "b" if it beeped. */
    private fun send(sm: SensorManager?, v: Vibrator?, p: () -> MediaPlayer?, x: Float, y: Float, z: Float = 0f): String {
        shadowOf(sm).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(x, y, z)).build()
        )
        val r = (if (shadowOf(v).isVibrating) "v" else "") +
            (if (shadowOf(p()).state == ShadowMediaPlayer.State.STARTED) "b" else "")
        // Lets the 100 ms vibration and the 100 ms beep end before the next reading.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        return r
    }

    private fun touch(view: View, action: Int) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))

    @Test
    fun sensorsMeasuresWhileHeld() {
        val a = Robolectric.buildActivity(Sensors::class.java).setup().get()
        val send = { x: Float, y: Float -> send(a.sensorManager, a.vibrator, { a.media_Player }, x, y) }
        assertEquals("", send(30f, 40f))
        assertTrue(a.binding.magnitude.text.toString() != "50.0")

        touch(a.binding.btnhold, MotionEvent.ACTION_DOWN)
        assertEquals("vb", send(30f, 40f))
        assertEquals("50.0", a.binding.magnitude.text.toString())
        assertEquals(50f, a.binding.speedView.speed, 0f)
        assertEquals(listOf("", "v", "v"), listOf(send(0f, 39.9f), send(0f, 40f), send(0f, 49.9f)))
        SettingPerfrences.writebool("key_vibrate", false)
        assertEquals(listOf("", "b"), listOf(send(0f, 49.9f), send(0f, 50f)))
        SettingPerfrences.writebool("key_vibrate", true)
        SettingPerfrences.writebool("key_sound", false)
        assertEquals("v", send(0f, 60f))

        touch(a.binding.btnhold, MotionEvent.ACTION_UP)
        assertEquals("0", a.binding.magnitude.text.toString())
        assertEquals(0f, a.binding.speedView.speed, 0f)
        assertEquals("", send(30f, 40f))
        assertEquals("0", a.binding.magnitude.text.toString())
    }

    /** A cancelled press, as when the screen is left mid-press, stops measuring like a release. */
    @Test
    fun cancelledPressStopsMeasuring() {
        val sensors = Robolectric.buildActivity(Sensors::class.java).setup().get()
        val sensor = Robolectric.buildActivity(com.lorsatix.studmetaldetector.Sensor::class.java).setup().get()
        for ((b, send) in listOf(
            sensors.binding to { send(sensors.sensorManager, sensors.vibrator, { sensors.media_Player }, 30f, 40f) },
            sensor.binding to { send(sensor.sensorManager, sensor.vibrator, { sensor.media_Player }, 30f, 40f) })) {
            touch(b.btnhold, MotionEvent.ACTION_DOWN)
            assertEquals("vb", send())
            touch(b.btnhold, MotionEvent.ACTION_CANCEL)
            assertEquals("", send())
            assertEquals("0", b.magnitude.text.toString())
        }
    }

    @Test
    fun dsShowsDigitsAndAxesWhileInFront() {
        val c = Robolectric.buildActivity(DS::class.java).setup()
        val a = c.get()
        val send = { x: Float, y: Float, z: Float -> send(a.sensorManager, a.vibrator, { a.media_Player }, x, y, z) }
        val digits = { a.binding.digitalmeter.findViewById<TextView>(R.id.digit_speed)!!.text.toString() }
        val axes = { listOf(a.binding.xValue, a.binding.yValue, a.binding.zValue).map { it.text.toString() } }

        assertEquals("", send(12.34f, 5f, 0f))
        assertEquals(listOf("12.3", "5", "0"), axes())
        assertEquals("13", digits())
        assertEquals("v", send(0f, 45.9f, 0f))
        assertEquals("45", digits())
        assertEquals("vb", send(30f, 0f, 40f))
        assertEquals("50", digits())
        assertEquals(listOf("30", "0", "40"), axes())

        c.pause()
        assertEquals("", send(0f, 45.9f, 0f))
        assertEquals("50", digits())
    }

    @Test
    fun gsAlertsOutsideBandAndFeedsChart() {
        val start = System.nanoTime()
        val c = Robolectric.buildActivity(GS::class.java).setup()
        val a = c.get()
        val send = { x: Float, y: Float -> send(a.sensorManager, a.vibrator, { a.media_Player }, x, y) }
        assertEquals("vb", send(30f, 40f))
        assertEquals("50uT", a.binding.actualValue.text.toString())
        assertEquals(2.5f, a.binding.speedometer.speed, 0f)
        assertEquals(
            listOf("", "", "vb", "vb", ""),
            listOf(send(0f, 50.1f), send(0f, 60f), send(0f, 60.1f), send(0f, 45f), send(0f, 39f))
        )
        SettingPerfrences.writebool("key_vibrate", false)
        assertEquals("b", send(30f, 40f))
        SettingPerfrences.writebool("key_sound", false)
        SettingPerfrences.writebool("key_vibrate", true)
        assertEquals("v", send(0f, 45f))

        // The feeder thread posts one point per 40 ms of real time; the main looper runs them.
        val set = { a.binding.memGraph.data.getDataSetByIndex(0) }
        val count = { set()?.entryCount ?: 0 }
        fun await(n: Int) {
            val end = System.nanoTime() + 10_000_000_000L
            while (count() < n && System.nanoTime() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.yield()
            }
            assertTrue(count() >= n)
        }
        await(count() + 2)
        assertEquals(45f, set().entries.last().y, 0f)
        send(30f, 40f)
        await(count() + 2)
        assertEquals(50f, set().entries.last().y, 0f)
        set().entries.forEachIndexed { i, e -> assertEquals(i.toFloat(), e.x, 0f) }
        assertTrue(count() <= (System.nanoTime() - start) / 40_000_000L + 2)

        // Closing the screen stops the feeder.
        c.destroy()
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        val closed = count()
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(closed, count())
    }

    @Test
    fun screensReleaseEveryPlayer() {
        val made = ArrayList<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> made.add(shadow) }
        val released = { made.count { it.state == ShadowMediaPlayer.State.END } }
        for (c in listOf(Sensors::class.java, com.lorsatix.studmetaldetector.Sensor::class.java, DS::class.java, GS::class.java)) {
            made.clear()
            val screen = Robolectric.buildActivity(c).setup()
            // Only the player kept for the beep is still open.
            assertEquals(c.simpleName, made.size - 1, released())
            screen.destroy()
            assertEquals(c.simpleName, made.size, released())
        }
    }
}
