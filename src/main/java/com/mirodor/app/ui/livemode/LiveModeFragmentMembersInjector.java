/*
 * Static setters, one per dependency, that each store their argument in a field of a
 * LiveModeFragment during member injection. The class keeps no state of its own. Each assignment
 * is direct, with no null check or copy. The field a method writes is the one on the left of its
 * assignment, so read the assignment rather than the parameter name to see which field a
 * dependency reaches.
 */
package com.mirodor.app.ui.livemode;

import com.mirodor.app.backservices.ble.JioBluetoothManager;
import com.squareup.moshi.Moshi;

import app.repository.TrackingDeviceRepository;

import app.datasource.TrackingDevicesDataSource;

import app.auth.AuthHandler;

import featureflags.FeatureFlagHandler;

import dispatchers.DispatcherProvider;

import app.trace.PerformanceTracer;

import analytics.AnalyticsHandler;

/**
 * Every member is static; the class is never instantiated by the shown code.
 */
public final class LiveModeFragmentMembersInjector {

  public static void injectDispatcherProvider(LiveModeFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.batteryRepository = dispatcherProvider;
  }

  public static void injectBluetoothManager(LiveModeFragment instance,
      JioBluetoothManager bluetoothManager) {
    instance.bluetoothManager = bluetoothManager;
  }

  public static void injectMoshi(LiveModeFragment instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  public static void injectAuthHandler(LiveModeFragment instance, AuthHandler authHandler) {
    instance.locationTracker = authHandler;
  }

  public static void injectFeatureFlagHandler(LiveModeFragment instance, FeatureFlagHandler featureFlagHandler) {
    instance.sosRepository = featureFlagHandler;
  }

  public static void injectPerformanceTracer(LiveModeFragment instance,
      PerformanceTracer performanceTracer) {
    instance.settingsStore = performanceTracer;
  }

  public static void injectAnalyticsHandler(LiveModeFragment instance,
      AnalyticsHandler analyticsHandler) {
    instance.analyticsHandler = analyticsHandler;
  }

  public static void injectTrackingDeviceRepository(LiveModeFragment instance,
      TrackingDeviceRepository trackingDeviceRepository) {
    instance.trackingDeviceRepository = trackingDeviceRepository;
  }

  public static void injectTrackingDevicesDataSource(LiveModeFragment instance,
      TrackingDevicesDataSource trackingDevicesDataSource) {
    instance.trackingDevicesDataSource = trackingDevicesDataSource;
  }
}
