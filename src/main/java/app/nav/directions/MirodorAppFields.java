/*
 * Static setters, one per field, that write collaborators into a MirodorApp: crash reporting, deep
 * link routing, feature flags, in-app messages, foreground tracking, push routing, shortcuts, user
 * notifications and the worker factory. MirodorApp lives in another package, so each of these
 * fields must be public.
 */
package app.nav.directions;

import com.mirodor.app.MirodorApp;
import app.auth.NotificationHelper;
import app.auth.ShortcutHandler;
import app.deeplink.DeeplinkRouter;
import featureflags.FeatureFlagHandler;
import messaging.PushRouter;

/**
 * Static setters that assign MirodorApp fields directly. Each call replaces any earlier value, and
 * nothing here checks for null or enforces an order.
 */
public final class MirodorAppFields {

  public static void setCrashlytics(MirodorApp instance,
      com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics) {
    instance.crashlytics = crashlytics;
  }

  public static void setDeeplinkRouter(MirodorApp instance, DeeplinkRouter deeplinkRouter) {
    instance.deeplinkRouter = deeplinkRouter;
  }

  public static void setFeatureFlagHandler(MirodorApp instance, FeatureFlagHandler featureFlagHandler) {
    instance.featureFlagHandler = featureFlagHandler;
  }

  public static void setFiam(MirodorApp instance, com.mirodor.app.ui.InAppMessageDisplayImpl fiam) {
    instance.fiam = fiam;
  }

  /**
   * The appComponent field receives a ForegroundTracker, the same type that
   * AppUpdateReceiverFields stores in receiverDelegate.
   */
  public static void setAppComponent(MirodorApp instance, ForegroundTracker appComponent) {
    instance.appComponent = appComponent;
  }

  public static void setMessenger(MirodorApp instance, PushRouter messenger) {
    instance.messenger = messenger;
  }

  public static void setShortcutHandler(MirodorApp instance, ShortcutHandler shortcutHandler) {
    instance.shortcutHandler = shortcutHandler;
  }

  public static void setUserNotifHandler(MirodorApp instance, NotificationHelper userNotifHandler) {
    instance.userNotifHandler = userNotifHandler;
  }

  /**
   * Stores the factory Hilt supplies for creating injected WorkManager workers.
   */
  public static void setWorkerFactory(MirodorApp instance, androidx.hilt.work.HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
