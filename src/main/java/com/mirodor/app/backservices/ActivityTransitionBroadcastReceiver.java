/*
 * Receives activity-transition results, records whether the device has just entered the still
 * state, and rebroadcasts the event locally as a motion-change intent. It also asks for a priority
 * location update, throttled so that an event within two minutes of the previous one sends none.
 */
package com.mirodor.app.backservices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import logging.Logger;

public class ActivityTransitionBroadcastReceiver extends BroadcastReceiver {

  /**
   * True only when the event is entering STILL; any other event, including leaving STILL, sets it
   * false. It is static, so every instance shares it.
   */
  public static boolean isStationary;
  private static long lastTransitionTime;

  @Override
  public void onReceive(Context context, Intent intent) {
    Logger.debug("Activity transition triggered");
    ActivityTransitionResult result = ActivityTransitionResult.extractResult(intent);
    if (result != null) {
      Logger.info(result.getTransitionEvents().toString());
      // Only the first event of the batch is used; later events in the same result are logged but
      // otherwise ignored.
      ActivityTransitionEvent event = result.getTransitionEvents().get(0);
      if (event != null) {
        isStationary = event.getActivityType() == DetectedActivity.STILL
            && event.getTransitionType() == ActivityTransition.ACTIVITY_TRANSITION_ENTER;
        Intent motionIntent = new Intent("com.mirodor.app.ACTION_MOTION_CHANGED");
        motionIntent.putExtra("com.mirodor.app.EXTRA_DETECTED_ACTIVITY", event.getActivityType());
        motionIntent.putExtra("com.mirodor.app.EXTRA_DETECTED_TRANSITION", event.getTransitionType());
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(motionIntent);
        Logger.debug("Last transition time is: %s", lastTransitionTime);
        // The window is 120000 ms, and the 0 check covers the first event since the process
        // started. The timestamp is refreshed on every event, suppressed or not, so events at 0 s,
        // 90 s and 200 s send an update only at 0 s.
        if (lastTransitionTime == 0
            || System.currentTimeMillis() - lastTransitionTime > 2 * 60 * 1000) {
          Intent locationIntent = new Intent("com.mirodor.app.ACTION_SEND_LOCATION_UPDATE");
          locationIntent.putExtra("com.mirodor.app.EXTRA_PRIORITY", true);
          LocalBroadcastManager.getInstance(context)
              .sendBroadcast(locationIntent);
        } else {
          Logger.debug("Not sending location because last activity was less than 2 min");
        }
        lastTransitionTime = System.currentTimeMillis();
      }
    }
  }
}
