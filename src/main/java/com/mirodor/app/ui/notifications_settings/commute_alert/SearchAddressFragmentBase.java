package com.mirodor.app.ui.notifications_settings.commute_alert;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cw.a_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import iw.c_2;
import iw.d_2;
import iw.f_2;

/**
 * Base that supplies the Hilt component context, a lazily built component manager and one-shot
 * work on attach.
 */
public abstract class SearchAddressFragmentBase extends Fragment implements c_2 {
  private ContextWrapper componentContext;

  private final Object componentLock = new Object();

  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  private boolean contextChecked;

  SearchAddressFragmentBase() {
  }

  SearchAddressFragmentBase(@LayoutRes int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(
          super.getContext(), /* fragment= */ this);
      contextChecked = a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach the host context is null and contextChecked is false. Null is
    // returned instead of wrapping a null context.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return fw.a_2.b(
      this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager W0() {
    // Double-checked locking. The field is volatile so threads that skip the lock still see a
    // fully built manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // The framework's onAttach(Context) also calls onAttach(Activity), so this runs twice per
    // attach. The flag lets only the first call act.
    if (!injected) {
      injected = true;
      ((SearchAddressListener) s0()).onAddressSelected((SearchAddressFragment) f_2.a(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);

    // The fragment must not be re-attached to a different activity.
    ContextWrapper wrappedContext = componentContext;
    // componentContext is read before initComponentContext, so a wrapper left from an earlier
    // attach is compared with the new activity. Null passes.
    d_2.d(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    initComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @CallSuper
  @Override
  @NonNull
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone makes views inflated by this fragment see the component context.
    return inflater
        .cloneInContext(FragmentComponentManager.createLayoutInflater(inflater, /* fragment= */ this));
  }

  @Override
  public final Object s0() {
    return W0().generatedComponent();
  }
}
