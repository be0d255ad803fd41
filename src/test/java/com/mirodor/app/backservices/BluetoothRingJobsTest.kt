package com.mirodor.app.backservices

import com.mirodor.app.R
import com.mirodor.app.ui.dashboard.DashboardFeature
import com.mirodor.app.ui.dashboard.DashboardRingRun
import com.mirodor.app.ui.common.deviceStatusInfo
import org.junit.Test

/**
 * Job 26 over Bluetooth, from the app's start: with the phone connected to the tracker, the card's ring
 * goes to the tracker itself; the tracker rings, the card says so, and the backend learns the ring was
 * delivered with the token the phone gave the tracker. A Compose card: a class (and JVM) of its own.
 */
class BluetoothRingJobsTest : DashboardRingRun() {

    @Test
    fun job26_aConnectedTrackerIsRungOverBluetooth() {
        signedInWithTracker()
        // The app's mock tracker, which the phone reaches over Bluetooth, with firmware that takes the alert command.
        call("POST", "edit-mirodor-device", "device_id", "tracker-1", "device_type", "MOCK", "ble_secret", "tracker-1",
            "iccid", "8901260123456789012")
        call("POST", "firmware-version-check", "device_id", "tracker-1", "fw_info", listOf(mapOf("module" to "app", "version" to "10.94")))
        seenAt(52.52, 13.40)
        val model = connectedTrackerOnTheDashboard()
        waitUntil("the ring offered") { reloaded(); model.devicesView.value.single().deviceStatusInfo.isRemoteAlertActive }

        waitUntil("the ring button") { relayout(); shows(DashboardFeature.RING_ME.label) }
        click(DashboardFeature.RING_ME.label)
        // Delivered by the tracker itself (a ring sent through the cloud stays ACTIVATED until the tracker answers it).
        runUntil("the ring delivered on the backend") { alert("RING")?.get("status") == "DELIVERED" }
        waitUntil("the card ringing") { reloaded(); shows(activity.getString(R.string.info_label_ringing)) }
    }
}
