package com.mirodor.app.ui.onboarding.parentalconsent;

import iy.a_2;

import jw.c_2;

public final class CoppaCompliancyViewModelKey implements a_2 {
  public static String getKey() {
    // Derived from the literal in CoppaCompliancyViewModelClassName.
    return c_2.d(CoppaCompliancyViewModelClassName.getClassName());
  }
}
