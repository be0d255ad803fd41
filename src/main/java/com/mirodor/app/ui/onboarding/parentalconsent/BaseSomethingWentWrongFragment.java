/*
 * Gives SomethingWentWrongFragment its dependencies from a Hilt fragment component when it
 * attaches. Attaching creates one context wrapper, then injects through
 * SomethingWentWrongFragmentEntryPoint exactly once. getContext and onGetLayoutInflater return
 * wrappers backed by the lazily created component manager. A subclass must be a
 * SomethingWentWrongFragment, or the cast in injectIfNeeded throws.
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

public abstract class BaseSomethingWentWrongFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so componentManager() can skip the lock once the manager exists.
   */
  private volatile FragmentComponentManager componentManager;

  /** The context wrapper backed by {@link FragmentComponentManager}. */
  private ContextWrapper contextWrapper;

  /**
   * Set once from the first attach context; it decides whether getContext answers after detach.
   */
  private boolean isContextFallback;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before injecting, so repeated onAttach calls, including both overloads in one attach,
   * inject only once and never retry a failed injection.
   */
  private boolean injected = false;

  BaseSomethingWentWrongFragment() {
  }

  BaseSomethingWentWrongFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Only the first call builds anything; the wrapper and flag then stay fixed for the life of the
   * instance.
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
    // The flag defaults to false, so before the first attach a detached call returns null instead
    // of wrapping a null context.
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
    // Lazily created once: the locked re-check stops two threads from both calling
    // createComponentManager.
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
      ((SomethingWentWrongFragmentEntryPoint) generatedComponent()).injectSomethingWentWrongFragment((SomethingWentWrongFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before initContextWrapper; if set, a re-attach to a different activity fails
    // checkState rather than reusing a wrapper bound to the old one.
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
    // Creates a new wrapper around the inflater's context each time, independent of
    // contextWrapper.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
