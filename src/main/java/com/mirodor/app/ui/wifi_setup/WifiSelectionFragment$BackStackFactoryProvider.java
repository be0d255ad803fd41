/*
 * Builds the Hilt view-model factory for a view model scoped to a navigation-graph back-stack
 * entry. invoke resolves the host activity and the lazily found back-stack entry, then hands both
 * to HiltViewModelFactory.create. The back-stack lookup happens only when a factory is first
 * requested.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.hilt.navigation.HiltViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class WifiSelectionFragment$BackStackFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final Fragment fragment;
   final Lazy navGraphEntry;
   final KProperty propertyRef;

   public WifiSelectionFragment$BackStackFactoryProvider(Fragment fragment, Lazy navGraphEntry, KProperty propertyRef) {
      super(0);
      this.fragment = fragment;
      this.navGraphEntry = navGraphEntry;
      this.propertyRef = propertyRef;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      // requireActivity throws IllegalStateException if the fragment is not attached, so this must
      // run after attachment, as it does when onCreateView first reads the shared view model.
      FragmentActivity activity = this.fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      NavBackStackEntry backStackEntry = (NavBackStackEntry)this.navGraphEntry.getValue();
      Intrinsics.checkNotNullExpressionValue(backStackEntry, "backStackEntry");
      return HiltViewModelFactory.create(activity, backStackEntry);
   }
}
