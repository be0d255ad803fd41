/*
 * Static provider of SharedPreferences from AppModule.getDefaultPrefs for the given Context; a
 * null return throws NullPointerException.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory {

  public static SharedPreferences get(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getDefaultPrefs(context));
  }
}
