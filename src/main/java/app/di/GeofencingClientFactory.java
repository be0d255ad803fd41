package app.di;

import android.content.Context;
import com.google.android.gms.location.GeofencingClient;
import iy.a_2;
import jw.c_2;

public final class GeofencingClientFactory implements a_2 {

  /**
   * LocationModule builds the GeofencingClient from the given Context.
   */
  public static GeofencingClient get(LocationModule instance, Context context) {
    return c_2.d(instance.provideGeofencingClient(context));
  }
}
