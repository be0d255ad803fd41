/*
 * Static provider of LocationModule's B fused location client for the given Context; a null result
 * from the module throws at once.
 */
package app.di;

import android.content.Context;
import com.google.android.gms.location.FusedLocationProviderClient;
import dagger.internal.Preconditions;

public final class FusedLocationClientBFactory {

  public static FusedLocationProviderClient get(LocationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideFusedLocationClientB(context));
  }
}
