package com.mirodor.app.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cw.a_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import iw.c_2;
import iw.f_2;

/**
 * Hilt base for CareTeamNotificationOOBEFragment. It wraps the context, injects on attach and
 * supplies the view-model factory.
 */
public abstract class Hilt_CareTeamNotificationOOBEFragment extends Fragment implements c_2 {
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  private boolean contextInitialized;

  private boolean injected = false;

  Hilt_CareTeamNotificationOOBEFragment() {
  }

  Hilt_CareTeamNotificationOOBEFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Created once and then reused, so later attaches keep the first wrapper.
      componentContext = FragmentComponentManager.b(super.getContext(), /* fragment */ this);
      contextInitialized = a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Detached fragments get null, as with Fragment.getContext, rather than a wrapper around null.
    if (super.getContext() == null && !contextInitialized) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return fw.a_2.b(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager W0() {
    // Double-checked locking. componentManager is volatile so the unlocked read never sees a
    // partly constructed manager.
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
    if (!injected) {
      // Marked before injecting so repeated or overlapping onAttach calls inject once only.
      injected = true;
      ((CareTeamNotificationOOBEFragmentInjector) this.s0()).inject((CareTeamNotificationOOBEFragment) f_2.a(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // True on first attach, when no wrapper exists. Otherwise the existing wrapper's base must
    // match this activity.
    iw.d_2.d(wrappedContext == null || FragmentComponentManager.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // A cloned inflater is returned, leaving the superclass's inflater unchanged.
    return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
  }

  @Override
  public final Object s0() {
    return W0().s0();
  }
}
