/*
 * Wires a fragment into Hilt injection. The first attach wraps the host context, a lazily built
 * FragmentComponentManager yields the generated component, and that component, cast to
 * DevDeviceSettingsFragmentEntryPoint, injects the concrete DevDeviceSettingsFragment once. After
 * that, getContext returns the cached wrapper, inflaters are cloned with a component-aware
 * context, and ViewModels come from Hilt's factory wrapped around the framework default.
 */
package com.mirodor.app.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class DevDeviceSettingsFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built once from the host context by initializeContext and never replaced, even if a later
     * attach brings a new host.
     */
    private ContextWrapper contextWrapper;

    private boolean injected;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    DevDeviceSettingsFragmentBase() {
    }

    DevDeviceSettingsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same host context used for the wrapper; it decides whether getContext
            // may still return the wrapper once the fragment is detached.
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: after detach with the flag false, this returns null even though a wrapper is
        // cached.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag flips before injection runs, so a failing inject call is not retried on a later
     * attach.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((DevDeviceSettingsFragmentEntryPoint) generatedComponent()).inject(
                    UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initializeContext so the check compares against the wrapper from an
        // earlier attach.
        final ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        DevDeviceSettingsFragmentBase.this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If both overloads run for one attach, the injected flag keeps this second call from
        // injecting again.
        initializeContext();
        DevDeviceSettingsFragmentBase.this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
                this));
    }

    private boolean isHiltContext;

    @Override
    public final java.lang.Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
