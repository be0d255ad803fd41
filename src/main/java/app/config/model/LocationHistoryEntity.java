/*
 * Pairs a device id with that device's History list, which may be null and starts as null from the
 * no-argument constructor. Identity rests on deviceId alone: history is left out of equals and
 * hashCode but printed by toString.
 */
package app.config.model;

import com.mirodor.app.backend.servermodels.History;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final public class LocationHistoryEntity {
    private String deviceId;
    private List<History> history;

    public LocationHistoryEntity() {
        this("", (List)null);
    }

    public LocationHistoryEntity(String deviceId, List<History> history) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.deviceId = deviceId;
        this.history = history;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final List<History> getHistory() {
        return this.history;
    }

    public final void setDeviceId(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
        this.deviceId = deviceId;
    }

    /**
     * Accepts null and stores the caller's list itself.
     */
    public final void setHistory(List<History> history) {
        this.history = history;
    }

    // Entities are equal when they belong to the same device
    @Override
    public boolean equals(Object other) {
        if (other instanceof LocationHistoryEntity && Intrinsics.areEqual(((LocationHistoryEntity)other).deviceId, this.deviceId)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Only deviceId feeds the hash, matching equals; replacing history through setHistory
        // leaves the hash unchanged, so the object stays findable in a hash set.
        int result = this.deviceId.hashCode() * 31;
        return result;
    }

    @Override
    public String toString() {
        return "LocationHistoryEntity(deviceId=" + this.deviceId + ", history=" + this.history + ")";
    }


}
