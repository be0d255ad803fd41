/*
 * Supplies the view model class name as a string, both through a static method and through
 * Provider.get, which just calls it. Dagger's non-null check cannot fail because the value is a
 * constant.
 */
package com.mirodor.app.ui.onboarding.retailer;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ActivatingServiceViewModelQualifier implements Provider<String> {
  public static String getActivatingServiceViewModelKey() {
    return Preconditions.checkNotNullFromProvides(ActivatingServiceViewModelClassName.getActivatingServiceViewModelName());
  }

    @Override
    public String get() {
        return getActivatingServiceViewModelKey();
    }
}
