package com.mirodor.app.ui.notifications_settings.message_me;

import iy.a_2;

import jw.c_2;

public final class MessageMeViewModelKeyProvider implements a_2 {
  public static String getViewModelKey() {
    // The key depends only on the class-name string from MessageMeViewModelClassName.
    return c_2.d(MessageMeViewModelClassName.getClassName());
  }
}
