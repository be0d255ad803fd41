package com.mirodor.app.ui.onboarding.parentalconsent;

import iy.a_2;

import jw.c_2;

public final class CreditCardVerificationViewModelKeyProvider implements a_2 {
  /**
   * The key is built from the literal in CreditCardVerificationViewModelKey, so the two change
   * together.
   */
  public static String getViewModelKey() {
    return c_2.d(CreditCardVerificationViewModelKey.getViewModelClassName());
  }
}
