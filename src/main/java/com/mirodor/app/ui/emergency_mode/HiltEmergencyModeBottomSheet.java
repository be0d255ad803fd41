/*
 * A bottom-sheet dialog fragment base that hooks itself into Hilt. When attached, it wraps the
 * host context in a component context. It then calls onSheetEvent on the generated component, cast
 * to EmergencyModeBottomSheetListener, passing itself, and does so only once. getContext and the
 * layout inflater both hand out the wrapped context. The component manager is created lazily under
 * a lock and shared by generatedComponent and that single onSheetEvent call.
 */
package com.mirodor.app.ui.emergency_mode;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltEmergencyModeBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * This field backs {@link #getContext()} and is set up by {@link #initComponentContext()}.
   */
  private ContextWrapper componentContext;
  /**
   * Read once, when the wrapper is created; when true, getContext keeps returning the old wrapper
   * after the fragment detaches instead of null.
   */
  private boolean disableGetContextFix;
  /**
   * Volatile so the unlocked first null check in componentManager sees a fully built manager
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before the listener call in injectIfNeeded, so the call runs at most once even though both
   * onAttach overloads reach it.
   */
  private boolean injected = false;

  HiltEmergencyModeBottomSheet() {
    super();
  }

  HiltEmergencyModeBottomSheet(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    // Only the first call builds the wrapper; later attaches reuse it, which is why
    // onAttach(Activity) insists on the same activity.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, super.getContext() is null and null is returned unless the fix is disabled,
    // in which case the wrapper from the earlier attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A cached wrapper bound to another activity would leak the old one, so a second attach with a
    // different activity fails this state check.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a component wrapper makes views inflated by this fragment see the
    // Hilt-aware context.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the common path skips the lock, and the second check stops two
    // threads from both creating a manager.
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
   * Creates the component manager. Subclasses may override this to change how it is created.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ( (EmergencyModeBottomSheetListener) generatedComponent())
          .onSheetEvent(UnsafeCasts.unsafeCast(this));
    }
  }
}
