/*
 * Supplies the ViewModelProvider.Factory for the dialog fragment's view-model lazy. It uses the
 * owner's default factory when the owner provides a non-null one. Otherwise it falls back to the
 * fragment's own default factory.
 */
package com.mirodor.app.ui.notifications_settings.supplemental_notification;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory> implements kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
  final Fragment fragment;
  final Lazy ownerLazy;

  public ViewModelFactorySupplier(Fragment fragment, Lazy ownerLazy) {
    super(0);
    this.fragment = fragment;
    this.ownerLazy = ownerLazy;
  }

  @Override
  public final ViewModelProvider.Factory invoke() {
    ViewModelProvider.Factory factoryPromise;
    // The owner comes from the shared lazy, so it is the same object that the store supplier uses.
    ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
    HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
    if (hasDefaultViewModelProviderFactory != null && (factoryPromise = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) != null) {
      return factoryPromise;
    }
    // This fallback runs when the owner has no default factory or returns null; the check that
    // follows throws if the fragment's factory is also null.
    ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
    Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
    return defaultViewModelProviderFactory;
  }
}
