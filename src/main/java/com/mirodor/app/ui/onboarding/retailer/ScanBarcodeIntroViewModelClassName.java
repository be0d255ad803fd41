/*
 * Returns the fully qualified view model class name as a fixed string.
 */
package com.mirodor.app.ui.onboarding.retailer;

public final class ScanBarcodeIntroViewModelClassName {
  public static String getScanBarcodeIntroViewModelName() {
    return "com.mirodor.app.ui.onboarding.retailer.ScanBarcodeIntroViewModel";
  }
}
