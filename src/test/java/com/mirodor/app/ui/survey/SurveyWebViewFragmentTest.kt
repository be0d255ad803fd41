package com.mirodor.app.ui.survey

import analytics.AnalyticsHandler
import android.app.Application
import android.content.Context
import android.os.Looper
import app.analytics2.AnalyticsTracker
import app.flags.FlagPreferences
import app.flags.FlagRepository
import app.flags.RemoteConfigFlagSource
import app.repository.UserAccountRepository
import app.settings.AppPreferences
import com.mirodor.app.backend.servermodels.User
import com.mirodor.app.handlers.SurveyHandlerImpl
import com.squareup.moshi.Moshi
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 61: the survey page gets the signed-in user, and its "done" call clears the stored survey. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyWebViewFragmentTest {

    private val logged = mutableListOf<Any>()

    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsHandler::class.java)) { _, method, args ->
        if (method.name == "logEvent") logged.add(args[0])
        null
    } as AnalyticsHandler

    private val accounts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAccountRepository::class.java)) { _, method, _ ->
        check(method.name == "getUser") { "not used by this screen: ${method.name}" }
        User(null, "u-42", "Ana", true, "+15550100", null, "ana@example.org", null, false)
    } as UserAccountRepository

    @Test
    fun surveyCarriesTheUserAndIsClearedWhenDone() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = AppPreferences(app, Moshi.Builder().build(),
            app.getSharedPreferences("prefs", Context.MODE_PRIVATE), app.getSharedPreferences("follow_me", Context.MODE_PRIVATE))
        val flags = FlagRepository(FlagPreferences(app.getSharedPreferences("flags", Context.MODE_PRIVATE)), RemoteConfigFlagSource())
        val surveys = SurveyHandlerImpl(prefs, flags, Moshi.Builder().build(), analytics)
        surveys.setSurveyModel(SurveyModel("fall", "https://survey.example/fall", System.currentTimeMillis(), false))

        val fragment = SurveyWebViewFragment()
        FragmentFieldInjector.injectAnalyticsHandler(fragment, analytics)
        FragmentFieldInjector.injectSurveyHandler(fragment, surveys)
        FragmentFieldInjector.injectUserAccountRepository(fragment, accounts)

        assertEquals("https://survey.example/fall?user_id=u-42&email=ana%40example.org",
            fragment.surveyUrl(surveys.getSurveyModel().surveyLink!!))

        fragment.SurveyBridge().surveyCompleted()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any>(AnalyticsTracker.AnalyticsEvent.app_survey_complete), logged)
        assertNull(prefs.getSurvey())
    }
}
