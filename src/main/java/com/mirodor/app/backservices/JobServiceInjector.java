package com.mirodor.app.backservices;

import com.mirodor.app.backservices.ble.BluetoothStateJobService;
import com.mirodor.app.backservices.ble.NotifyWatcherStateJobService;

/**
 * Fills the injected fields of the job services (the service component implements it).
 */
public interface JobServiceInjector {

    void injectJobService(BluetoothScanJobService service);

    void injectJobService(BluetoothStateJobService service);

    void injectJobService(NotifyWatcherStateJobService service);
}
