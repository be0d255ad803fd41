/*
 * Adds Hilt injection to a preference-screen fragment built on PreferenceFragmentCompat. The host
 * context is wrapped once on attach, a single FragmentComponentManager is created on demand, and
 * its generated component, cast to SettingsFragmentEntryPoint, injects the concrete
 * SettingsFragment once. Context lookups, layout inflaters and the default ViewModel factory are
 * all redirected through the wrapper or Hilt.
 */
package com.mirodor.app.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SettingsFragmentBase extends PreferenceFragmentCompat implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    private boolean injected;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Does nothing after the first wrap; because getContext reaches this only with a host context
     * or an existing wrapper, the wrapped context is never null.
     */
    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this to supply another manager; it is called under the lock at most
     * once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Marked before injecting, so a repeated or re-entrant call returns at once.
            injected = true;
            ((SettingsFragmentEntryPoint) generatedComponent()).inject(
                    UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // A fragment not yet attached returns null rather than a wrapper, since the flag stays
        // false until a wrapper is built.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // On a second attach, the existing wrapper must belong to the same activity instance.
        Preconditions.checkState(wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity,
                        "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        SettingsFragmentBase.this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        SettingsFragmentBase.this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone keeps the framework inflater's setup but swaps in a context tied to this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
                this));
    }

    private boolean isHiltContext;

    @Override
    public final java.lang.Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
