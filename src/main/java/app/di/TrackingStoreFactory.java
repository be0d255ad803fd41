package app.di;

import android.content.Context;
import app.nav.directions.ForegroundTracker;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.settings.AppPreferences;
import tracking.TrackingStore;

public final class TrackingStoreFactory {

  /**
   * The argument order here matches both provideTrackingStore and TrackingStoreImpl.
   */
  public static TrackingStore get(TrackingModule instance, AppPreferences sharedPrefsStorage,
      Context context, ForegroundTracker foreground, CoroutineScope externalScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingStore(sharedPrefsStorage, context, foreground, externalScope));
  }
}
