package com.mirodor.app.ui.wifi_setup

import android.Manifest
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import app.auth.NotificationHelper
import app.repository.ReminderRepository
import com.google.android.gms.location.DeviceLocationStandIn
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.backservices.ble.scanner.ScannedMirodor
import com.mirodor.app.ui.JioMainActivity
import com.mirodor.app.ui.dashboard.DashboardFragmentDirections
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 19 from the app's start: the user taps the app's reminder to set up the home Wi-Fi; the
 * tracker (the app's mock tracker, in Bluetooth range) scans the networks, the user picks one and
 * types its password, and the app sends the credentials to the tracker. The mock tracker takes
 * them but can't join that network, so the app asks for the password again and saves nothing.
 */
class TrackerWifiSetupJobsTest : AppRun() {

    @After
    fun forgetPosition() = DeviceLocationStandIn.reset()

    /** Real time passes for the mock tracker (its answers take seconds) and the main looper's clock with it. */
    private fun runUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 40_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    private fun composeNodes(): List<SemanticsNode> = views(fragment()!!.requireView()).filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Taps the enabled Compose button that reads this text. */
    private fun tap(text: String) {
        var button: SemanticsNode? = null
        runUntil("an enabled button '$text' (shown: ${composeNodes().flatMap { texts(it) }})") {
            button = composeNodes().firstOrNull { text in texts(it) && SemanticsActions.OnClick in it.config &&
                SemanticsProperties.Disabled !in it.config }
            button != null
        }
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun home(): Map<*, *> = (call("GET", "get-trusted-places")["trusted_places"] as List<*>).single() as Map<*, *>

    @Test
    fun job19_theTrackerIsGivenTheHomeWifi_aWrongPasswordIsAskedAgain() {
        backend().provisionTracker("tracker-1", "8901260123456789012", "QR-1", null, true) // a tracker with a plan
        signedInWithTracker()
        call("POST", "edit-mirodor-device", "device_id", "tracker-1", "device_type", "MOCK", "ble_secret", "tracker-1",
            "iccid", "8901260123456789012")
        val homeId = (call("POST", "create-trusted-place", "name", "Home", "latitude", 52.52, "longitude", 13.40, "radius", 150L,
            "type", "HOME")["trusted_place_id"] as Number).toLong()
        call("POST", "associate-trusted-place", "trusted_place_id", homeId, "device_id", "tracker-1")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        DeviceLocationStandIn.get(app).setLocation(Location("fused").apply {
            latitude = 52.5203
            longitude = 13.4001
            accuracy = 10f
        })
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        launch()
        waitForDestination(R.id.oneMapDashboardFragment)

        // The tracker comes into Bluetooth range and the app connects to it.
        val manager = (activity as JioMainActivity).jioBluetoothManager
        runUntil("the tracker found") {
            manager.onMirodorScanned(ScannedMirodor("tracker-1", adapter.getRemoteDevice("00:11:22:33:44:55"), -50, false))
            manager.bleDevicesMap["tracker-1"] != null
        }
        runUntil("the tracker connected and its battery reported") { manager.bleDevicesMap["tracker-1"]!!.batteryLevel == "50" }

        // The user has looked at the trusted places (the app keeps what it fetched).
        nav().navigate(DashboardFragmentDirections.toGalriVikManage())
        runUntil("home listed") { views(activity.window.decorView).any { it.id == R.id.trusted_place_name && (it as TextView).text == "Home" } }

        // The app's reminder to set up the home Wi-Fi is tapped.
        NotificationHelper(app).showWifiSetupNotification(false, true, homeId, "Home")
        val reminder = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, shadowOf(reminder.contentIntent).savedIntent)
        waitForDestination(R.id.wifiStartFragment)
        tap(activity.getString(R.string.wifi_start_continue))
        waitForDestination(R.id.wifiIntroCheckFragment)
        tap(activity.getString(R.string.button_wifiintrocheck_checklocation))
        waitForDestination(R.id.wifiSelectionFragment)

        // The networks the tracker scanned; the user picks one and types its password.
        var network: View? = null
        runUntil("the scanned networks listed") {
            network = views(fragment()!!.requireView()).firstOrNull { it is TextView && it.text == "wireless" }
            network != null
        }
        while (!network!!.hasOnClickListeners()) network = network!!.parent as View
        network!!.performClick()
        waitForDestination(R.id.wifiEnterPasswordFragment)
        val password = fragment()!!.requireView()
        password.findViewById<EditText>(R.id.password_edit_text).setText("secret-pw1")
        password.findViewById<View>(R.id.connect_button).performClick()
        waitForDestination(R.id.wifiConnectFragment)

        // The tracker takes the credentials, fails to join and the app asks for the password again.
        runUntil("the error screen") { destination() == R.id.wifiErrorFragment }
        assertEquals(true, WifiErrorFragmentArgs.fromBundle(fragment()!!.requireArguments()).getPwError())
        assertNull(home()["associated_ap_ssid"])
        // No Wi-Fi credentials kept for the place on the phone either.
        val wifi = (activity as JioMainActivity).bitWifiManager
        val credentials = wifi.javaClass.getDeclaredField("wifiCredentialsRepository").apply { isAccessible = true }.get(wifi) as ReminderRepository
        assertEquals(emptyList<Any>(), runBlocking(Dispatchers.IO) { credentials.getAllForUser(homeId) })
    }
}
