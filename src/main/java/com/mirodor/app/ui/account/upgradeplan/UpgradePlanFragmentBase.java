package com.mirodor.app.ui.account.upgradeplan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.u0_2;

import iw.f_2;

public abstract class UpgradePlanFragmentBase extends Fragment implements iw.c_2 {
    private ContextWrapper contextWrapper;

    private boolean contextInitialized;

    private volatile dagger.hilt.android.internal.managers.g_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    UpgradePlanFragmentBase() {

    }

    UpgradePlanFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The body runs only once, so later attaches keep the first wrapper and the first
     * contextInitialized value.
     */
    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.g_2.b(super.getContext(), this);
            contextInitialized = cw.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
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
     * Overriding this changes the manager that W0 caches. It is only called under componentLock.
     */
    protected dagger.hilt.android.internal.managers.g_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.g_2(this);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so an exception while injecting still leaves it
            // true and no retry happens.
            injected = true;
            ((UpgradePlanFragmentInjector) s0()).injectUpgradePlanFragment((UpgradePlanFragment) f_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // False only when a wrapper from an earlier attach exists and g_2.d of it is a different
        // object from this activity. The message describes that case.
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
        // Views inflated through this fragment get the context from g_2.c instead of the
        // inflater's original one.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.g_2.c(inflater, this));
    }

    @Override
    public final Object s0() {
        return W0().s0();
    }
}
