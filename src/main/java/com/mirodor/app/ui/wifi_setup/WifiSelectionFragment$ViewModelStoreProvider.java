/*
 * Returns the ViewModelStore of the owner held in the Lazy, resolving that owner on the first
 * call; for the fragment-owned view model this ties its lifetime to the fragment's own store.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WifiSelectionFragment$ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Lazy ownerLazy;

   public WifiSelectionFragment$ViewModelStoreProvider(Lazy ownerLazy) {
      super(0);
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final ViewModelStore invoke() {
      return ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
   }
}
