/*
 * Static setters that store values directly into three PlacesFragment fields, which therefore must
 * stay visible to this package; no argument is null-checked, so a null is stored as given.
 */
package com.mirodor.app.ui.galrivik;

import app.datasource.TrackingDevicesDataSource;

import featureflags.FeatureFlagHandler;

import analytics.AnalyticsHandler;

public final class ListFragmentFieldSetter {

    public static void setAnalyticsHandler(PlacesFragment pFrag, AnalyticsHandler analyticsHandler) {
        pFrag.analyticsHandler = analyticsHandler;
    }

    public static void setListHelper(PlacesFragment pFrag, FeatureFlagHandler featureFlagHandler) {
        pFrag.featureFlagHandler = featureFlagHandler;
    }

    public static void setListSettings(PlacesFragment pFrag, TrackingDevicesDataSource dispatcherProvider) {
        pFrag.trackingDevicesDataSource = dispatcherProvider;
    }
}
