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
 * Hilt base of {@link TrustedPlaceNotificationSettingsFragment} that injects its members once.
 */
@SuppressWarnings("deprecation")
public abstract class TrustedPlaceNotificationSettingsFragmentBase extends Fragment implements GeneratedComponentManagerHolder
{
 //region Member properties

  /**
   * Hilt context wrapper around the host context
   */
  private ContextWrapper contextWrapper;

  /**
   * True when Hilt's get-context fix is disabled. getContext then keeps returning the wrapper
   * after detach.
   */
  private boolean useSuperContext;

  /**
   * Created lazily with double-checked locking
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Lock used for the synchronized block for the case when multiple threads might access the same reference
   */
  private final Object componentLock = new Object();

  /**
   * Whether or not injection has been done for this fragment
   */
  private boolean injected = false;
  //endregion

 //region Methods overridden from `Fragment`

 private void ensureContextWrapper()
 {
  // Built once, on the first attach. Later attaches keep the first wrapper.
  if (contextWrapper == null)
  {
    contextWrapper = FragmentComponentManager
        .createContextWrapper(super.getContext(),
            this);
    // Read from the host context at the same moment the wrapper is made.
    useSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
  }
 }

 /**
  * Returns null while detached, unless the get-context fix is disabled.
  */
 @Override
 public Context getContext()
 {
  // Detached: returns null like Fragment.getContext, unless the fix is disabled.
  if (super.getContext() == null && !useSuperContext)
  {
   return null;
  }
  else
  {
   this.ensureContextWrapper();
   return this.contextWrapper;
  }
 }

 @Override
 public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
 {
    // Wraps the default factory so Hilt ViewModels are created through this fragment's component.
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
 //endregion

 //region Methods overridden from `GeneratedComponentManagerHolder`

 @Override
 public final FragmentComponentManager componentManager()
 {
  // Double-checked locking. The volatile field is read without the lock and re-checked inside it,
  // so only one manager is ever created.
  if (this.componentManager == null)
  {
   Object localLock_1 = this.componentLock;
   synchronized(localLock_1)
   {
    if (this.componentManager == null)
    {
     this.componentManager = this.createComponentManager();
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
  // The flag is set before injecting, so a second onAttach never injects again.
  if (!this.injected) {
   this.injected = true;
   ((TrustedPlaceNotificationSettingsFragmentInjector)
        this.generatedComponent()).injectMembers(
            (TrustedPlaceNotificationSettingsFragment) UnsafeCasts.unsafeCast(this));
  }
 }

 @Override
 public void onAttach(Activity activity)
 {
  super.onAttach(activity);
  ContextWrapper wrapper = this.contextWrapper;
  // A repeat attach must target the same activity. A retained fragment re-attached elsewhere fails
  // here.
  Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
  //`ensureContextWrapper()` is always called before `injectOnce()`
  ensureContextWrapper();
  injectOnce();
 }

 @Override
 public void onAttach(Context context) {
  super.onAttach(context);
  ensureContextWrapper();
  injectOnce();
 }

 @Override
 public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
 {
  LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
  // The inflater gets a Hilt context wrapper, so views inflated for this fragment can reach its
  // component.
  return localInflater.cloneInContext(
      (Context) FragmentComponentManager
          .createContextWrapper(localInflater, this));
 }
 //endregion

 @Override
 public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

 //region Constructors

 TrustedPlaceNotificationSettingsFragmentBase() {
  super();
 }

 TrustedPlaceNotificationSettingsFragmentBase(int layoutResId)
 {
  super(layoutResId);
 }
 //endregion
}
