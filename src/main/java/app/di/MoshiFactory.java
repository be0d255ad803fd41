/*
 * Static provider of the Moshi instance from AppModule.createMoshi, rejecting null.
 */
package app.di;

import com.squareup.moshi.Moshi;
import dagger.internal.Preconditions;

public final class MoshiFactory {

  public static Moshi get(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createMoshi());
  }
}
