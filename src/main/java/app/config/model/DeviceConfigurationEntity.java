/*
 * Snapshot of one device's settings: whether changes are pending, an SOS mode string, a tracking
 * interval and whether active tracking is enabled. Every field except deviceId is final and there
 * are no setters, so a different setting needs a new object. equals, hashCode and toString cover
 * all five fields.
 */
package app.config.model;

import kotlin.jvm.internal.Intrinsics;

final public class DeviceConfigurationEntity {
    /**
     * Not final, unlike the other fields, but no method in this class reassigns it after the
     * constructor.
     */
    private String deviceId;
    private final boolean changesPending;
    private final String sosMode;
    private final int trackingInterval;
    private final boolean trackingActiveEnabled;

    public DeviceConfigurationEntity(String deviceId, boolean changesPending, String sosMode, int trackingInterval, boolean trackingActiveEnabled) {
        // deviceId and sosMode must be non-null; the three primitives need no check.
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(sosMode, "sosMode");
        this.deviceId = deviceId;
        this.changesPending = changesPending;
        this.sosMode = sosMode;
        this.trackingInterval = trackingInterval;
        this.trackingActiveEnabled = trackingActiveEnabled;
    }

    public final boolean getChangesPending() {
        return this.changesPending;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getSosMode() {
        return this.sosMode;
    }

    public final boolean isTrackingActiveEnabled() {
        return this.trackingActiveEnabled;
    }

    public final int getTrackingInterval() {
        return this.trackingInterval;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeviceConfigurationEntity)) {
            return false;
        } else {
            DeviceConfigurationEntity that = (DeviceConfigurationEntity)other;
            if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
                return false;
            } else if (this.changesPending != that.changesPending) {
                return false;
            } else if (!Intrinsics.areEqual(this.sosMode, that.sosMode)) {
                return false;
            } else if (this.trackingInterval != that.trackingInterval) {
                return false;
            } else if (this.trackingActiveEnabled != that.trackingActiveEnabled) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Booleans add 1 for true and 0 for false; with deviceId hash d, changesPending false,
        // sosMode hash s, interval 60 and tracking enabled, the result is
        // (((d*31+0)*31+s)*31+60)*31+1.
        int result = (((this.deviceId.hashCode() * 31 + (this.changesPending ? 1 : 0)) * 31 + this.sosMode.hashCode()) * 31 + Integer.hashCode(this.trackingInterval)) * 31;
        return result + (this.trackingActiveEnabled ? 1 : 0);
    }

    @Override
    public String toString() {
        return "DeviceConfigurationEntity(deviceId=" + this.deviceId + ", changesPending=" + this.changesPending + ", sosMode=" + this.sosMode + ", trackingInterval=" + this.trackingInterval + ", trackingActiveEnabled=" + this.trackingActiveEnabled + ")";
    }


}
