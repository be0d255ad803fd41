package com.mirodor.app.ui.galrivik;

import app.location2.LocationProvider;

import analytics.AnalyticsHandler;

import dispatchers.DispatcherProvider;

/**
 * Assigns injected values directly into GalriVikMapFragment fields, so those fields must stay
 * visible to this package. No null checks are made.
 */
public final class MapFragmentFieldSetter {


    public static void setAnalyticsHandler(GalriVikMapFragment tp, AnalyticsHandler analyticsHandler) {
        tp.analyticsHandler = analyticsHandler;
    }

    public static void setMapOptions(GalriVikMapFragment tp, DispatcherProvider dispatcherProvider) {
        tp.settingsRepository = dispatcherProvider;
    }

    public static void setMapHelper(GalriVikMapFragment tp, LocationProvider locationProvider) {
        tp.mLocationProvider = locationProvider;
    }

}
