/*
 * Declares the single call that supplies a barcode camera fragment's dependencies.
 */
package com.mirodor.app.ui.onboarding.retailer;

public interface ScanBarcodeCameraFragmentInjector {
  void injectScanBarcodeCamera(ScanBarcodeCameraFragment thisScanBarcodeCameraFragment);
}
