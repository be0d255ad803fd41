package app.di;

import com.squareup.moshi.Moshi;
import iy.a_2;
import jw.c_2;

/**
 * The Moshi setup is in AppModule.createMoshi, not in this class.
 */
public final class MoshiFactory implements a_2 {

  public static Moshi get(AppModule instance) {
    return c_2.d(instance.createMoshi());
  }
}
