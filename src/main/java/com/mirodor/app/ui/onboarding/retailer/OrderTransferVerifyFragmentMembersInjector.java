/*
 * Writes an AnalyticsHandler and a HelpLauncher directly into an OrderTransferVerifyFragment's
 * fields. Each static method sets one field and does not check for null, so those fields must be
 * visible within this package.
 */
package com.mirodor.app.ui.onboarding.retailer;

import messaging.HelpLauncher;

import analytics.AnalyticsHandler;

public final class OrderTransferVerifyFragmentMembersInjector {
  public static void injectAnalyticsHandler(OrderTransferVerifyFragment instance, AnalyticsHandler analyticsHandler) {
    instance.analyticsHandler = analyticsHandler;
  }

  public static void injectCustomerCareLauncher(OrderTransferVerifyFragment instance,
      HelpLauncher customerCareLauncher) {
    instance.customerCareLauncher = customerCareLauncher;
  }
}
