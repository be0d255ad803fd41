package com.mirodor.app.ui.settings

import android.view.View
import com.mirodor.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The developer options' error path: a tracker's developer settings show no progress until a request runs; a
 * delete that gets no answer says so, stops its progress and stays on the tracker's settings.
 */
class DevOptionsErrorJobsTest : SettingsRun() {

    @Test
    fun trackerDeleteWithNoAnswerSaysSoAndStays() {
        openTheDeveloperOptions()
        click("Kid")
        waitForDestination(R.id.devDeviceSettingsFragment)
        val progress = activity.findViewById<View>(R.id.progress_bar)
        assertEquals(View.GONE, progress.visibility)

        backend().stop()
        try {
            activity.findViewById<View>(R.id.unpair).performClick()
            idle()
            click(activity.getString(R.string.yes_message), ShadowDialog.getLatestDialog().window!!.decorView)
            val message = activity.getString(R.string.delete_mirodor_error_msg)
            waitUntil("the error message") { ShadowToast.getTextOfLatestToast() == message }
        } finally {
            backend().start()
        }
        assertEquals(View.GONE, progress.visibility)
        assertEquals(R.id.devDeviceSettingsFragment, destination())
        assertEquals(1, (call("GET", "get-tracking-devices")["tracking_devices"] as List<*>).size)
    }
}
