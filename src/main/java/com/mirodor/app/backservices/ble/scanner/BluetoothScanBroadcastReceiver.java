/*
 * Handles BLE scan results delivered by broadcast. The base class first injects bluetoothManager.
 * If Bluetooth is off, the receiver tries to stop the background scan and returns. Otherwise, for
 * the scan action, it logs any error code and checks Bluetooth permissions. It then forwards each
 * result stronger than -83 dBm that parses into a ScannedMirodor to the manager. Results for other
 * actions are ignored.
 */
package com.mirodor.app.backservices.ble.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;

import com.mirodor.app.backservices.ble.JioBluetoothManager;

import java.util.ArrayList;

import com.mirodor.util.BluetoothPermissions;

public class BluetoothScanBroadcastReceiver extends ScanReceiverBase {

    /**
     * Set by ScanReceiverDependencies during injection and read only when forwarding a parsed
     * result.
     */
    JioBluetoothManager bluetoothManager;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Must run first so bluetoothManager is set before any result is forwarded.
        super.onReceive(context, intent);

        if (intent == null) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (!(adapter != null && adapter.isEnabled())) {
            timber.log.Timber.i("Stopping bluetooth background scan for Android O because bluetooth is off!!");
            try {
                // The scan is identified by the same PendingIntent the scan was started with, so
                // it must be built the same way.
                adapter.getBluetoothLeScanner().stopScan(BleScanner.Utils.createScanPendingIntent(context));
            } catch (Exception e) {
                // stopping the scan is best effort
            }
            return;
        }
        if (intent.getAction() != null && intent.getAction().equals("com.mirodor.app.ACTION_BLUETOOTH_SCAN")) {

            // -1 is the default when the intent carries no error code, so it means no error was
            // reported.
            int errorCode = intent.getIntExtra("android.bluetooth.le.extra.ERROR_CODE", -1);
            if (errorCode != -1) {
                timber.log.Timber.e("Passive background scan failed. Code: " + errorCode);
            }

            ArrayList<ScanResult> scanResults = intent.getParcelableArrayListExtra("android.bluetooth.le.extra.LIST_SCAN_RESULT");

            // A result list is read first but dropped here when permissions are missing.
            if (!BluetoothPermissions.INSTANCE.hasBluetoothPermissions(context)) {
                timber.log.Timber.w("Will not process scan result because do not have permissions");
                return;
            }
            if (scanResults == null) {
                return;
            }
            for (ScanResult scanResult : scanResults) {
                int rssi = scanResult.getRssi();
                // The test is strict: -82 passes, -83 and weaker are dropped.
                if (rssi > -83) {
                    ScannedMirodor scannedMirodor = BleScanner.Utils.parseScanResult(scanResult);
                    // Results that cannot be turned into a ScannedMirodor are skipped.
                    if (scannedMirodor != null) {
                        timber.log.Timber.i("Scanned a Mirodor device: " + scannedMirodor.getDeviceId() + " and rssi: " + scanResult.getRssi());
                        bluetoothManager.onMirodorScanned(scannedMirodor);
                    }
                }
            }
        }
    }
}
