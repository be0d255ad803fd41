/*
 * Static provider of ResourceProvider, built by AppModule.createDeviceTracker from the given
 * Context; a null result throws.
 */
package app.di;

import android.content.Context;
import dagger.internal.Preconditions;
import resources.ResourceProvider;

public final class LocalStoreFactory {

  public static ResourceProvider get(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.createDeviceTracker(context));
  }
}
