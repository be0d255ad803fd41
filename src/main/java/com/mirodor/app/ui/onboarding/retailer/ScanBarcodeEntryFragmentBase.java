/*
 * Connects ScanBarcodeEntryFragment to Hilt so its fields and view models come from a fragment
 * component. On attach it fixes a fragment-bound context wrapper, then asks
 * ScanBarcodeEntryFragmentInjector, obtained through a lazily built component manager, to inject
 * the subclass. The wrapper also backs getContext and inflated views, and the default ViewModel
 * factory is wrapped so it uses that graph. A flag makes injection run only once.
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

public abstract class ScanBarcodeEntryFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Captured together with the wrapper; when true, a detached fragment still returns the old
   * wrapper from getContext.
   */
  private boolean disableContextFix;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Prevents a second injection when both onAttach overloads, or a later attach, reach inject().
   */
  private boolean injected = false;

  ScanBarcodeEntryFragmentBase() {
  }

  ScanBarcodeEntryFragmentBase(int layoutResId) {
    super(layoutResId);
  }

  /**
   * The first successful call fixes both fields; later calls see a non-null wrapper and return at
   * once.
   */
  private void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Mirrors a plain Fragment: no host context means a null result, unless the fix was disabled
    // at first attach.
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
    // Two null checks around the lock: the outer one avoids locking after setup, and the inner one
    // stops a duplicate manager from being created.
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
      // Set before the cast and inject call; the cast expects the runtime class to be
      // ScanBarcodeEntryFragment.
      injected = true;
      ((ScanBarcodeEntryFragmentInjector) generatedComponent()).inject((ScanBarcodeEntryFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper componentContext = this.componentContext;
    // A re-attach must reach the same activity as the existing wrapper; otherwise the check fails
    // with the message given.
    Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    // Wrapper first, then injection, so the component can be reached through the fragment's
    // context.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapper makes views inflated here resolve this fragment's component.
    return cloneInContext.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
