package com.mirodor.app.ui.onboarding.retailer

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.google.firebase.messaging.RemoteMessage
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.pushnotifications.JioFirebaseMessagingService
import org.junit.Test
import org.robolectric.Robolectric

/**
 * The serial entry's error ending, from the app's start: a code the backend doesn't know yet leads to the
 * something-went-wrong screen, which waits for the tracker; once the tracker is on the account (the
 * backend tells the app its devices changed), the screen goes on to the tracker's set-up.
 */
class SomethingWentWrongJobsTest : AppRun() {
    private val serial = "8991101200009999999"

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun theTrackerOnTheAccountLeadsOnToItsSetUp() {
        onScanIntro()
        click(R.id.button1)
        waitForDestination(R.id.scanBarcodeEntryFragment2)
        activity.findViewById<EditText>(R.id.serialNumberEditText).setText(serial)
        idle()
        click(R.id.confirmButton)
        waitForDestination(R.id.somethingWentWrongFragment)

        // The tracker is activated and put on the account; the backend's push says a device was added.
        backend().provisionTracker("dev-9", serial, serial, "DARWIN", false)
        tracker("dev-9", "Kid", "CHILD")
        Robolectric.buildService(JioFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage(Bundle().apply {
                putString("push_notif_data", """{"type":"data_change","change_type":"device_added","device_id":"dev-9"}""")
            }),
        )
        waitForDestination(R.id.mirodorPairingFragment)
    }
}
