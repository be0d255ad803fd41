/*
 * Picks the creation extras for a ViewModel: the producer's result when a producer exists and
 * returns non-null; otherwise the defaults of the store owner that androidx.fragment.app.t0_2.a
 * derives from owner; or d4.a_2.a_3.b when that owner is not an androidx.lifecycle.k_2.
 */
package com.mirodor.app.ui.wifi_setup;

public final class CreationExtrasProvider extends wy.q_2<d4.a_2> implements vy.a_2<d4.a_2> {

  final vy.a_2 extrasProducer;

  final jy.h_2 owner;

  public CreationExtrasProvider(vy.a_2 extrasProducer, jy.h_2 owner) {
    super(0);
    this.extrasProducer = extrasProducer;
    this.owner = owner;
  }

  @Override
  public final d4.a_2 invoke() {
    vy.a_2 producer = this.extrasProducer;
    if(producer != null) {
      d4.a_2 creationExtras = (d4.a_2) producer.invoke();
      if(creationExtras != null) {
        return creationExtras;
      }
    }
    androidx.lifecycle.y0_2 storeOwner = androidx.fragment.app.t0_2.a(owner);
    androidx.lifecycle.k_2 hasExtras = storeOwner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) storeOwner : null;
    return hasExtras != null ? hasExtras.getDefaultViewModelCreationExtras() : d4.a_2.a_3.b;
  }
}
