package com.mirodor.app.ui.notifications_settings.commute_alert;

import iy.a_2;

import jw.c_2;

public final class CommuteAlertsManageViewModelKey implements a_2 {
  /**
   * The key is derived from the class name string, so renaming the class changes the key.
   */
  public static String getViewModelKey() {
    return c_2.d(CommuteAlertsManageViewModelClassName.getClassName());
  }
}
