/*
 * Base fragment that plugs a subclass into Hilt: it hands out a context wrapper and layout
 * inflater tied to a lazily created FragmentComponentManager, and injects fields once on attach.
 * Either onAttach overload builds the wrapper and then calls inject, which asks the generated
 * component, cast to LocationPermissionFragmentInjector, to fill in the fragment. The component
 * manager is shared state created under a lock, and the default ViewModel factory is routed
 * through Hilt's fragment factory.
 */
package com.mirodor.app.ui.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltInjectableFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that a thread reading it outside the lock sees a fully built manager; the
     * double-checked creation in componentManager depends on this.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Set once by initComponentContext and kept for the fragment's lifetime; onAttach(Activity)
     * compares its activity against a later attach.
     */
    private ContextWrapper componentContext;
    /**
     * Holds the result of the get-context flag read at first wrap; getContext uses it to decide
     * whether to return null while detached.
     */
    private boolean hasCheckedContext;

    private boolean injected = false;

    /**
     * Package-private constructors, so only classes in this package can extend this base.
     */
    HiltInjectableFragment() {}

    HiltInjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Wraps the host context the first time it is needed.
    private void initComponentContext() {
        if (componentContext == null) {
            // The null check above makes later attaches reuse the first wrapper rather than wrap
            // the new host context.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasCheckedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while the host context is null and the flag read at wrap time was
        // false; otherwise the wrapper built on first attach is returned, even after detach.
        if (super.getContext() == null && !hasCheckedContext) {
            return null;
        }

        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so ViewModels created through the default provider go
        // through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component manager, creating it once on first use.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the second check stops two threads from each creating one.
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
     * Creates the component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Both onAttach overloads call inject, so this flag keeps injection to a single run per
        // instance.
        if (!injected) {
            injected = true;
            ((LocationPermissionFragmentInjector) generatedComponent())
                    .injectFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws IllegalStateException if a wrapper already exists and was made for a different
        // activity than the one now attaching.
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");

        // Runs after super.onAttach so that super.getContext() already returns the host when the
        // wrapper is built.
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);

        // Cloning the inflater with a Hilt wrapper gives views inflated by this fragment the
        // component-aware context.
        return superInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager on first call, then asks it for the generated component.
        return componentManager().generatedComponent();
    }
}
