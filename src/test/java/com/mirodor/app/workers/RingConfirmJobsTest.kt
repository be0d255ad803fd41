package com.mirodor.app.workers

import ble.FakeDarwinBluetoothDeviceManager
import com.mirodor.app.R
import com.mirodor.app.ui.JioMainActivity
import com.mirodor.app.ui.common.deviceStatusInfo
import com.mirodor.app.ui.dashboard.DashboardFeature
import com.mirodor.app.ui.dashboard.DashboardRingRun
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Test

/**
 * Ringing over Bluetooth, from the app's start: the card rings the connected mock tracker, the
 * wearer confirms the ring on the tracker, the app hands the confirmation to the backend, and the
 * card shows the ring over.
 */
class RingConfirmJobsTest : DashboardRingRun() {

    @Test
    fun theWearersConfirmationReachesTheBackendAndTheCard() {
        signedInWithTracker()
        // The app's mock tracker, which the phone reaches over Bluetooth, with firmware recent enough to ring.
        call("POST", "edit-mirodor-device", "device_id", "tracker-1", "device_type", "MOCK", "ble_secret", "tracker-1",
            "iccid", "8901260123456789012")
        call("POST", "firmware-version-check", "device_id", "tracker-1", "fw_info", listOf(mapOf("module" to "app", "version" to "10.94")))
        seenAt(52.52, 13.40)
        val model = connectedTrackerOnTheDashboard()
        waitUntil("the ring offered") { reloaded(); model.devicesView.value.single().deviceStatusInfo.isRemoteAlertActive }

        waitUntil("the ring button") { relayout(); shows(DashboardFeature.RING_ME.label) }
        click(DashboardFeature.RING_ME.label)
        // The tracker takes the ring over Bluetooth; the app tells the backend it was delivered and
        // listens for the wearer's confirmation.
        waitUntil("the ring delivered on the backend") { alert("RING")?.get("status") == "DELIVERED" }
        waitUntil("the card ringing") { reloaded(); shows(activity.getString(R.string.info_label_ringing)) }
        val device = (activity as JioMainActivity).jioBluetoothManager.bleDevicesMap["tracker-1"]!!
        fun field(name: String) = device.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(device)
        val confirmations = field("followMeChannel") as MutableSharedFlow<*>
        waitUntil("the app listening for the confirmation") { confirmations.subscriptionCount.value > 0 }

        // The wearer presses the tracker's button.
        val connection = field("connection")!!
        (connection.javaClass.getDeclaredMethod("getLink").apply { isAccessible = true }.invoke(connection) as FakeDarwinBluetoothDeviceManager).confirmAlert()

        waitUntil("the confirmation on the backend") { alert("RING")?.get("status") == "ACKNOWLEDGED" }
        // The ring is over: the card no longer shows it ringing.
        waitUntil("the card's ring over") { reloaded(); !shows(activity.getString(R.string.info_label_ringing)) }
    }
}
