package com.mirodor.app.ui.notifications_settings.supplemental_notification;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import jy.h_2;

import wy.q_2;

/**
 * Extras are taken in order: the producer's, then the owner's defaults, then the fallback
 * d4.a_2.a_3.b.
 */
public final class CreationExtrasSupplier extends q_2<d4.a_2> implements vy.a_2<d4.a_2> {
  final vy.a_2 extrasProducer;
  final h_2 ownerLazy;

  public CreationExtrasSupplier(vy.a_2 extrasProducer, h_2 ownerLazy) {
    super(0);
    this.extrasProducer = extrasProducer;
    this.ownerLazy = ownerLazy;
  }

  @Override
  public final d4.a_2 invoke() {
    d4.a_2 extras;
    vy.a_2 producer = this.extrasProducer;
    // A null producer and a null result both fall through. This fragment passes a null producer,
    // so the owner path always runs.
    if (producer != null) {
      extras = (d4.a_2) producer.invoke();
      if (extras != null) {
        return extras;
      }
    }
    ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.ownerLazy);
    // Owners without default extras get the fallback instead of failing.
    HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
    if (hasDefaultViewModelProviderFactory != null) {
      extras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
    } else {
      extras = d4.a_2.a_3.b;
    }
    return extras;
  }
}
