/*
 * Supplies the dependency-injection wiring a fragment needs: a lazily built component manager, a
 * context wrapper tied to that component, and a one-time injection step. Both onAttach overloads
 * create the wrapper first and inject afterwards, so componentContext is already set while
 * injection runs. getContext and onGetLayoutInflater both hand out the wrapper, so callers and
 * inflated views see the component-aware context. The default view-model factory is also routed
 * through the component.
 */
package com.mirodor.app.ui.onboarding.retailer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Built once from the host context and reused afterwards; it is null until the first attach or
     * the first getContext call made while a host exists.
     */
    private ContextWrapper componentContext;
    /**
     * Set only when the context-fix flag is disabled. In that case getContext keeps returning the
     * wrapper even after the host context becomes null.
     */
    private boolean contextCreated;
    /**
     * Marked volatile so the double-checked lazy initialisation in componentManager() publishes a
     * fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Lets repeated attaches trigger injection only the first time.
     */
    private boolean injected = false;

    HiltBaseFragment() {
        super();
    }

    HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while there is no host context and the flag has not kept the wrapper
        // in use.
        if (super.getContext() == null && !contextCreated) {
            return null;
        } else {
            ensureComponentContext();
            return componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the default factory, which it receives as its
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checking for null a second time inside the lock stops two racing threads from
                // each creating a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * A hook that subclasses can override; it runs at most once, inside componentManagerLock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so an attach that happens during injection does
            // not inject a second time.
            injected = true;
            ((ActivatingServiceFragmentInjector) generatedComponent()).injectActivatingService(((ActivatingServiceFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity than
        // the one now attaching.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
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
        // Clones the inflater with a component-aware wrapper, so every view it inflates gets that
        // wrapper as its context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
