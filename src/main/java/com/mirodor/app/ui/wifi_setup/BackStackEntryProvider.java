package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;

/**
 * All work happens in invoke, not the constructor. The fragment constructor can therefore create
 * this before the fragment has any navigation.
 */
public final class BackStackEntryProvider extends wy.q_2<f4.k_2> implements vy.a_2<f4.k_2> {

  final Fragment fragment;

  final int navGraphId;

  public BackStackEntryProvider(Fragment fragment, int navGraphId) {
    super(0);
    this.fragment = fragment;
    this.navGraphId = navGraphId;
  }

  @Override
  public final f4.k_2 invoke() {
    return androidx.navigation.fragment.a_2.a(fragment).A(navGraphId);
  }
}
