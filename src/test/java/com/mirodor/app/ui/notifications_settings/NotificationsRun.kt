package com.mirodor.app.ui.notifications_settings

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.ui.dashboard.DashboardFragmentDirections
import com.mirodor.app.ui.dashboard.OneMapDashboardViewModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import remoteconfig.RemoteConfigKey

/**
 * The start of the notification settings jobs: the signed-in user's tracker, with a firmware that
 * takes commute alerts and SOS messages, on the dashboard; then the notification settings hub the
 * dashboard's menu entry opens, and the screens' own views, dialogs and taps.
 */
abstract class NotificationsRun : AppRun() {

    private fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /** The shown view with this id on the screen. */
    protected fun view(id: Int): View? = find(activity.window.decorView) { it.id == id && it.isShown }

    /** The dialog the screen shows now. */
    protected fun dialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    /** A tap as a finger makes it: down, then the click. */
    protected fun tap(view: View) {
        val now = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.performClick()
        idle()
    }

    /** Taps the shown view with this id, once it is shown. */
    protected fun tap(id: Int) {
        waitUntil("view ${activity.resources.getResourceEntryName(id)} shown") { view(id) != null }
        tap(view(id)!!)
    }

    /** Taps the row at this position of the dialog's list. */
    protected fun pick(position: Int, list: ListView = dialog().listView) {
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        idle()
    }

    /**
     * Opens the notification settings hub of a signed-in user whose tracker reports its firmware
     * and has the SOS service; seed adds what the job needs on the server.
     */
    protected fun openNotifications(seed: () -> Unit = {}) {
        signedInWithTracker()
        call("POST", "register-mirodor-device", "device_id", "tracker-1", "features", listOf(mapOf("id" to "SOS")))
        // The tracker's firmware, as the app reports it, takes tracking-active settings and SOS messages.
        call("POST", "firmware-version-check", "device_id", "tracker-1", "fw_info", listOf(mapOf("module" to "app", "version" to "10.94")))
        call("POST", "publish-device-location", "device_id", "tracker-1", "battery_level", "64", "latitude", 52.50,
            "longitude", 13.37, "accuracy", 8.0, "device_type", "MIRODOR", "timestamp", System.currentTimeMillis())
        seed()
        val app = RuntimeEnvironment.getApplication()
        // Commute alerts are offered with the developer options switched on.
        app.getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit()
            .putBoolean(RemoteConfigKey.DeveloperOptions.value, true).commit()
        allowLocationAndScans()
        launch()
        waitForDestination(R.id.oneMapDashboardFragment)
        val dashboard = ViewModelProvider(fragment()!!)[OneMapDashboardViewModel::class.java]
        waitUntil("dashboard shows the tracker") {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            dashboard.devicesView.value.any { it.latitude != 0.0 }
        }
        // The action the dashboard menu's entry takes.
        nav().navigate(DashboardFragmentDirections.toTrustedPlaceNotifications())
        waitForDestination(R.id.trustedPlaceNotificationsFragment)
    }

    /** Taps a row of the hub and waits for the screen it opens. */
    protected fun open(entry: Int, destination: Int) {
        tap(entry)
        waitForDestination(destination)
    }
}
