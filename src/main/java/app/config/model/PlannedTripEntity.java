/*
 * Pairs a device id with an optionally null list of PlannedTrip values, which starts as null from
 * the no-argument constructor. Equality and hashing use deviceId only, so two holders for one
 * device match whatever trips they carry, while toString still prints the list.
 */
package app.config.model;

import com.mirodor.app.backend.servermodels.PlannedTrip;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final public class PlannedTripEntity {
    private String deviceId;
    private List<PlannedTrip> plannedTrip;

    public PlannedTripEntity() {
        this("",null);
    }

    public PlannedTripEntity(String deviceId, List<PlannedTrip> plannedTrip) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.deviceId = deviceId;
        this.plannedTrip = plannedTrip;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final List<PlannedTrip> getPlannedTrip() {
        return this.plannedTrip;
    }

    public final void setDeviceId(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "<set-?>");
        this.deviceId = deviceId;
    }

    /**
     * Stores the given list as is; null is allowed.
     */
    public final void setPlannedTrip(List<PlannedTrip> plannedTrip) {
        this.plannedTrip = plannedTrip;
    }

    // Entities are equal when they belong to the same device
    @Override
    public boolean equals(Object other) {
        if (other instanceof PlannedTripEntity && Intrinsics.areEqual(((PlannedTripEntity)other).deviceId, this.deviceId)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is deviceId's hash times 31 and ignores plannedTrip, so setPlannedTrip never
        // changes it.
        int result = this.deviceId.hashCode() * 31;
        return result;
    }

    @Override
    public String toString() {
        return "PlannedTripEntity(deviceId=" + this.deviceId + ", plannedTrip=" + this.plannedTrip + ")";
    }


}
