/*
 * Returns getViewModelStore() of the object that androidx.fragment.app.t0_2.a derives from owner,
 * computed anew on each invoke.
 */
package com.mirodor.app.ui.wifi_setup;

public final class ViewModelStoreProvider extends wy.q_2<androidx.lifecycle.x0_2> implements vy.a_2<androidx.lifecycle.x0_2> {

  final jy.h_2 owner;

  public ViewModelStoreProvider(jy.h_2 owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public final androidx.lifecycle.x0_2 invoke() {
    return androidx.fragment.app.t0_2.a(owner).getViewModelStore();
  }
}
