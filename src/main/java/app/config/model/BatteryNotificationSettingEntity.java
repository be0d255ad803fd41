/*
 * Immutable value holder: the three fields are set only in the constructor and there are no
 * setters. equals, hashCode and toString all use userId, fullyChargedEnabled and
 * lowLevelThreshold.
 */
package app.config.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Battery notification settings stored for a user.
 */
public final class BatteryNotificationSettingEntity {
    private String userId;
    private boolean fullyChargedEnabled;
    private int lowLevelThreshold;

    public BatteryNotificationSettingEntity() {
        // Defaults: empty userId, fully charged alert enabled, low-level threshold 20.
        this("", true, 20);
    }

    public BatteryNotificationSettingEntity(String userId, boolean fullyChargedEnabled, int lowLevelThreshold) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.fullyChargedEnabled = fullyChargedEnabled;
        this.lowLevelThreshold = lowLevelThreshold;
    }

    public final boolean isFullyChargedEnabled() {
        return this.fullyChargedEnabled;
    }

    public final int getLowLevelThreshold() {
        return this.lowLevelThreshold;
    }

    public final String getUserId() {
        return this.userId;
    }

    @Override
    public String toString() {
        return "BatteryNotificationSettingEntity(userId=" + this.userId + ", fullyChargedEnabled=" + this.fullyChargedEnabled + ", lowLevelThreshold=" + this.lowLevelThreshold + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BatteryNotificationSettingEntity)) {
            return false;
        } else {
            BatteryNotificationSettingEntity that = (BatteryNotificationSettingEntity)other;
            // Checks userId first, then the flag, then the threshold; any difference returns
            // false.
            if (!Intrinsics.areEqual(this.userId, that.userId)) {
                return false;
            } else if (this.fullyChargedEnabled != that.fullyChargedEnabled) {
                return false;
            } else if (this.lowLevelThreshold != that.lowLevelThreshold) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.userId.hashCode() * 31;
        // The boolean adds 1 or 0 before the next multiply; for example a userId with hash h, the
        // flag true and threshold 20 give (h*31+1)*31+20.
        return (result + (this.fullyChargedEnabled ? 1 : 0)) * 31 + Integer.hashCode(this.lowLevelThreshold);
    }
}
