/*
 * Assigns the repository to the fragment's trackingDeviceRepository field, so that field must be
 * accessible within this package.
 */
package com.mirodor.app.ui.onboarding;

import app.repository.TrackingDeviceRepository;

public final class CareTeamNotificationOOBEFragmentFieldInjector {
  public static void injectDependency(CareTeamNotificationOOBEFragment fragment,
      TrackingDeviceRepository trackingDeviceRepository) {
    fragment.trackingDeviceRepository = trackingDeviceRepository;
  }
}
