package app.di;

import android.content.Context;
import com.mirodor.app.backend.local.AppDatabase;
import iy.a_2;
import jw.c_2;

public final class AppDatabaseFactory implements a_2 {

  /**
   * Every DAO provider in DatabaseModule takes the AppDatabase returned here.
   */
  public static AppDatabase get(DatabaseModule instance, Context context) {
    return c_2.d(instance.provideAppDatabase(context));
  }
}
