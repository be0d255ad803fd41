/*
 * Lifecycle base for MessageMeFragment that wires Hilt injection into attach. On attach it wraps
 * the host context with FragmentComponentManager, then injects the fragment once through
 * MessageMeFragmentInjector. The component manager is built lazily with double-checked locking and
 * is shared by generatedComponent. getContext and the layout inflater expose the wrapped context
 * rather than the raw host.
 */
package com.mirodor.app.ui.notifications_settings.message_me;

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

public abstract class MessageMeFragmentBase extends Fragment implements GeneratedComponentManagerHolder {

  /**
   * Created on the first initContext call and kept for the fragment's lifetime; onAttach(Activity)
   * compares its activity against the new host.
   */
  private ContextWrapper contextWrapper;

  /**
   * Holds the FragmentGetContextFix result; when it is true, getContext returns the cached wrapper
   * even after detach.
   */
  private boolean contextChecked;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  MessageMeFragmentBase() {}

  @SuppressWarnings("UnusedDeclaration")
  MessageMeFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated only once, together with the first wrapper creation.
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment reports null unless the fix flag was found disabled at first wrap.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }

    initContext();
    return contextWrapper;
  }


  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps super's default factory in Hilt's fragment factory, so view models obtained through
    // this fragment can receive injected dependencies.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check avoids locking on the common path; the second check under componentLock
    // keeps concurrent callers from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  // Injects this fragment's members only on the first attach.
  protected void injectOnce() {
    // Flipping the flag first makes a second call, from the other onAttach overload or a
    // re-attach, a no-op.
    if (!injected) {
      injected = true;
      ((MessageMeFragmentInjector) generatedComponent()).injectFragment((MessageMeFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be re-attached to a different activity.
    ContextWrapper wrapper = contextWrapper;
    // Throws unless this is the first attach or the wrapper still belongs to the same activity.
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContext();
    injectOnce();

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater gets a context wrapped for this fragment, so inflated views see its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Creates the component manager on first use before delegating to it.
    return componentManager().generatedComponent();
  }
}
