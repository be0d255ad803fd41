/*
 * Immutable value holding a list of devices, each paired with an Integer, plus a latitude,
 * longitude and accuracy reading. Equality, hashing and toString cover all four fields, so two
 * instances match only when the list contents and all three numbers match.
 */
package com.mirodor.app.ui.dashboard;

import com.mirodor.app.ui.common.TrackingDeviceViewModel;

import java.util.List;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectedDeviceLocation {
    /**
     * Stored as passed in and not copied, so if the caller later changes the list, equals and
     * hashCode change with it.
     */
    private final List<Pair<Integer, TrackingDeviceViewModel>> connectedDevices;
    private final float accuracy;
    private final double latitude;
    private final double longitude;

    public ConnectedDeviceLocation(List<Pair<Integer, TrackingDeviceViewModel>> connectedDevices, double latitude, double longitude, float accuracy) {
        this.connectedDevices = connectedDevices;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    public final float getAccuracy() {
        return this.accuracy;
    }

    public final List<Pair<Integer, TrackingDeviceViewModel>> getConnectedDevices() {
        return this.connectedDevices;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectedDeviceLocation)) {
            return false;
        }
        ConnectedDeviceLocation that = (ConnectedDeviceLocation) other;
        // Double.compare and Float.compare make NaN equal NaN but keep 0.0 and -0.0 apart:
        // Double.compare(0.0, -0.0) is 1, so this returns false.
        if (!Intrinsics.areEqual(this.connectedDevices, that.connectedDevices) || Double.compare(this.latitude, that.latitude) != 0 || Double.compare(this.longitude, that.longitude) != 0 || Float.compare(this.accuracy, that.accuracy) != 0) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Calls connectedDevices.hashCode() directly, so the list must be non-null here even
        // though the equals check accepts null.
        return (((((this.connectedDevices.hashCode() * 31) + Double.hashCode(this.latitude)) * 31) + Double.hashCode(this.longitude)) * 31) + Float.hashCode(this.accuracy);
    }

    public String toString() {
        return "ConnectedDeviceLocation(connectedDevices=" + this.connectedDevices + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", accuracy=" + this.accuracy + ')';
    }
}
