package com.mirodor.app.backservices.ble

import com.mirodor.app.backend.local.entities.TrackingDeviceEntity

/**
 * A tracker connected over Bluetooth, as the Wi-Fi manager drives it: it reports the networks it
 * stores and takes credentials, removals and connect-RSSI updates.
 */
interface BleTrackerDevice {

    val trackingDevice: TrackingDeviceEntity

    fun supportsMultipleWifi(): Boolean

    fun requestWifiSync()

    fun removeWifi(ssid: String)

    fun clearWifiParams()

    fun sendWifiCredentials(ssid: String, password: String, securityType: Int, isTest: Boolean, rssi: Int)

    fun updateConnectRssi(ssid: String, rssi: Int)
}
