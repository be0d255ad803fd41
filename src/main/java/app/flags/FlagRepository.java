/*
 * Implements FeatureFlagHandler by choosing a source for each key. Each typed getter calls
 * FlagPreferences.contains and reads the local value when the key is stored; otherwise it
 * delegates to RemoteConfigFlagSource. The lifecycle calls getFlow, update, fetchDefault and reset
 * delegate only to the remote source. Local values are therefore consulted only by the three typed
 * getters.
 */
package app.flags;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

import featureflags.FeatureFlagHandler;
import remoteconfig.RemoteConfigKey;

/**
 * Local overrides win over remote config values for flags present in local storage.
 */
public final class FlagRepository implements FeatureFlagHandler {
    private final FlagPreferences local;
    private final RemoteConfigFlagSource remoteConfig;

    public FlagRepository(FlagPreferences local, RemoteConfigFlagSource remoteConfig) {
        Intrinsics.checkNotNullParameter(local, "local");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        this.local = local;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public boolean getBoolean(RemoteConfigKey flag) {
        Intrinsics.checkNotNullParameter(flag, "flag");
        // Presence, not value, decides: a locally stored false still overrides a remote true. If
        // the local key holds another type, SharedPreferences throws ClassCastException rather
        // than falling back to remote.
        return local.contains(flag) ? local.getBoolean(flag) : remoteConfig.getBoolean(flag);
    }

    @Override
    public long getLong(RemoteConfigKey flag) {
        Intrinsics.checkNotNullParameter(flag, "flag");
        return local.contains(flag) ? local.getLong(flag) : remoteConfig.getLong(flag);
    }

    @Override
    public String getString(RemoteConfigKey flag) {
        Intrinsics.checkNotNullParameter(flag, "flag");
        // A locally stored empty string wins over the remote value, since only contains is
        // checked.
        return local.contains(flag) ? local.getString(flag) : remoteConfig.getString(flag);
    }

    @Override
    public Flow<Unit> getFlow() {
        // The returned flow comes straight from the remote source.
        return remoteConfig.getFlow();
    }

    @Override
    public void update(boolean updateInBackground) {
        remoteConfig.update(updateInBackground);
    }

    @Override
    public void fetchDefault() {
        remoteConfig.fetchDefault();
    }

    @Override
    public void reset() {
        remoteConfig.reset();
    }
}
