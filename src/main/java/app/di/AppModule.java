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
}
