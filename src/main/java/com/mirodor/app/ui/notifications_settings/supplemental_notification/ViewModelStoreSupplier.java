package com.mirodor.app.ui.notifications_settings.supplemental_notification;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import jy.h_2;

import wy.q_2;

public final class ViewModelStoreSupplier extends q_2<ViewModelStore> implements vy.a_2<ViewModelStore> {
  final h_2 ownerLazy;

  public ViewModelStoreSupplier(h_2 ownerLazy) {
    super(0);
    this.ownerLazy = ownerLazy;
  }

  @Override
  public final ViewModelStore invoke() {
    // The store is looked up each time invoke runs, from the owner held in ownerLazy.
    return FragmentViewModelLazyKt.a(this.ownerLazy).getViewModelStore();
  }
}
