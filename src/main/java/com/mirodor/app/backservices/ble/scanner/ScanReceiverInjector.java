/*
 * Entry point ScanReceiverBase calls to inject the scan receiver.
 */
package com.mirodor.app.backservices.ble.scanner;

public interface ScanReceiverInjector {

    void injectReceiver(BluetoothScanBroadcastReceiver scanBroadcastReceiver);
}
