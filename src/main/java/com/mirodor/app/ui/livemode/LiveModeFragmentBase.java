/*
 * Base fragment that connects the live-mode screen to Hilt dependency injection. It wraps the
 * fragment's context so lookups reach a fragment-scoped component, builds that component's manager
 * lazily, and injects the concrete LiveModeFragment's members when the fragment is first attached.
 * onAttach sets up the wrapped context before injecting. getContext, the layout inflater and the
 * default view-model factory all route through the same component, so views and view models the
 * fragment creates see the injected graph.
 */
package com.mirodor.app.ui.livemode;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class LiveModeFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first attach and kept for the fragment's life; onAttach(Activity) compares it with
   * the new activity.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * volatile so the double-checked lock in componentManager() hands other threads a fully built
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Lets injection run once even though both onAttach overloads call injectIfNecessary.
   */
  private boolean injected = false;

  LiveModeFragmentBase() {
    super();
  }

  LiveModeFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null and disableGetContextFix is still false, so
    // callers get null rather than a wrapper over a null base.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** This can be overridden by direct Hilt subclass to change how the default component is created. */
  protected FragmentComponentManager createComponentManager()  {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // Set before the injection call, so any later attach skips injection for this instance.
      injected = true;
      ((LiveModeFragmentInjector) generatedComponent()).injectLiveModeFragment(UnsafeCasts.<LiveModeFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrappedActivityContext = componentContext;
    // Fails when the fragment is attached again to a different activity, because the stored
    // wrapper stays tied to the first one.
    Preconditions.checkState(wrappedActivityContext == null
    || FragmentComponentManager.findActivity(wrappedActivityContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapped context makes views inflated by this fragment resolve dependencies
    // through the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
