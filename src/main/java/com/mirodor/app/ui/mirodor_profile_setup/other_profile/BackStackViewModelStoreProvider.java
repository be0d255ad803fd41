/*
 * A zero-argument function object that returns the view model store of the back stack entry held
 * by the lazy navGraphEntry. Any view model stored through it lives as long as that navigation
 * graph entry, not a single fragment.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

/**
 * Supplies the view model store of the navigation graph's back stack entry.
 */
public final class BackStackViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Lazy navGraphEntry;
   final KProperty property;

   public BackStackViewModelStoreProvider(Lazy navGraphEntry, KProperty property) {
      super(0);
      this.navGraphEntry = navGraphEntry;
      this.property = property;
   }

   @Override
   public final ViewModelStore invoke() {
      // Forces the lazy on first call, which needs a navigation controller holding that graph;
      // later calls reuse the same entry.
      NavBackStackEntry backStackEntry = (NavBackStackEntry) this.navGraphEntry.getValue();
      ViewModelStore viewModelStore = backStackEntry.getViewModelStore();
      return viewModelStore;
   }
}
