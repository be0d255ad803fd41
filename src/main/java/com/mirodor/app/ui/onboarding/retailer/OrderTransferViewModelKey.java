/*
 * Supplies the view-model key string for OrderTransferViewModel in two ways: from a static method,
 * and as a Provider whose get() calls that method.
 */
package com.mirodor.app.ui.onboarding.retailer;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OrderTransferViewModelKey implements Provider<String> {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(OrderTransferViewModelName.getClassName());
  }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
