/*
 * Gives a Fragment its Hilt component: componentManager lazily builds a FragmentComponentManager,
 * generatedComponent reads from it, and the first onAttach casts that component to
 * SetupCompleteFragmentInjector and injects this fragment. The context wrapper is created once in
 * initContext and reused by getContext and the attach check, while onGetLayoutInflater and the
 * view-model factory also go through Hilt helpers.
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

public abstract class SetupCompleteFragmentHiltBase extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Kept from the first initContext onward; its activity is what a later Activity onAttach must
     * match.
     */
    private ContextWrapper componentContext;
    /**
     * Read from FragmentGetContextFix at wrapper creation; true keeps getContext returning the
     * wrapper after detach.
     */
    private boolean contextAvailable;
    /**
     * volatile because componentManager reads it outside the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Ensures inject is called once, no matter how many times either onAttach runs.
     */
    private boolean injected = false;

    /**
     * Default constructor for {@code SetupCompleteFragmentHiltBase}.
     */
    SetupCompleteFragmentHiltBase() {
        super();
    }

    /**
     * Constructor for subclasses to call with a layout id to inflate.
     */
    SetupCompleteFragmentHiltBase(int contentLayoutId) {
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
        // If detached and the FragmentGetContextFix flag is false, this returns null rather than the
        // wrapper.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContext();
        // The wrapper here is never built from a null base context: a null one only passes the
        // check when contextAvailable is already true, set after the wrapper exists.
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
                // Inner check under componentLock so two threads racing on the first call still
                // yield one manager.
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

    /**
     * Throws ClassCastException on first attach if the generated component is not a
     * SetupCompleteFragmentInjector.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // Latched before calling inject, so if inject throws the fragment is not injected
            // again on reattach.
            injected = true;
            ((SetupCompleteFragmentInjector) generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Allows the first attach and any re-attach to the same activity; a different activity
        // fails the check.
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
        // Inflated views get the fragment's wrapper as context because the inflater is cloned
        // around it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
