/*
 * Message of type 2 that reports a battery level as a string plus a charging flag; both fields
 * take part in equality, hashing and the text form.
 */
package device.command;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryLevel extends Message {
    private final String batteryLevel;
    private final boolean charging;

    public BatteryLevel(String batteryLevel, boolean charging) {
        super(2);
        Intrinsics.checkNotNullParameter(batteryLevel, "batteryLevel");
        this.batteryLevel = batteryLevel;
        this.charging = charging;
    }

    public final String getBatteryLevel() {
        return this.batteryLevel;
    }

    public final boolean isCharging() {
        return this.charging;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatteryLevel)) {
            return false;
        }
        BatteryLevel batteryLevel = (BatteryLevel) other;
        if (!Intrinsics.areEqual(this.batteryLevel, batteryLevel.batteryLevel)) {
            return false;
        }
        if (this.charging != batteryLevel.charging) {
            return false;
        }
        return true;
    }

    /**
     * Combines the level string's hash with 1 when charging and 0 otherwise. For example, level
     * "50" hashes to 1691, so while charging the result is 1691*31+1 = 52422.
     */
    public int hashCode() {
        int hashCode = this.batteryLevel.hashCode();
        boolean z = this.charging;
        int i = 0;
        if (z) {
            i = 1;
        }
        return (hashCode * 31) + i;
    }

    public String toString() {
        return "BatteryLevel(batteryLevel=" + this.batteryLevel + ", isCharging=" + this.charging + ')';
    }
}
