package com.lorsatix.studmetaldetector

import android.app.Activity
import android.view.View
import androidx.work.ApiModelHelper
import android.app.job.JobInfo
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @Test
    fun noSensorExitClosesScreen() {
        val a = Robolectric.buildActivity(NoSensor::class.java).setup().get()
        a.binding.exit.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun aboutAndUseShowTheirText() {
        for (screen in listOf(About::class.java, Use::class.java)) {
            val a: Activity = Robolectric.buildActivity(screen).setup().get()
            val found = ArrayList<View>()
            a.window.decorView.findViewsWithText(found, "metal", View.FIND_VIEWS_WITH_TEXT)
            assertTrue(screen.simpleName, found.any { it.isShown })
        }
    }

    @Test
    fun apiModelHelperCallsWork() {
        val uri = Uri.parse("content://media/external")
        val trigger = ApiModelHelper.newTriggerContentUri(uri, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS)
        assertEquals(uri, trigger.uri)
        assertEquals(JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS, trigger.flags)
        assertNotNull(ApiModelHelper.newTracingConfigBuilder().build())
    }
}
