/*
 * Gives CreditCardVerificationFragment its dependencies from a Hilt fragment component at attach
 * time. onAttach first builds a single context wrapper, then calls
 * CreditCardVerificationFragmentEntryPoint once with this fragment. The manager that supplies that
 * component is created lazily by componentManager and shared by generatedComponent. A subclass
 * that is not a CreditCardVerificationFragment fails at the cast in injectIfNeeded.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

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

public abstract class BaseCreditCardVerificationFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked read in componentManager() never sees a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /** The context wrapper backed by {@link FragmentComponentManager}. */
  private ContextWrapper contextWrapper;

  /**
   * Computed only when the wrapper is first built, from the context of that first attach;
   * getContext consults it once the fragment is detached.
   */
  private boolean isContextFallback;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before the inject call, so a second onAttach on the same instance does nothing, even
   * if the first injection threw.
   */
  private boolean injected = false;

  BaseCreditCardVerificationFragment() {
  }

  BaseCreditCardVerificationFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Wrapper and flag are built once per instance and never replaced by a later attach.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the wrapped context, or null while detached unless the fallback flag is set. */
  @Override
  public Context getContext() {
    // Until the first attach the flag is false, so a detached call returns null instead of
    // building a wrapper around a null context.
    if (super.getContext() == null && !isContextFallback) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the framework's default factory to DefaultViewModelFactories and returns the factory
    // that the library builds for this fragment.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first unlocked check skips the lock once the manager exists; the second, inside the
    // lock, keeps two racing callers from both creating one.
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
   * Creates and returns {@link FragmentComponentManager}.
   *
   * <p>This is called lazily in {@link #componentManager()}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Inject this Fragment only if it hasn't already been injected. */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((CreditCardVerificationFragmentEntryPoint) generatedComponent()).injectCreditCardVerificationFragment((CreditCardVerificationFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The earlier wrapper is captured before initContextWrapper runs; when it is non-null, this
    // attach must be to the same activity or checkState fails with the message below.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater's own context anew, leaving contextWrapper untouched.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
