/*
 * Base of CareTeamNotificationOOBEFragment that injects it through Hilt and routes its context,
 * inflater and view-model factory through Hilt. On attach it wraps the host context, then calls
 * inject, which casts the component to CareTeamNotificationOOBEFragmentInjector and runs it once
 * per instance. The component comes from a FragmentComponentManager built lazily under
 * componentLock. getContext and onGetLayoutInflater return the wrapper made on attach, so they
 * depend on attach having run.
 */
package com.mirodor.app.ui.onboarding;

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
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CareTeamNotificationOOBEFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * volatile lets the unlocked check in componentManager safely see a manager created on another
   * thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  /**
   * Holds the FragmentGetContextFix flag read at first wrap. When true, getContext keeps answering
   * with the wrapper after detach.
   */
  private boolean contextInitialized;

  private boolean injected = false;

  Hilt_CareTeamNotificationOOBEFragment() {
  }

  Hilt_CareTeamNotificationOOBEFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    // Only the first call wraps; later attaches keep the original wrapper.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment */ this);
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no base context and the flag false, this behaves like a plain Fragment and returns
    // null.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check avoids locking once the manager exists, and the inner check prevents
    // creating two under contention.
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
    // Setting the flag first guarantees the component's inject runs at most once for this
    // fragment.
    if (!injected) {
      injected = true;
      ((CareTeamNotificationOOBEFragmentInjector) this.generatedComponent()).inject((CareTeamNotificationOOBEFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Attaching again to another activity fails here, because the wrapper still points at the
    // first one.
    dagger.hilt.internal.Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // The clone carries the fragment's Hilt context, so inflated views resolve through it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
