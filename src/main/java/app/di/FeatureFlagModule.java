/*
 * Exposes the FlagRepository itself as the FeatureFlagHandler, so both types resolve to the same
 * object rather than to a wrapper.
 */
package app.di;

import featureflags.FeatureFlagHandler;
import app.flags.FlagRepository;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlagModule {
    public final FeatureFlagHandler provideFeatureFlagHandler(FlagRepository overrideableFeatureFlag) {
        Intrinsics.checkNotNullParameter(overrideableFeatureFlag, "overrideableFeatureFlag");
        return overrideableFeatureFlag;
    }
}
