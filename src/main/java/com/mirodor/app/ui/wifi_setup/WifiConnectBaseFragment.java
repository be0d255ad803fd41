/*
 * Gives a WifiConnectFragment subclass its injection setup: a FragmentComponentManager created on
 * first use, a context wrapper bound to that component, and a single inject call during attach.
 * Attach first builds the wrapper, then injects; getContext, the view-model factory and the layout
 * inflater all route through the same component afterwards. The manager is published through a
 * volatile field guarded by a private lock, while the wrapper and injection flag are ordinary
 * fields written on attach.
 */
package com.mirodor.app.ui.wifi_setup;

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

public abstract class WifiConnectBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created lazily from the host context and kept for the fragment's lifetime, since
   * ensureComponentContext never replaces a non-null value.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile publication lets componentManager skip the lock once another thread has stored the
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injectionStarted = false;

  WifiConnectBaseFragment() {}

  WifiConnectBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * disableGetContextFix is read only here, on the first wrap, so it is false for any getContext
   * call made before the first attach.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without a host context, return null unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Example: once detached, super.getContext() is null; a false flag yields null, a true flag
    // yields the wrapper kept from the earlier attach.
    ensureComponentContext();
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
    // Rechecking under componentLock ensures only one FragmentComponentManager is ever stored,
    // even when two threads race past the outer check.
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
   * Creates a new component manager ({@link FragmentComponentManager}).
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectOnce() {
    if (!injectionStarted) {
      // Setting the flag first means a second onAttach does nothing here; the component must
      // implement WifiConnectFragmentInjector and this instance must be a WifiConnectFragment.
      injectionStarted = true;
      ((WifiConnectFragmentInjector) generatedComponent())
          .inject(UnsafeCasts.<WifiConnectFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A re-attach is allowed only when the stored wrapper resolves to the same activity; otherwise
    // checkState fails before injectOnce is reached.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a component wrapper, so views inflated for this fragment resolve
    // the component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
