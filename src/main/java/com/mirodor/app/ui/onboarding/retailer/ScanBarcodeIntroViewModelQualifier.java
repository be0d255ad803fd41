package com.mirodor.app.ui.onboarding.retailer;

import iy.a_2;

import jw.c_2;

public final class ScanBarcodeIntroViewModelQualifier implements a_2 {
  public static String getScanBarcodeIntroViewModelKey() {
    // The key depends only on the literal in ScanBarcodeIntroViewModelClassName.
    return c_2.d(ScanBarcodeIntroViewModelClassName.getScanBarcodeIntroViewModelName());
  }
}
