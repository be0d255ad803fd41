/*
 * Supplies the fully qualified MessageMeViewModel class name as a constant string.
 */
package com.mirodor.app.ui.notifications_settings.message_me;

public final class MessageMeViewModelClassName {
  public static String getClassName() {
    return "com.mirodor.app.ui.notifications_settings.message_me.MessageMeViewModel";
  }
}
