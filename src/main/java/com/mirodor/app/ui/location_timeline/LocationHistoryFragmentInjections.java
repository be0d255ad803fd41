package com.mirodor.app.ui.location_timeline;

import analytics.AnalyticsHandler;
import app.auth.AuthHandler;

/**
 * Pojo class containing the static methods whose arguments are the dependencies of the Fragment
 */
public final class LocationHistoryFragmentInjections {
  /**
   * Each method assigns directly to a fragment field, so those fields must stay visible to this
   * package.
   */
  public static void injectFirstDependency(LocationHistoryFragment instance,
      AnalyticsHandler analyticsHandler) {
    instance.analyticsHandler=analyticsHandler;
  }
  public static void injectSecondDependency(LocationHistoryFragment instance,
      AuthHandler authHandler) {
    instance.authHandler=authHandler;
  }
}
