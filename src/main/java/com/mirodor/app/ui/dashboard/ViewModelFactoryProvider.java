/*
 * Chooses the ViewModelProvider.Factory for the fragment's view model. It uses the lazily resolved
 * owner's default factory when the owner supports one and returns non-null, and otherwise the
 * fragment's own default factory.
 */
package com.mirodor.app.ui.dashboard;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   public ViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
      super(0);
      this.fragment = fragment;
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelProvider.Factory result;
      ViewModelProvider.Factory factory;
      ViewModelStoreOwner owner;
      HasDefaultViewModelProviderFactory factoryOwner;
      // The labeled block lets the owner path break out with its result, so the fragment fallback
      // runs only when that path produced nothing.
      resolved: {
         // In HelpCenterWebViewFragment the owner is the fragment itself, so either path yields
         // the fragment's default factory.
         owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
         if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
         } else {
            factoryOwner = null;
         }

         if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
               result = factory;
               break resolved;
            }
         }

         // Fall back to the fragment's own factory
         result = factory = this.fragment.getDefaultViewModelProviderFactory();
      }

      return result;
   }

   final Lazy ownerLazy;
   final Fragment fragment;
}
