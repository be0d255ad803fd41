/*
 * Static setters that write AppUpdateReceiver's analyticsHandler, receiverDelegate and
 * sharedPrefsStorage fields directly, so those fields must be public to this package.
 * setInAppUpdateState stores its ForegroundTracker in receiverDelegate.
 */
package app.nav.directions;

import com.mirodor.app.AppUpdateReceiver;
import app.settings.AppPreferences;
import analytics.AnalyticsHandler;

public final class AppUpdateReceiverFields {

  public static void setAnalyticsHandler(AppUpdateReceiver instance, AnalyticsHandler analyticsHandler) {
    instance.analyticsHandler = analyticsHandler;
  }

  public static void setInAppUpdateState(AppUpdateReceiver instance, ForegroundTracker inAppUpdateState) {
    instance.receiverDelegate = inAppUpdateState;
  }

  public static void setSharedPrefsStorage(AppUpdateReceiver instance, AppPreferences sharedPrefsStorage) {
    instance.sharedPrefsStorage = sharedPrefsStorage;
  }
}
