/*
 * Supplies the map fragment with a Hilt-wrapped context, view model factory and component manager,
 * and triggers its injection once per instance. The component manager is built lazily on first
 * request and then reused; the context wrapper is built on first attach and never replaced, so a
 * later attach must come from the same activity.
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
 * Fragment base that wires Hilt injection for GalriVikMapFragment. The cast in injectOnce
 * fails for any other subclass.
 */
public abstract class HiltMapFragmentBase
        extends Fragment
        implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    /**
     * When true, a detached fragment's getContext still returns the old wrapper instead of null.
     */
    private boolean contextInjected;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * Never reset, so a fragment instance is injected at most once even across detach and
     * reattach.
     */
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
        // Hilt's wrapper around the default factory; covers ViewModelProvider calls that use this
        // fragment's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Fast unlocked read; creation happens under componentLock with a second check, so one
        // manager is built.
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
        // Overridable hook; componentManager calls it only while no manager is stored.
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // Casts this to GalriVikMapFragment and the component to MapFragmentInjector before
            // calling injectMapFragment.
            injected = true;
            ((MapFragmentInjector) generatedComponent()).injectMapFragment((GalriVikMapFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    HiltMapFragmentBase() {
        super();
        componentLock = new Object();
        injected = false;
    }

    /**
     * Layout-id constructor; the id goes to Fragment, which inflates it in its default
     * onCreateView.
     */
    HiltMapFragmentBase(int layoutId) {
        super(layoutId);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        // onAttach(Context) runs on every attach; super may call onAttach(Activity) first, which
        // already injects, so this injectOnce is then a no-op.
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The clone carries the component wrapper, so views inflated for this fragment see Hilt's
        // context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
