/*
 * Supplies the fully qualified class name of CreditCardVerificationViewModel as a plain string
 * key.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

public final class CreditCardVerificationViewModelKey {
  public static String getViewModelClassName() {
    return "com.mirodor.app.ui.onboarding.parentalconsent.CreditCardVerificationViewModel";
  }
}
