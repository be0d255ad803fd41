/*
 * Writes the injected manager into the receiver's package-visible field, which the receiver reads
 * when forwarding scan results.
 */
package com.mirodor.app.backservices.ble.scanner;

import com.mirodor.app.backservices.ble.JioBluetoothManager;

/**
 * for Dependency Injection
 */
public final class ScanReceiverDependencies {

    public static void setBluetoothManager(BluetoothScanBroadcastReceiver bluetoothScanBroadcastReceiver, JioBluetoothManager bluetoothManager) {
        bluetoothScanBroadcastReceiver.bluetoothManager = bluetoothManager;
    }
}
