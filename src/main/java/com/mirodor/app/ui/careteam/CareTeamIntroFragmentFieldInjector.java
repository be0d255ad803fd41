/*
 * Assigns the given AnalyticsHandler directly to CareTeamIntroFragment's analyticsHandler field.
 */
package com.mirodor.app.ui.careteam;

import analytics.AnalyticsHandler;

public final class CareTeamIntroFragmentFieldInjector {
  public static void injectDependency(CareTeamIntroFragment fragment, AnalyticsHandler dependency) {
    fragment.analyticsHandler = dependency;
  }
}
