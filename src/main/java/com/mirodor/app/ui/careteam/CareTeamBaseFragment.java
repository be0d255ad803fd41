/*
 * Gives a fragment subclass Hilt dependency injection by wrapping its context, building a
 * FragmentComponentManager on first use, and having that component inject the fragment when it
 * attaches. Both onAttach overloads set up the wrapper through initializeComponentContext before
 * calling inject. getContext, onGetLayoutInflater and the ViewModel factory all go through that
 * same wrapper or component, so views and view models see the injected graph. The wrapper
 * remembers the first activity, and attaching the same instance to a different activity fails the
 * state check.
 */
package com.mirodor.app.ui.careteam;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class CareTeamBaseFragment extends Fragment implements GeneratedComponentManagerHolder {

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
   * Set from FragmentGetContextFix when the wrapper is first built; when true, getContext keeps
   * returning the wrapper even after super.getContext() has become null.
   */
  private boolean hasBaseContext;

  private void initializeComponentContext() {
    // Only the first call builds the wrapper; keeping it afterwards is what lets
    // onAttach(Activity) compare a later attach against the first activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment reports no context, unless hasBaseContext asks for the wrapper to be
    // returned anyway.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models created for this fragment can receive Hilt-provided
    // dependencies.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Volatile so the unlocked null check in componentManager sees a fully built manager written by
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Gets the component manager for this Fragment, creating it on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads that both saw null from creating two managers.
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
    // A wrapper left from an earlier attach must point at the same activity; otherwise this fails
    // with the message below instead of injecting into a fragment bound to a stale activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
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
    // Inflated views get a context that carries this fragment's component, so Hilt views inside it
    // can be injected.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private boolean injected = false;

  /** Inject the Fragment when the Fragment is first attached. */
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a second onAttach call on the same attach (both
      // overloads can run) does not inject twice.
      injected = true;
      ((CareTeamManageFragmentInjector) generatedComponent()).inject((CareTeamManageFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
