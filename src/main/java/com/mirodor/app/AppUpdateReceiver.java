/*
 * On each broadcast it logs the intent action, records an app_updated analytics event, clears
 * in-app update reminders, enqueues an immediate BluetoothWorker run and clears the stored FCM
 * token, all after the superclass onReceive has run.
 */
package com.mirodor.app;

import android.content.Context;
import android.content.Intent;

import analytics.AnalyticsHandler;

import com.mirodor.app.backservices.ble.scanner.BluetoothWorker;
import com.mirodor.app.ui.dashboard.InAppUpdateHandler;

import app.analytics2.AnalyticsTracker;

import logging.Logger;

import app.settings.AppPreferences;

import app.nav.directions.HiltBroadcastReceiver;
import app.nav.directions.ForegroundTracker;

/**
 * Receiver that reacts to app updates.
 */
public final class AppUpdateReceiver extends HiltBroadcastReceiver {

  public final AnalyticsHandler getAnalyticsHandler() {
    return analyticsHandler;
  }

  public final AppPreferences getSharedPrefsStorage() {
    return sharedPrefsStorage;
  }

  public AnalyticsHandler analyticsHandler;

  public AppPreferences sharedPrefsStorage;

  public ForegroundTracker receiverDelegate;

  @Override
  public void onReceive(Context ctx, Intent intent) {
    super.onReceive(ctx, intent);
    Logger.appLogger.log("AppUpdateReceiver.onReceive() : %s", intent.getAction());
    // The getters return the public fields unchanged, so analyticsHandler and sharedPrefsStorage
    // must be set before a broadcast arrives or these calls throw NullPointerException.
    getAnalyticsHandler().logEvent(AnalyticsTracker.AnalyticsEvent.app_updated);

    InAppUpdateHandler.Companion.clearUpdateReminders(ctx);
    BluetoothWorker.Companion.enqueueImmediate(ctx);

    getSharedPrefsStorage().clearFcmToken();

  }
}
