/*
 * Registers a modal campaign with In-App Messaging under a trigger name. It then delivers a data
 * push that names that trigger straight to the messaging service's onMessageReceived. Finally it
 * polls the activity's window until the campaign's button text appears.
 */
package com.mirodor.app.ui.survey

import android.os.Bundle
import android.view.View
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.Button
import com.google.firebase.inappmessaging.model.CampaignMetadata
import com.google.firebase.inappmessaging.model.ModalMessage
import com.google.firebase.inappmessaging.model.Text
import com.google.firebase.messaging.RemoteMessage
import com.mirodor.app.AppRun
import com.mirodor.app.pushnotifications.JioFirebaseMessagingService
import org.junit.Test
import org.robolectric.Robolectric

/**
 * A survey campaign's push names the in-app campaign's trigger event; the app
 * hands it to In-App Messaging, which shows that campaign on the dashboard.
 */
class CampaignPushJobsTest : AppRun() {

    @Test
    fun aCampaignPushShowsItsCampaign() {
        signedInWithTracker()
        dashboardWithTracker()
        val offer = Action("https://offer.example/fall", Button(Text("See the offer", "#FFFFFF"), "#1E5AA8"))
        FirebaseInAppMessaging.getInstance().addCampaign("fall_offer", ModalMessage(CampaignMetadata("fall", "Fall offer", false),
            Text("Fall offer", "#000000"), null, null, offer, "#FFFFFF", emptyMap()))

        val push = RemoteMessage(Bundle().apply {
            // The payload is a JSON string under one data key, and its trigger_event must equal
            // "fall_offer", the name passed to addCampaign above.
            putString("display_push_notif_data", """{"type":"inapp_campaign","trigger_event":"fall_offer","campaign_id":"fall"}""")
        })
        Robolectric.buildService(JioFirebaseMessagingService::class.java).create().get().onMessageReceived(push)

        // findViewsWithText appends to this list on every poll, so the list only grows, and the
        // wait ends as soon as any pass finds the text.
        val shown = ArrayList<View>()
        waitUntil("the campaign's message") {
            activity.window.decorView.findViewsWithText(shown, "See the offer", View.FIND_VIEWS_WITH_TEXT)
            shown.isNotEmpty()
        }
    }
}
