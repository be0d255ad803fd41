/*
 * Static provider that turns a FlagRepository into the FeatureFlagHandler via FeatureFlagModule,
 * rejecting a null result.
 */
package app.di;

import featureflags.FeatureFlagHandler;
import app.flags.FlagRepository;
import dagger.internal.Preconditions;

public final class FeatureFlagHandlerFactory {

  public static FeatureFlagHandler get(FeatureFlagModule instance, FlagRepository flagRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagHandler(flagRepository));
  }
}
