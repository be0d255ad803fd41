/*
 * Declares the single method through which a TrustedPlaceNotificationSettingsFragment receives its
 * injected members.
 */
package com.mirodor.app.ui.notifications_settings;

public interface TrustedPlaceNotificationSettingsFragmentInjector {
  void injectMembers(TrustedPlaceNotificationSettingsFragment instance);
}
