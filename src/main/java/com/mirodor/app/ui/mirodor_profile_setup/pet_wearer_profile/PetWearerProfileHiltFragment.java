/*
 * Abstract fragment base that wires a Dagger Hilt component into a fragment. It wraps the attach
 * context with FragmentComponentManager and builds one component manager per instance on first
 * use. On attach it injects the fragment through PetWearerProfileInjector. getContext, the layout
 * inflater and the default ViewModel factory are all routed through Hilt, so views and ViewModels
 * see the component.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class PetWearerProfileHiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created once from the first non-null attach context and then kept; onAttach(Activity) checks
     * later attaches against it.
     */
    private ContextWrapper componentContext;

    /**
     * Set from the Hilt flag check on the attach context; when true, getContext keeps returning
     * the stored wrapper even after super.getContext() becomes null.
     */
    private boolean componentContextInitialized;

    /**
     * Does nothing once the wrapper exists, so repeated attaches and getContext calls reuse the
     * first wrapper and the first flag reading.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    PetWearerProfileHiltFragment() {
        super();
    }

    /**
     * Both constructors are package-private, so only classes in this package can extend the base;
     * this overload passes the layout id through to Fragment.
     */
    PetWearerProfileHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context getContext() {
        // Before attach there is no context to wrap, unless the flag read from the context allows it.
        if (super.getContext() == null && !componentContextInitialized) {
            return null;
        }
        // The wrapper is built here on demand, so a getContext call made before onAttach reaches
        // initComponentContext still gets the wrapped context.
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands Hilt's fragment factory the standard factory from super, so ViewModel lookups
        // without an explicit factory go through Hilt.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Volatile so that the unsynchronized first null check in componentManager() sees a fully
     * published instance.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Guards creation of componentManager; it is private and final, so the lock cannot be replaced
     * or shared.
     */
    private final Object componentLock = new Object();

    /**
     * Returns the component manager, creating it on first use.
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
        // Subclasses may override this to supply another manager; componentManager() calls it at
        // most once per instance.
        return new FragmentComponentManager(this);
    }

    /**
     * Guards inject so that members are injected once per instance, even though both onAttach
     * overloads call it and a fragment can attach more than once.
     */
    private boolean injected = false;

    protected void inject() {
        if (!injected) {
            // Set before the injection call, so an injection that throws is not retried on a later
            // attach.
            injected = true;
            ((PetWearerProfileInjector) generatedComponent())
                    .inject((PetWearerProfileFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // A fragment reattached to a different activity fails the check below, because the stored
        // wrapper still resolves to the first activity.
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning makes views inflated by this fragment get the context from FragmentComponentManager.createContextWrapper instead of the
        // plain inflater's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the generated component.
     */
    @Override
    public final Object generatedComponent() {
        // Goes through componentManager(), which creates the manager on first use.
        return componentManager().generatedComponent();
    }
}
