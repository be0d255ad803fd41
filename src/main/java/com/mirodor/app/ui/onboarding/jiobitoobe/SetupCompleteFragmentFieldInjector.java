/*
 * Two static setters assign a FeatureFlagHandler and a LocationManager2 to the matching fields of
 * a SetupCompleteFragment; each call writes one field directly, so they can run in either order.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import featureflags.FeatureFlagHandler;
import app.location.LocationManager2;

public final class SetupCompleteFragmentFieldInjector {
  public static void injectFeatureFlagHandler(SetupCompleteFragment instance,
      FeatureFlagHandler featureFlagHandlerField) {
    instance.featureFlagHandler = featureFlagHandlerField;
  }

  public static void injectLocationManager(SetupCompleteFragment instance,
      LocationManager2 locationManagerField) {
    instance.locationManager = locationManagerField;
  }
}
