package app.di;

import android.content.Context;
import android.location.LocationManager;
import iy.a_2;
import jw.c_2;

public final class LocationManagerFactory implements a_2 {

  /**
   * LocationModule gets the LocationManager from the given Context.
   */
  public static LocationManager get(LocationModule instance, Context context) {
    return c_2.d(instance.provideLocationManager(context));
  }
}
