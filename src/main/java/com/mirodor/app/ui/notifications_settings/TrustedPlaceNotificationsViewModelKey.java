/*
 * Returns the view model class name from TrustedPlaceNotificationsViewModelName as a key, failing
 * through Dagger's check if it is null.
 */
package com.mirodor.app.ui.notifications_settings;

import dagger.internal.Preconditions;

public final class TrustedPlaceNotificationsViewModelKey {
  public static String getKey() {
    String key = TrustedPlaceNotificationsViewModelName.getClassName();
    return Preconditions.checkNotNullFromProvides(key);
  }
}
