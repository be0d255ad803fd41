/*
 * Static provider of the location SettingsClient that LocationModule builds for the given Context;
 * a null result throws.
 */
package app.di;

import android.content.Context;
import com.google.android.gms.location.SettingsClient;
import dagger.internal.Preconditions;

public final class SettingsClientFactory {

  public static SettingsClient get(LocationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsClient(context));
  }
}
