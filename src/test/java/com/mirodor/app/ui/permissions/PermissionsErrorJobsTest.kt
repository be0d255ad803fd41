/*
 * Runs the app to the permission screen through PermissionsRun and allows the first request. It
 * then refuses the Bluetooth request, checks that no new unique work appears and that the screen
 * and text stay put, then taps again and allows. answerRequest stands in for the system dialog: it
 * finds the pending request, pauses the activity, answers every requested name the same way,
 * delivers the result and resumes.
 */
package com.mirodor.app.ui.permissions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.work.WorkManager
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.ui.JioMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The permissions' error branch, from the app's start: the user refuses Bluetooth; the app starts no Bluetooth
 * work, stays on the Bluetooth step and asks again at the next tap.
 */
class PermissionsErrorJobsTest : PermissionsRun() {
    /**
     * Returns the ids of the work under the unique name bluetoothWorker; comparing the sets from
     * before and after a step shows whether new work was enqueued.
     */
    private fun bluetoothWork() =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("bluetoothWorker").get().map { it.id }.toSet()

    @Suppress("UNCHECKED_CAST")
    private val controller by lazy {
        // Reads the harness's private controller field by reflection, so the dialog can pause and
        // resume the activity.
        AppRun::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(this) as ActivityController<JioMainActivity>
    }

    /** The system's permission dialog: the user answers it (allows or refuses all it asks), and the app resumes. */
    private fun answerRequest(allow: Boolean): List<String> {
        var request = shadowOf(activity).nextStartedActivityForResult
        // Skips any other activity started for a result until it reaches the permission request.
        while (request.intent.action != "android.content.pm.action.REQUEST_PERMISSIONS") {
            request = shadowOf(activity).nextStartedActivityForResult
        }
        val names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        controller.pause()
        // Grants the names on the app only when allowed; a refusal leaves them ungranted and
        // reports DENIED for each one.
        if (allow) shadowOf(app).grantPermissions(*names)
        val answer = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { answer }))
        controller.resume()
        idle()
        return names.toList()
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun refusingBluetoothStartsNoWorkAndAsksAgain() {
        openThePermissionScreenFromTheLocationCheckNotification()
        // Allowing the first request moves the screen on to its Bluetooth step.
        answerRequest(allow = true)
        assertEquals(activity.getString(R.string.bluetooth_location), text(R.id.location_text_view))

        val before = bluetoothWork()
        activity.findViewById<View>(R.id.check_permission_button).performClick()
        idle()
        val asked = listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        assertEquals(asked, answerRequest(allow = false))
        // Equal id sets mean the refusal enqueued no Bluetooth work.
        assertEquals(before, bluetoothWork())
        assertEquals(R.id.locationPermissionFragment, destination())
        assertEquals(activity.getString(R.string.bluetooth_location), text(R.id.location_text_view))

        activity.findViewById<View>(R.id.check_permission_button).performClick()
        idle()
        // The second tap asks for the same two permissions again, in the same order.
        assertEquals(asked, answerRequest(allow = true))
    }
}
