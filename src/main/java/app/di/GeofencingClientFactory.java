/*
 * Static provider of the GeofencingClient that LocationModule builds for the given Context,
 * throwing if the module returns null.
 */
package app.di;

import android.content.Context;
import com.google.android.gms.location.GeofencingClient;
import dagger.internal.Preconditions;

public final class GeofencingClientFactory {

  public static GeofencingClient get(LocationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeofencingClient(context));
  }
}
