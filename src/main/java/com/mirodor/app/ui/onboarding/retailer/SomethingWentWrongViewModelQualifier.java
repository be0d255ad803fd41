package com.mirodor.app.ui.onboarding.retailer;

import iy.a_2;

import jw.c_2;

public final class SomethingWentWrongViewModelQualifier implements a_2 {
  public static String getSomethingWentWrongViewModelKey() {
    // The key depends only on the literal in SomethingWentWrongViewModelClassName.
    return c_2.d(SomethingWentWrongViewModelClassName.getSomethingWentWrongViewModelName());
  }
}
