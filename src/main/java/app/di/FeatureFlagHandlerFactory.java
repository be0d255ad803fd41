package app.di;

import featureflags.FeatureFlagHandler;
import app.flags.FlagRepository;
import iy.a_2;
import jw.c_2;

/**
 * The handler is the same FlagRepository instance, passed through FeatureFlagModule unchanged.
 */
public final class FeatureFlagHandlerFactory implements a_2 {

  public static FeatureFlagHandler get(FeatureFlagModule instance, FlagRepository flagRepository) {
    return c_2.d(instance.provideFeatureFlagHandler(flagRepository));
  }
}
