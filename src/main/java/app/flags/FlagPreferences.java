/*
 * Reads typed flag values from SharedPreferences, keyed by each RemoteConfigKey's string value.
 * Missing keys give false, 0 or an empty string, so a caller that must tell an absent key from a
 * default has to call contains first.
 */
package app.flags;

import android.content.SharedPreferences;

import remoteconfig.RemoteConfigKey;

import kotlin.jvm.internal.Intrinsics;

public final class FlagPreferences {
    private final SharedPreferences prefs;

    public FlagPreferences(SharedPreferences prefs) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.prefs = prefs;
    }

    public final boolean getBoolean(RemoteConfigKey flag) {
        Intrinsics.checkNotNullParameter(flag, "flag");
        // A key that was stored with a different type makes SharedPreferences throw
        // ClassCastException instead of returning the default.
        return prefs.getBoolean(flag.getValue(), false);
    }

    public final long getLong(RemoteConfigKey flag) {
        Intrinsics.checkNotNullParameter(flag, "flag");
        return prefs.getLong(flag.getValue(), 0L);
    }

    public final String getString(RemoteConfigKey flag) {
        Intrinsics.checkNotNullParameter(flag, "flag");
        String string = prefs.getString(flag.getValue(), "");
        // Falls back to "" if getString yields null, so callers never receive null.
        return string != null ? string : "";
    }

    public final boolean contains(RemoteConfigKey flag) {
        Intrinsics.checkNotNullParameter(flag, "flag");
        return prefs.contains(flag.getValue());
    }
}
