package com.mirodor.app.ui.notifications_settings.supplemental_notification;

import androidx.lifecycle.ViewModelStoreOwner;

import wy.q_2;

public final class StoreOwnerSupplier extends q_2<ViewModelStoreOwner> implements vy.a_2<ViewModelStoreOwner> {
  final vy.a_2 ownerProducer;

  public StoreOwnerSupplier(vy.a_2 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }

  @Override
  public final ViewModelStoreOwner invoke() {
    // The cast fails with ClassCastException if the producer returns something that is not a
    // ViewModelStoreOwner.
    return (ViewModelStoreOwner) this.ownerProducer.invoke();
  }
}
