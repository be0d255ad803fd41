/*
 * Writes the injected trigger into the receiver's public field, which getLocationTrigger() then
 * returns.
 */
package com.mirodor.app.backservices.location.triggers;

/**
 * for Dependency Injection
 */
public final class GeofenceReceiverDependencies {

    public static void setLocationTrigger(GeofenceBroadcastReceiver geofenceBroadcastReceiver, LocationTrigger locationTrigger) {
        geofenceBroadcastReceiver.locationTrigger = locationTrigger;
    }
}
