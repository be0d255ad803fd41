/*
 * Static setters that write the analytics handler and preferences straight into a
 * LocationPermissionFragment's fields during injection.
 */
package com.mirodor.app.ui.permissions;

import analytics.AnalyticsHandler;

import app.settings.AppPreferences;

public final class LocationPermissionFragmentFieldInjector {
    public static void injectAnalyticsHandler(LocationPermissionFragment locationPermissionFragment,
            AnalyticsHandler analyticsHandler) {
        locationPermissionFragment.analyticsHandler = analyticsHandler;
    }

    public static void injectSharedPrefsStorage(LocationPermissionFragment locationPermissionFragment,
            AppPreferences sharedPrefsStorage) {
        locationPermissionFragment.sharedPrefsStorage = sharedPrefsStorage;
    }
}
