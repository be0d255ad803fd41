/*
 * Abstract Fragment base that connects its EditAccountProfileFragment subclass to a Hilt fragment
 * component. On attach it wraps the host context once, then inject() casts the lazily built
 * component to EditAccountProfileInjector and fills the subclass's members. getContext, the layout
 * inflater and the default ViewModel factory all go through this same component setup.
 */
package com.mirodor.app.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.mirodor.app.ui.settings.EditAccountProfileFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EditAccountProfileFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first check in componentManager() sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  /**
   * Holds the flag result; when true, getContext keeps returning the wrapper even after
   * super.getContext() turns null.
   */
  private boolean componentContextInitialized;

  /**
   * Set before injecting and never cleared, so a second attach, or both onAttach overloads
   * running, injects members only once.
   */
  private boolean injected = false;

  public EditAccountProfileFragmentBase() {
  }

  EditAccountProfileFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    // The wrapper is built only once; later attaches keep the first one, which onAttach(Activity)
    // checks against.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      componentContextInitialized = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach while the flag is false, this yields null like a plain
    // Fragment rather than wrapping a null context.
    if (super.getContext() == null && !componentContextInitialized) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Re-checked inside the lock so two threads racing past the first check cannot each create a
      // manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    // The component cast throws ClassCastException if the component does not implement
    // EditAccountProfileInjector.
    if (!injected) {
      injected = true;
      ((EditAccountProfileInjector) generatedComponent()).injectMembers((EditAccountProfileFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails the state check when a wrapper already exists for a different activity, as with a
    // retained fragment reattached to a new host.
    Preconditions.checkState(
        wrappedContext == null
          || FragmentComponentManager.findActivity(wrappedContext)
            == activity, "onAttach called multiple times with different Context! Hilt Fragments "+
            "should not be retained.");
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
    // A clone is returned so views inflated here get a context tied to this fragment while the
    // superclass inflater stays unchanged.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
