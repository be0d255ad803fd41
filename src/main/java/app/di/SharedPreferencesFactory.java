package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import iy.a_2;
import jw.c_2;

public final class SharedPreferencesFactory implements a_2 {

  /**
   * Which preferences are returned depends on the Context passed to AppModule.getDefaultPrefs.
   */
  public static SharedPreferences get(AppModule instance, Context context) {
    return c_2.d(instance.getDefaultPrefs(context));
  }
}
