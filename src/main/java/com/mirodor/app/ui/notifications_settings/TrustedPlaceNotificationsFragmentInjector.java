/*
 * Declares the single method through which a TrustedPlaceNotificationsFragment receives its
 * injected members.
 */
package com.mirodor.app.ui.notifications_settings;

public interface TrustedPlaceNotificationsFragmentInjector {
  void injectMembers(TrustedPlaceNotificationsFragment instance);
}
