/*
 * Bottom sheet dialog base that ties a Hilt component to the mock Darwin device dialog. The first
 * attach wraps the host context once, then inject hands this dialog to the component's
 * onDeviceDialogEvent a single time. getContext returns the stored wrapper, onGetLayoutInflater
 * clones its inflater with a component-aware context, and Hilt's ViewModel factory wraps the
 * default one. The component manager is created lazily under a lock and reached through
 * generatedComponent. onAttach(Activity) checks that a repeated attach comes from the same
 * activity.
 */
package com.mirodor.app.ui.dashboard;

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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltMockDarwinDeviceDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Set once by ensureContext and kept for later getContext calls.
   */
  private ContextWrapper contextWrapper;

  /**
   * Stays false until ensureContext runs; it decides whether getContext may return a wrapper while
   * super.getContext() is null.
   */
  private boolean contextChecksDisabled;

  /**
   * volatile because componentManager reads it without the lock on its fast path.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Blocks a second injection when onAttach runs again.
   */
  private boolean injected = false;

  HiltMockDarwinDeviceDialogFragment() {
    super();
  }

  HiltMockDarwinDeviceDialogFragment(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecksDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Nullable
  @Override
  public Context getContext() {
    // Returns null before the first attach; after detach it returns the old wrapper only when the
    // flag is true.
    if (super.getContext() == null && !contextChecksDisabled) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public @NonNull ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // The first attach passes because the wrapper is still null; a later attach from a different
    // activity fails with this message.
    Preconditions.checkState(contextWrapper == null
    || FragmentComponentManager.findActivity(contextWrapper) == activity,
    "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // The context wrapper is made before inject, which reaches the component.
    ensureContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @CallSuper
  @Override
  public @NonNull LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper that holds this component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is unset, and the inner
    // check keeps creation to once.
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
   * Creates the component manager. This can be overridden to create a custom component manager, if
   * needed.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag is set before injecting, so only the first attach injects. The component from
    // generatedComponent() must implement MockDarwinDeviceDialogListener.
    if (!injected) {
      injected = true;
      ((MockDarwinDeviceDialogListener) generatedComponent()).onDeviceDialogEvent((MockDarwinDeviceDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
