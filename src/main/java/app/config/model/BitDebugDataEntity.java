/*
 * Records one debug payload from a device with three time values: createdAt, the moment this
 * object was built, a utcTimestamp, and a bitTimestamp paired with a rollover count. The
 * five-argument constructor stamps createdAt from TimeProvider.INSTANCE and delegates to the
 * six-argument one, which takes createdAt explicitly. Only getters are exposed, and equals,
 * hashCode and toString cover all six fields.
 */
package app.config.model;

import com.mirodor.util.TimeProvider;

import kotlin.jvm.internal.Intrinsics;

final public class BitDebugDataEntity {

    private String deviceId;
    /**
     * final, so the creation time cannot change after construction, even though the other fields
     * are not final.
     */
    private final long createdAt;
    private String debugData;
    private long utcTimestamp;
    private long bitTimestamp;
    /**
     * Stored beside bitTimestamp; equality needs both to match, so the same bitTimestamp with a
     * different rollover value is a different record.
     */
    private int bitTimestampRollover;

    public BitDebugDataEntity(String deviceId,
                              String debugData,
                              long utcTimestamp,
                              long bitTimestamp,
                              int bitTimestampRollover) {
        // Two objects built by this constructor a moment apart with identical arguments usually
        // differ in createdAt and so are not equal.
        this(
                deviceId,
                TimeProvider.INSTANCE.currentTimeMillis(),
                debugData,
                utcTimestamp,
                bitTimestamp,
                bitTimestampRollover
        );
    }

    public BitDebugDataEntity(String deviceId,
                              long createdAt,
                              String debugData,
                              long utcTimestamp,
                              long bitTimestamp,
                              int bitTimestampRollover) {
        // Only deviceId and debugData are checked for null; the remaining parameters are
        // primitives.
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(debugData, "debugData");
        this.deviceId = deviceId;
        this.createdAt = createdAt;
        this.debugData = debugData;
        this.utcTimestamp = utcTimestamp;
        this.bitTimestamp = bitTimestamp;
        this.bitTimestampRollover = bitTimestampRollover;
    }

    public final long getBitTimestamp() {
        return this.bitTimestamp;
    }

    public final int getBitTimestampRollover() {
        return this.bitTimestampRollover;
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final String getDebugData() {
        return this.debugData;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final long getUtcTimestamp() {
        return this.utcTimestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BitDebugDataEntity)) {
            return false;
        } else {
            BitDebugDataEntity that = (BitDebugDataEntity)other;
            if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
                return false;
            } else if (this.createdAt != that.createdAt) {
                return false;
            } else if (!Intrinsics.areEqual(this.debugData, that.debugData)) {
                return false;
            } else if (this.utcTimestamp != that.utcTimestamp) {
                return false;
            } else if (this.bitTimestamp != that.bitTimestamp) {
                return false;
            } else if (this.bitTimestampRollover != that.bitTimestampRollover) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields in the same order as equals with multiplier 31; deviceId and
        // debugData are non-null after construction and have no setters, so their hashCode calls
        // need no null guard.
        return ((((this.deviceId.hashCode() * 31 + Long.hashCode(this.createdAt)) * 31 + this.debugData.hashCode()) * 31 + Long.hashCode(this.utcTimestamp)) * 31 + Long.hashCode(this.bitTimestamp)) * 31 + Integer.hashCode(this.bitTimestampRollover);
    }

    @Override
    public String toString() {
        return "BitDebugDataEntity(deviceId=" + this.deviceId + ", createdAt=" + this.createdAt + ", debugData=" + this.debugData + ", utcTimestamp=" + this.utcTimestamp + ", bitTimestamp=" + this.bitTimestamp + ", bitTimestampRollover=" + this.bitTimestampRollover + ")";
    }
}
