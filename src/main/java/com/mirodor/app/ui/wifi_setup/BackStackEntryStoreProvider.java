/*
 * Returns the ViewModelStore of a lazily resolved back stack entry. ViewModels created through it
 * live as long as that entry and are shared by every caller using the same entry.
 */
package com.mirodor.app.ui.wifi_setup;

import kotlin.jvm.internal.Intrinsics;

public final class BackStackEntryStoreProvider extends kotlin.jvm.internal.Lambda<androidx.lifecycle.ViewModelStore> implements kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelStore> {

  final kotlin.Lazy backStackEntry;

  final kotlin.reflect.KProperty property;

  public BackStackEntryStoreProvider(kotlin.Lazy backStackEntry, kotlin.reflect.KProperty property) {
    super(0);
    this.backStackEntry = backStackEntry;
    this.property = property;
  }

  @Override
  public final androidx.lifecycle.ViewModelStore invoke() {
    // Reading the Lazy may run the back stack lookup, and a null entry fails the check below.
    androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) backStackEntry.getValue();
    Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
    androidx.lifecycle.ViewModelStore store = entry.getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(store, "backStackEntry.viewModelStore");
    return store;
  }
}
