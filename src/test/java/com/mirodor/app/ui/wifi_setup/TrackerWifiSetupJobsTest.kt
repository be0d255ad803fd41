package com.mirodor.app.ui.wifi_setup

import android.Manifest
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import app.auth.NotificationHelper
import app.config.model.WifiCredentialEntity
import app.repository.ReminderRepository
import ble.FakeDarwinBluetoothDeviceManager
import com.google.firebase.auth.FirebaseAuth
import com.google.android.gms.location.DeviceLocationStandIn
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.backservices.ble.scanner.ScannedMirodor
import com.mirodor.app.ui.JioMainActivity
import com.mirodor.app.ui.dashboard.DashboardFragmentDirections
import com.mirodor.app.ui.dashboard.OneMapDashboardFragment
import com.mirodor.app.ui.dashboard.OneMapDashboardViewModel
import com.mirodor.app.ui.settings.DevOptionsFragment
import com.mirodor.app.ui.settings.SettingsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import remoteconfig.RemoteConfigKey

/**
 * The tracker's Wi-Fi set-up from the app's start: the user taps the app's reminder to set up the home Wi-Fi; the
 * tracker (the app's mock tracker, in Bluetooth range, among the access points set here) scans
 * the networks, the user picks one and types its password, and the app sends the credentials to
 * the tracker. With the access point's password the tracker joins, the app stores the network for
 * the place and goes on to the Wi-Fi fence; with another password the app asks for it again.
 * Developer options: with remote logging on, the app logs the credentials it sent, and developer options'
 * "Send remote log" uploads that event to the backend.
 */
class TrackerWifiSetupJobsTest : AppRun() {

    @After
    fun forgetPositionAndNetworks() {
        DeviceLocationStandIn.reset()
        FakeDarwinBluetoothDeviceManager.accessPointPasswords.clear()
        FakeDarwinBluetoothDeviceManager.batteryPercent = 50f
        FakeDarwinBluetoothDeviceManager.firmwareVersion = null
    }

    /** Waits (with the tracker's deadline, not the harness's 10 s) until the nav graph shows this destination. */
    private fun reach(id: Int) = runUntil("destination ${activity.resources.getResourceEntryName(id)}") { destination() == id }

    /** Waits until the nav host shows a fragment of this class with its view (the transaction can follow the destination). */
    private inline fun <reified T : Fragment> shown(): T {
        runUntil("a ${T::class.java.simpleName} shown") { (fragment() as? T)?.view != null }
        return fragment() as T
    }

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    private fun composeNodes(): List<SemanticsNode> = (fragment()?.view?.let { views(it) } ?: emptyList())
        .filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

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

    /** The Wi-Fi credentials the app keeps on the phone for the place. */
    private fun credentialsKept(placeId: Long): List<*> {
        val wifi = (activity as JioMainActivity).bitWifiManager
        val credentials = wifi.javaClass.getDeclaredField("wifiCredentialsRepository").apply { isAccessible = true }.get(wifi) as ReminderRepository
        return runBlocking(Dispatchers.IO) { credentials.getAllForUser(placeId) }
    }

    /**
     * From the app's start to the set-up's check screen for the home (a place of [placeType]; its network "wireless" has
     * the password "secret-pw1"), the tracker connected and reporting [trackerBattery] % of charge. Returns the home's id.
     */
    private fun toTheWifiCheck(trackerBattery: Int = 50, placeType: String = "HOME"): Long {
        FakeDarwinBluetoothDeviceManager.accessPointPasswords["wireless"] = "secret-pw1"
        FakeDarwinBluetoothDeviceManager.batteryPercent = trackerBattery.toFloat()
        backend().provisionTracker("tracker-1", "8901260123456789012", "QR-1", null, true) // a tracker with a plan
        signedInWithTracker()
        call("POST", "edit-mirodor-device", "device_id", "tracker-1", "device_type", "MOCK", "ble_secret", "tracker-1",
            "iccid", "8901260123456789012")
        val homeId = (call("POST", "create-trusted-place", "name", "Home", "latitude", 52.52, "longitude", 13.40, "radius", 150L,
            "type", placeType)["trusted_place_id"] as Number).toLong()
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
        // The phone's scan keeps finding the tracker: one whose link is down (not yet made, or dropped) is offered again.
        runUntil("the tracker connected and its battery reported") {
            val device = manager.bleDevicesMap["tracker-1"]
            if (device == null || !device.isConnected && !device.isConnecting) {
                manager.onMirodorScanned(ScannedMirodor("tracker-1", adapter.getRemoteDevice("00:11:22:33:44:55"), -50, false))
            }
            device?.batteryLevel == "$trackerBattery"
        }

        // The user has looked at the trusted places (the app keeps what it fetched).
        nav().navigate(DashboardFragmentDirections.toGalriVikManage())
        runUntil("home listed") { views(activity.window.decorView).any { it.id == R.id.trusted_place_name && (it as TextView).text == "Home" } }

        // The app's reminder to set up the home Wi-Fi is tapped.
        NotificationHelper(app).showWifiSetupNotification(false, true, homeId, "Home")
        val reminder = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last()
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, shadowOf(reminder.contentIntent).savedIntent)
        reach(R.id.wifiStartFragment)
        tap(activity.getString(R.string.wifi_start_continue))
        reach(R.id.wifiIntroCheckFragment)
        return homeId
    }

    /** From the app's start to the connect screen: the home network "wireless" (password "secret-pw1") is given [password]; returns the home's id. */
    private fun giveTheTrackerTheHomeWifi(password: String): Long {
        val homeId = toTheWifiCheck()
        tap(activity.getString(R.string.button_wifiintrocheck_checklocation))
        reach(R.id.wifiSelectionFragment)

        // The networks the tracker scanned; the user picks one and types its password.
        var network: View? = null
        runUntil("the scanned networks listed") {
            network = views(shown<WifiSelectionFragment>().requireView()).firstOrNull { it is TextView && it.text == "wireless" }
            network != null
        }
        while (!network!!.hasOnClickListeners()) network = network!!.parent as View
        network!!.performClick()
        reach(R.id.wifiEnterPasswordFragment)
        val passwordScreen = shown<WifiEnterPasswordFragment>().requireView()
        passwordScreen.findViewById<EditText>(R.id.password_edit_text).setText(password)
        passwordScreen.findViewById<View>(R.id.connect_button).performClick()
        reach(R.id.wifiConnectFragment)
        return homeId
    }

    @Test
    fun theTrackerJoinsTheHomeWifi_theAppStoresItForHome() {
        val homeId = giveTheTrackerTheHomeWifi("secret-pw1")

        // The tracker joins; the app stores the network for the place and goes on to the Wi-Fi fence.
        reach(R.id.wifiFenceIntroFragment)
        assertEquals(homeId, WifiFenceIntroFragmentArgs.fromBundle(shown<WifiFenceIntroFragment>().requireArguments()).tpId)
        assertEquals("wireless", home()["associated_ap_ssid"])
        val kept = credentialsKept(homeId).single() as WifiCredentialEntity
        assertEquals(listOf(homeId, "wireless", "secret-pw1"), listOf(kept.tpId, kept.ssid, kept.pw))
        assertEquals(home()["associated_ap_pass_hash"], kept.pwHash)
    }

    @Test
    fun aWrongPasswordIsTurnedAwayByTheTracker_andAskedAgain() {
        val homeId = giveTheTrackerTheHomeWifi("wrong-pw1")

        // The tracker fails to join with that password and the app asks for it again.
        reach(R.id.wifiErrorFragment)
        assertEquals(true, WifiErrorFragmentArgs.fromBundle(shown<WifiErrorFragment>().requireArguments()).getPwError())
        assertNull(home()["associated_ap_ssid"])
        // No Wi-Fi credentials kept for the place on the phone either.
        assertEquals(emptyList<Any>(), credentialsKept(homeId))
    }

    @Test
    fun developerOptionsSendTheRemoteLogOfTheWifiSetUp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit()
            .putBoolean(RemoteConfigKey.RemoteLoggingEnabled.value, true).putBoolean(RemoteConfigKey.DeveloperOptions.value, true).commit()
        giveTheTrackerTheHomeWifi("secret-pw1")
        reach(R.id.wifiFenceIntroFragment)

        // The user goes back to the dashboard and opens developer options through the settings.
        nav().popBackStack(R.id.oneMapDashboardFragment, false)
        ViewModelProvider(shown<OneMapDashboardFragment>()).get(OneMapDashboardViewModel::class.java).onSettingsClicked()
        var row: View? = null
        runUntil("the developer options row") {
            val settings = views(shown<SettingsFragment>().requireView())
            row = settings.firstOrNull { it is TextView && it.text == "Developer options" }
            // Scrolls the settings list down while the row is not shown yet.
            if (row == null) settings.filterIsInstance<RecyclerView>().firstOrNull { it.canScrollVertically(1) }?.let { it.scrollBy(0, it.height / 2) }
            row != null
        }
        while (!row!!.isClickable) row = row!!.parent as View
        row!!.performClick()
        views(shown<DevOptionsFragment>().requireView()).first { it is Button && it.text == "Send remote log" }.performClick()

        // The backend receives the logged Wi-Fi set-up of the tracker.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        runUntil("the remote log uploaded") { backend().remoteLogs(uid).isNotEmpty() }
        val setWifi = backend().remoteLogs(uid).map { it as Map<*, *> }.filter { it["event"] == "set_wifi" }.map { it["arguments"] }
        assertTrue(setWifi.toString(), mapOf("bitId" to "tracker-1", "ssid" to "wireless", "reason" to "wifi_test") in setWifi)
    }

    @Test
    fun aTrackerLowOnBatteryIsToldToChargeFirst() {
        toTheWifiCheck(trackerBattery = 5)

        // At 5 % (under the check's 10 %) the set-up asks for a charge and does not go on to the networks.
        val message = "Please charge Mirodor battery before continuing with wifi setup."
        runUntil("the charge message shown") {
            ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { views(it.window!!.decorView) }.filterIsInstance<ViewRootForTest>()
                .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.any { message in texts(it) }
        }
        val next = composeNodes().single { activity.getString(R.string.button_wifiintrocheck_checklocation) in texts(it) }
        assertTrue(SemanticsProperties.Disabled in next.config)
        assertEquals(R.id.wifiIntroCheckFragment, destination())
    }

    /** Opens the set-up's manager screen for the place; returns the message of the error dialog it shows. */
    private fun managerError(placeId: Long): String {
        nav().navigate(R.id.wifiManagerFragment, bundleOf("trustedPlaceId" to placeId))
        var message: CharSequence? = null
        runUntil("an error dialog") {
            message = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.findViewById<TextView>(android.R.id.message)?.text }
            message != null
        }
        return message.toString()
    }

    @Test
    fun aTrackerWithOldFirmwareIsToldToUpdateIt() {
        FakeDarwinBluetoothDeviceManager.firmwareVersion = Pair(1, 5)
        assertEquals("A firmware update is required for your Mirodor before setting up wifi.", managerError(toTheWifiCheck()))
    }

    @Test
    fun aTrackerLowOnBatteryAwayFromHomeIsToldToChargeFirst() {
        FakeDarwinBluetoothDeviceManager.firmwareVersion = Pair(7, 90)
        val placeId = toTheWifiCheck(trackerBattery = 5, placeType = "OTHER")
        assertEquals("Please charge Mirodor battery before continuing with wifi setup.", managerError(placeId))
    }

    @Test
    fun aTrackerWithSingleDigitFirmwareBelowWifiIsToldToUpdateIt() {
        FakeDarwinBluetoothDeviceManager.firmwareVersion = Pair(3, 5)
        assertEquals("A firmware update is required for your Mirodor before setting up wifi.", managerError(toTheWifiCheck()))
    }

    @Test
    fun aTrackerAwayFromTheHomeIsToldToSetUpTheWifiThere() {
        FakeDarwinBluetoothDeviceManager.firmwareVersion = Pair(7, 90)
        // The tracker has reported no position at the home, so the set-up's manager sends the user to set it up later.
        val homeId = toTheWifiCheck()
        nav().navigate(R.id.wifiManagerFragment, bundleOf("trustedPlaceId" to homeId))
        reach(R.id.setUpWifiLaterNotAtTrustedPlaceFragment)
        val screen = shown<SetUpWifiLaterNotAtTrustedPlaceFragment>().requireView()
        assertEquals("You're not at this Trusted Place", screen.findViewById<TextView>(R.id.setup_heading).text.toString())
        assertEquals("Home is your home. Set up its Wi-Fi when you and your tracker are at Home.",
            screen.findViewById<TextView>(R.id.setup_description).text.toString())
    }
}
