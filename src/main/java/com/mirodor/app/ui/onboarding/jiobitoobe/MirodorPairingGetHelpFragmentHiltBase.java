/*
 * Hilt base for a CommonFragment subclass: it lazily creates a FragmentComponentManager, wraps the
 * fragment's context and inflater, and on the first attach casts the generated component to
 * MirodorPairingGetHelpNavigator and passes itself to onGetHelp. Both onAttach overloads build the
 * wrapper before that first call, and the Activity overload also checks the fragment is not
 * re-attached to a different activity.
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
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.CommonFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class MirodorPairingGetHelpFragmentHiltBase extends CommonFragment implements GeneratedComponentManagerHolder {

    /**
     * Created once in initContext and never replaced, so its activity is what the Activity
     * onAttach compares against.
     */
    private ContextWrapper componentContext;
    /**
     * Captured with the wrapper from FragmentGetContextFix; true means getContext still returns
     * the wrapper while detached.
     */
    private boolean contextAvailable;
    /**
     * volatile for the double-checked read in componentManager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectIfNeeded so the navigator call happens at most once per instance.
     */
    private boolean injected = false;


    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectIfNeeded() {
        // The component must implement MirodorPairingGetHelpNavigator, and onGetHelp performs the
        // injection.
        if (!injected) {
            // Flipped before onGetHelp runs, so a throw there is not retried on the next attach.
            injected = true;
            ((MirodorPairingGetHelpNavigator) generatedComponent())
                    .onGetHelp(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // If detached and the FragmentGetContextFix flag is false, this returns null instead of the
        // wrapper.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        // Reaching here with a null base context implies contextAvailable is true, which
        // initContext only sets after building the wrapper, so no wrapper is built from null.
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
                // Re-checked under componentLock so concurrent first calls create only one
                // manager.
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

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A first attach has no wrapper and passes; a re-attach fails when the wrapper resolves to
        // another activity.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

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
        // Wraps the inflater's context for this fragment and clones the inflater around it, so
        // views inflated here get the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
