/*
 * Static setters that each write one dependency straight into a field of a JioDashboardFragment:
 * analytics, auth, dispatchers, feature flags, the care team and tracking device repositories,
 * location, notifications and preferences. They only assign, with no null checks, so whatever a
 * caller passes, including null, is stored as is and replaces any earlier value.
 */
package com.mirodor.app.ui.dashboard;

import analytics.AnalyticsHandler;

import com.mirodor.app.handlers.location.MyLocationHandler;

import dispatchers.DispatcherProvider;

import featureflags.FeatureFlagHandler;

import app.auth.AuthHandler;
import app.auth.NotificationHelper;

import app.location2.LocationProvider;

import app.repository.CareTeamRepository;
import app.repository.TrackingDeviceRepository;

import app.settings.AppPreferences;

public final class DashboardFragmentSetters {
    /**
     * Assigns the field directly, so each target field must be visible from this package; calling
     * a setter twice simply overwrites the first value.
     */
    public static void setAnalyticsHandler(JioDashboardFragment fragment, AnalyticsHandler handler) {
        fragment.analyticsHandler = handler;
    }

    public static void setAuthHandler(JioDashboardFragment fragment, AuthHandler handler) {
        fragment.authHandler = handler;
    }

    public static void setDispatcherProvider(JioDashboardFragment fragment, DispatcherProvider provider) {
        fragment.dispatcherProvider = provider;
    }

    public static void setFeatureFlagHandler(JioDashboardFragment fragment, FeatureFlagHandler handler) {
        fragment.featureFlagHandler = handler;
    }

    public static void setCareTeamRepository(JioDashboardFragment fragment, CareTeamRepository repo) {
        fragment.mCareTeamRepository = repo;
    }

    public static void setLocationProvider(JioDashboardFragment fragment, LocationProvider provider) {
        fragment.locationProvider = provider;
    }

    public static void setUserNotifHandler(JioDashboardFragment fragment, NotificationHelper helper) {
        fragment.mUserNotifHandler = helper;
    }

    public static void setLocationHandler(JioDashboardFragment fragment, MyLocationHandler handler) {
        fragment.myLocationHandler = handler;
    }

    /**
     * The preferences object is stored in the field named sharedPrefsStorage, whose name differs
     * from the parameter's type.
     */
    public static void setSharedPrefsStorage(JioDashboardFragment fragment, AppPreferences preferences) {
        fragment.sharedPrefsStorage = preferences;
    }

    public static void setTrackingDevicesRepository(JioDashboardFragment fragment, TrackingDeviceRepository repo) {
        fragment.trackingDevicesRepository = repo;
    }
}
