/*
 * Base for a plain Fragment that supplies a Hilt component context, a Hilt view model factory and
 * a lazily built FragmentComponentManager, then injects the subclass once it attaches. injectOnce
 * casts this to PlacesFragment and the component to ListFragmentInjector, so only PlacesFragment
 * can extend it. Only a no-argument constructor exists, so a subclass cannot pass a layout id
 * through it.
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

public abstract class HiltListFragmentBase
        extends Fragment
        implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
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

    /**
     * A detached fragment gets null unless the get-context fix flag was read as disabled, in which
     * case the earlier wrapper is returned.
     */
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

        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check avoids taking the lock once the manager exists; the second, inside the
        // lock, stops two threads from each building one.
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
            // Flag set before injecting, so the nested onAttach(Activity) call made from
            // Fragment.onAttach(Context) skips a second injection.
            injected = true;
            ((ListFragmentInjector) generatedComponent()).injectListFragment((PlacesFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    HiltListFragmentBase() {
        super();
        componentLock = new Object();
        injected = false;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // Fails with IllegalStateException if an existing wrapper came from a different activity
        // than the one now attaching.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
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
        // Views inflated through this inflater get the component wrapper as their context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
