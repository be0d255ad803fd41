/*
 * Supplies, on demand, the factory for a ViewModel scoped to a navigation back stack entry. It
 * resolves the fragment's activity and the lazily found entry, and builds a Hilt factory from the
 * two.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackStackEntryFactoryProvider extends kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelProvider.Factory> implements kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory> {

  final Fragment fragment;

  final kotlin.Lazy backStackEntry;

  final kotlin.reflect.KProperty property;

  public BackStackEntryFactoryProvider(Fragment fragment, kotlin.Lazy backStackEntry, kotlin.reflect.KProperty property) {
    super(0);
    this.fragment = fragment;
    this.backStackEntry = backStackEntry;
    this.property = property;
  }

  @Override
  public final androidx.lifecycle.ViewModelProvider.Factory invoke() {
    // requireActivity throws if the fragment is not attached, so invoke must run only after
    // attachment.
    androidx.fragment.app.FragmentActivity requireActivity = fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
    // Reading the Lazy here runs the back stack lookup, unless an earlier read already has.
    androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) backStackEntry.getValue();
    Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
    return androidx.hilt.navigation.HiltViewModelFactory.create(requireActivity, entry);
  }
}
