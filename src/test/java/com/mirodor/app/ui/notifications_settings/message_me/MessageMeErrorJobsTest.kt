package com.mirodor.app.ui.notifications_settings.message_me

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mirodor.app.R
import com.mirodor.app.ui.notifications_settings.NotificationsRun
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The SOS message's error path from the app's start: the phone has lost its connection when the user
 * picks the button presses that send the tracker's SOS message. The screen says so and the setting
 * stays as it was; picked again with the connection back, it is stored.
 */
class MessageMeErrorJobsTest : NotificationsRun() {

    private fun sos(): Map<*, *>? =
        ((call("GET", "user-account/settings")["message"] as Map<*, *>)["sos_settings"] as Map<*, *>)["tracker-1"] as Map<*, *>?

    private fun shows(text: String, view: View = activity.window.decorView): Boolean =
        (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { shows(text, view.getChildAt(it)) })

    @Test
    fun theTriggerPickedWithNoConnectionSaysSoAndCanBePickedAgain() {
        openNotifications()
        open(R.id.messageMeContainer, R.id.messageMeFragment)
        backend().stop()
        try {
            tap(R.id.triggerGestureFrameLayout)
            pick(1)
            waitUntil("the error message") { shows(activity.getString(R.string.failed_loading_device_status)) }
        } finally {
            backend().start()
        }
        assertEquals(null, sos()?.get("mode"))
        tap(R.id.triggerGestureFrameLayout)
        pick(1)
        waitUntil("trigger stored on the server") { sos()?.get("mode") == "ENABLE_3_BUTTON_CLICK_NO_SOUND" }
    }
}
