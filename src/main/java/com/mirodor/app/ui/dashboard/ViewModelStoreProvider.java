/*
 * Returns the ViewModelStore of the owner held in ownerLazy, resolving that lazy on first use. The
 * view model therefore lives in that owner's store, which in HelpCenterWebViewFragment is the
 * fragment's own.
 */
package com.mirodor.app.ui.dashboard;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   public ViewModelStoreProvider(Lazy ownerLazy) {
      super(0);
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final ViewModelStore invoke() {
      return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
   }

   final Lazy ownerLazy;
}
