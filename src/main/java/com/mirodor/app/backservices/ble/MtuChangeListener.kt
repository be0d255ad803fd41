package com.mirodor.app.backservices.ble

import com.mirodor.app.ble.MtuCallback

class MtuChangeListener(private val device: JioBluetoothDevice) : MtuCallback {
    override fun onMtuChanged(mtu: Int) {
        device.log("Mtu changed to : $mtu")
        device.mtuSize = mtu
        // mtuSize is updated before connectSerialNumber runs, and connectTimeoutJob is zeroed only
        // afterwards.
        device.connectSerialNumber(device.getTrackingDevice().deviceId, false)
        device.connectTimeoutJob = 0
    }

}
