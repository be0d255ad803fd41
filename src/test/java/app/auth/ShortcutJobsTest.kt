package app.auth

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.lifecycle.ViewModelProvider
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.ui.JioMainActivity
import com.mirodor.app.ui.dashboard.OneMapDashboardViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 64: once the app has the user's trackers, each has a launcher shortcut that opens the app on
 * that tracker; signing out in the settings takes the shortcuts away.
 */
class ShortcutJobsTest : AppRun() {

    @Test
    fun trackersGetLauncherShortcutsUntilSignOut() {
        val app = RuntimeEnvironment.getApplication()
        signedInWithTracker()
        // The user has let the app use location, Bluetooth and Wi-Fi scans (else the dashboard asks first).
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        Settings.Global.putInt(app.contentResolver, "wifi_scan_always_enabled", 1)
        launch()
        waitForDestination(R.id.oneMapDashboardFragment)

        waitUntil("the tracker's shortcut") { ShortcutManagerCompat.getDynamicShortcuts(app).isNotEmpty() }
        val shortcut = ShortcutManagerCompat.getDynamicShortcuts(app).single()
        assertEquals("tracker-1", shortcut.id)
        assertEquals("Kid", shortcut.shortLabel.toString())
        assertEquals(JioMainActivity::class.java.name, shortcut.intent.component!!.className)
        assertEquals("tracker-1", shortcut.intent.getStringExtra("com.mirodor.app.EXTRA_DEVICE_ID"))

        val dashboard = ViewModelProvider(fragment()!!)[OneMapDashboardViewModel::class.java]
        waitUntil("the tracker's card") { dashboard.devicesView.value.isNotEmpty() }
        dashboard.onSettingsClicked()
        waitForDestination(R.id.settingsFragment)
        val settings = fragment() as androidx.preference.PreferenceFragmentCompat
        settings.findPreference<androidx.preference.Preference>(activity.getString(R.string.sign_out_key))!!.performClick()
        idle()
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the shortcuts gone") { ShortcutManagerCompat.getDynamicShortcuts(app).isEmpty() }
        assertTrue(com.google.firebase.auth.FirebaseAuth.getInstance().currentUser == null)
    }
}
