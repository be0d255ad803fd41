/*
 * Gives SurveyWebViewFragment its Hilt wiring: on attach it wraps the host context in a
 * component-aware wrapper, lazily builds one FragmentComponentManager, and asks that component to
 * inject the fragment's fields. getContext, onGetLayoutInflater and the ViewModel factory all
 * route through the same wrapper or component, so views and view models see the fragment's
 * bindings. Each onAttach builds the wrapper before injecting because the component depends on it.
 */
package com.mirodor.app.ui.survey;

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

public abstract class InjectableFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built once from the first non-null base context and reused afterwards, including after
     * detach when contextInjected is true.
     */
    private ContextWrapper componentContext;
    private final Object componentLock = new Object();
    private volatile FragmentComponentManager componentManagerInstance;
    private boolean contextInjected;
    private boolean injected = false;

    InjectableFragment() {
    }

    InjectableFragment(int layoutId) {
        super(layoutId);
    }

    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach while the get-context fix is enabled, there is no host,
        // so null is returned instead of building a wrapper around nothing.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once set, and the second check
        // under componentLock stops two threads from each creating a manager.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Field injection runs only on the first attach.
    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((SurveyFragmentInjector) generatedComponent()).injectSurveyWebViewFragment((SurveyWebViewFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // A wrapper left from an earlier attach must belong to this same activity; reattaching to
        // a different one fails the precondition below.
        if (!(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        // On an activity host the AndroidX base call runs the Activity overload above, so
        // injection may already be done when the next two lines run.
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get the component wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
