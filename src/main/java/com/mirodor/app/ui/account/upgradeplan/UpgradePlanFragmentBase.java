/*
 * Lets UpgradePlanFragment receive Hilt field injection: attaching wraps the host context a single
 * time, then casts the lazily created component to UpgradePlanFragmentInjector and injects the
 * fragment. The wrapped context also reaches view inflation through onGetLayoutInflater, and the
 * default ViewModel factory comes from DefaultViewModelFactories, which is given the superclass
 * factory.
 */
package com.mirodor.app.ui.account.upgradeplan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;

/**
 * inject() casts unsafeCast(this) to UpgradePlanFragment, so any other subclass fails there with
 * ClassCastException.
 */
public abstract class UpgradePlanFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    private boolean contextInitialized;

    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    UpgradePlanFragmentBase() {

    }

    UpgradePlanFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Does nothing once contextWrapper exists; otherwise it reads super.getContext(), which
     * onAttach has already set by calling super first.
     */
    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null while super.getContext() is null and contextInitialized is false, for
        // example before the first onAttach.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /**
     * The flag is set before the call, so if the injector throws, later calls do not retry.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((UpgradePlanFragmentInjector) generatedComponent()).injectUpgradePlanFragment((UpgradePlanFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        boolean needsInjection = wrapper == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(needsInjection, "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    /**
     * Runs the same two steps as the Activity overload, without the same-activity check; injected
     * keeps a second inject() call from re-injecting.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each inflater is cloned with a wrapper built around itself, so views inflated for this
        // fragment get the wrapped context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
