/*
 * Base fragment that attaches a Hilt FragmentComponentManager to the fragment lifecycle. Either
 * onAttach overload builds a context wrapper once, then on the first attach casts the generated
 * component to MirodorPairingErrorNavigator and hands this fragment to onPairingError. The manager
 * is created lazily under componentLock and reused by generatedComponent, while getContext and
 * onGetLayoutInflater return contexts wrapped by FragmentComponentManager.createContextWrapper.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class MirodorPairingFragmentHiltBase extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Built once by initContext from the first base context and then kept; onAttach checks that a
     * later activity matches it.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from FragmentGetContextFix alongside the wrapper; when true, getContext keeps
     * returning the wrapper after the base context goes null.
     */
    private boolean contextAvailable;
    /**
     * volatile so the lock-free null check in componentManager cannot see a partly constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Latch for injectIfNeeded; nothing in this class sets it back to false.
     */
    private boolean injected = false;

    /**
     * Default constructor for {@code MirodorPairingFragmentHiltBase}.
     */
    MirodorPairingFragmentHiltBase() {
        super();
    }

    /**
     * Constructor for subclasses to call with a layout id to inflate.
     */
    MirodorPairingFragmentHiltBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // If detached and the flag from FragmentGetContextFix.isFragmentGetContextFixDisabled is false, this
        // reports null rather than the wrapper.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        // contextAvailable is only ever true after initContext ran, so reaching here with a null
        // base context reuses the existing wrapper instead of wrapping null.
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Gets the component managing the generated component for this fragment.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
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

    protected void injectIfNeeded() {
        // The component must implement MirodorPairingErrorNavigator, or the cast throws
        // ClassCastException.
        if (!injected) {
            // Set before the component call, so if onPairingError throws, a later attach does not
            // retry.
            injected = true;
            ((MirodorPairingErrorNavigator) generatedComponent())
                    .onPairingError(UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Passes on the first attach, when no wrapper exists yet; afterwards it fails if the
        // wrapper's activity differs from the new one.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @NonNull
    @CallSuper
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a FragmentComponentManager wrapper for this
        // fragment as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
