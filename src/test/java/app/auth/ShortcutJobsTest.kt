package app.auth

import android.content.Intent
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

/**
 * Once the app has the user's trackers, each has a launcher shortcut that opens the app on
 * that tracker; signing out in the settings takes the shortcuts away.
 */
class ShortcutJobsTest : AppRun() {

    @Test
    fun trackersGetLauncherShortcutsUntilSignOut() {
        val app = RuntimeEnvironment.getApplication()
        signedInWithTracker()
        allowLocationAndScans()
        launch()
        waitForDestination(R.id.oneMapDashboardFragment)

        // Each device list sets the shortcuts anew (off the main thread): the list read is the one checked.
        var shortcuts = ShortcutManagerCompat.getDynamicShortcuts(app)
        waitUntil("the tracker's shortcut") { ShortcutManagerCompat.getDynamicShortcuts(app).also { shortcuts = it }.isNotEmpty() }
        val shortcut = shortcuts.single()
        assertEquals("tracker-1", shortcut.id)
        assertEquals("Kid", shortcut.shortLabel.toString())
        assertEquals(JioMainActivity::class.java.name, shortcut.intent.component!!.className)
        assertEquals("tracker-1", shortcut.intent.getStringExtra("com.mirodor.app.EXTRA_DEVICE_ID"))

        val dashboard = ViewModelProvider(fragment()!!)[OneMapDashboardViewModel::class.java]
        waitForCards(dashboard)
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
