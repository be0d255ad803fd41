/*
 * Hooks OrderTransferFragment into Hilt so its fields and view models come from a fragment-scoped
 * component. Attaching builds a fragment-bound context wrapper once, then asks
 * OrderTransferFragmentInjector, from the lazily created component manager, to run
 * injectOrderTransfer on the subclass. The wrapped context also backs getContext and the layout
 * inflater, and the default ViewModel factory is wrapped to use the same graph. A flag keeps
 * injection to a single pass per instance.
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

public abstract class OrderTransferFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  private boolean disableContextFix;

  /**
   * Stays null until componentManager() first runs; volatile, so a thread that reads it as
   * non-null also sees the finished manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  OrderTransferFragmentBase() {
  }

  /**
   * Package-private, so only classes in this package can extend the base; Fragment inflates the
   * given layout in its default onCreateView.
   */
  OrderTransferFragmentBase(int layoutResId) {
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
    // Null is returned only when detached with the fix enabled; once the flag is true, the wrapper
    // from the first attach is returned even while detached.
    if (super.getContext() == null && !disableContextFix) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory
      getDefaultViewModelProviderFactory() {
    // Wraps the fragment's own default factory as the delegate, so view models requested here can
    // be built from the Hilt graph.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Get the manager of this holder.
   */
  @Override
  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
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
      // The flag is set first, so any later call finds it true and returns; the cast requires this
      // to be an OrderTransferFragment.
      injected = true;
      ((OrderTransferFragmentInjector) generatedComponent()).injectOrderTransfer((OrderTransferFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper componentContext = this.componentContext;
    // Compares against the activity behind the earlier wrapper, so reattaching to a different
    // activity fails instead of reusing stale bindings.
    Preconditions.checkState(componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Either overload may run, and both can run for one attach; the wrapper's null check and the
    // injected flag make the repeat do nothing.
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a wrapper of its own context, so inflated views see the fragment
    // component.
    return cloneInContext.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
