/*
 * Controls scanning and exposes each scanned device through a shared flow.
 */
package com.mirodor.app.backservices.ble.scanner;

import kotlinx.coroutines.flow.SharedFlow;

public interface ScanController {

    SharedFlow<ScannedMirodor> scanResults();

    void startScan();

    void stopScan();

    void setScanEnabled(boolean enabled);

    boolean isScanning();
}
