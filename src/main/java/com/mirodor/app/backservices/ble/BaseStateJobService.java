/*
 * Wires Hilt injection into BluetoothStateJobService. On the first onCreate it takes the service
 * component from a lazily built ServiceComponentManager and casts it to JobServiceInjector. The
 * injector overload for BluetoothStateJobService then fills the subclass's fields before
 * JobService.onCreate runs.
 */
package com.mirodor.app.backservices.ble;

import android.app.job.JobService;

import com.mirodor.app.backservices.JobServiceInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of BluetoothStateJobService: builds the service's component once and injects the
 * job service's fields before super.onCreate runs, as HiltJioService does for JioService.
 */
public abstract class BaseStateJobService extends JobService implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unlocked read in componentManager sees a fully built manager once another
     * thread has stored it.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking: the null check inside the lock means only one manager is
            // ever built, even when two threads enter together.
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate() {
        // Stops a second onCreate on the same instance from injecting again.
        if (!injected) {
            // The cast on the next line throws ClassCastException for any subclass that is not a
            // BluetoothStateJobService.
            injected = true;
            ((JobServiceInjector) generatedComponent()).injectJobService((BluetoothStateJobService) UnsafeCasts.unsafeCast(this));
        }
        // The superclass runs after injection, so nothing in the subclass sees its fields unset.
        super.onCreate();
    }
}
