package com.mirodor.app.ui.onboarding;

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
import iw.f_2;

/**
 * Hilt base for AccountProfileFragment. It wraps the context, injects on attach and supplies the
 * view-model factory.
 */
public abstract class Hilt_AccountProfileFragment extends Fragment implements c_2 {
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  private boolean contextInitialized;

  private boolean injected = false;

  Hilt_AccountProfileFragment() {
  }

  Hilt_AccountProfileFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Created only on the first call. A second attach keeps this wrapper.
      componentContext = FragmentComponentManager.b(super.getContext(), /* fragment */ this);
      contextInitialized = a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When not attached this returns null, matching Fragment.getContext, instead of wrapping a
    // null context.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return fw.a_2.b(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager W0() {
    // Double-checked locking. The volatile field keeps a half-built manager from being seen by
    // another thread.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so both onAttach overloads together inject at
      // most once.
      injected = true;
      ((AccountProfileFragmentInjector) this.s0()).injectFragment((AccountProfileFragment) f_2.a(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The condition passes on first attach, when there is no wrapper. Later it requires the
    // wrapper's base to be this activity.
    iw.d_2.d(wrappedContext == null || FragmentComponentManager.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater instead of changing the one the superclass returned.
    return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
  }

  @Override
  public final Object s0() {
    return W0().s0();
  }
}
