package com.mirodor.app.ui.account.upgradeplan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.u0_2;

import iw.f_2;

/**
 * Base for UpgradePlanSuccessFragment. s0() must yield an UpgradePlanSuccessFragmentInjector, or
 * inject() throws ClassCastException.
 */
public abstract class UpgradePlanSuccessFragmentBase extends Fragment implements iw.c_2 {
    private ContextWrapper contextWrapper;

    private boolean contextInitialized;

    private volatile dagger.hilt.android.internal.managers.g_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    UpgradePlanSuccessFragmentBase() {

    }

    /**
     * Passes the layout id to Fragment(int), which inflates it as the default view.
     */
    UpgradePlanSuccessFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.g_2.b(super.getContext(), this);
            contextInitialized = cw.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while no context has been seen and contextInitialized is still false.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public u0_2.b_2 getDefaultViewModelProviderFactory() {
        return fw.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final dagger.hilt.android.internal.managers.g_2 W0() {
        // Double-checked locking on componentLock. It is correct only because componentManager is
        // volatile.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected dagger.hilt.android.internal.managers.g_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.g_2(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((UpgradePlanSuccessFragmentInjector) s0()).injectUpgradePlanSuccessFragment((UpgradePlanSuccessFragment) f_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initializeContext below, so on a first attach the wrapper is null and the
        // check passes.
        ContextWrapper wrapper = contextWrapper;
        boolean needsInjection = wrapper == null
                || dagger.hilt.android.internal.managers.g_2.d(wrapper) == activity;
        iw.d_2.d(needsInjection, "onAttach called multiple times with different Context! "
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.g_2.c(inflater, this));
    }

    /**
     * Each call goes through W0(), so the manager is built on first use, even before attach.
     */
    @Override
    public final Object s0() {
        return W0().s0();
    }
}
