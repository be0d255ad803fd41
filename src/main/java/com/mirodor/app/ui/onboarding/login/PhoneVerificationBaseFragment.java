/*
 * Carries the Hilt setup for PhoneVerificationFragment, which PhoneVerificationInjector receives
 * after this instance is cast to it. The context wrapper is made once from the host context and
 * reused by getContext; onAttach builds it and then performs member injection a single time. A
 * component manager created lazily under a lock backs generatedComponent. The layout inflater and
 * view-model factory are wrapped so that views and view models reach the same component.
 */
package com.mirodor.app.ui.onboarding.login;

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

public abstract class PhoneVerificationBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Unset until the wrapper is built; when set, getContext keeps returning the wrapper after the
     * host context is gone.
     */
    private boolean disableGetContextFallback;
    private volatile FragmentComponentManager componentManager;

    /**
     * A private lock object, so callers synchronizing on the fragment itself cannot block manager
     * creation.
     */
    private final Object componentManagerLock;

    private boolean injected;

    PhoneVerificationBaseFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    PhoneVerificationBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            // Wraps the host context together with this fragment; this is skipped entirely once a
            // wrapper exists.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFallback) {
            return null;
        }
        initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Subclasses may return their own manager; it is still created only once, under the lock in
     * componentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (this.injected) {
            return;
        }
        // The flag flips before the injector runs, so neither a second onAttach nor a failed
        // injection triggers another attempt.
        this.injected = true;
        ((PhoneVerificationInjector) generatedComponent()).injectPhoneVerificationFragment((PhoneVerificationFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when nothing is wrapped yet or the same activity returns; otherwise it throws
        // IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to componentManager, which creates the manager on first use.
        return componentManager().generatedComponent();
    }
}
