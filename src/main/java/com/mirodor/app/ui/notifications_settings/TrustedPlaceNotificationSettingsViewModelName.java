/*
 * Supplies the view model's fully qualified class name as a constant string for the key class.
 */
package com.mirodor.app.ui.notifications_settings;

public final class TrustedPlaceNotificationSettingsViewModelName {
  public static String getClassName() {
    return "com.mirodor.app.ui.notifications_settings.TrustedPlaceNotificationSettingsViewModel";
  }
}
