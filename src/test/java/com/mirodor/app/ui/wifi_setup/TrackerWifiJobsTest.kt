package com.mirodor.app.ui.wifi_setup

import android.bluetooth.BluetoothAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.config.model.WifiCredentialEntity
import app.repository.ReminderRepository
import app.repository.TrustedPlaceRepository
import ble.FakeDarwinBluetoothDeviceManager
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backservices.ble.scanner.ScannedMirodor
import com.mirodor.app.ui.JioMainActivity
import com.mirodor.app.ui.dashboard.DashboardFragmentDirections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/**
 * The Wi-Fi fence from the app's start, signed in with a tracker at a home place whose Wi-Fi the tracker keeps
 * (connection mode): from the dashboard menu's trusted places, the home place's menu opens its Wi-Fi
 * fence, which the user narrows and saves. The tracker (the app's mock tracker, in Bluetooth range, able to keep
 * several networks) still keeps an old network and not the home's, whose password the app keeps from its set-up:
 * on saving, the app syncs the tracker's networks, so it forgets the old one and is given the home's.
 */
class TrackerWifiJobsTest : AppRun() {

    @After
    fun forgetTheTrackersNetworks() {
        FakeDarwinBluetoothDeviceManager.accessPointPasswords.clear()
        FakeDarwinBluetoothDeviceManager.storedNetworks.clear()
        FakeDarwinBluetoothDeviceManager.firmwareVersion = null
    }

    private fun find(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun home(): Map<*, *> = (call("GET", "get-trusted-places")["trusted_places"] as List<*>).single() as Map<*, *>

    /** The tracker is in Bluetooth range and connected: the phone's scan offers it again while its link is down. */
    private fun trackerConnected() {
        val manager = (activity as JioMainActivity).jioBluetoothManager
        val adapter = BluetoothAdapter.getDefaultAdapter()
        runUntil("the tracker connected with its firmware") {
            val device = manager.bleDevicesMap["tracker-1"]
            if (device == null || !device.isConnected && !device.isConnecting) {
                manager.onMirodorScanned(ScannedMirodor("tracker-1", adapter.getRemoteDevice("00:11:22:33:44:55"), -50, false))
            }
            device?.isConnected == true && device.isMultipleWifi
        }
    }

    /** The signed-in user's home place with the tracker on the home Wi-Fi, and the app started. */
    private fun signedInAtHome() {
        backend().provisionTracker("tracker-1", "8901260123456789012", "QR-1", null, true) // a tracker with a plan
        signedInWithTracker()
        call("POST", "edit-mirodor-device", "device_id", "tracker-1", "device_type", "MOCK", "ble_secret", "tracker-1",
            "iccid", "8901260123456789012")
        val home = (call("POST", "create-trusted-place", "name", "Home", "latitude", 52.52, "longitude", 13.40, "radius", 150L,
            "type", "HOME")["trusted_place_id"] as Number).toLong()
        call("POST", "associate-trusted-place", "trusted_place_id", home, "device_id", "tracker-1")
        call("POST", "set-trusted-place-associated-ap", "trusted_place_id", home, "associated_ap_ssid", "HomeNet",
            "associated_ap_pass_hash", "hash", "associated_ap_strict_type", "CONNECTION", "wifi_ap_mode_sensitivity", "LOW")
        // The phone's location, Bluetooth and Wi-Fi scanning are allowed, so the dashboard stays up.
        allowLocationAndScans()
        launch()
    }

    @Test
    fun theWifiFenceOfHomeIsNarrowed() {
        FakeDarwinBluetoothDeviceManager.accessPointPasswords["HomeNet"] = "home-pw1"
        FakeDarwinBluetoothDeviceManager.storedNetworks["OldNet"] = "old-pw1"
        FakeDarwinBluetoothDeviceManager.firmwareVersion = Pair(7, 90)
        signedInAtHome()
        waitForDestination(R.id.oneMapDashboardFragment)
        val homeId = (home()["trusted_place_id"] as Number).toLong()
        // The app keeps the home network's password from its set-up.
        val wifi = (activity as JioMainActivity).bitWifiManager
        val credentials = wifi.javaClass.getDeclaredField("wifiCredentialsRepository").apply { isAccessible = true }.get(wifi) as ReminderRepository
        runBlocking(Dispatchers.IO) { credentials.saveItem(WifiCredentialEntity(homeId, "hash", "HomeNet", "home-pw1", 0, 0L, false)) }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        trackerConnected()
        // The action the dashboard menu's entry takes.
        nav().navigate(DashboardFragmentDirections.toGalriVikManage())
        waitForDestination(R.id.galriVikManageFragment)

        var row: View? = null
        waitUntil("home listed") {
            row = find(activity.window.decorView) { it.id == R.id.trusted_place_name && (it as TextView).text == "Home" }
            row != null
        }
        while (find(row!!) { it.id == R.id.overflow_button } == null) row = row!!.parent as View
        find(row!!) { it.id == R.id.overflow_button }!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }
            .first { it.title.toString() == activity.getString(R.string.configure_notifications) }
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
        waitForDestination(R.id.wifiFenceFragment)

        val fence = WifiFenceFragment.getViewModelFor(fragment() as WifiFenceFragment)
        waitUntil("the fence's sensitivity shown") { fence.getSensitivityLevel().value != null }
        fence.setSliderValue(0f)
        // The screen's own Save button, once it takes taps.
        val save = activity.getString(R.string.save)
        var button: SemanticsNode? = null
        waitUntil("an enabled '$save' button") {
            val root = find(fragment()!!.requireView()) { it is ViewRootForTest } as ViewRootForTest
            button = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == save } == true &&
                    SemanticsActions.OnClick in node.config && SemanticsProperties.Disabled !in node.config
            }
            button != null
        }
        trackerConnected()
        button!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil("the narrower fence saved on the server") { home()["wifi_mode_sensitivity"] == "HIGH" }
        runUntil("the tracker keeping the home network only") { FakeDarwinBluetoothDeviceManager.storedNetworks.keys == setOf("HomeNet") }
        // The fence closes back on the places list, and the app keeps the narrower fence for home.
        waitForDestination(R.id.galriVikManageFragment)
        val places = wifi.javaClass.getDeclaredField("galriVikRepository").apply { isAccessible = true }.get(wifi) as TrustedPlaceRepository
        runUntil("the narrower fence kept in the app's database") {
            runBlocking(Dispatchers.IO) { places.getPlaceById(homeId) }?.trustedPlace?.associatedApSensitivity == TrustedPlaceEntity.AssociatedApSensitivity.HIGH
        }
    }
}
