/*
 * Exposes the view model class name as a key, passing it through checkNotNullFromProvides, which
 * rejects a null value.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert;



import dagger.internal.Preconditions;

public final class CommuteAlertsManageViewModelKey {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(CommuteAlertsManageViewModelClassName.getClassName());
  }
}
