/*
 * Gives the manage fragment a Hilt component context, a Hilt view model factory and a lazily built
 * FragmentComponentManager, and injects it once on attach. Attach builds the context wrapper
 * before injecting, and getContext and onGetLayoutInflater return that same wrapper.
 * GalriVikManageFragment reaches its PlacesViewModel through the factory returned here.
 */
package com.mirodor.app.ui.galrivik;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Fragment base that wires Hilt injection for GalriVikManageFragment. The cast in injectOnce
 * fails for any other subclass.
 */
public abstract class HiltManageFragmentBase
        extends Fragment
        implements GeneratedComponentManagerHolder {

    /**
     * Built once from the platform context on first use; onAttach(Activity) compares its activity
     * against the new host.
     */
    private ContextWrapper componentContext;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the host; read only by
     * getContext.
     */
    private boolean contextInjected;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    private boolean injected;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null
                && !contextInjected){
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // GalriVikManageFragment uses this factory for its PlacesViewModel and DummyViewModel
        // requests, so both go through Hilt's factory wrapper.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked: the unlocked test skips the lock once a manager exists, the locked
        // retest keeps racing threads from building two.
        if (componentManager == null) {
            synchronized (componentLock) {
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

    protected void injectOnce() {
        // injected is set before the call, so nested or repeated attach callbacks inject only
        // once.
        if (!injected) {
            injected = true;
            ((GalriVikManageFragmentInjector) generatedComponent()).inject(
                    (GalriVikManageFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    HiltManageFragmentBase() {
        super();
        componentLock = new Object();
        injected = false;
    }

    /**
     * Used by GalriVikManageFragment to pass its layout id on to Fragment.
     */
    HiltManageFragmentBase(int layoutId) {
        super(layoutId);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public void onAttach(Activity activity) {
        // super.onAttach runs first so the platform context exists before the wrapper is built
        // from it.
        super.onAttach(activity);
        ContextWrapper context = componentContext;
        // Throws IllegalStateException when the stored wrapper belongs to another activity, since
        // the wrapper is never rebuilt.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The clone carries a component wrapper over the inflater, so views inflated for this
        // fragment get Hilt's context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
