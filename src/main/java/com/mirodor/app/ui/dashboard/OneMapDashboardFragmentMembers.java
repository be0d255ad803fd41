/*
 * Static setters that each write one injected dependency into a package-visible field of a
 * OneMapDashboardFragment, without any checks.
 */
package com.mirodor.app.ui.dashboard;

import androidx.annotation.NonNull;

import app.auth.NotificationHelper;

import com.mirodor.app.ui.OneMapBitmapCache;

public final class OneMapDashboardFragmentMembers {
  public static void setBitmapCache(@NonNull OneMapDashboardFragment instance,
      @NonNull OneMapBitmapCache navigator) {
    instance.bitmapCache = navigator;
  }

  public static void setUserNotifHandler(@NonNull OneMapDashboardFragment instance,
      @NonNull NotificationHelper userNotifHandler) {
    instance.userNotifHandler = userNotifHandler;
  }
}
