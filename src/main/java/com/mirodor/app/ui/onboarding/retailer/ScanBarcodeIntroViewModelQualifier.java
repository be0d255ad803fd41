/*
 * Supplies the view model class name as a string, both through a static method and through
 * Provider.get, which just calls it. Dagger's non-null check cannot fail on the constant.
 */
package com.mirodor.app.ui.onboarding.retailer;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ScanBarcodeIntroViewModelQualifier implements Provider<String> {
  public static String getScanBarcodeIntroViewModelKey() {
    return Preconditions.checkNotNullFromProvides(ScanBarcodeIntroViewModelClassName.getScanBarcodeIntroViewModelName());
  }

    @Override
    public String get() {
        return getScanBarcodeIntroViewModelKey();
    }
}
