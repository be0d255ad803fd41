package com.mirodor.app.ui.careteam;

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
import iw.d_2;

/**
 * Hilt-style base: the component manager is created lazily and injection runs once per instance.
 */
public abstract class CareTeamBaseFragment extends Fragment implements c_2 {

  CareTeamBaseFragment() {
    super();
  }

  CareTeamBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Last {@link android.content.ContextWrapper} this fragment was attached to. This is used to
   * help detect when the same fragment instance is attached to a different activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Set together with contextWrapper on first creation. When true, getContext keeps returning the
   * cached wrapper even while super.getContext() is null.
   */
  private boolean hasBaseContext;

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return fw.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Gets the component manager for this Fragment, creating it on first use.
   */
  @Override
  public final FragmentComponentManager W0() {
    // Double-checked locking. The volatile field lets other threads see a fully built manager.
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
   * Creates the component manager. Subclasses may override this method.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // A second attach must be to the same activity the existing wrapper was built for.
    d_2.d(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
          + "should not be retained.");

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
    // Views inflated from this inflater get a context wrapped for this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private boolean injected = false;

  /** Inject the Fragment when the Fragment is first attached. */
  protected void inject() {
    // Both onAttach overloads call inject; the flag keeps injection to the first call.
    if (!injected) {
      injected = true;
      ((CareTeamManageFragmentInjector) s0()).inject((CareTeamManageFragment) iw.f_2.a(this));
    }
  }

  @Override
  public final Object s0() {
    return W0().generatedComponent();
  }
}
