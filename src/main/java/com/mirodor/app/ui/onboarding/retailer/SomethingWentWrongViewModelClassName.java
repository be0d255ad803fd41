/*
 * Returns the fully qualified view model class name as one fixed string.
 */
package com.mirodor.app.ui.onboarding.retailer;

public final class SomethingWentWrongViewModelClassName {
  public static String getSomethingWentWrongViewModelName() {
    return "com.mirodor.app.ui.onboarding.retailer.SomethingWentWrongViewModel";
  }
}
