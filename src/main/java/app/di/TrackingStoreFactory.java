package app.di;

import android.content.Context;
import app.nav.directions.ForegroundTracker;
import hz.m0_2;
import iy.a_2;
import jw.c_2;
import app.settings.AppPreferences;
import tracking.TrackingStore;

public final class TrackingStoreFactory implements a_2 {

  /**
   * The argument order here matches both provideTrackingStore and TrackingStoreImpl.
   */
  public static TrackingStore get(TrackingModule instance, AppPreferences sharedPrefsStorage,
      Context context, ForegroundTracker foreground, m0_2 externalScope) {
    return c_2.d(instance.provideTrackingStore(sharedPrefsStorage, context, foreground, externalScope));
  }
}
