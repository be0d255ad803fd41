/*
 * Static provider of the platform LocationManager obtained through LocationModule for the given
 * Context; a null result throws.
 */
package app.di;

import android.content.Context;
import android.location.LocationManager;
import dagger.internal.Preconditions;

public final class LocationManagerFactory {

  public static LocationManager get(LocationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationManager(context));
  }
}
