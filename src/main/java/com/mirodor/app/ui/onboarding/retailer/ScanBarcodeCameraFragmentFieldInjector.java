/*
 * Assigns the given HelpLauncher to the fragment's customerCareLauncher field, with no null check
 * and nothing else.
 */
package com.mirodor.app.ui.onboarding.retailer;

import messaging.HelpLauncher;

public final class ScanBarcodeCameraFragmentFieldInjector {
  public static void injectScanBarcodeCameraDependency(
      ScanBarcodeCameraFragment scanBarcodeCameraFragment, HelpLauncher customerCareLauncher) {
    scanBarcodeCameraFragment.customerCareLauncher = customerCareLauncher;
  }
}
