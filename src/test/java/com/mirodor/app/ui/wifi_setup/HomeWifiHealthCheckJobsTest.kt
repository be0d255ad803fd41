package com.mirodor.app.ui.wifi_setup

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.location.DeviceLocationStandIn
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.ui.dashboard.DashboardFragmentDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The home Wi-Fi health check from the app's start: the tracker can no longer join the home Wi-Fi (the backend marks the
 * home place's access point invalid) and the phone's Bluetooth is off, so the dashboard opens the
 * home Wi-Fi health check, which asks for the home Wi-Fi to be set up again. The phone is at home; the user
 * goes back to the check and turns Bluetooth on from it.
 */
class HomeWifiHealthCheckJobsTest : AppRun() {

    private fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    @After
    fun forgetPosition() = DeviceLocationStandIn.reset()

    @Test
    fun atHomeTheCheckPassesAndBluetoothIsTurnedOn() {
        backend().provisionTracker("tracker-1", "8901260123456789012", "QR-1", null, true) // a tracker with a plan
        signedInWithTracker()
        val home = (call("POST", "create-trusted-place", "name", "Home", "latitude", 52.52, "longitude", 13.40, "radius", 150L,
            "type", "HOME")["trusted_place_id"] as Number).toLong()
        call("POST", "associate-trusted-place", "trusted_place_id", home, "device_id", "tracker-1")
        call("POST", "set-trusted-place-associated-ap", "trusted_place_id", home, "associated_ap_ssid", "HomeNet",
            "associated_ap_pass_hash", "hash", "associated_ap_strict_type", "CONNECTION", "wifi_ap_mode_sensitivity", "LOW")
        backend().accessPointFailed(home)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        DeviceLocationStandIn.get(app).setLocation(Location("fused").apply {
            latitude = 52.5203
            longitude = 13.4001
            accuracy = 10f
        })
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        // The user looked at the trusted places (the app keeps what it fetched), then opens the app again.
        launch()
        waitForDestination(R.id.oneMapDashboardFragment)
        nav().navigate(DashboardFragmentDirections.toGalriVikManage())
        waitUntil("home listed") { find(activity.window.decorView) { it.id == R.id.trusted_place_name && (it as TextView).text == "Home" } != null }
        activity.finish()
        idle()
        launch()
        waitForDestination(R.id.oneMapDashboardFragment)
        // The check opens and, having found the home Wi-Fi invalid, at once asks for it to be set up again
        // (the set-up opens over the check); the user goes back to the check.
        waitForDestination(R.id.wifiStartFragment)
        assertEquals(home, WifiStartFragmentArgs.fromBundle(fragment()!!.requireArguments()).getTpIdToSetup())
        activity.onBackPressedDispatcher.onBackPressed()
        waitForDestination(R.id.homeWifiHealthCheckFragment)
        waitUntil("the check's result, shown again") {
            fragment()!!.isResumed && fragment()!!.requireView().findViewById<TextView>(R.id.description).text ==
                activity.getString(R.string.home_wifi_health_success)
        }

        // Turn Bluetooth on: the system's request is answered yes, and the check closes.
        fragment()!!.requireView().findViewById<View>(R.id.button1).performClick()
        idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitForDestination(R.id.oneMapDashboardFragment)
    }
}
