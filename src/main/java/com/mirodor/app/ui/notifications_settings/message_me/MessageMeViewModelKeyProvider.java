/*
 * Returns the MessageMeViewModel class name as its view-model key, rejecting null through Dagger's
 * provides check.
 */
package com.mirodor.app.ui.notifications_settings.message_me;

import dagger.internal.Preconditions;



public final class MessageMeViewModelKeyProvider {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(MessageMeViewModelClassName.getClassName());
  }
}
