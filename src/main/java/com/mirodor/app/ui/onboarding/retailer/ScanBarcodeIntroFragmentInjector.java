/*
 * Declares the single call that supplies an intro fragment's dependencies.
 */
package com.mirodor.app.ui.onboarding.retailer;

public interface ScanBarcodeIntroFragmentInjector {
  void injectScanBarcodeIntro(ScanBarcodeIntroFragment thisScanBarcodeIntroFragment);
}
