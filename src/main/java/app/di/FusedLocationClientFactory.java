package app.di;

import android.content.Context;
import com.google.android.gms.location.FusedLocationProviderClient;
import iy.a_2;
import jw.c_2;

public final class FusedLocationClientFactory implements a_2 {

  /**
   * One of three FusedLocationProviderClient accessors; this one calls provideFusedLocationClient.
   */
  public static FusedLocationProviderClient get(LocationModule instance, Context context) {
    return c_2.d(instance.provideFusedLocationClient(context));
  }
}
