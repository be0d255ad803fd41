/*
 * Writes an AnalyticsHandler and a FeatureFlagHandler directly into a TileRedirectFragment's
 * fields, one static method per field, with no null checks.
 */
package com.mirodor.app.ui.onboarding.retailer;

import analytics.AnalyticsHandler;

import featureflags.FeatureFlagHandler;

public final class TileRedirectFragmentMembersInjector {
  public static void injectAnalyticsHandler(TileRedirectFragment instance, AnalyticsHandler analyticsHandler) {
    instance.analyticsHandler = analyticsHandler;
  }

  public static void injectFeatureFlagHandler(TileRedirectFragment instance, FeatureFlagHandler featureFlagHandler) {
    instance.featureFlagHandler = featureFlagHandler;
  }
}
