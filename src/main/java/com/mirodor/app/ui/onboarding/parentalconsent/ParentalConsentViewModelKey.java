package com.mirodor.app.ui.onboarding.parentalconsent;

import iy.a_2;

import jw.c_2;

public final class ParentalConsentViewModelKey implements a_2 {
  public static String getKey() {
    // The key is derived from GiftedViewModelKey's class name, so renaming that class changes it.
    return c_2.d(GiftedViewModelKey.getViewModelClassName());
  }
}
