/*
 * Adds Hilt injection to MirodorPairedFragment. The first attach creates a context wrapper bound
 * to the fragment component. injectOnce then asks that component, obtained through a lazily built
 * FragmentComponentManager, to inject the concrete fragment. After that, getContext, the layout
 * inflater and the default ViewModel factory all route through Hilt. State is set up once and kept
 * for the instance: the wrapper, the manager and the injected flag.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class MirodorPairedHiltFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Created lazily by ensureComponentContext and never replaced afterwards, so every caller of
     * getContext sees the same wrapper.
     */
    private ContextWrapper componentContext;

    /**
     * Read outside the lock in componentManager; volatile makes that read see a completely
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean isHiltContext;

    private boolean injectionDone = false;

    MirodorPairedHiltFragment() {}

    MirodorPairedHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stores Hilt's context-fix flag; a true value lets getContext return the wrapper even
            // when the host context is already null.
            isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null while nothing is attached (flag off), rather than creating a wrapper around
        // a null context.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the framework default, so view models both with and without
        // injection can still be created here.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Lock taken only while the manager is still missing; the repeated null check inside keeps
        // creation to one.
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
        // Marked done before the inject call, so re-attaching the same instance skips injection.
        if (!injectionDone) {
            injectionDone = true;
            // Generated component accessor
            ((MirodorPairedFragmentInjector) generatedComponent()).inject((MirodorPairedFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Guards against reusing one fragment across activities: a wrapper that already exists
        // must resolve to the activity now passed in.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the Hilt wrapper as their context, not the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
