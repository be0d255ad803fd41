package app.di;

import featureflags.FeatureFlagHandler;
import app.flags.FlagRepository;
import wy.p_2;

public final class FeatureFlagModule {
    /**
     * The FlagRepository itself is returned as the FeatureFlagHandler; nothing wraps it.
     */
    public final FeatureFlagHandler provideFeatureFlagHandler(FlagRepository overrideableFeatureFlag) {
        p_2.j(overrideableFeatureFlag, "overrideableFeatureFlag");
        return overrideableFeatureFlag;
    }
}
