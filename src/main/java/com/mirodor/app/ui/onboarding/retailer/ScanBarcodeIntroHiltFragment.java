/*
 * Gives ScanBarcodeIntroFragment its dependencies and a Context tied to its component. Either
 * onAttach overload first wraps the host context, then injects once by casting the component to
 * ScanBarcodeIntroFragmentInjector. From then on getContext, the layout inflater and the default
 * view model factory all hand out versions built on the same component, so views and view models
 * made by the fragment see its bindings.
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

/**
 * Hilt base of ScanBarcodeIntroFragment: holds one component manager and one context wrapper per instance; both are
 * created lazily and kept.
 */
public abstract class ScanBarcodeIntroHiltFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Stays false until the wrapper is first built; while false, getContext returns null whenever
   * there is no host context.
   */
  private boolean disableContextFix;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  ScanBarcodeIntroHiltFragment() {
  }

  ScanBarcodeIntroHiltFragment(int layoutResId) {
    super(layoutResId);
  }

  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach while the flag is false, there is no host context, so this
    // returns null instead of wrapping null.
    if (super.getContext() == null && !disableContextFix) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory
      getDefaultViewModelProviderFactory() {
    // The fragment's usual factory is handed to Hilt's, which wraps it for the view models this
    // fragment creates.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Get the manager of this holder.
   */
  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked: the volatile read skips the lock once the manager is set, and the second
    // check inside the lock stops two threads each building one.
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
    // The flag is set before injecting, so a later attach through either overload never injects a
    // second time.
    if (!injected) {
      injected = true;
      ((ScanBarcodeIntroFragmentInjector) generatedComponent()).injectScanBarcodeIntro((ScanBarcodeIntroFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper componentContext = this.componentContext;
    // A kept wrapper must belong to the activity now attaching; attaching the same instance to
    // another activity fails this check.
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
    // The inflater is cloned with a wrapper so views inflated for this fragment get a context from
    // its component.
    return cloneInContext.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
