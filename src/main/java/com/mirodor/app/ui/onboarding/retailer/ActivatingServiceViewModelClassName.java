/*
 * Returns the fully qualified view model class name as a fixed string.
 */
package com.mirodor.app.ui.onboarding.retailer;

public final class ActivatingServiceViewModelClassName {
  public static String getActivatingServiceViewModelName() {
    return "com.mirodor.app.ui.onboarding.retailer.ActivatingServiceViewModel";
  }
}
