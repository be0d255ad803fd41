package com.mirodor.app.ui.settings

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.instabug.library.model.Report
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.ui.JioMainActivity
import com.mirodor.app.ui.dashboard.OneMapDashboardViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import remoteconfig.RemoteConfigKey

/**
 * With its flag on, the app turns on the bug report by shaking at its start, offers the
 * report in the settings, and attaches the device's state and the app's logs to a report.
 */
class ShakeReportJobsTest : AppRun() {

    @Test
    fun theFlagTurnsOnTheShakeReportWithTheDeviceLogs() {
        val app = RuntimeEnvironment.getApplication()
        // The flag as the developer override store holds it (there is no config server).
        app.getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit().putBoolean(RemoteConfigKey.InstabugShake.value, true).commit()
        signedInWithTracker()
        allowLocationAndScans()
        launch()
        waitForDestination(R.id.oneMapDashboardFragment)

        // The start turned the shake report on (the reporting SDK itself stays unbuilt here: the
        // app's token for that service is not in the tree).
        val log = com.mirodor.logviewer.LogManager.getInstance().getRepository()
        waitUntil("the shake report's start") { log.getLogs().any { it.msg == "Initializing Instabug" } }

        val dashboard = ViewModelProvider(fragment()!!)[OneMapDashboardViewModel::class.java]
        waitForCards(dashboard)
        dashboard.onSettingsClicked()
        waitForDestination(R.id.settingsFragment)
        val report = (fragment() as PreferenceFragmentCompat).findPreference<Preference>(activity.getString(R.string.settings_bug))!!
        assertTrue(report.isVisible)
        report.performClick()
        idle()
        assertEquals(R.id.oneMapDashboardFragment, destination())

        // The report the SDK hands back when the user sends it: the app adds the phone's state
        // and its own log (the handler's report-submit callback).
        val handler = (activity as JioMainActivity).instabugHandler
        val sent = Report()
        handler.javaClass.getDeclaredMethod("attachDeviceLogs", Report::class.java).apply { isAccessible = true }.invoke(handler, sent)
        // Airplane mode, Wi-Fi scanning, Wi-Fi, location battery saver.
        assertEquals(4, sent.instabugLogs.size)
        val (file, name) = sent.fileAttachments.entries.single()
        assertEquals("logs.txt", name)
        assertTrue(java.io.File(file.path!!).readText().contains("Initializing Instabug"))
    }
}
