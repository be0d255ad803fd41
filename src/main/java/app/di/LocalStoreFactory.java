package app.di;

import android.content.Context;
import iy.a_2;
import jw.c_2;
import resources.ResourceProvider;

/**
 * The ResourceProvider comes from AppModule.createDeviceTracker, whatever the method is called.
 */
public final class LocalStoreFactory implements a_2 {

  public static ResourceProvider get(AppModule instance, Context context) {
    return c_2.d(instance.createDeviceTracker(context));
  }
}
