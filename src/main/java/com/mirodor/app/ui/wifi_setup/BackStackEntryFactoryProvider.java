package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;

import wy.p_2;

/**
 * Builds the factory from the host activity and the back stack entry. Invoking it before the
 * fragment is attached throws IllegalStateException from requireActivity.
 */
public final class BackStackEntryFactoryProvider extends wy.q_2<androidx.lifecycle.u0_2.b_2> implements vy.a_2<androidx.lifecycle.u0_2.b_2> {

  final Fragment fragment;

  final jy.h_2 backStackEntry;

  final dz.i_2 property;

  public BackStackEntryFactoryProvider(Fragment fragment, jy.h_2 backStackEntry, dz.i_2 property) {
    super(0);
    this.fragment = fragment;
    this.backStackEntry = backStackEntry;
    this.property = property;
  }

  @Override
  public final androidx.lifecycle.u0_2.b_2 invoke() {
    androidx.fragment.app.s_2 requireActivity = fragment.requireActivity();
    p_2.i(requireActivity, "requireActivity()");
    f4.k_2 entry = (f4.k_2) backStackEntry.getValue();
    p_2.i(entry, "backStackEntry");
    return x3.a_2.a(requireActivity, entry);
  }
}
