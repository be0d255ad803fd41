/*
 * A zero-argument function object that looks up, in the fragment's navigation controller, the back
 * stack entry for the given graph id. It is meant to be wrapped in a lazy so the lookup is done
 * once.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Looks up the back stack entry of the given navigation graph.
 */
public final class NavGraphEntryProvider extends Lambda<NavBackStackEntry> implements Function0<NavBackStackEntry> {
   final Fragment fragment;
   final int navGraphResId;

   public NavGraphEntryProvider(Fragment fragment, int navGraphResId) {
      super(0);
      this.fragment = fragment;
      this.navGraphResId = navGraphResId;
   }

   @Override
   public final NavBackStackEntry invoke() {
      // The Navigation library throws IllegalArgumentException when no entry with this id is on
      // the back stack, and findNavController throws when the fragment has no controller.
      return FragmentKt.findNavController(this.fragment).getBackStackEntry(this.navGraphResId);
   }
}
