/*
 * Chooses the factory for a ViewModel. It uses the default factory of the store owner that
 * androidx.fragment.app.t0_2.a derives from owner, when that owner is an androidx.lifecycle.k_2
 * and has one, and otherwise the fragment's own default factory.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.fragment.app.Fragment;

import wy.p_2;

public final class ViewModelFactoryProvider extends wy.q_2<androidx.lifecycle.u0_2.b_2> implements vy.a_2<androidx.lifecycle.u0_2.b_2> {

  final Fragment fragment;

  final jy.h_2 owner;

  public ViewModelFactoryProvider(Fragment fragment, jy.h_2 owner) {
    super(0);
    this.fragment = fragment;
    this.owner = owner;
  }

  @Override
  public final androidx.lifecycle.u0_2.b_2 invoke() {
    androidx.lifecycle.y0_2 storeOwner = androidx.fragment.app.t0_2.a(owner);
    androidx.lifecycle.k_2 hasDefaults = storeOwner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) storeOwner : null;
    if(hasDefaults != null) {
      androidx.lifecycle.u0_2.b_2 factory = hasDefaults.getDefaultViewModelProviderFactory();
      if(factory != null) {
        return factory;
      }
    }
    // This fallback also covers an owner that has defaults but returns a null factory.
    androidx.lifecycle.u0_2.b_2 factory = fragment.getDefaultViewModelProviderFactory();
    p_2.i(factory, "defaultViewModelProviderFactory");
    return factory;
  }
}
