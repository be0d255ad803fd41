package com.mirodor.app.workers

import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.firebase.remoteconfig.RemoteConfigProjectStandIn
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.ui.dashboard.OneMapDashboardViewModel
import com.mirodor.logviewer.LogManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import remoteconfig.RemoteConfigKey

/**
 * From the app's start: a flag the project publishes in its remote config reaches the app at
 * its next refresh (the dashboard's return): the app turns on what the flag gates, and the screen
 * that reads it shows it.
 */
class RemoteConfigRefreshJobsTest : AppRun() {

    @After
    fun forgetThePublishedConfig() = RemoteConfigProjectStandIn.reset()

    /** Opens the settings from the dashboard; returns its bug-report entry. */
    private fun settingsBugReport(): Preference {
        ViewModelProvider(fragment()!!)[OneMapDashboardViewModel::class.java].onSettingsClicked()
        waitForDestination(R.id.settingsFragment)
        return (fragment() as PreferenceFragmentCompat).findPreference(activity.getString(R.string.settings_bug))!!
    }

    @Test
    fun aPublishedFlagReachesTheAppAtItsNextRefresh() {
        signedInWithTracker()
        dashboardWithTracker()
        assertFalse(settingsBugReport().isVisible)

        // The project turns the shake bug report on; the user goes back to the dashboard.
        RemoteConfigProjectStandIn.publish(RemoteConfigKey.InstabugShake.value, "true")
        nav().popBackStack()
        waitForDestination(R.id.oneMapDashboardFragment)

        // The refresh told the app of the new flag: it turned the shake report on, and the settings offer the report.
        val log = LogManager.getInstance().getRepository()
        waitUntil("the shake report's start") { log.getLogs().any { it.msg == "Initializing Instabug" } }
        assertTrue(settingsBugReport().isVisible)
    }
}
