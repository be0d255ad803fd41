/*
 * Supplies the view-model key string for AddSubscriptionWebViewViewModel in two ways: from a
 * static method, and as a javax.inject Provider whose get() calls that method.
 */
package com.mirodor.app.ui.onboarding.retailer;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AddSubscriptionWebViewViewModelKey implements Provider<String> {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(AddSubscriptionWebViewViewModelName.getClassName());
  }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
