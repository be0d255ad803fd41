package com.mirodor.app.ui.settings

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.google.maps.android.compose.MapType
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.ui.JioMainActivity
import com.mirodor.app.ui.dashboard.OneMapDashboardViewModel
import com.mirodor.logviewer.LogViewerActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import remoteconfig.RemoteConfigKey

/** What the settings job tests and their error paths share: finding and tapping a row by its text. */
abstract class SettingsRun : AppRun() {

    /** Clicks the row that shows this text, as a user taps it (scrolling a list down to it first). */
    protected fun click(text: String, root: View = activity.window.decorView) {
        var found = find(root, text)
        while (found == null) {
            val list = lists(root).firstOrNull { it.canScrollVertically(1) } ?: throw AssertionError("no view shows \"$text\"")
            list.scrollBy(0, list.height / 2)
            idle()
            found = find(root, text)
        }
        var view: View = found
        while (!view.isClickable && view.parent is View && view.parent !is AdapterView<*>) view = view.parent as View
        val parent = view.parent
        if (parent is AdapterView<*>) parent.performItemClick(view, parent.getPositionForView(view), 0) else view.performClick()
        idle()
    }

    /** With the developer options on, a signed-in user with a tracker opens them from the dashboard's settings. */
    protected fun openTheDeveloperOptions() {
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit()
            .putBoolean(RemoteConfigKey.DeveloperOptions.value, true).commit()
        signedInWithTracker()
        dashboardWithTracker().onSettingsClicked()
        waitForDestination(R.id.settingsFragment)
        click("Developer options")
        waitForDestination(R.id.devOptionsFragment)
    }

    /** The lists inside this view, itself included. */
    protected fun lists(view: View): List<RecyclerView> =
        if (view is RecyclerView) listOf(view)
        else if (view is ViewGroup) (0 until view.childCount).flatMap { lists(view.getChildAt(it)) } else emptyList()

    /** The first shown view that shows this text, or null. */
    protected fun find(view: View, text: String): View? {
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }
}

/**
 * The settings screen, reached from the dashboard menu of a signed-in user with a tracker.
 * The map view preference is chosen in its dialog, kept, and shown by the dashboard's map.
 * "About" opens the about screen. With the developer options on, the server switch is kept, the
 * background scan is switched off, the app's logs open in the log viewer, and a tracker is
 * deleted from its developer settings.
 */
class SettingsJobsTest : SettingsRun() {

    private fun openSettings(): OneMapDashboardViewModel {
        signedInWithTracker()
        // The user has let the app use location, Bluetooth and Wi-Fi scans (else the dashboard asks first)
        // and opens the menu once the dashboard shows the tracker.
        val dashboard = dashboardWithTracker()
        dashboard.onSettingsClicked()
        waitForDestination(R.id.settingsFragment)
        return dashboard
    }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    @Test
    fun mapViewIsChosenAndKept() {
        val dashboard = openSettings()
        click("Map view")
        click("Satellite", dialog().window!!.decorView)

        assertEquals("2", PreferenceManager.getDefaultSharedPreferences(activity).getString("isMapNormal", null))
        waitUntil("the summary") { find(activity.window.decorView, "Satellite") != null }

        // Back on the dashboard, its map shows the chosen view.
        activity.onBackPressedDispatcher.onBackPressed()
        waitForDestination(R.id.oneMapDashboardFragment)
        waitUntil("the dashboard's map type") { dashboard.uiState.value.mapType == MapType.SATELLITE }
    }

    @Test
    fun aboutOpensTheAboutScreen() {
        openSettings()
        click("About")
        waitForDestination(R.id.aboutFragment)
        // Its links say where they lead.
        assertEquals(listOf("Terms of Service", "Warranty & Returns", "Privacy Policy", "Notice of Collection", "Attributions"),
            listOf(R.id.terms_of_service, R.id.warranty_returns, R.id.privacy_policy, R.id.notice_of_collection, R.id.open_source_licenses)
                .map { activity.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun developerOptionsSwitchTheServerShowLogsAndDeleteATracker() {
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit()
            .putBoolean(RemoteConfigKey.DeveloperOptions.value, true).commit()
        openSettings()
        click("Developer options")
        waitForDestination(R.id.devOptionsFragment)

        click("Production server")
        assertFalse(DevOptionsFragment.isProductionServer(activity))

        // The background scan's switch: the store the Bluetooth work reads holds it, and the work runs again.
        val work = { WorkManager.getInstance(activity).getWorkInfosForUniqueWork("bluetoothWorker").get().map { it.id }.toSet() }
        val before = work()
        click("Bluetooth off")
        waitUntil("the scan switched off") {
            activity.getSharedPreferences("developer_options", Context.MODE_PRIVATE).getBoolean("ble_disabled_option", false) &&
                (work() - before).isNotEmpty()
        }

        click("App logs")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LogViewerActivity::class.java.name, started.component!!.className)
        Robolectric.buildActivity(LogViewerActivity::class.java, started).setup()

        click("Kid")
        waitForDestination(R.id.devDeviceSettingsFragment)
        activity.findViewById<View>(R.id.unpair).performClick()
        idle()
        click(activity.getString(R.string.yes_message), dialog().window!!.decorView)
        waitUntil("the tracker gone from the backend") { (call("GET", "get-tracking-devices")["tracking_devices"] as List<*>).isEmpty() }
        waitForDestination(R.id.devOptionsFragment)
        // The app's database no longer holds the tracker.
        val devices = (activity as JioMainActivity).trackingDevicesRepository
        waitUntil("the tracker gone from the app's database") { runBlocking { devices.observeDevices().first() }.isEmpty() }
    }
}
