package com.mirodor.app.ui.onboarding.retailer;

import lookup.ViewModelKeyProvider;

import keys.ViewModelKeyResolver;

/**
 * The key is derived from the name string, so it changes whenever that string changes.
 */
public final class ScanBarcodeEntryViewModelKey implements ViewModelKeyProvider {
  public static String viewModelKey() {
    return ViewModelKeyResolver.resolveKey(ScanBarcodeEntryViewModelNames.viewModelClassName());
  }
}
