package app.di;

import android.content.Context;
import com.google.android.gms.location.SettingsClient;
import iy.a_2;
import jw.c_2;

public final class SettingsClientFactory implements a_2 {

  /**
   * LocationModule builds the SettingsClient from the given Context.
   */
  public static SettingsClient get(LocationModule instance, Context context) {
    return c_2.d(instance.provideSettingsClient(context));
  }
}
