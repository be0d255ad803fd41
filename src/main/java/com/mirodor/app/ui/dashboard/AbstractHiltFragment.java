/*
 * Base for a Hilt-injected fragment: it wraps the host context in a component-aware
 * ContextWrapper, lazily creates a FragmentComponentManager, and injects members once when
 * attached. Each onAttach overload builds the wrapper first and then calls injectOnce, which gets
 * the generated component through componentManager and passes this fragment to an injector cast
 * from it. getContext and onGetLayoutInflater hand out the wrapped context, and the wrapper, once
 * built, stays tied to the first host.
 */
package com.mirodor.app.ui.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AbstractHiltFragment extends Fragment implements GeneratedComponentManagerHolder {
   private ContextWrapper componentContext;
   /**
    * Set from the FragmentGetContextFix flag when the wrapper is built; when true, getContext
    * keeps returning the wrapper even after super.getContext() turns null.
    */
   private boolean contextChecked;
   private final Object componentLock = new Object();
   /**
    * Volatile so the unlocked first read in componentManager sees a fully built manager.
    */
   private volatile FragmentComponentManager generatedComponentManager;
   private boolean injected;

   AbstractHiltFragment() {
      this.injected = false;
   }

   AbstractHiltFragment(int contentLayoutId) {
      super(contentLayoutId);
      this.injected = false;
   }

   /**
    * Only the first call builds the wrapper; later calls do nothing, so a second host context is
    * never wrapped.
    */
   private void attachComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public Context getContext() {
      // Before any attach both conditions hold and null is returned; otherwise the wrapper is
      // built if needed and returned.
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
    * Overriding this hook changes what componentManager creates and caches; under the lock it runs
    * at most once per instance.
    */
   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   /**
    * Both onAttach overloads call this; the flag, set before the injector runs, keeps injection to
    * the first call.
    */
   protected void injectOnce() {
      if (!this.injected) {
         this.injected = true;
         ((OneMapDashboardFragmentInjector)this.generatedComponent()).injectOneMapDashboardFragment((OneMapDashboardFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedContext = this.componentContext;
      boolean sameActivity;
      // Fails only when a wrapper already exists for a different activity, because the existing
      // wrapper would keep pointing at the old one.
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
      // The clone carries a wrapper around the inflater's context, so views inflated for this
      // fragment resolve through the component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }
}
