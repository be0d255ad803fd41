/*
 * Reads the wall clock and turns a duration in seconds into text. Whole hours, whole minutes, or
 * seconds alone get a localized phrase; anything mixed falls back to clock-style elapsed time. The
 * three clock methods all return System.currentTimeMillis.
 */
package com.mirodor.util;

import com.mirodor.app.R;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Arrays;

/**
 * Time utilities.
 */
public final class TimeProvider {
  public static final TimeProvider INSTANCE = new TimeProvider();

  private TimeProvider() {
  }

  public long nowMillis() {
    return System.currentTimeMillis();
  }

  public static long currentTimeMillis() {
    return System.currentTimeMillis();
  }

  public static long now() {
    return System.currentTimeMillis();
  }

  public String formatDuration(Context context, int duration) {
    // E.g. 3725 splits into 1 hour, 2 minutes and 5 seconds.
    int hours = duration / 3600;
    int minutes = (duration % 3600) / 60;
    int seconds = duration % 60;
    String format;

    // Customized formatting when exact hour/minute/second
    if (hours > 0 && minutes == 0 && seconds == 0) {
      if (hours == 1) {
        format = context.getString(R.string.hour);
        format = String.format(format, Arrays.copyOf(new Object[]{(hours)}, 1));
      } else {
        format = context.getString(R.string.hours);
        format = String.format(format, Arrays.copyOf(new Object[]{(hours)}, 1));
      }
    } else if (minutes > 0 && seconds == 0 && hours == 0) {
      if (minutes == 1) {
        format = context.getString(R.string.minute);
        format = String.format(format, Arrays.copyOf(new Object[]{(minutes)}, 1));
      } else {
        format = context.getString(R.string.minutes);
        format = String.format(format, Arrays.copyOf(new Object[]{(minutes)}, 1));
      }
    } else if (seconds > 0 && minutes == 0 && hours == 0) {
      format = context.getString(R.string.seconds);
      format = String.format(format, Arrays.copyOf(new Object[]{(seconds)}, 1));
    } else {
      // Mixed units and zero fall through here, e.g. 3725 gives 1:02:05.
      format = DateUtils.formatElapsedTime(duration);
    }
    return format;
  }

}
