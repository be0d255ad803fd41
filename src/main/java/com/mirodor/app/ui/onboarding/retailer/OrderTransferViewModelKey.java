package com.mirodor.app.ui.onboarding.retailer;

import iy.a_2;

import jw.c_2;

/**
 * The key depends only on the name from OrderTransferViewModelName.
 */
public final class OrderTransferViewModelKey implements a_2 {
  public static String getViewModelKey() {
    return c_2.d(OrderTransferViewModelName.getClassName());
  }
}
