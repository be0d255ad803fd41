/*
 * Entry point GeofenceReceiverBase calls to inject the geofence receiver.
 */
package com.mirodor.app.backservices.location.triggers;

public interface GeofenceReceiverInjector {

    void injectReceiver(GeofenceBroadcastReceiver geofenceBroadcastReceiver);
}
