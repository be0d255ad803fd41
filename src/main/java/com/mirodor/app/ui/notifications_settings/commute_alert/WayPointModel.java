/*
 * Holds one waypoint: a name, a coordinate pair, an address and an enabled flag. The flag is the
 * only field with a setter. Equality, hashing and the text form all cover all five fields.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert;

import kotlin.jvm.internal.Intrinsics;

public final class WayPointModel {
    private String name;
    private double latitude;
    private double longitude;
    private String address;
    private boolean enabled;

    public WayPointModel(String name, double latitude, double longitude, String address, boolean enabled) {
        // A null name or address is rejected here with an exception, so hashCode can use both
        // without null checks.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(address, "address");
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.enabled = enabled;
    }

    public final String getAddress() {
        return this.address;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WayPointModel)) {
            return false;
        }
        WayPointModel wayPointModel = (WayPointModel) other;
        // Unlike ==, Double.compare treats two NaN values as equal and treats 0.0 as different
        // from -0.0.
        return Intrinsics.areEqual(this.name, wayPointModel.name) && Double.compare(this.latitude, wayPointModel.latitude) == 0 && Double.compare(this.longitude, wayPointModel.longitude) == 0 && Intrinsics.areEqual(this.address, wayPointModel.address) && this.enabled == wayPointModel.enabled;
    }

    /**
     * Changing the flag changes equals and hashCode, so an instance should not be toggled while it
     * sits in a hash-based collection.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int hashCode() {
        // Each field hash is folded in with a factor of 31, and the flag adds 1 or 0 at the end.
        int result = ((((((this.name.hashCode() * 31) + Double.hashCode(this.latitude)) * 31) + Double.hashCode(this.longitude)) * 31) + this.address.hashCode()) * 31;
        int enabledHash = this.enabled ? 1 : 0;
        return result + enabledHash;
    }

    public String toString() {
        return "WayPointModel(name=" + this.name + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", address=" + this.address + ", enabled=" + this.enabled + ")";
    }
}
