/*
 * Writes the given AnalyticsHandler straight into the fragment's viewModelFactory field; the
 * fragment only has it once this call has run.
 */
package com.mirodor.app.ui.notifications_settings;

import analytics.AnalyticsHandler;

public final class TrustedPlaceNotificationsFragmentInjection {
  public static void injectViewModelFactory(TrustedPlaceNotificationsFragment instance,
      AnalyticsHandler viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
