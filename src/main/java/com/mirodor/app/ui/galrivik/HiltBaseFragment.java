/*
 * Base for a DialogFragment that gives it a Hilt component context, a Hilt view model factory and
 * a lazily built FragmentComponentManager, and injects the subclass once on attach. Attach first
 * runs the platform attach, then builds the context wrapper, then injects; getContext and
 * onGetLayoutInflater hand that wrapper to callers and inflated views. injectOnce casts this to
 * PlacesAutocompleteFragment and the component to PlacesAutocompleteFragmentInjector, so it works
 * only for that subclass.
 */
package com.mirodor.app.ui.galrivik;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class HiltBaseFragment
        extends DialogFragment
        implements GeneratedComponentManagerHolder {

    /**
     * Created on first need and never reset, which is why onAttach(Activity) checks it still
     * belongs to the attaching activity.
     */
    private ContextWrapper componentContext;
    /**
     * When true, getContext skips its early null return for a detached fragment and keeps
     * returning the wrapper.
     */
    private boolean contextInjected;
    /**
     * volatile so the unlocked first read in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * Set before the inject call, so a second attach callback, such as onAttach(Context) calling
     * onAttach(Activity), does not inject twice.
     */
    private boolean injected;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns null only when the platform context is null and contextInjected is false; otherwise
     * builds the wrapper if needed and returns it.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null
                && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    /**
     * Wraps the default factory so view models requested through this fragment can be built by
     * Hilt.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked under componentLock so concurrent first calls build one manager.
     */
    @Override
    public final FragmentComponentManager componentManager() {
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
        if (!injected) {
            injected = true;
            ((PlacesAutocompleteFragmentInjector) generatedComponent()).inject(
                    (PlacesAutocompleteFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    HiltBaseFragment() {
        super();
        componentLock = new Object();
        injected = false;
    }

    HiltBaseFragment(int layoutId) {
        super(layoutId);
        componentLock = new Object();
        injected = false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = componentContext;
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
