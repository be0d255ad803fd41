/*
 * Declares the hook that BaseCreditCardVerificationFragment calls to inject itself.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

public interface CreditCardVerificationFragmentEntryPoint {
  void injectCreditCardVerificationFragment(CreditCardVerificationFragment fragment);
}
