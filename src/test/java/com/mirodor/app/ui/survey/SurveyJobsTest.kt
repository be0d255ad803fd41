package com.mirodor.app.ui.survey

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.preference.PreferenceManager
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.Button
import com.google.firebase.inappmessaging.model.CampaignMetadata
import com.google.firebase.inappmessaging.model.ModalMessage
import com.google.firebase.inappmessaging.model.Text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remoteconfig.RemoteConfigKey

/**
 * A survey the app was sent opens from the dashboard menu with the signed-in user's id and
 * e-mail, and the page's "completed" call clears it and closes the page.
 */
class SurveyJobsTest : AppRun() {

    @Test
    fun surveyCarriesTheUserAndIsClearedWhenDone() {
        val app = RuntimeEnvironment.getApplication()
        // The survey campaign as remote config (its developer override) and the app's store hold it.
        app.getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit().putString(RemoteConfigKey.Surveys.value,
            """{"surveys":[{"campaign_id":"fall","expiration_in_days":30,"name":"Fall check-in","reminder_in_days":7,"reminder_event_name":"survey_reminder"}]}""").commit()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        prefs.edit().putString("survey_key",
            """{"campaignId":"fall","surveyLink":"https://survey.example/fall","timestamp":${System.currentTimeMillis()},"reminderSent":false}""").commit()
        val uid = signedInWithTracker()
        val dashboard = dashboardWithTracker()

        dashboard.onSurveyClicked()
        waitForDestination(R.id.surveyWebViewFragment)
        val page = fragment()!!.requireView() as WebView
        assertEquals("https://survey.example/fall?user_id=$uid&email=dana%40example.org", shadowOf(page).lastLoadedUrl)

        // The survey page's script tells the app the survey is done.
        (shadowOf(page).getJavascriptInterface("Android") as SurveyWebViewFragment.SurveyBridge).surveyCompleted()
        waitForDestination(R.id.oneMapDashboardFragment)
        assertNull(prefs.getString("survey_key", null))
    }
}

/**
 * A survey through a campaign: the app holds in-app messages back from its start; once the dashboard
 * shows, a campaign's message with a survey link is shown, its survey kept, and its button opens the
 * survey screen.
 */
class SurveyCampaignJobsTest : AppRun() {

    @Test
    fun aCampaignMessageOnTheDashboardBringsItsSurvey() {
        signedInWithTracker()
        dashboardWithTracker()

        val survey = Action("survicate://fall", Button(Text("Take the survey", "#FFFFFF"), "#1E5AA8"))
        FirebaseInAppMessaging.getInstance().display(ModalMessage(CampaignMetadata("fall", "Fall check-in", false),
            null, null, null, survey, "#FFFFFF", emptyMap()))
        waitUntil("the campaign's message") { activity.findViewById<View>(R.id.button1) != null }
        val kept = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("survey_key", null)
        assertTrue(kept, kept!!.contains("\"surveyLink\":\"survicate://fall\""))

        activity.findViewById<View>(R.id.button1).performClick()
        waitForDestination(R.id.surveyWebViewFragment)
    }
}
