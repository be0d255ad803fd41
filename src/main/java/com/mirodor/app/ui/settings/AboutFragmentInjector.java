/*
 * Static setters that each assign one dependency to the matching AboutFragment field, the feature
 * flag handler or the tracking device repository; they only write fields and do no checks.
 */
package com.mirodor.app.ui.settings;

import featureflags.FeatureFlagHandler;

import app.repository.TrackingDeviceRepository;

public final class AboutFragmentInjector {
  public static void injectFeatureFlagHandler(AboutFragment fragment, FeatureFlagHandler featureFlagHandler) {
    fragment.featureFlagHandler = featureFlagHandler;
  }

  public static void injectTrackingDeviceRepository(AboutFragment fragment, TrackingDeviceRepository trackingDeviceRepository) {
    fragment.trackingDeviceRepository = trackingDeviceRepository;
  }
}
