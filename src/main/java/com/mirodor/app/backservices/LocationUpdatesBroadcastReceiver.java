/*
 * Turns fused location results that arrive with the process-updates action into a local
 * send-location-update broadcast with no priority extra, and stamps the time.
 */
package com.mirodor.app.backservices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.LocationResult;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import logging.Logger;

public class LocationUpdatesBroadcastReceiver extends BroadcastReceiver {

  /**
   * Wall-clock millis of the last fused result that was rebroadcast; it stays 0 until the first
   * one.
   */
  public static long lastLocationTime = 0;

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent != null) {
      final String action = intent.getAction();
      // Other actions, and intents without a location result, are ignored.
      if ("com.mirodor.app.ACTION_PROCESS_UPDATES".equals(action)) {
        LocationResult result = LocationResult.extractResult(intent);
        if (result != null) {
          Logger.debug("Fused location received");
          Intent locationIntent = new Intent("com.mirodor.app.ACTION_SEND_LOCATION_UPDATE");
          LocalBroadcastManager.getInstance(context)
              .sendBroadcast(locationIntent);
          lastLocationTime = System.currentTimeMillis();
        }
      }
    }
  }
}
