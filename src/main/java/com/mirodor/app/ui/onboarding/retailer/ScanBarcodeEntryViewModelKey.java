/*
 * Supplies the key string for ScanBarcodeEntryViewModel, which ViewModelKeyResolver builds from
 * that view model's class name; get() returns the same value.
 */
package com.mirodor.app.ui.onboarding.retailer;

import javax.inject.Provider;

import resolvers.ViewModelKeyResolver;

public final class ScanBarcodeEntryViewModelKey implements Provider<String> {
  public static String viewModelKey() {
    return ViewModelKeyResolver.resolveKey(ScanBarcodeEntryViewModelNames.viewModelClassName());
  }

    @Override
    public String get() {
        return viewModelKey();
    }
}
