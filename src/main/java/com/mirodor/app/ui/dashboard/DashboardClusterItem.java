/*
 * Immutable value holding a device id, a display name and an avatar URL, all three required
 * non-null when the item is built. Equality and hashing cover all three fields, so two items built
 * from the same strings are interchangeable as map keys or list entries.
 */
package com.mirodor.app.ui.dashboard;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardClusterItem {
    private final String deviceId;
    private final String name;
    private final String avatarUrl;

    public DashboardClusterItem(String deviceId, String name, String avatarUrl) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
        this.deviceId = deviceId;
        this.name = name;
        this.avatarUrl = avatarUrl;
    }

    public final String getAvatarUrl() {
        return avatarUrl;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getName() {
        return name;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof DashboardClusterItem)) return false;
        DashboardClusterItem item = (DashboardClusterItem) object;
        if (!Intrinsics.areEqual(deviceId, item.deviceId)) return false;
        if (!Intrinsics.areEqual(name, item.name)) return false;
        if (!Intrinsics.areEqual(avatarUrl, item.avatarUrl)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash is folded in with multiplier 31 in declaration order; for example,
        // field hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026. The constructor's non-null checks
        // keep these hashCode calls from failing.
        return (deviceId.hashCode() * 31 + name.hashCode()) * 31 + avatarUrl.hashCode();
    }

    @Override
    public String toString() {
        return "TPClusterItem(deviceId=" + deviceId + ", name=" + name + ", avatarUrl=" + avatarUrl + ")";
    }
}
