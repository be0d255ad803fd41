/*
 * Gives SearchAddressFragment a Hilt-aware base. The host context is wrapped, one
 * FragmentComponentManager is built on demand, and at attach the fragment is passed once to the
 * component's onAddressSelected through a SearchAddressListener cast. Both onAttach overloads
 * build the wrapper and then call inject, and a flag limits the hand-off to one call. The wrapper
 * also backs getContext and the layout inflater, while the view model factory delegates to Hilt
 * with the default factory as fallback.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SearchAddressFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built once and kept afterwards; onAttach compares its activity with any later host.
   */
  private ContextWrapper componentContext;

  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  private boolean contextChecked;

  SearchAddressFragmentBase() {
  }

  SearchAddressFragmentBase(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(
          super.getContext(), /* fragment= */ this);
      // Whether the getContext fix is disabled, read only while the wrapper is first built.
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null, so the method returns null unless
    // contextChecked is true, in which case the cached wrapper comes back.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
      this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The second null check under the lock stops two threads that both saw null from each creating
    // a manager.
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
      // Set before the component call so that later onAttach calls skip the hand-off entirely.
      injected = true;
      ((SearchAddressListener) generatedComponent()).onAddressSelected((SearchAddressFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);

    // The fragment must not be re-attached to a different activity.
    ContextWrapper wrappedContext = componentContext;
    // Fails checkState when an existing wrapper belongs to a different activity than the one
    // attaching now.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    initComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @CallSuper
  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The returned inflater wraps its context for this fragment, so inflated views resolve against
    // the component context.
    return inflater
        .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
