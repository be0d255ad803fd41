package com.mirodor.app.ui.onboarding.retailer;

import iy.a_2;

import jw.c_2;

public final class ScanBarcodeCameraViewModelQualifier implements a_2 {
  public static String getScanBarcodeCameraViewModelKey() {
    // The key depends only on the literal in ScanBarcodeCameraViewModelClassName.
    return c_2.d(ScanBarcodeCameraViewModelClassName.getScanBarcodeCameraViewModelName());
  }
}
