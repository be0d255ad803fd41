/*
 * Acts as the extras producer for a lazily created view model, and is handed to
 * createViewModelLazy by SupplementalNotificationDialogFragment. It holds an optional producer and
 * a shared owner lazy, and it resolves the owner only when invoke runs.
 */
package com.mirodor.app.ui.notifications_settings.supplemental_notification;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

/**
 * Extras are taken in order: the producer's, then the owner's defaults, then the fallback
 * androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE.
 */
public final class CreationExtrasSupplier extends Lambda<androidx.lifecycle.viewmodel.CreationExtras> implements kotlin.jvm.functions.Function0<androidx.lifecycle.viewmodel.CreationExtras> {
  final kotlin.jvm.functions.Function0 extrasProducer;
  final Lazy ownerLazy;

  public CreationExtrasSupplier(kotlin.jvm.functions.Function0 extrasProducer, Lazy ownerLazy) {
    // The 0 passed to super declares a zero-argument function.
    super(0);
    this.extrasProducer = extrasProducer;
    this.ownerLazy = ownerLazy;
  }

  @Override
  public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
    androidx.lifecycle.viewmodel.CreationExtras extras;
    kotlin.jvm.functions.Function0 producer = this.extrasProducer;
    // A producer that returns null falls through to the owner rather than being returned; the
    // dialog fragment passes a null producer, so its extras always come from the owner.
    if (producer != null) {
      extras = (androidx.lifecycle.viewmodel.CreationExtras) producer.invoke();
      if (extras != null) {
        return extras;
      }
    }
    // The owner lazy is resolved here, not in the constructor, so the owner is looked up only when
    // extras are first requested.
    ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
    HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
    if (hasDefaultViewModelProviderFactory != null) {
      extras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
    } else {
      extras = androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
    }
    return extras;
  }
}
