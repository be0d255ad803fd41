/*
 * Hilt base for TrustedPlaceNotificationsFragment. On attach it wraps the host context, then
 * injects the subclass's members through a generated component that is created lazily under
 * double-checked locking. It also hands out the wrapped context from getContext, a layout inflater
 * cloned over a Hilt context wrapper, and Hilt's view-model factory layered over the fragment's
 * default one.
 */
package com.mirodor.app.ui.notifications_settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link TrustedPlaceNotificationsFragment} that injects its members once.
 */
@SuppressWarnings("deprecation")
public abstract class TrustedPlaceNotificationsFragmentBase extends Fragment implements GeneratedComponentManagerHolder
{
  //region Member properties

  /**
   * Hilt context wrapper around the host context
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured together with the wrapper; when true, getContext keeps returning the wrapper even
   * after the host context becomes null.
   */
  private boolean useSuperContext;

  /**
   * volatile makes the unlocked first check see a fully built manager that another thread
   * published.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Lock used for the synchronized block for the case when multiple threads might access the same reference
   */
  private final Object componentLock = new Object();

  /**
   * Whether or not injection has already been done for this fragment
   */
  private boolean injected = false;
  //endregion

  //region Constructors

  TrustedPlaceNotificationsFragmentBase() {
    super();
  }

  TrustedPlaceNotificationsFragmentBase(int layoutResId) {
    super(layoutResId);
  }
  //endregion

  //region Methods overridden from `Fragment`

  @Override
  public final FragmentComponentManager componentManager()
  {
    if (this.componentManager == null)
    {
      // The second check inside the lock means that two threads racing past the first check create
      // only one manager.
      synchronized(this.componentLock)
      {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  protected FragmentComponentManager createComponentManager()
  {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the fragment's members on the first call only
   */
  protected void injectOnce()
  {
    if (!injected) {
      // The flag is set before injecting, so the two onAttach overloads, which may both run on one
      // attach, inject only once.
      injected = true;
      ((TrustedPlaceNotificationsFragmentInjector)
          this.generatedComponent()).injectMembers(
         (TrustedPlaceNotificationsFragment)UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // If a wrapper already exists from an earlier attach, its activity must be the one now
    // attaching; otherwise checkState fails with the message.
    Preconditions.checkState(wrapper == null
                                 || FragmentComponentManager.findActivity(wrapper) == activity,
                             "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public void onAttach(Context context)
  {
    super.onAttach(context);
    ensureContextWrapper();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
  {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get an inflater, cloned from the default one, whose context
    // is a Hilt wrapper.
    return localInflater.cloneInContext(
        (Context) FragmentComponentManager
            .createContextWrapper(localInflater, this));
  }

  @Override
  public final Object generatedComponent()
  {
    return this.componentManager().generatedComponent();
  }

  private void ensureContextWrapper()
  {
    if (contextWrapper == null)
    {
      // The wrapper is built only once and later attaches reuse it, which is why
      // onAttach(Activity) checks that the activity matches.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      useSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns null while detached, unless the get-context fix is disabled.
   */
  @Override
  public Context getContext()
  {
    // Before the first attach useSuperContext is false, so a detached fragment returns null; once
    // it is true, the wrapper is returned regardless.
    if (super.getContext() == null && !useSuperContext)
    {
      return null;
    }
    else
    {
      ensureContextWrapper();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // Wraps the fragment's default factory with Hilt's, and ViewModelFactoryProvider picks this up
    // for the view-model lazy.
    return DefaultViewModelFactories
           .getFragmentFactory(
                          this,
                          super.getDefaultViewModelProviderFactory());
  }
  //endregion
}
