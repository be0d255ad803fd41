package com.mirodor.app.ui.onboarding.parentalconsent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cw.a_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import iw.c_2;
import iw.d_2;

/**
 * Base class that builds its component lazily and injects SomethingWentWrongFragment exactly once
 * on attach.
 */
public abstract class BaseSomethingWentWrongFragment extends Fragment implements c_2 {
  /**
   * Volatile so W0() can skip the lock once the manager exists.
   */
  private volatile FragmentComponentManager componentManager;

  /** The context wrapper backed by {@link FragmentComponentManager}. */
  private ContextWrapper contextWrapper;

  private boolean isContextFallback;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  BaseSomethingWentWrongFragment() {
  }

  BaseSomethingWentWrongFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag comes from the first context seen; later attaches keep that value.
      isContextFallback = a_2.a(super.getContext());
    }
  }

  /** Returns the wrapped context, or null while detached unless the fallback flag is set. */
  @Override
  public Context getContext() {
    // Until the first attach this returns null, since the flag starts false.
    if (super.getContext() == null && !isContextFallback) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return fw.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager W0() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Re-checked under the lock so a racing thread does not create a second manager.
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
   * <p>This is called lazily in {@link #W0()}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Inject this Fragment only if it hasn't already been injected. */
  protected void injectIfNeeded() {
    if (!injected) {
      // Set first, so a nested call or a later attach skips injection, even after a failure.
      injected = true;
      ((SomethingWentWrongFragmentEntryPoint) s0()).injectSomethingWentWrongFragment((SomethingWentWrongFragment) iw.f_2.a(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The existing wrapper must belong to this activity; a fresh fragment has no wrapper yet.
    d_2.d(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    // Both overloads can run for one attach; the repeat does nothing.
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone makes views inflated here see the component-backed context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object s0() {
    return W0().generatedComponent();
  }
}
