/*
 * Checks two things about the help center's view model: it takes its page address from the flag
 * repository, and its customer-care action starts a view intent. The test seeds the address in a
 * private shared-preferences file. It builds and initializes the repository and drains the main
 * looper before creating the view model, so the model reads the seeded address.
 */
package com.mirodor.app.ui.dashboard

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.analytics.AnalyticsDispatcher
import app.flags.FlagPreferences
import app.flags.FlagRepository
import app.flags.RemoteConfigFlagSource
import messaging.HelpLauncherImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigKey

/** The help center: its page comes from remote config; "new request" opens the request form. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpCenterWebViewViewModelTest {

    @Test
    fun helpPageComesFromConfigAndNewRequestOpensTheForm() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("help_center_test", Context.MODE_PRIVATE)
        // commit writes synchronously, so the address is stored before the repository reads the
        // preferences.
        prefs.edit().putString(RemoteConfigKey.GetHelpUrl.value, "https://help.example/hc/en-us").commit()
        val flags = FlagRepository(FlagPreferences(prefs), RemoteConfigFlagSource())
        flags.initialize()
        shadowOf(Looper.getMainLooper()).idle()
        val model = HelpCenterWebViewViewModel(flags, HelpLauncherImpl(flags, app, AnalyticsDispatcher(listOf(), listOf(), false, app)))

        assertEquals("https://help.example/hc/en-us", model.helpUrl)
        assertEquals(true, model.loading.value)
        model.setLoading(false)
        assertEquals(false, model.loading.value)

        model.openCustomerCare()
        // Robolectric records started activities instead of launching them, so the intent from
        // openCustomerCare is read back here.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.contains("/requests/new"))
    }
}
