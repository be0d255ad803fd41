/*
 * Writes injected dependencies straight into fields of a SomethingWentWrongFragment, one static
 * method per field. Those fields must therefore be visible within this package.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

import app.auth.AuthHandler;

import dispatchers.DispatcherProvider;

import messaging.HelpLauncher;

public final class SomethingWentWrongFragmentMembersInjector {
  /**
   * The three setters are independent of one another, so they may run in any order.
   */
  public static void injectNavigator(SomethingWentWrongFragment instance,
      AuthHandler authHandler) {
    instance.authHandler = authHandler;
  }

  public static void injectAnalytics(SomethingWentWrongFragment instance,
      HelpLauncher customerCareLauncher) {
    instance.customerCareLauncher = customerCareLauncher;
  }

  public static void injectSettings(SomethingWentWrongFragment instance,
      DispatcherProvider analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
