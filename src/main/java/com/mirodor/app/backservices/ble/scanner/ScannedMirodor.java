/*
 * Immutable value for one scanned device: its id, Bluetooth device, signal strength and whether
 * its advertisement was in shipping mode. The constructor throws on a null id or device, so
 * getters never return null for those. equals and hashCode use all four fields, so two scans of
 * the same device with different RSSI values are not equal. A set or map keyed by this type
 * therefore keeps a separate entry for each reading.
 */
package com.mirodor.app.backservices.ble.scanner;

import android.bluetooth.BluetoothDevice;

import kotlin.jvm.internal.Intrinsics;

public final class ScannedMirodor {
    private final String deviceId;
    private final BluetoothDevice device;
    private final int rssi;
    private final boolean shippingModeAdvertisement;

    public ScannedMirodor(String deviceId,
                         BluetoothDevice device,
                         int rssi,
                         boolean shippingModeAdvertisement) {

        // Throws at once on null instead of failing later in hashCode or equals.
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(device, "device");

        this.deviceId = deviceId;
        this.device = device;
        this.rssi = rssi;
        this.shippingModeAdvertisement = shippingModeAdvertisement;
    }

    public final BluetoothDevice getDevice() {
        return this.device;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final int getRssi() {
        return this.rssi;
    }

    public final boolean isShippingModeAdvertisement() {
        return this.shippingModeAdvertisement;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScannedMirodor)) return false;
        ScannedMirodor other = (ScannedMirodor) o;
        // areEqual is null-safe, though the constructor already rules out null here.
        if (!Intrinsics.areEqual(this.deviceId, other.deviceId)) return false;
        if (!Intrinsics.areEqual(this.device, other.device)) return false;
        if (this.rssi != other.rssi) return false;
        if (this.shippingModeAdvertisement != other.shippingModeAdvertisement) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Standard multiply-by-31 combination; Integer.hashCode(rssi) is the rssi value itself,
        // and the flag adds 1 or 0.
        int result = this.deviceId.hashCode();
        result = result * 31 + this.device.hashCode();
        result = result * 31 + Integer.hashCode(rssi);
        result = result * 31 + (shippingModeAdvertisement ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ScannedMirodor(deviceId=" + this.deviceId + ", device=" + this.device + ", rssi=" + this.rssi + ", shippingModeAdvertisement=" + this.shippingModeAdvertisement + ")";
    }
}
