/*
 * Yields the ViewModelStore of a navigation-graph back-stack entry. View models created through it
 * live as long as that entry stays on the back stack, and they are shared by any fragment that
 * scopes to the same entry.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class WifiSelectionFragment$BackStackViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Lazy navGraphEntry;
   final KProperty propertyRef;

   public WifiSelectionFragment$BackStackViewModelStoreProvider(Lazy navGraphEntry, KProperty propertyRef) {
      super(0);
      this.navGraphEntry = navGraphEntry;
      this.propertyRef = propertyRef;
   }

   @Override
   public final ViewModelStore invoke() {
      // Reading the Lazy performs the back-stack lookup on first use, and later calls reuse the
      // same entry.
      NavBackStackEntry backStackEntry = (NavBackStackEntry)this.navGraphEntry.getValue();
      Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
      ViewModelStore viewModelStore = backStackEntry.getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "backStackEntry.viewModelStore");
      return viewModelStore;
   }
}
