package app.di;

import com.mirodor.app.backend.local.AppDatabase;
import app.config.dao.TrackerDao;
import iy.a_2;
import jw.c_2;

public final class LocationDaoFactory implements a_2 {

  /**
   * provideLocationDao returns the TrackerDao.
   */
  public static TrackerDao get(DatabaseModule instance, AppDatabase appDatabase) {
    return c_2.d(instance.provideLocationDao(appDatabase));
  }
}
