/*
 * Sets up dependency injection for the supplemental-notification dialog fragment through a lazily
 * built FragmentComponentManager. When the fragment attaches, the base context is wrapped once in
 * a component-aware wrapper, and the fragment is injected once through the component cast to
 * SupplementalNotificationFragmentInjector. getContext, the layout inflater and generatedComponent
 * all hand out that component or wrapper. As a result, views and lookups made after attach can
 * reach the component. The ViewModel factory is also routed through DefaultViewModelFactories, so
 * injected view models can be built.
 */
package com.mirodor.app.ui.notifications_settings.supplemental_notification;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SupplementalNotificationDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {
  // Context wrapper created around the fragment's base context.
  private ContextWrapper componentContext;

  /**
   * Read once in initContext. When false, getContext returns null while the fragment has no base
   * context; when true, it falls through to the cached wrapper instead.
   */
  private boolean contextFixDisabled;

  // Lazily created, but should only be accessed via `componentManager()` to ensure it's created.
  private volatile FragmentComponentManager componentManager;

  // Lock for creating `componentManager`.
  private final Object componentLock = new Object();

  // Guards against double injection in `injectIfNeeded()`.
  private boolean injected = false;

  Hilt_SupplementalNotificationDialogFragment() {
    super();
  }

  @SuppressWarnings("UnusedMethod")
  Hilt_SupplementalNotificationDialogFragment(
      int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Runs only while componentContext is null, so the first wrapper is kept for the fragment's
   * lifetime and later calls are cheap no-ops.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Reports a detached fragment as having no context, unless the context fix flag says to keep
    // the old behaviour.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory along as the fallback that DefaultViewModelFactories wraps.
    return DefaultViewModelFactories.getFragmentFactory(
        this,  super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each creating one.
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
   * Creates a {@link FragmentComponentManager} object. Override for custom
   * {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Both onAttach overloads call this. The flag is set before injecting, so a second attach does
   * not inject the fields again.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((SupplementalNotificationFragmentInjector) generatedComponent())
          .injectFragment((SupplementalNotificationDialogFragment)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A wrapper kept from an earlier attach must belong to the same activity; reattaching to a
    // different activity fails here instead of keeping a stale component.
    Preconditions.checkState(
        wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    injectIfNeeded();  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a component wrapper, so views inflated by this fragment see the
    // component rather than the plain activity context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
