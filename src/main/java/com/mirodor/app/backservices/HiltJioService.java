package com.mirodor.app.backservices;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import iw.c_2;
import iw.f_2;

/**
 * Base service that lazily builds its component manager and injects the JioService fields once,
 * before super.onCreate runs.
 */
public abstract class HiltJioService extends Service implements c_2 {
    private volatile ServiceComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * The constructor is package-private, so only classes in this package can extend this service.
     */
    HiltJioService() {
    }

    @Override
    public final Object s0() {
        return W0().generatedComponent();
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final ServiceComponentManager W0() {
        // Double-checked locking. The volatile field makes the lock matter only for the first
        // callers, and the manager is created once.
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
        // The flag is set before injecting, so a failed injection is not retried on a later call.
        if (!injected) {
            injected = true;
            ((JioServiceInjector) s0())
                    .injectService((JioService) f_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so the injected fields are set before any later
        // lifecycle code reads them.
        injectIfNeeded();
        super.onCreate();
    }
}
