package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.squareup.moshi.Moshi;

import resources.ResourceProvider;
import resources.ResourceProviderImpl;

/**
 * Provides the app-wide helpers built from the application context.
 */
public final class AppModule {
    public final ResourceProvider createDeviceTracker(Context context) {
        return new ResourceProviderImpl(context);
    }

    public final Moshi createMoshi() {
        return new Moshi.Builder().build();
    }

    public final SharedPreferences getDefaultPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The follow-me settings (range and alarm per tracker).
     */
    public final SharedPreferences getFollowMePrefs(Context context) {
        return context.getSharedPreferences("follow_me", Context.MODE_PRIVATE);
    }

    /**
     * The local feature-flag overrides set in developer options.
     */
    public final SharedPreferences getFlagPrefs(Context context) {
        return context.getSharedPreferences("feature_flags", Context.MODE_PRIVATE);
    }
}
