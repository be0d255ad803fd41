/*
 * Returns the fully qualified GiftedViewModel class name as a string key.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

public final class GiftedViewModelKey {
  public static String getViewModelClassName() {
    return "com.mirodor.app.ui.onboarding.parentalconsent.GiftedViewModel";
  }
}
