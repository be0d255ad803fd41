/*
 * Lazily builds one Hilt service component manager and uses it to inject the concrete JioService
 * before the platform's onCreate runs. componentManager() uses double-checked locking on a private
 * lock and a volatile field, so threads that race on first use still share a single manager.
 * generatedComponent() and injectIfNeeded() both go through that manager, and injection happens at
 * most once per instance.
 */
package com.mirodor.app.backservices;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltJioService extends Service implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    HiltJioService() {
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Subclasses can override this to supply a different manager; componentManager() calls it at
     * most once per instance.
     */
    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before the injector call, so a reentrant call during injection does
            // not inject a second time.
            injected = true;
            ((JioServiceInjector) generatedComponent())
                    .injectService((JioService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so the injected fields are already set when the
        // rest of creation proceeds.
        injectIfNeeded();
        super.onCreate();
    }
}
