/*
 * Injection entry point that fills the fields of a SupplementalNotificationDialogFragment.
 */
package com.mirodor.app.ui.notifications_settings.supplemental_notification;

public interface SupplementalNotificationFragmentInjector {
  void injectFragment(SupplementalNotificationDialogFragment fragment);
}
