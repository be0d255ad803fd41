/*
 * Polls signal strength by reading RSSI on each run and reposting itself on the device handler.
 */
package com.mirodor.app.backservices.ble

internal class RssiPollRunnable(
    private val device: JioBluetoothDevice,
) : Runnable {
    override fun run() {
        // The device must be connected and have follow-me or RSSI reads active.
        if ((device.isConnected && device.isFollowMeEnabled) || (device.isConnected && device.isRssiReadsActive)) {
            device.log("Calling read rssi")
            device.readRssi()
            // With follow-me enabled it waits INTERVAL_ACTIVE, otherwise INTERVAL_IDLE. When the
            // condition fails nothing is reposted, so polling stops.
            device.handler.postDelayed(
                this,
                if (device.isFollowMeEnabled) JioBluetoothDevice.INTERVAL_ACTIVE else JioBluetoothDevice.INTERVAL_IDLE
            )
        }
    }
}
