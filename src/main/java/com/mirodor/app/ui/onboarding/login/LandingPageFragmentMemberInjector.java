/*
 * Assigns injected handlers directly to LandingPageFragment's fields, one static method per field.
 * Each call simply overwrites the field, so the caller decides when and how often it runs.
 */
package com.mirodor.app.ui.onboarding.login;

import analytics.AnalyticsHandler;

import featureflags.FeatureFlagHandler;

public final class LandingPageFragmentMemberInjector {
    public static void injectAnalyticsHandler(LandingPageFragment landingPageFragment, AnalyticsHandler analyticsHandler) {
        landingPageFragment.analyticsHandler = analyticsHandler;
    }

    public static void injectFeatureFlagHandler(LandingPageFragment landingPageFragment, FeatureFlagHandler featureFlagHandler) {
        landingPageFragment.featureFlagHandler = featureFlagHandler;
    }
}
