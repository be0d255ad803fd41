/*
 * Location trigger that also takes a minimum update interval and distance in meters, and can be
 * reset.
 */
package com.mirodor.app.backservices.location.triggers;

public interface LocationUpdatesTrigger extends LocationTrigger {
    void setUpdateParams(
            long minInterval,
            float minDistanceMeters
    );

    void reset();
}
