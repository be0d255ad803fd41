/*
 * Looks up the back stack entry of the given navigation graph id from the fragment's
 * NavController, each time it is invoked.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;

public final class BackStackEntryProvider extends kotlin.jvm.internal.Lambda<androidx.navigation.NavBackStackEntry> implements kotlin.jvm.functions.Function0<androidx.navigation.NavBackStackEntry> {

  final Fragment fragment;

  final int navGraphId;

  public BackStackEntryProvider(Fragment fragment, int navGraphId) {
    super(0);
    this.fragment = fragment;
    this.navGraphId = navGraphId;
  }

  @Override
  public final androidx.navigation.NavBackStackEntry invoke() {
    // getBackStackEntry throws if no entry with navGraphId is on the back stack.
    return androidx.navigation.fragment.FragmentKt.findNavController(fragment).getBackStackEntry(navGraphId);
  }
}
