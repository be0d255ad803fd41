/*
 * Supplies Hilt injection for UpgradePlanSuccessFragment. Each attach calls super.onAttach, builds
 * the context wrapper if none exists, and injects once through UpgradePlanSuccessFragmentInjector.
 * Static FragmentComponentManager helpers wrap both the host context and the layout inflater, and
 * DefaultViewModelFactories supplies the default ViewModel factory.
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
 * Base for UpgradePlanSuccessFragment. generatedComponent() must yield an UpgradePlanSuccessFragmentInjector, or
 * inject() throws ClassCastException.
 */
public abstract class UpgradePlanSuccessFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Holds the first wrapper for the fragment's lifetime; initializeContext skips all work once
     * it is set.
     */
    private ContextWrapper contextWrapper;

    /**
     * Stays false before the first attach; afterwards it holds FragmentGetContextFix's answer for
     * that context.
     */
    private boolean contextInitialized;

    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /**
     * Guards only the creation of componentManager.
     */
    private final Object componentLock = new Object();

    /**
     * Reset nowhere, so a detach followed by a reattach does not inject a second time.
     */
    private boolean injected = false;

    UpgradePlanSuccessFragmentBase() {

    }

    UpgradePlanSuccessFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext() is null: with contextInitialized false this returns
        // null, and with true it still returns the first wrapper.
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

    /**
     * Checks the volatile field twice, outside and inside the lock, so concurrent first calls
     * still create just one manager.
     */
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

    /**
     * Overridable factory; componentManager() invokes it at most once per instance.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((UpgradePlanSuccessFragmentInjector) generatedComponent()).injectUpgradePlanSuccessFragment((UpgradePlanSuccessFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Compares the activity behind the existing wrapper with the new one; on the first attach
        // the wrapper is null and the check passes.
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        boolean needsInjection = wrapper == null
                || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(needsInjection, "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Clones the framework inflater around a wrapper built from it, leaving the original
        // inflater unchanged.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Each call goes through componentManager(), so the manager is built on first use, even before attach.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
