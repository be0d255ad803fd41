/*
 * Attaches a WifiIntroCheckFragment to a Hilt fragment component. The first attach wraps the host
 * context and calls injectWifiIntroCheckFragment on the component, which componentManager()
 * creates lazily and keeps. getContext, the layout inflater and the default view-model factory are
 * all routed through objects bound to this fragment.
 */
package com.mirodor.app.ui.wifi_setup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltWifiIntroCheckFragment extends Fragment implements GeneratedComponentManagerHolder {

  /**
   * Only set when componentContext is built, so true means a wrapper is already stored.
   */
  private boolean usesHostContext;

  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltWifiIntroCheckFragment() {}

  HiltWifiIntroCheckFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public Context getContext() {
    // Null before attach unless the flag is set; otherwise the single stored wrapper is returned,
    // built on demand if needed.
    if (super.getContext() == null && !usesHostContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesHostContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses this fragment and the superclass factory so view models obtained without a given
    // factory can be built via the component.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking on a volatile field: one manager per instance, and no locking after
    // it exists.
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

  /** Inject the Fragment when the Fragment is attached to an Activity. */
  protected void inject() {
    // Makes inject idempotent, since both attach callbacks call it.
    if (!injected) {
      injected = true;
      ((WifiIntroCheckFragmentInjector) generatedComponent())
          .injectWifiIntroCheckFragment((WifiIntroCheckFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Requires that a wrapper already built from an earlier attach refers to this activity; a
    // retained fragment moved to a new activity fails here.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a fragment-bound wrapper so views it inflates reach the component.
    return localInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
