/*
 * Returns the fully qualified class name of ScanBarcodeEntryViewModel as a fixed string.
 */
package com.mirodor.app.ui.onboarding.retailer;

public final class ScanBarcodeEntryViewModelNames {
  public static String viewModelClassName() {
    return "com.mirodor.app.ui.onboarding.retailer.ScanBarcodeEntryViewModel";
  }
}
