/*
 * Attaches BaseGiftedFragment subclasses to a Hilt fragment component. The first attach builds one
 * context wrapper and then calls onGiftedResult on the component, cast to GiftedFragmentListener,
 * with this fragment as a GiftedFragment. Later attaches do neither. componentManager creates the
 * manager on first use, and generatedComponent reads through it.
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

public abstract class BaseGiftedFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so a caller that skips the lock in componentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  /** The context wrapper backed by {@link FragmentComponentManager}. */
  private ContextWrapper contextWrapper;

  /**
   * Read from the first attach context only; it lets getContext keep returning the wrapper after
   * detach.
   */
  private boolean isContextFallback;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the call, so onGiftedResult runs at most once per instance, even when both onAttach
   * overloads run.
   */
  private boolean injected = false;

  BaseGiftedFragment() {
  }

  BaseGiftedFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Does nothing once a wrapper exists; a later attach keeps the first one.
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
    // A fragment that was never attached still has the flag false, so this returns null.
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
    // createComponentManager runs at most once under componentManagerLock; after that the check
    // returns without locking.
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
      ((GiftedFragmentListener) generatedComponent()).onGiftedResult((GiftedFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A null wrapper marks the first attach; on any later attach the activity found from the old
    // wrapper must equal this activity, or checkState fails.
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
    // The returned inflater carries a new wrapper per call, so inflated views get the
    // component-backed context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
