package app.di;

import android.content.Context;
import com.google.android.gms.location.FusedLocationProviderClient;
import iy.a_2;
import jw.c_2;

public final class FusedLocationClientCFactory implements a_2 {

  /**
   * Third FusedLocationProviderClient accessor; this one calls provideFusedLocationClientC.
   */
  public static FusedLocationProviderClient get(LocationModule instance, Context context) {
    return c_2.d(instance.provideFusedLocationClientC(context));
  }
}
