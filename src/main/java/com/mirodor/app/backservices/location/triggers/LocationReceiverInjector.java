/*
 * Entry point LocationReceiverBase calls to inject the location updates receiver.
 */
package com.mirodor.app.backservices.location.triggers;

public interface LocationReceiverInjector {

    void injectReceiver(LocationUpdatesBroadcastReceiver locationUpdatesBroadcastReceiver);
}
