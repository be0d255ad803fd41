/*
 * Handles the broadcasts that a PendingIntent-based background BLE scan delivers, and decides
 * whether to stop the scan and start JioService. If Bluetooth is missing or off, it stops the scan
 * and returns. For a scan-result broadcast, it logs any error code and then checks whether any
 * result is strong enough. When one is, it stops the scan and starts JioService in the foreground
 * with the BLE-start action. The scan is stopped through JioBluetoothManager.getScanPendingIntent,
 * and Android only stops a scan whose PendingIntent matches the one it was started with.
 */
package com.mirodor.app.backservices.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanResult
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.mirodor.app.backservices.JioService
import logging.Logger

/**
 * Broadcast Receiver for use in [android.os.Build.VERSION_CODES.O].
 * In android o an intent is broadcasted when the device enters range of any of the devices
 * for which we request a scan.
 */
class BluetoothScanBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(
        context: Context?,
        intent: Intent?
    ) {
        Logger.debug("Bluetooth Scan Broadcast Receiver called!")
        if (intent != null) {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // A null default adapter means the device has no Bluetooth; in both cases the scan is
            // stopped, and context is assumed to be non-null.
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
                Logger.debug("Stopping bluetooth background scan for Android O because bluetooth is off!!")
                val scanner = bluetoothAdapter?.bluetoothLeScanner
                scanner?.stopScan(JioBluetoothManager.getScanPendingIntent(context!!))
                return
            }
            if (intent.action == "com.mirodor.app.ACTION_BLUETOOTH_SCAN") {
                // The platform omits this extra on success, so -1 means no error; a failure is
                // only logged, and any results are still processed.
                var errorCode = intent.getIntExtra(BluetoothLeScanner.EXTRA_ERROR_CODE, -1)
                if (errorCode != -1) {
                    Logger.warn("Passive background scan failed. Code: $errorCode")
                }
                // Process the scan result(s) that triggered this broadcast.
                val result = intent.getParcelableArrayListExtra<ScanResult>(BluetoothLeScanner.EXTRA_LIST_SCAN_RESULT)
                Logger.info(result.toString())
                var shouldStartService = false
                if (result != null && result.isNotEmpty()) {
                    // RSSI is in dBm, so a result at -70 starts the service, while one at -83 or
                    // -90 does not.
                    shouldStartService = result.any {it.rssi > -83}
                }

                if (shouldStartService) {
                    val scanner = bluetoothAdapter.bluetoothLeScanner
                    // The scan is stopped before the service starts, so further advertisements do
                    // not fire this receiver again.
                    scanner.stopScan(JioBluetoothManager.getScanPendingIntent(context!!))
                    val serviceIntent = Intent(context, JioService::class.java)
                    serviceIntent.action = "com.mirodor.app.ACTION_BLE_SCAN_START_FOREGROUND_SERVICE"
                    context.startForegroundService(serviceIntent)
                }
            }
        }
    }

    companion object
}
