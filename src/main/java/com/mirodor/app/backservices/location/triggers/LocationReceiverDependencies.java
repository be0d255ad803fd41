/*
 * Writes the injected trigger straight into the location updates receiver's field, with no null
 * check, for use when updates arrive.
 */
package com.mirodor.app.backservices.location.triggers;

/**
 * for Dependency Injection
 */
public final class LocationReceiverDependencies {

    public static void setLocationTrigger(LocationUpdatesBroadcastReceiver locationUpdatesBroadcastReceiver, LocationTrigger locationTrigger) {
        locationUpdatesBroadcastReceiver.locationTrigger = locationTrigger;
    }
}
