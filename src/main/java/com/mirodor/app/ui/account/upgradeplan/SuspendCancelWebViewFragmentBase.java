/*
 * Gives SuspendCancelWebViewFragment Hilt field injection: on attach it wraps the host context
 * once, lazily builds a FragmentComponentManager, and has that manager's generated component, cast
 * to SuspendCancelWebViewFragmentInjector, inject the fragment. getContext and onGetLayoutInflater
 * hand out contexts wrapped by static FragmentComponentManager helpers, so code in the fragment
 * sees a wrapper rather than the raw host context.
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
 * Base for SuspendCancelWebViewFragment. inject() casts UnsafeCasts.unsafeCast(this) to that class, so any other
 * subclass fails there with ClassCastException.
 */
public abstract class SuspendCancelWebViewFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created from super.getContext() on the first initializeContext call and never replaced, so a
     * later attach keeps the first wrapper.
     */
    private ContextWrapper contextWrapper;

    /**
     * Set together with contextWrapper; when true, getContext keeps returning the old wrapper
     * after the host context goes null.
     */
    private boolean contextInitialized;

    /**
     * Volatile so the unlocked first read in componentManager() sees a manager fully built under
     * componentLock.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before the injector call and never cleared, so one instance is injected at most once
     * however many onAttach calls run.
     */
    private boolean injected = false;

    SuspendCancelWebViewFragmentBase() {

    }

    SuspendCancelWebViewFragmentBase(int contentLayoutId) {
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
        // Before any attach both tests pass and null comes back; once attached, or whenever
        // contextInitialized is true, the wrapper is returned.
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
     * Double-checked locking builds the manager once per instance, even when first called from
     * several threads.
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

    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SuspendCancelWebViewFragmentInjector) generatedComponent())
                    .injectSuspendCancelWebViewFragment((SuspendCancelWebViewFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // super.onAttach runs first so initializeContext finds super.getContext() set; a repeat
        // attach must target the activity the existing wrapper resolves to, or checkState fails.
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
