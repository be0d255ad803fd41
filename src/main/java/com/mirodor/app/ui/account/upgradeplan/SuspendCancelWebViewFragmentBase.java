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
 * Base for SuspendCancelWebViewFragment. inject() casts f_2.a(this) to that class, so any other
 * subclass fails there with ClassCastException.
 */
public abstract class SuspendCancelWebViewFragmentBase extends Fragment implements iw.c_2 {
    private ContextWrapper contextWrapper;

    private boolean contextInitialized;

    private volatile dagger.hilt.android.internal.managers.g_2 componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    SuspendCancelWebViewFragmentBase() {

    }

    SuspendCancelWebViewFragmentBase(int contentLayoutId) {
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
        // Returns null before the first attach. Once contextInitialized is true, the cached
        // wrapper is returned even if super.getContext() is null again.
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
        // componentManager is volatile so the unlocked read sees a fully built manager, and
        // createComponentManager runs at most once per instance.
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
        // Fragment.onAttach(Context) may also call onAttach(Activity), so inject() can run twice
        // per attach; this flag limits it to one pass.
        if (!injected) {
            injected = true;
            ((SuspendCancelWebViewFragmentInjector) s0())
                    .injectSuspendCancelWebViewFragment((SuspendCancelWebViewFragment) f_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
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

    @Override
    public final Object s0() {
        return W0().s0();
    }
}
