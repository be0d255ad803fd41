/*
 * Returns the fully qualified CommuteAlertsManageViewModel class name as a constant string, which
 * the view model key reuses.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert;

import androidx.annotation.NonNull;

public final class CommuteAlertsManageViewModelClassName {
  @NonNull
  public static String getClassName() {
    return "com.mirodor.app.ui.notifications_settings.commute_alert.CommuteAlertsManageViewModel";
  }
}
