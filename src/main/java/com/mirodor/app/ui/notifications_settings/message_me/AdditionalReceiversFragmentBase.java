/*
 * Abstract fragment base that connects Hilt dependency injection to the lifecycle of
 * AdditionalReceiversFragment. On attach, it wraps the host context through
 * FragmentComponentManager. It then casts the fragment component to
 * AdditionalReceiversFragmentInjector and injects the fragment once. The component manager is
 * created lazily, at most once per instance. getContext and onGetLayoutInflater return wrapped
 * contexts, so lookups and inflation through this fragment reach its component. The injected flag
 * and contextWrapper are never reset, so a later attach neither injects again nor rebuilds the
 * wrapper.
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

public abstract class AdditionalReceiversFragmentBase extends Fragment
    implements GeneratedComponentManagerHolder {

  /**
   * Built by the first initContext call and then kept, so every attach and getContext call after
   * that reuses the same wrapper.
   */
  private ContextWrapper contextWrapper;

  /**
   * True when FragmentGetContextFix reports the fix disabled; getContext then keeps returning the
   * wrapper even after the fragment's own context becomes null.
   */
  private boolean contextChecked;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  AdditionalReceiversFragmentBase() {}

  @SuppressWarnings("UnusedDeclaration")
  AdditionalReceiversFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    if (contextWrapper == null) {
      // Wrapping must happen before injectOnce runs, because the component is reached through this
      // fragment-scoped context.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null only when the fragment is detached and the fix flag was not seen as disabled;
    // otherwise the cached wrapper is returned.
    if (super.getContext() == null && !contextChecked) {
      return null;
    }

    initContext();
    return contextWrapper;
  }


  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Puts Hilt's fragment factory in front of the default one, passing super's factory as its
    // delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Overridable hook that componentManager calls at most once per instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check under componentLock stops two threads from each creating one.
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
    // The flag is set before injecting; both onAttach overloads call this method, and androidx can
    // invoke both for one attach.
    if (!injected) {
      injected = true;
      ((AdditionalReceiversFragmentInjector) generatedComponent()).injectFragment((AdditionalReceiversFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The fragment must not be re-attached to a different activity.
    ContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, while the wrapper is still null, or when the wrapper resolves to
    // this same activity; otherwise it throws with the message below.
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
    // The inflater is cloned around a wrapped context, so views inflated for this fragment resolve
    // through its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
