package com.mirodor.app.ui.permissions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.WorkManager
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.ui.JioMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The location check notification opens the permission screen; the user allows
 * notifications, Bluetooth and location there, the app starts its Bluetooth work and returns.
 */
class PermissionsJobsTest : PermissionsRun() {
    private fun bluetoothWork() =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("bluetoothWorker").get().map { it.id }.toSet()

    /** The activity as the system drives it (the harness keeps its controller). */
    @Suppress("UNCHECKED_CAST")
    private val controller by lazy {
        AppRun::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(this) as ActivityController<JioMainActivity>
    }

    /**
     * The system's permission dialog, on top of the app: the user allows what the app asked for,
     * the dialog answers and closes, and the app's activity resumes.
     */
    private fun allowRequested(): List<String> {
        var request = shadowOf(activity).nextStartedActivityForResult
        while (request.intent.action != "android.content.pm.action.REQUEST_PERMISSIONS") {
            request = shadowOf(activity).nextStartedActivityForResult
        }
        val names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        controller.pause()
        shadowOf(app).grantPermissions(*names)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { PackageManager.PERMISSION_GRANTED }))
        controller.resume()
        idle()
        return names.toList()
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun grantingThePermissionsStartsTheBluetoothWork() {
        // The user taps the location check notification: the permission screen opens, with the
        // system's notification dialog on top.
        openThePermissionScreenFromTheLocationCheckNotification()
        // The notification step's button: once the user has refused, it opens the notification
        // settings; before, it asks for the permission.
        val packages = shadowOf(app.packageManager)
        packages.setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        controller.pause().resume()
        assertEquals("Open notification settings", text(R.id.allow_notification_button))
        click(R.id.allow_notification_button)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        packages.setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, false)
        controller.pause().resume()
        assertEquals("Allow notifications", text(R.id.allow_notification_button))
        click(R.id.allow_notification_button)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), allowRequested())

        // Then Bluetooth: allowing it starts the Bluetooth work.
        assertEquals(activity.getString(R.string.bluetooth_location), text(R.id.location_text_view))
        val before = bluetoothWork()
        click(R.id.check_permission_button)
        assertEquals(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT), allowRequested())
        assertTrue("BluetoothWorker enqueued", (bluetoothWork() - before).isNotEmpty())

        // Then location: this Android version has no dialog for it, so the app's settings open,
        // where the user allows it, and comes back.
        assertEquals(activity.getString(R.string.to_proceed_you_need_to_give_us_your_location_data), text(R.id.location_text_view))
        click(R.id.check_permission_button)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        controller.pause().stop()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        controller.restart().start().resume()

        waitForDestination(R.id.oneMapDashboardFragment)
    }
}

/** The steps that the permission job tests and their error-path tests share. */
abstract class PermissionsRun : AppRun() {
    /** The application whose system services and permissions the tests set. */
    protected val app = RuntimeEnvironment.getApplication()

    /** Signs in a user with a tracker, turns location and Wi-Fi on, starts the app and taps the location check notification. */
    protected fun openThePermissionScreenFromTheLocationCheckNotification() {
        signedInWithTracker()
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        app.getSystemService(WifiManager::class.java).isWifiEnabled = true
        launch()
        waitUntil("the dashboard or the permission screen") {
            destination() == R.id.oneMapDashboardFragment || destination() == R.id.locationPermissionFragment
        }
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity,
            Intent(activity, JioMainActivity::class.java).putExtra("location_check", true))
        waitForDestination(R.id.locationPermissionFragment)
    }
}
