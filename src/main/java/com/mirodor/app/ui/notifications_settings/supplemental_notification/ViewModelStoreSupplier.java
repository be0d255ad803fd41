/*
 * Zero-argument function that returns the ViewModelStore of the owner held in ownerLazy. Because
 * the owner comes from a lazy, it is resolved on the first call and reused after that.
 */
package com.mirodor.app.ui.notifications_settings.supplemental_notification;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements kotlin.jvm.functions.Function0<ViewModelStore> {
  final Lazy ownerLazy;

  public ViewModelStoreSupplier(Lazy ownerLazy) {
    super(0);
    this.ownerLazy = ownerLazy;
  }

  @Override
  public final ViewModelStore invoke() {
    return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
  }
}
