/*
 * Hooks the care-team intro fragment into Hilt on top of CommonFragment by wrapping its context,
 * building one FragmentComponentManager on first use, and injecting it through
 * CareTeamIntroFragmentInjector. Each onAttach overload creates the wrapper before
 * injectIfNecessary runs, so injection always sees a ready component. getContext, the layout
 * inflater and the default view-model factory all use the same wrapper and manager.
 */
package com.mirodor.app.ui.careteam;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.CommonFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseCareTeamIntroFragment extends CommonFragment implements GeneratedComponentManagerHolder {
  /**
   * Built from the first base context the superclass reports and reused from then on; it is also
   * the reference for the activity check in onAttach(Activity).
   */
  private ContextWrapper contextWrapper;

  private boolean baseContextAvailable;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injectIfNecessary so that repeated attach calls inject only once.
   */
  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      baseContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag goes up before injecting, so the second onAttach path finds it set and skips, and
      // a failed injection is not attempted again.
      injected = true;
      ((CareTeamIntroFragmentInjector) generatedComponent()).inject(UnsafeCasts.<CareTeamIntroFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // While detached, report no context unless the context fix is disabled.
    if (super.getContext() == null && !baseContextAvailable) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment must not be re-attached to a different activity.
    ContextWrapper wrappedContext = contextWrapper;
    // The first attach always passes because the wrapper is still null; a later attach with a
    // different activity fails with the message given.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a wrapper that pairs the inflater's context with this
    // fragment, so views it inflates resolve through the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile field lets readers skip the lock once it is set; the repeated null check inside
    // the lock ensures only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
}
