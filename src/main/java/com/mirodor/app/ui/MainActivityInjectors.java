/*
 * Static setters that write JioMainActivity's dependency fields one at a time, for use by whatever
 * code injects that activity. Each of the eleven methods writes a different field, so their call
 * order does not change the result.
 */
package com.mirodor.app.ui;

import com.mirodor.app.backservices.ble.JioBluetoothManager;
import com.squareup.moshi.Moshi;

import app.repository.TrackingDeviceRepository;

import config.JioEnvironment;

import app.deeplink.DeeplinkRouter;

import featureflags.FeatureFlagHandler;

import app.nav.directions.ForegroundTracker;

import app.auth.AuthHandler;
import app.auth.BugReportingHandler;

import app.messaging.JioPushNotificationHandler;

import app.wifi.BitWifiManager;

/**
 * Each method stores its argument in one JioMainActivity field, without checks. A null is stored
 * as is, and a second call overwrites the first. These direct writes need the fields to stay
 * visible within com.mirodor.app.ui.
 */
public final class MainActivityInjectors {
    public static void injectAuthenticationHandler(JioMainActivity instance, AuthHandler injectedField) {
        instance.authenticationHandler = injectedField;
    }

    /**
     * The method name and the field name differ; this sets bitWifiManager.
     */
    public static void injectDeviceWifiManager(JioMainActivity instance, BitWifiManager injectedField) {
        instance.bitWifiManager = injectedField;
    }

    public static void injectDeeplinkRouter(JioMainActivity instance, DeeplinkRouter injectedField) {
        instance.deeplinkRouter = injectedField;
    }

    public static void injectFeatureFlagHandler(JioMainActivity instance, FeatureFlagHandler injectedField) {
        instance.featureFlagHandler = injectedField;
    }

    /**
     * Despite the method name, this sets foregroundTracker, of type ForegroundTracker.
     */
    public static void injectLocationPermissionNavigator(JioMainActivity instance, ForegroundTracker injectedField) {
        instance.foregroundTracker = injectedField;
    }

    /**
     * The method name and the field it writes differ; the value is a BugReportingHandler.
     */
    public static void injectInstabugHandler(JioMainActivity instance, BugReportingHandler injectedField) {
        instance.instabugHandler = injectedField;
    }

    public static void injectBluetoothManager(JioMainActivity instance, JioBluetoothManager injectedField) {
        instance.jioBluetoothManager = injectedField;
    }

    /**
     * This sets the jioEnvironment field, not a field named after the method.
     */
    public static void injectAppEnvironment(JioMainActivity instance, JioEnvironment injectedField) {
        instance.jioEnvironment = injectedField;
    }

    public static void injectMoshi(JioMainActivity instance, Moshi injectedField) {
        instance.moshi = injectedField;
    }

    public static void injectPushNotificationHandler(JioMainActivity instance, JioPushNotificationHandler injectedField) {
        instance.pushNotificationHandler = injectedField;
    }

    public static void injectTrackingDevicesRepository(JioMainActivity instance, TrackingDeviceRepository injectedField) {
        instance.trackingDevicesRepository = injectedField;
    }
}
