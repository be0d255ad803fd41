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
 * Base class that builds its component lazily and, once on attach, passes GiftedFragment to the
 * component's GiftedFragmentListener.
 */
public abstract class BaseGiftedFragment extends Fragment implements c_2 {
  private volatile FragmentComponentManager componentManager;

  /** The context wrapper backed by {@link FragmentComponentManager}. */
  private ContextWrapper contextWrapper;

  /**
   * Set only when the wrapper is first built.
   */
  private boolean isContextFallback;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  BaseGiftedFragment() {
  }

  BaseGiftedFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isContextFallback = a_2.a(super.getContext());
    }
  }

  /** Returns the wrapped context, or null while detached unless the fallback flag is set. */
  @Override
  public Context getContext() {
    // Before the first attach the flag is false, so this returns null instead of building a
    // wrapper.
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
        if (componentManager == null) {
          // Only the first caller inside the lock creates the manager.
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
      // Flagged before the callback, so it never fires twice, even if it throws.
      injected = true;
      ((GiftedFragmentListener) s0()).onGiftedResult((GiftedFragment) iw.f_2.a(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on the first attach or when re-attaching to the wrapper's own activity.
    d_2.d(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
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
    // The clone makes views inflated here see the component-backed context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object s0() {
    return W0().generatedComponent();
  }
}
