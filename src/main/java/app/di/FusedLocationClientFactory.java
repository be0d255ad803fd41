/*
 * Static provider of the main fused location client from LocationModule.provideFusedLocationClient
 * for the given Context; a null result throws.
 */
package app.di;

import android.content.Context;
import com.google.android.gms.location.FusedLocationProviderClient;
import dagger.internal.Preconditions;

public final class FusedLocationClientFactory {

  public static FusedLocationProviderClient get(LocationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFusedLocationClient(context));
  }
}
