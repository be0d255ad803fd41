/*
 * Gives a fragment Hilt field injection: on attach it wraps the host context in a Hilt-aware
 * wrapper, lazily builds a FragmentComponentManager, and asks the generated component, cast to
 * FragmentInjector, to inject the subclass once. The context from getContext, the layout inflater
 * and the default view model factory all go through this component, so views and view models made
 * by the subclass can see its dependencies. The wrapper, the context flag and the injected flag
 * are kept per instance, and injection happens from onAttach.
 */
package com.mirodor.app.ui.notifications_settings.charge_alert;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Kept for the fragment's lifetime, because ensureContextWrapper only assigns it while it is
     * still null.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is first built; when true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    private boolean isHiltContext;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach the base context is null and the flag is still false, so null is
        // returned instead of building a wrapper around a null context.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }


    /**
     * Package-private constructors, so only classes in this package can extend this base.
     */
    BaseHiltFragment() {
    }


    BaseHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's fragment factory; FactoryProvider picks this up when
        // ChargeAlertFragment creates its view model, because the fragment is its own owner.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking so the component manager is created only once.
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
     * Called at most once, from inside componentManager's lock; subclasses may override it to
     * supply another manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Both onAttach overloads can run for one attach, so this flag keeps injection to a single
        // pass.
        if (!injected) {
            injected = true;
            // The generated component must implement FragmentInjector, or this cast throws
            // ClassCastException.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            injector.injectFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A non-null wrapper means the fragment was attached before; the check throws
        // IllegalStateException if the new activity differs from the one the wrapper was built
        // for.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the Hilt wrapper, so views inflated through it resolve their
        // context through this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Set to true before the injector runs.
     */
    private boolean injected = false;

}
