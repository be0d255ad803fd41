package com.mirodor.app.backservices.ble.scanner;

import kz.b0_2;

public interface ScanController {

    /**
     * Stream of devices found while scanning.
     */
    b0_2<ScannedMirodor> scanResults();

    void startScan();

    void stopScan();

    void setScanEnabled(boolean enabled);

    boolean isScanning();
}
