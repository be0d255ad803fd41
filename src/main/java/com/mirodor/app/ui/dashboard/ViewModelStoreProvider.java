package com.mirodor.app.ui.dashboard;

import androidx.fragment.app.t0_2;
import androidx.lifecycle.ViewModelStore;

/**
 * Resolves the owner from ownerLazy through t0_2.a on each call and returns that owner's store.
 */
public final class ViewModelStoreProvider extends wy.q_2<ViewModelStore> implements vy.a_2<ViewModelStore> {
   public ViewModelStoreProvider(jy.h_2 ownerLazy) {
      super(0);
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final ViewModelStore invoke() {
      return t0_2.a(this.ownerLazy).getViewModelStore();
   }

   final jy.h_2 ownerLazy;
}
