/*
 * Looks up the back-stack entry of the navigation graph whose id it holds, through the fragment's
 * NavController. getBackStackEntry throws IllegalArgumentException when that destination is not on
 * the back stack, so this must be called while the graph is active.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WifiSelectionFragment$NavGraphEntryProvider extends Lambda<NavBackStackEntry> implements Function0<NavBackStackEntry> {
   final Fragment fragment;
   final int navGraphId;

   public WifiSelectionFragment$NavGraphEntryProvider(Fragment fragment, int navGraphId) {
      super(0);
      this.fragment = fragment;
      this.navGraphId = navGraphId;
   }

   @Override
   public final NavBackStackEntry invoke() {
      return FragmentKt.findNavController(this.fragment).getBackStackEntry(this.navGraphId);
   }
}
