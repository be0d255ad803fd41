package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.u0_2;

import dagger.hilt.android.internal.managers.g_2;

/**
 * Base for PetWearerProfileFragment: wraps the attach context and runs
 * PetWearerProfileInjector.inject once the fragment is attached.
 */
public abstract class PetWearerProfileHiltFragment extends Fragment implements iw.c_2 {
    private ContextWrapper componentContext;

    private boolean componentContextInitialized;

    private void initComponentContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both as they
        // are.
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), this);
            componentContextInitialized = cw.a_2.a(super.getContext());
        }
    }

    PetWearerProfileHiltFragment() {
        super();
    }

    PetWearerProfileHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public Context getContext() {
        // Before attach there is no context to wrap, unless the flag read from the context allows it.
        if (super.getContext() == null && !componentContextInitialized) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public u0_2.b_2 getDefaultViewModelProviderFactory() {
        return fw.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    private volatile g_2 componentManager;

    private final Object componentLock = new Object();

    /**
     * Returns the component manager, creating it on first use.
     */
    @Override
    public final g_2 W0() {
        // The field is volatile, so the unlocked read never sees a half-built manager. The second
        // check under the lock makes sure only one manager is created.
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
    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    private boolean injected = false;

    protected void inject() {
        // Both onAttach overloads call this, so the flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            ((PetWearerProfileInjector) s0())
                    .inject((PetWearerProfileFragment) iw.f_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails when a second attach brings a different activity than the one the existing wrapper
        // was built from.
        iw.d_2.d(
                wrapper == null || g_2.d(wrapper) == activity,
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
        // Cloning makes views inflated by this fragment get the context from g_2.c instead of the
        // plain inflater's.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    /**
     * Returns the generated component.
     */
    @Override
    public final Object s0() {
        // Goes through W0(), which creates the manager on first use.
        return W0().s0();
    }
}
