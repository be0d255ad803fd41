/*
 * Immutable record of a map circle (LatLng center and radius) plus an optional BitmapDescriptor, a
 * focus flag, two nullable device ids, a cycling flag and a Wi-Fi fence flag. equals, hashCode and
 * toString all cover the same nine fields. Two instances built from equal values therefore compare
 * equal and hash alike, so they can be compared, deduplicated or used as keys by value.
 */
package com.mirodor.app.ui.dashboard;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class TrustedPlaceCluster {
    private final long id;
    private final LatLng center;
    private final double radius;
    private final BitmapDescriptor descriptor;
    private final boolean isFocused;
    private final String currentFocusedDeviceId;
    private final String deviceIdToFocusOnNext;
    private final boolean shouldCycleToNextDevice;
    private final boolean isWifiFenceEnabled;

    /**
     * Only center is checked, and a null center throws at construction; descriptor and both device
     * ids may be null.
     */
    public TrustedPlaceCluster(long id, LatLng center, double radius, BitmapDescriptor descriptor, boolean isFocused, String currentFocusedDeviceId, String deviceIdToFocusOnNext, boolean shouldCycleToNextDevice, boolean isWifiFenceEnabled) {
        Intrinsics.checkNotNullParameter(center, "center");
        this.id = id;
        this.center = center;
        this.radius = radius;
        this.descriptor = descriptor;
        this.isFocused = isFocused;
        this.currentFocusedDeviceId = currentFocusedDeviceId;
        this.deviceIdToFocusOnNext = deviceIdToFocusOnNext;
        this.shouldCycleToNextDevice = shouldCycleToNextDevice;
        this.isWifiFenceEnabled = isWifiFenceEnabled;
    }

    public final LatLng getCenter() {
        return this.center;
    }

    public final String getCurrentFocusedDeviceId() {
        return this.currentFocusedDeviceId;
    }

    public final BitmapDescriptor getDescriptor() {
        return this.descriptor;
    }

    public final String getDeviceIdToFocusOnNext() {
        return this.deviceIdToFocusOnNext;
    }

    public final long getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TrustedPlaceCluster)) {
            return false;
        } else {
            TrustedPlaceCluster other = (TrustedPlaceCluster)o;
            if (this.id != other.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.center, other.center)) {
                return false;
            } else if (Double.compare(this.radius, other.radius) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.descriptor, other.descriptor)) {
                return false;
            } else if (this.isFocused != other.isFocused) {
                return false;
            } else if (!Intrinsics.areEqual(this.currentFocusedDeviceId, other.currentFocusedDeviceId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceIdToFocusOnNext, other.deviceIdToFocusOnNext)) {
                return false;
            } else if (this.shouldCycleToNextDevice != other.shouldCycleToNextDevice) {
                return false;
            } else {
                return this.isWifiFenceEnabled == other.isWifiFenceEnabled;
            }
        }
    }

    public final double getRadius() {
        return this.radius;
    }

    public final boolean getShouldCycleToNextDevice() {
        return this.shouldCycleToNextDevice;
    }

    public final boolean isFocused() {
        return this.isFocused;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the fields in declaration order; nulls add 0, booleans add 1
        // or 0, and int overflow simply wraps. With every field after radius null or false, the
        // result is ((h(id) * 31 + h(center)) * 31 + h(radius)) * 31^6.
        int result = ((Long.hashCode(this.id) * 31 + this.center.hashCode()) * 31 + Double.hashCode(this.radius)) * 31;
        result = (result + (this.descriptor == null ? 0 : this.descriptor.hashCode())) * 31;
        result = (result + (this.isFocused ? 1 : 0)) * 31;
        result = (result + (this.currentFocusedDeviceId == null ? 0 : this.currentFocusedDeviceId.hashCode())) * 31;
        result = (result + (this.deviceIdToFocusOnNext == null ? 0 : this.deviceIdToFocusOnNext.hashCode())) * 31;
        result = (result + (this.shouldCycleToNextDevice ? 1 : 0)) * 31;
        return result + (this.isWifiFenceEnabled ? 1 : 0);
    }

    public final boolean isWifiFenceEnabled() {
        return this.isWifiFenceEnabled;
    }

    @Override
    public String toString() {
        // Lists every field by name, with null fields printed as "null".
        return "TrustedPlaceCluster(id=" + this.id + ", center=" + this.center + ", radius=" + this.radius + ", descriptor=" + this.descriptor + ", isFocused=" + this.isFocused + ", currentFocusedDeviceId=" + this.currentFocusedDeviceId + ", deviceIdToFocusOnNext=" + this.deviceIdToFocusOnNext + ", shouldCycleToNextDevice=" + this.shouldCycleToNextDevice + ", isWifiFenceEnabled=" + this.isWifiFenceEnabled + ')';
    }
}
