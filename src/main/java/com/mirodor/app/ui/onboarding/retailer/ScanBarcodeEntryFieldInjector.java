/*
 * Static setters that store a HelpLauncher or FeatureFlagHandler into the matching field of a
 * given ScanBarcodeEntryFragment.
 */
package com.mirodor.app.ui.onboarding.retailer;

import messaging.HelpLauncher;

import featureflags.FeatureFlagHandler;

public final class ScanBarcodeEntryFieldInjector {
  public static void injectHelpLauncher(ScanBarcodeEntryFragment scanBarcodeEntryFragment,
      HelpLauncher helpLauncher) {
    // Direct field assignment, so the fragment field must be visible within this package.
    scanBarcodeEntryFragment.helpLauncher = helpLauncher;
  }

  public static void injectFeatureFlagHandler(ScanBarcodeEntryFragment scanBarcodeEntryFragment,
      FeatureFlagHandler featureFlagHandler) {
    scanBarcodeEntryFragment.featureFlagHandler = featureFlagHandler;
  }
}
