/*
 * Base for a Hilt-injected DialogFragment: it wraps the host context in a component-aware
 * ContextWrapper, lazily creates a FragmentComponentManager, and injects members once on attach.
 * Each onAttach overload first builds the wrapper, then calls injectOnce, which gets the generated
 * component via componentManager and passes this dialog to the SetRangeFragmentInjector cast from
 * it. getContext and onGetLayoutInflater both return the wrapped context, and the wrapper, built
 * once, stays bound to the first host.
 */
package com.mirodor.app.ui.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AbstractHiltSupportFragment extends DialogFragment implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   /**
    * Holds the FragmentGetContextFix flag read when the wrapper is built; when true, getContext
    * returns the wrapper even once super.getContext() is null.
    */
   private boolean contextChecked;
   private final Object componentLock = new Object();
   /**
    * Volatile so componentManager's unlocked first check sees a fully constructed manager.
    */
   private volatile FragmentComponentManager generatedComponentManager;
   private boolean injected;

   AbstractHiltSupportFragment() {
      this.injected = false;
   }

   AbstractHiltSupportFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.injected = false;
   }

   /**
    * Builds the wrapper only on the first call; a later host context is never wrapped.
    */
   private void attachComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // Returns null before any attach; otherwise it builds the wrapper if needed and returns it.
      if (super.getContext() == null && !this.contextChecked) {
         return null;
      } else {
         this.attachComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // Double-checked lazy creation of the component manager
      if (this.generatedComponentManager == null) {
         synchronized (this.componentLock) {
            if (this.generatedComponentManager == null) {
               this.generatedComponentManager = this.createComponentManager();
            }
         }
      }
      return this.generatedComponentManager;
   }

   /**
    * Overriding this hook changes what componentManager caches; it runs at most once per instance,
    * under the lock.
    */
   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   /**
    * Called from both onAttach overloads; setting the flag before the injector runs limits
    * injection to the first call.
    */
   protected void injectOnce() {
      if (!this.injected) {
         this.injected = true;
         ((SetRangeFragmentInjector)this.generatedComponent()).injectSetRangeFragment((SetRangeFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedContext = this.componentContext;
      boolean sameActivity;
      // Fails only when a wrapper already exists for another activity, since that wrapper would
      // still point at the old one.
      if (wrappedContext != null && FragmentComponentManager.findActivity(wrappedContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(
         sameActivity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.attachComponentContext();
      this.injectOnce();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.attachComponentContext();
      this.injectOnce();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The clone wraps the inflater's context, so views inflated for this dialog resolve through
      // the component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }
}
