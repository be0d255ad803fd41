/*
 * Exposes two process-wide objects under interface types: the BluetoothDeviceCallbacks singleton
 * as the DashboardMode and the DeviceActivityRepository singleton as the FloatSupplier. Both are
 * bound once in the static initializer, so every caller of the getters gets the same instances.
 */
package app.shared;

import app.common.BluetoothDeviceCallbacks;
import app.common.DashboardMode;
import app.common.DeviceActivityRepository;
import app.common.FloatSupplier;

public final class SharedInstances {
    private static final DashboardMode dashboardMode;
    private static final FloatSupplier floatSupplier;

    /**
     * Private, so only this class can create an instance.
     */
    private SharedInstances() {
    }

    public static final DashboardMode getDashboardMode() {
        return dashboardMode;
    }

    public static final FloatSupplier getFloatSupplier() {
        return floatSupplier;
    }

    static {
        SharedInstances sharedInstances = new SharedInstances();
        BluetoothDeviceCallbacks bluetoothDeviceCallbacks = BluetoothDeviceCallbacks.INSTANCE;
        dashboardMode = bluetoothDeviceCallbacks;
        floatSupplier = DeviceActivityRepository.INSTANCE;
    }
}
