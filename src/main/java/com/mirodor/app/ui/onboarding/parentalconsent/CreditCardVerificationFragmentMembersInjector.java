/*
 * Static setters that store an AuthHandler and a HelpLauncher into a
 * CreditCardVerificationFragment's fields. injectAnalytics writes the launcher into
 * customerCareLauncher.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

import app.auth.AuthHandler;
import messaging.HelpLauncher;

public final class CreditCardVerificationFragmentMembersInjector {
  public static void injectAuthHandler(CreditCardVerificationFragment instance,
      AuthHandler authHandler) {
    instance.authHandler = authHandler;
  }

  public static void injectAnalytics(CreditCardVerificationFragment instance,
      HelpLauncher helpLauncher) {
    instance.customerCareLauncher = helpLauncher;
  }
}
