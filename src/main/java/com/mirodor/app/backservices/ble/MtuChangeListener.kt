/*
 * On an MTU change, this logs the new value, stores it in device.mtuSize, calls
 * connectSerialNumber with the tracked device's id, then clears connectTimeoutJob.
 */
package com.mirodor.app.backservices.ble

import ble.MtuCallback

class MtuChangeListener(private val device: JioBluetoothDevice) : MtuCallback {
    override fun onMtuChanged(mtu: Int) {
        device.log("Mtu changed to : $mtu")
        device.mtuSize = mtu
        device.connectSerialNumber(device.trackingDevice.deviceId, false)
        device.connectTimeoutJob = null
    }

}
