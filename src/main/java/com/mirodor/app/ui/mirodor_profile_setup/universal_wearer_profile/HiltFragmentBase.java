/*
 * Gives a Fragment its own Hilt component. The component manager is built lazily once, and the
 * fragment's context and layout inflater are wrapped with FragmentComponentManager wrappers.
 * Injection into UniversalWearerProfileFragment runs on the first attach. Each onAttach overload
 * wraps the host context before injecting, so getContext() already returns the wrapper while
 * injection runs. The Activity overload also requires that any later attach come from the activity
 * the existing wrapper was built for.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

// Hilt base for UniversalWearerProfileFragment: wraps the context and injects the fragment on attach.
public abstract class HiltFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private final Object componentLock = new Object();
    /**
     * Volatile so that the unlocked first read in componentManager() sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private ContextWrapper componentContext;
    /**
     * Holds the FragmentGetContextFix flag result read when the wrapper was built, not whether the
     * wrapper exists.
     */
    private boolean contextCreated;
    private boolean injected = false;

    HiltFragmentBase() {}

    HiltFragmentBase(int layoutId) {
        super(layoutId);
    }

    /**
     * Builds the wrapper once only; a later attach to a different context keeps the first wrapper.
     */
    private void ensureContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before any attach this returns null. After detach it returns null only when the flag
        // read at wrap time was false; otherwise the old wrapper is still returned.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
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
     * Creates the component manager returned by {@link #componentManager()}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a failed injection is not retried on a later attach. generatedComponent()
            // must return a FragmentInjector, or the cast throws ClassCastException.
            injected = true;
            ((FragmentInjector) generatedComponent())
                    .injectFragment((UniversalWearerProfileFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes on the first attach, when wrapper is null; a re-attach must resolve to the same
        // activity, or checkState fails with this message.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper means views inflated for this fragment get the
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
