/*
 * Gives OrderTransferVerifyFragment its injected dependencies and Hilt-aware view models. The
 * first attach wraps the host context in a fragment-bound wrapper and calls
 * OrderTransferVerifyFragmentInjector.inject, which it obtains from a component manager created on
 * first demand. After that the wrapper serves getContext and the layout inflater, and a wrapped
 * default factory serves view models. Repeated attaches re-check the activity but do not inject
 * again.
 */
package com.mirodor.app.ui.onboarding.retailer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class OrderTransferVerifyFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Taken from the host context at the same moment the wrapper is built, and never recomputed
   * afterwards.
   */
  private boolean disableContextFix;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * A dedicated lock used only for the one-time creation of componentManager.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  OrderTransferVerifyFragmentBase() {
  }

  OrderTransferVerifyFragmentBase(int layoutResId) {
    super(layoutResId);
  }

  /**
   * Creates the wrapper only on the first call; both onAttach overloads call this before inject()
   * so the context exists first.
   */
  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: super.getContext() is null after detach and disableContextFix is false, so this
    // returns null and never creates a wrapper from a null context.
    if (super.getContext() == null && !disableContextFix) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory
      getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Get the manager of this holder.
   */
  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked creation: an unlocked read for speed, then a locked re-check so only one
    // manager is ever stored.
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
   * Creates the manager of this holder.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Marks injection done before the call, so a second attach skips it; the unchecked cast
      // expects an OrderTransferVerifyFragment.
      injected = true;
      ((OrderTransferVerifyFragmentInjector) generatedComponent()).inject((OrderTransferVerifyFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper componentContext = this.componentContext;
    // If a wrapper already exists, its activity must match the new one, otherwise the check fails
    // with the stated message.
    Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views use a wrapper of the inflater's context, which links them to this fragment's
    // component.
    return cloneInContext.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  @Override
  public final Object generatedComponent() {
    // Creates the manager on first use, so inject() works even when nothing has touched
    // componentManager() yet.
    return componentManager().generatedComponent();
  }
}
