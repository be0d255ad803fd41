/*
 * Gives LocationHistoryDetailMapFragment its Hilt wiring. Each attach callback first wraps the
 * host context once through initContext. Then injectFragment asks the lazily built component for
 * the injector and fills the fragment. getContext and onGetLayoutInflater both hand out wrappers
 * tied to this fragment. The component manager is created at most once per instance under a lock.
 */
package com.mirodor.app.ui.location_timeline;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Base fragment that sets up Hilt injection for {@link LocationHistoryDetailMapFragment}. */
public abstract class HiltDetailMapBaseFragment extends Fragment
    implements GeneratedComponentManagerHolder {
  /**
   * Built on the first initContext call and then kept, even across later attaches;
   * onAttach(Activity) compares its activity with the new one.
   */
  private ContextWrapper componentContext;
  private boolean contextChecked;
  /**
   * Volatile so that a manager published inside the lock is seen fully built by threads taking the
   * unlocked first check.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltDetailMapBaseFragment() {}

  HiltDetailMapBaseFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without an attached context only return the wrapper when the flag allows it.
    if (super.getContext() == null && !contextChecked) {
      // Before any attach both conditions hold, so callers get null rather than a wrapper around a
      // missing context.
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  @CallSuper
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The second null check inside the lock stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden if necessary to provide a custom
   * instance with different behavior.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;

      // The component from generatedComponent() must implement this injector, or the cast throws
      // ClassCastException.
      LocationHistoryDetailMapFragmentInjector fragmentInjector = ((LocationHistoryDetailMapFragmentInjector)this.generatedComponent());

      // The explicit cast throws ClassCastException at the first attach unless this instance is a
      // LocationHistoryDetailMapFragment.
      fragmentInjector.injectLocationHistoryDetailMapFragment(
          ((LocationHistoryDetailMapFragment) UnsafeCasts.unsafeCast(this))

      );
    }
  }

  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment must not be attached again to a different activity.
    ContextWrapper wrappedContext = componentContext;
    // Checked before initContext, which would keep the old wrapper; attaching again to a different
    // activity throws IllegalStateException instead.
    Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    // No activity check runs on this path; the injected flag keeps injection to one run when both
    // overloads are called.
    super.onAttach(context);
    initContext();
    injectFragment();
  }

  @Override
  @CallSuper
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
