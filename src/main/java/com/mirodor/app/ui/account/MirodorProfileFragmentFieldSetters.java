/*
 * Static setters that each write one dependency straight into a field of a MirodorProfileFragment,
 * with no null check, overwriting any earlier value.
 */
package com.mirodor.app.ui.account;

import analytics.AnalyticsHandler;
import app.auth.AuthHandler;
import app.auth.NotificationHelper;
import messaging.HelpLauncher;

public final class MirodorProfileFragmentFieldSetters {
  public static void injectPrimaryDependency(MirodorProfileFragment instance,
      AnalyticsHandler analyticsHandler) {
    instance.analyticsHandler = analyticsHandler;
  }

  public static void injectSecondaryDependency(MirodorProfileFragment instance,
      AuthHandler authHandler) {
    instance.authHandler = authHandler;
  }

  /**
   * The HelpLauncher argument is stored in the field named sessionHandler.
   */
  public static void injectTertiaryDependency(MirodorProfileFragment instance,
      HelpLauncher sessionHandler) {
    instance.sessionHandler = sessionHandler;
  }

  /**
   * A NotificationHelper goes into userNotifHandler.
   */
  public static void injectQuaternaryDependency(MirodorProfileFragment instance,
      NotificationHelper userNotifHandler) {
    instance.userNotifHandler = userNotifHandler;
  }
}
