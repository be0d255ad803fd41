/*
 * Static setters that assign an AuthHandler and a HelpLauncher to a GiftedFragment.
 * injectAnalytics stores the launcher in customerCareLauncher.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

import app.auth.AuthHandler;
import messaging.HelpLauncher;

public final class GiftedFragmentMembersInjector {
  public static void injectAuthHandler(GiftedFragment instance, AuthHandler authHandler) {
    instance.authHandler = authHandler;
  }

  public static void injectAnalytics(GiftedFragment instance, HelpLauncher helpLauncher) {
    instance.customerCareLauncher = helpLauncher;
  }
}
