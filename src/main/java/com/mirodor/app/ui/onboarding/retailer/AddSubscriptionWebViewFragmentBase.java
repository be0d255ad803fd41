/*
 * Lets AddSubscriptionWebViewFragment receive Hilt-injected fields and Hilt view models. On attach
 * it wraps the host context in a ContextWrapper bound to this fragment. It then fills the
 * subclass's fields through AddSubscriptionWebViewFragmentInjector, taken from a
 * FragmentComponentManager that is built lazily. getContext, the layout inflater and the default
 * ViewModel factory all go through that same component. The wrapper is built once, and field
 * injection runs at most once per instance.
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

public abstract class AddSubscriptionWebViewFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is built; when true, getContext keeps returning
   * the old wrapper after detach.
   */
  private boolean disableContextFix;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  AddSubscriptionWebViewFragmentBase() {
  }

  AddSubscriptionWebViewFragmentBase(int layoutResId) {
    super(layoutResId);
  }

  /**
   * Does work only while no wrapper exists, so the first attach fixes both the wrapper and the
   * flag for the life of this instance.
   */
  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null and the flag is false, so null is returned
    // instead of the stale wrapper.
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
    // The unlocked read skips the lock once the manager is set; the locked re-check stops two
    // first callers from each creating a manager.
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
      // Set before injecting, so a later attach leaves the fields alone; the cast below assumes
      // this instance is an AddSubscriptionWebViewFragment.
      injected = true;
      ((AddSubscriptionWebViewFragmentInjector) generatedComponent()).inject((AddSubscriptionWebViewFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper componentContext = this.componentContext;
    // A first attach passes because no wrapper exists yet; a re-attach must reach the same
    // activity, or the check fails with the message shown.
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
    // Views inflated by this fragment get a wrapper of the inflater's context, so they resolve the
    // fragment's component too.
    return cloneInContext.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
