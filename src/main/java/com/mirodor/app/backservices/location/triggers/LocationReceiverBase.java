/*
 * Injects the LocationUpdatesBroadcastReceiver subclass from the app's Hilt component the first
 * time onReceive runs. A volatile flag and a lock give double-checked locking, so concurrent
 * broadcasts inject only once. The flag is set only after the injector returns, so if injection
 * throws, the next broadcast tries again.
 */
package com.mirodor.app.backservices.location.triggers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import dagger.hilt.internal.UnsafeCasts;

abstract class LocationReceiverBase extends BroadcastReceiver {

    private volatile boolean injected = false;
    private final Object lock = new Object();
    private final boolean injectable = false;

    protected void injectReceiver(Context context) {

        if (!injected) {
            synchronized (lock) {
                if (!injected) {

                    ((LocationReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectReceiver((LocationUpdatesBroadcastReceiver) UnsafeCasts.unsafeCast(this));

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
