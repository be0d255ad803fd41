/*
 * Returns the fully qualified view-model class name that the matching key class hands out.
 */
package com.mirodor.app.ui.onboarding.retailer;

public final class AddSubscriptionWebViewViewModelName {
  public static String getClassName() {
    return "com.mirodor.app.ui.onboarding.retailer.AddSubscriptionWebViewViewModel";
  }
}
