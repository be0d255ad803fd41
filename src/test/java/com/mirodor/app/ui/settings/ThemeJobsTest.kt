/*
 * Drives the Theme dialog through SettingsRun's click helper, the same way a user taps it, then
 * checks two things: the stored preference and the night-mode bits of whichever activity is
 * resumed. Night mode is a process-wide default, so the test always resets it at the end.
 */
package com.mirodor.app.ui.settings

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.mirodor.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import remoteconfig.RemoteConfigKey

/**
 * From the app's start: with the developer options on, the theme is set to dark on the settings
 * screen; the app keeps the choice and shows its screens dark at once.
 */
class ThemeJobsTest : SettingsRun() {

    /**
     * This reads the currently resumed activity rather than the activity field, because changing
     * the night mode can recreate the activity and leave the earlier instance behind.
     */
    private fun shownActivity(): Activity? = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).firstOrNull()

    @Test
    fun theThemeIsSetToDarkAndKept() {
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit()
            .putBoolean(RemoteConfigKey.DeveloperOptions.value, true).commit()
        signedInWithTracker()
        dashboardWithTracker().onSettingsClicked()
        waitForDestination(R.id.settingsFragment)
        try {
            click("Theme")
            click("Dark", ShadowDialog.getLatestDialog().window!!.decorView)

            assertEquals("2", PreferenceManager.getDefaultSharedPreferences(activity).getString(activity.getString(R.string.pref_dark_mode_key), null))
            waitUntil("the screen shown dark") {
                // Masking uiMode down to its night bits stops the other uiMode flags from
                // affecting the comparison.
                shownActivity()?.resources?.configuration?.let { it.uiMode and Configuration.UI_MODE_NIGHT_MASK } == Configuration.UI_MODE_NIGHT_YES
            }
        } finally {
            // This sits in finally so that a failed assertion cannot leave later tests running
            // dark.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        }
    }
}
