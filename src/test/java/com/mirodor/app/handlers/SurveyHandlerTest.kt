/*
 * Drives SurveyHandlerImpl with AppPreferences and a FlagRepository backed by SharedPreferences
 * files, plus an AnalyticsHandler proxy that records the names passed to trackCustom. The surveys
 * configuration is written as JSON into the flag preferences under RemoteConfigKey.Surveys, and a
 * stored SurveyModel is set. Each show() then publishes a SurveyViewModel, sends the reminder when
 * it is due and drops an expired survey. Rewriting the JSON between calls changes the campaign's
 * expiration without touching the stored survey.
 */
package com.mirodor.app.handlers

import analytics.AnalyticsHandler
import android.app.Application
import android.content.Context
import app.flags.FlagPreferences
import app.flags.FlagRepository
import app.flags.RemoteConfigFlagSource
import app.settings.AppPreferences
import com.mirodor.app.ui.survey.SurveyModel
import com.squareup.moshi.Moshi
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigKey

/**
 * The dashboard's survey check: a stored survey is shown under its campaign's name while the
 * campaign runs, the reminder event goes out once when due, and an expired survey is dropped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyHandlerTest {

    private val tracked = mutableListOf<String>()

    /**
     * Records only trackCustom, by its first argument, and returns null for every call.
     */
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsHandler::class.java)) { _, method, args ->
        if (method.name == "trackCustom") tracked.add(args[0] as String)
        null
    } as AnalyticsHandler

    @Test
    fun storedSurveyIsShownWhileItsCampaignRunsAndDroppedOnceExpired() {
        val app = RuntimeEnvironment.getApplication()
        val flagPrefs = app.getSharedPreferences("survey_flags", Context.MODE_PRIVATE)
        val prefs = AppPreferences(app, Moshi.Builder().build(),
            app.getSharedPreferences("prefs", Context.MODE_PRIVATE), app.getSharedPreferences("follow_me", Context.MODE_PRIVATE))
        val handler = SurveyHandlerImpl(prefs, FlagRepository(FlagPreferences(flagPrefs), RemoteConfigFlagSource()), Moshi.Builder().build(), analytics)
        // Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 24L * 60 * 60 * 1000

        // commit() writes synchronously, so the value is stored before show() runs.
        flagPrefs.edit().putString(RemoteConfigKey.Surveys.value,
            """{"surveys":[{"campaign_id":"fall","expiration_in_days":30,"name":"Fall check-in","reminder_in_days":7,"reminder_event_name":"survey_reminder"}]}""").commit()
        // Eight days old: past the 7-day reminder and within the 30-day expiration, so the survey
        // is shown and the reminder is due.
        handler.setSurveyModel(SurveyModel("fall", "https://survey.example/fall", System.currentTimeMillis() - 8 * day, false))

        handler.show()
        assertEquals(SurveyHandler.SurveyViewModel("Fall check-in", true), handler.getSurveyViewModelFlow().value)
        assertEquals(listOf("survey_reminder"), tracked)
        // The stored survey is marked as reminded, which is why the next show() tracks nothing
        // new.
        assertTrue(prefs.getSurvey()!!.reminderSent!!)
        // The reminder is sent once.
        handler.show()
        assertEquals(listOf("survey_reminder"), tracked)

        // The campaign now ends after 5 days: the 8-day-old survey is dropped and hidden.
        flagPrefs.edit().putString(RemoteConfigKey.Surveys.value,
            """{"surveys":[{"campaign_id":"fall","expiration_in_days":5,"name":"Fall check-in","reminder_in_days":7,"reminder_event_name":"survey_reminder"}]}""").commit()
        handler.show()
        // 8 days exceeds the 5-day expiration, so the model goes back to an empty name and hidden,
        // and the stored survey is removed.
        assertEquals(SurveyHandler.SurveyViewModel("", false), handler.getSurveyViewModelFlow().value)
        assertNull(prefs.getSurvey())
    }
}
