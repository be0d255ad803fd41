package com.mirodor.app.ui.notifications_settings.message_me

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.config.model.SosMsgMeEntity
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.R
import com.mirodor.app.ui.notifications_settings.NotificationsRun
import com.mirodor.app.storedRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * The SOS message from the app's start: from the notification settings hub the user sets the tracker's SOS
 * message: the button presses that send it, its text, and a care team member who gets it too.
 */
class MessageMeJobsTest : NotificationsRun() {

    /** The tracker's SOS message settings stored on the server. */
    private fun sos(): Map<*, *>? =
        ((call("GET", "user-account/settings")["message"] as Map<*, *>)["sos_settings"] as Map<*, *>)["tracker-1"] as Map<*, *>?

    /** The screen's own copy of the settings, which its next change is built from. */
    private fun local(): SosMsgMeEntity? {
        val entry = nav().getBackStackEntry(R.id.message_me)
        val model = ViewModelProvider(entry, HiltViewModelFactory(activity, entry)).get(MessageMeViewModel::class.java)
        return MessageMeViewModel::class.java.getDeclaredField("currentSetting").apply { isAccessible = true }.get(model) as SosMsgMeEntity?
    }

    @Test
    fun theSosMessageIsSetWithItsTriggerTextAndReceiver() {
        var eve = ""
        openNotifications {
            // Eve accepted the invitation to follow the tracker.
            call("POST", "create-care-team-member", "care_team_member_phone_number", "+15550111", "device_ids", listOf("tracker-1"))
            eve = account("Eve", "eve@example.org", "Secret-pass2", "+15550111")
            call("POST", "respond-invite", "device_id", "tracker-1", "response", "ACCEPTED")
            FirebaseAuth.getInstance().signInWithEmailAndPassword("dana@example.org", "Secret-pass1").result
        }
        open(R.id.messageMeContainer, R.id.messageMeFragment)
        // Nothing is being saved yet: no spinner.
        waitUntil("the SOS screen") { fragment() is MessageMeFragment && fragment()!!.view?.isShown == true }
        assertFalse(fragment()!!.requireView().findViewById<View>(R.id.progress_bar).isShown)

        // Three presses of the button send the message.
        tap(R.id.triggerGestureFrameLayout)
        pick(1)
        waitUntil("trigger stored on the server") { sos()?.get("mode") == "ENABLE_3_BUTTON_CLICK_NO_SOUND" }
        waitUntil("trigger back on the screen") { local()?.mode == "ENABLE_3_BUTTON_CLICK_NO_SOUND" }
        // The stored mode's label says its presses, and the trigger dialog opens on that mode.
        assertEquals("Press the button three times", (view(R.id.triggerGestureTextView) as TextView).text.toString())
        tap(R.id.triggerGestureFrameLayout)
        assertEquals(1, dialog().listView.checkedItemPosition)
        dialog().dismiss()

        tap(R.id.customMessageFrameLayout)
        dialog().findViewById<EditText>(R.id.edit_text)!!.setText("Please call me")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("text stored on the server") { sos()?.get("msg_me_text") == "Please call me" }
        waitUntil("text back on the screen") { local()?.msgMeText == "Please call me" }

        tap(R.id.additionalReceiverFrameLayout)
        waitForDestination(R.id.additionalReceiversFragment)
        tap(R.id.enableSwitch)
        tap(R.id.back_button)
        waitForDestination(R.id.messageMeFragment)
        waitUntil("receiver stored on the server") { sos()?.get("allow_watcher_user_ids") == listOf(eve) }
        waitUntil("receiver shown") { (view(R.id.additionalReceiversTextView) as TextView?)?.text.toString() == "Eve" }
        assertEquals("ENABLE_3_BUTTON_CLICK_NO_SOUND", sos()!!["mode"])
        assertEquals("Please call me", sos()!!["msg_me_text"])
        assertEquals(true, sos()!!["enabled"])
        waitUntil("the SOS message stored") {
            storedRows("SELECT mode, msg_me_text, watcher_user_ids FROM sos_msg_me_data WHERE device_id = ?", "tracker-1")
                .singleOrNull()?.let { it[0] == "ENABLE_3_BUTTON_CLICK_NO_SOUND" && it[1] == "Please call me" && it[2]!!.contains(eve) } == true
        }
    }
}
