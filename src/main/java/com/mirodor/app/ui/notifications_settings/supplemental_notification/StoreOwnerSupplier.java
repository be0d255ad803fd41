/*
 * Zero-argument function that invokes ownerProducer and casts its result to ViewModelStoreOwner.
 * The dialog fragment wraps it in a lazy, so the owner is resolved once.
 */
package com.mirodor.app.ui.notifications_settings.supplemental_notification;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerSupplier extends Lambda<ViewModelStoreOwner> implements kotlin.jvm.functions.Function0<ViewModelStoreOwner> {
  final kotlin.jvm.functions.Function0 ownerProducer;

  public StoreOwnerSupplier(kotlin.jvm.functions.Function0 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }

  @Override
  public final ViewModelStoreOwner invoke() {
    // A result that is not a ViewModelStoreOwner throws ClassCastException here.
    return (ViewModelStoreOwner) this.ownerProducer.invoke();
  }
}
