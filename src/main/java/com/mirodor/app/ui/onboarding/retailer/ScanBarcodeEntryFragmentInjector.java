/*
 * Declares the single method that injects a ScanBarcodeEntryFragment's dependencies.
 */
package com.mirodor.app.ui.onboarding.retailer;

public interface ScanBarcodeEntryFragmentInjector {
  void inject(ScanBarcodeEntryFragment fragment);
}
