/*
 * Injects the GeofenceBroadcastReceiver subclass from the app's Hilt component the first time
 * onReceive runs. A volatile flag and a lock give double-checked locking, so concurrent broadcasts
 * inject only once. The flag is set after the injector returns, so a throwing injection is tried
 * again on the next broadcast.
 */
package com.mirodor.app.backservices.location.triggers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class GeofenceReceiverBase extends BroadcastReceiver {

    private volatile boolean injected = false;
    private final Object lock = new Object();
    private final boolean injectable = false;

    protected void injectReceiver(final Context context) {

        if (!injected) {
            synchronized (lock) {
                if (!injected) {

                    ((GeofenceReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectReceiver((GeofenceBroadcastReceiver) UnsafeCasts.unsafeCast(this));

                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        injectReceiver(context);
    }
}
