/*
 * Static provider of BleNightModeManager that forwards its four arguments to
 * TrackingModule.provideTrackingStore and throws NullPointerException if the module returns null.
 * Each argument must be non-null, because the module checks all four first.
 */
package app.di;

import android.content.Context;
import app.nav.directions.ForegroundTracker;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import app.settings.AppPreferences;
import com.mirodor.app.backservices.ble.BleNightModeManager;

public final class TrackingStoreFactory {

  /**
   * The argument order here matches provideTrackingStore.
   */
  public static BleNightModeManager get(TrackingModule instance, AppPreferences sharedPrefsStorage,
      Context context, ForegroundTracker foreground, CoroutineScope externalScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingStore(sharedPrefsStorage, context, foreground, externalScope));
  }
}
