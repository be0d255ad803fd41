/*
 * Gives CoppaCompliancyFragment its dependencies from a Hilt fragment component when it attaches.
 * Attaching builds one context wrapper and then injects once through
 * CoppaCompliancyFragmentEntryPoint. getContext and the layout inflater hand out wrappers backed
 * by the component manager, which componentManager creates lazily. Any subclass must be a
 * CoppaCompliancyFragment, or the cast in injectIfNeeded throws.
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

public abstract class BaseCoppaCompliancyFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first read in componentManager() sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /** The context wrapper backed by {@link FragmentComponentManager}. */
  private ContextWrapper contextWrapper;

  /**
   * Taken once, together with the wrapper, from the context of the first attach; it decides
   * whether getContext still answers while the fragment is detached.
   */
  private boolean isContextFallback;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so if both onAttach overloads run only the first one injects, and an
   * injection that throws is not retried.
   */
  private boolean injected = false;

  BaseCoppaCompliancyFragment() {
  }

  BaseCoppaCompliancyFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The body runs once per instance; later attaches reuse the first wrapper and flag instead of
   * rebuilding them.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Returns the wrapped context, or null while detached unless the fallback flag is set. */
  @Override
  public Context getContext() {
    // Before any attach the flag is still false, so a detached call returns null rather than
    // wrapping a null context.
    if (super.getContext() == null && !isContextFallback) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on componentManagerLock: createComponentManager runs at most once,
    // and later calls return without taking the lock.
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
      ((CoppaCompliancyFragmentEntryPoint) generatedComponent()).injectCoppaCompliancyFragment((CoppaCompliancyFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initContextWrapper can set it: null means this is the first attach; otherwise
    // the wrapper's activity must be this same activity or checkState fails.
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
    // Builds a fresh wrapper on each call, separate from contextWrapper, so views inflated through
    // this inflater get the component-backed context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
