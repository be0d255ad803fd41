/*
 * Sets up Hilt for the profile fragment. On first use it makes a single FragmentComponentManager.
 * On attach it calls the superclass, then wraps the context once, then injects members once. The
 * wrapped context backs getContext and inflation so that this fragment's views and view models can
 * reach its component.
 */
package com.mirodor.app.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MirodorProfileFragmentBase extends Fragment implements GeneratedComponentManagerHolder  {
  /**
   * Volatile so the double-checked creation publishes a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps injection to a single run per instance, whichever onAttach overload calls inject and
   * however often.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  private boolean contextDisabled;

  MirodorProfileFragmentBase() {
  }

  MirodorProfileFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContext() {
    if (componentContext == null) {
      // This sets the context once and the context is used for resource look up (e.g.
      // getResources(), getAssets()) , layout inflation, etc.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment returns null, except when the flag read in ensureContext is set, in
    // which case it keeps returning the cached wrapper.
    if (super.getContext() == null && !contextDisabled) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked check is the fast path after creation. The locked recheck makes sure only one
    // thread creates the manager.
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
   * Protected so that a subclass can substitute its own manager. componentManager calls it at most
   * once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag goes up before the injector runs, so re-entry does nothing. The cast throws
      // ClassCastException unless this is a MirodorProfileFragment.
      injected = true;
      ((MirodorProfileFragmentInjector) generatedComponent()).injectMembers((MirodorProfileFragment)UnsafeCasts.<MirodorProfileFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A second attach must use the activity the cached wrapper came from. Otherwise checkState
    // throws, since the wrapper is never rebuilt.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // Inflate views with the component-wrapped context
    return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
