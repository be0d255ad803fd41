package com.mirodor.app.ui.onboarding.retailer;

import iy.a_2;

import jw.c_2;

public final class ActivatingServiceViewModelQualifier implements a_2 {
  public static String getActivatingServiceViewModelKey() {
    // The key depends only on the literal in ActivatingServiceViewModelClassName.
    return c_2.d(ActivatingServiceViewModelClassName.getActivatingServiceViewModelName());
  }
}
