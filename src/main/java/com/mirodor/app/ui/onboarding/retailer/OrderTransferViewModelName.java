/*
 * Returns the fully qualified view-model class name that the matching key class hands out.
 */
package com.mirodor.app.ui.onboarding.retailer;

public final class OrderTransferViewModelName {
  public static String getClassName() {
    return "com.mirodor.app.ui.onboarding.retailer.OrderTransferViewModel";
  }
}
