package com.mirodor.app.ui.wifi_setup;

import wy.p_2;

/**
 * Hands out the back stack entry's view model store. View models created through it live as long
 * as that entry, not as long as the fragment.
 */
public final class BackStackEntryStoreProvider extends wy.q_2<androidx.lifecycle.x0_2> implements vy.a_2<androidx.lifecycle.x0_2> {

  final jy.h_2 backStackEntry;

  final dz.i_2 property;

  public BackStackEntryStoreProvider(jy.h_2 backStackEntry, dz.i_2 property) {
    super(0);
    this.backStackEntry = backStackEntry;
    this.property = property;
  }

  @Override
  public final androidx.lifecycle.x0_2 invoke() {
    f4.k_2 entry = (f4.k_2) backStackEntry.getValue();
    p_2.i(entry, "backStackEntry");
    androidx.lifecycle.x0_2 store = entry.getViewModelStore();
    p_2.i(store, "backStackEntry.viewModelStore");
    return store;
  }
}
