/*
 * Hilt wiring for the select-use-case fragment: on attach it wraps the host context in a
 * component-aware wrapper, then injects the fragment through SelectUseCaseFragmentComponent.
 * componentManager lazily creates one FragmentComponentManager, which generatedComponent and
 * inject read through. getContext hands out the wrapper rather than the raw context.
 * ensureContextWrapper runs before inject in both onAttach overloads.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for the select-use-case fragment that wires up Hilt. It builds the fragment component once
 * and injects on attach. The contexts and inflaters it hands out carry that component.
 */
public abstract class HiltSelectUseCaseFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    HiltSelectUseCaseFragmentBase() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    HiltSelectUseCaseFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When this flag is true, getContext keeps returning the wrapper even after the host
            // context is gone, instead of null.
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    @Override
    public Context getContext() {
        // With no host context, null is returned instead of building a wrapper around null.
        if (super.getContext() == null && !this.contextInitialized) {
            return (Context) null;
        } else {
            this.ensureContextWrapper();
            return (Context) this.contextWrapper;
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock stops two threads from each creating one.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = this.createComponentManager();
                }

            }
        }

        return this.componentManagerInstance;

    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager((Fragment) this);
    }

    protected void inject() {
        // Both onAttach overloads may run for one attach, so this flag keeps injection to a single
        // pass.
        if (!this.injected) {
            this.injected = true;
            ((SelectUseCaseFragmentComponent) this.generatedComponent()).injectFragment(
                    UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A retained fragment re-attached to another activity would keep a wrapper bound to the
        // old activity, so this check throws instead.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater in a wrapped context lets views this fragment inflates reach its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }


    private ContextWrapper contextWrapper;
    private boolean contextInitialized;
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentLock;
    private boolean injected;
}
