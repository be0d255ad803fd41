/*
 * Writes an AuthHandler directly into an AddSubscriptionWebViewFragment's field, so that field
 * must be visible within this package.
 */
package com.mirodor.app.ui.onboarding.retailer;

import app.auth.AuthHandler;

public final class AddSubscriptionWebViewFragmentMembersInjector {
  public static void injectAuthHandler(AddSubscriptionWebViewFragment instance, AuthHandler authHandler) {
    instance.authHandler = authHandler;
  }
}
