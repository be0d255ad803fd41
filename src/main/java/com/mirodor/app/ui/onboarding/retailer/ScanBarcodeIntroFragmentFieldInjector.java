/*
 * Sets the intro fragment's five dependency fields, with one static method per field. Each method
 * is a plain assignment with no null check. The methods are independent, so the caller decides
 * their order, and each touches only its own field.
 */
package com.mirodor.app.ui.onboarding.retailer;

import app.auth.AuthHandler;
import app.auth.NotificationHelper;

import analytics.AnalyticsHandler;
import dispatchers.DispatcherProvider;
import featureflags.FeatureFlagHandler;

public final class ScanBarcodeIntroFragmentFieldInjector {
  /**
   * Like the other methods here, this overwrites any value the field already held.
   */
  public static void injectAnalyticsHandler(ScanBarcodeIntroFragment scanBarcodeIntroFragment,
      AnalyticsHandler analyticsHandler) {
    scanBarcodeIntroFragment.analyticsHandler = analyticsHandler;
  }

  public static void injectAuthHandler(ScanBarcodeIntroFragment scanBarcodeIntroFragment,
      AuthHandler authHandler) {
    // The same AuthHandler that ActivatingServiceFragmentFieldInjector takes.
    scanBarcodeIntroFragment.authHandler = authHandler;
  }

  public static void injectDispatcherProvider(ScanBarcodeIntroFragment scanBarcodeIntroFragment,
      DispatcherProvider dispatcherProvider) {
    scanBarcodeIntroFragment.dispatcherProvider = dispatcherProvider;
  }

  public static void injectFeatureFlagHandler(ScanBarcodeIntroFragment scanBarcodeIntroFragment,
      FeatureFlagHandler featureFlagHandler) {
    scanBarcodeIntroFragment.featureFlagHandler = featureFlagHandler;
  }

  public static void injectUserNotifHandler(ScanBarcodeIntroFragment scanBarcodeIntroFragment,
      NotificationHelper userNotifHandler) {
    scanBarcodeIntroFragment.userNotifHandler = userNotifHandler;
  }
}
