package com.mirodor.app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Fills in the activity's injected fields from the activity component once the context is
 * available.
 */
public abstract class BaseInjectableActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only classes in com.mirodor.app.ui can extend it. Registering the
     * listener here makes it exist before the activity is created.
     */
    BaseInjectableActivity() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        // Register to inject after onContextAvailable.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The volatile field plus the lock make createComponentManager run at most once, even with
     * concurrent callers.
     */
    @Override
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager.
     * <p>
     * Subclasses can override this method to provide custom component managers.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    /**
     * Runs once; later calls do nothing. The component is cast to ActivityInjector, which accepts
     * only a JioMainActivity.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
