/*
 * Returns the CreditCardVerificationViewModel class-name key, passing it through Dagger's
 * provides-method null check before handing it out.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;


import dagger.internal.Preconditions;

public final class CreditCardVerificationViewModelKeyProvider {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(CreditCardVerificationViewModelKey.getViewModelClassName());
  }
}
