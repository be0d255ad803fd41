/*
 * Gives the settings screens that extend BaseFragment their Hilt injection. Either onAttach
 * overload first builds a context wrapper from the attached context. It then asks the lazily
 * created FragmentComponentManager for its component and injects through BaseFragmentInjector
 * once. After that, getContext, the layout inflater and the view-model factory all go through that
 * component.
 */
package com.mirodor.app.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the screens that extend it (the profile setup steps, the pet profile editor and
 * the older Wi-Fi screens): gives them the fragment component, a context wrapped in that component, the Hilt
 * view-model factory, and injects them once on their first attach.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the first
     * attached context, not whether the context is set. getContext uses it to decide whether to
     * keep returning the wrapper once detached.
     */
    private boolean contextInitialized;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    protected BaseFragment() {
    }

    /**
     * Runs its body only while contextWrapper is null, so the wrapper and the flag keep the values
     * from the first attach, and later attaches reuse them.
     */
    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When detached and the flag is false, this returns null as Fragment does. When the flag
        // is true, the cached wrapper is returned even while detached.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Uses double-checked locking on componentLock; the volatile field lets a thread that
        // skips the lock still see a fully built manager. The manager is built directly, so
        // subclasses have no hook to supply another.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        // injected is set before the call, so if both onAttach overloads run, only the first
        // injects. A component that does not implement BaseFragmentInjector fails here with
        // ClassCastException.
        if (!injected) {
            injected = true;
            ((BaseFragmentInjector) generatedComponent()).injectBaseFragment((BaseFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The wrapper is read before initializeContext may set it. An existing wrapper must belong
        // to this same activity, or checkState throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /** The activity this screen is attached to, or null before it is attached. */
    public final FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
