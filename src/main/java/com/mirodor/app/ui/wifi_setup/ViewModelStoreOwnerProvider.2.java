/*
 * Invokes the wrapped provider and casts its result to androidx.lifecycle.y0_2, so a result of any
 * other type fails the cast.
 */
package com.mirodor.app.ui.wifi_setup;

public final class ViewModelStoreOwnerProvider extends wy.q_2<androidx.lifecycle.y0_2> implements vy.a_2<androidx.lifecycle.y0_2> {

  final vy.a_2 provider;

  public ViewModelStoreOwnerProvider(vy.a_2 provider) {
    super(0);
    this.provider = provider;
  }

  @Override
  public final androidx.lifecycle.y0_2 invoke() {
    return (androidx.lifecycle.y0_2) provider.invoke();
  }
}
