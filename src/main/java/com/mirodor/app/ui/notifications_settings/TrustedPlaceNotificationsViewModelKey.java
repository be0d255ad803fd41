package com.mirodor.app.ui.notifications_settings;

import jw.c_2;

public final class TrustedPlaceNotificationsViewModelKey implements iy.a_2 {
  /**
   * The key is derived from the class name above through c_2.d, so it changes whenever that name
   * changes.
   */
  public static String getKey() {
    String key = TrustedPlaceNotificationsViewModelName.getClassName();
    return c_2.d(key);
  }
}
