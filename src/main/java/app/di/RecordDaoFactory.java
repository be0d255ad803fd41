package app.di;

import com.mirodor.app.backend.local.AppDatabase;
import app.config.dao.BatteryNotificationDao;
import iy.a_2;
import jw.c_2;

public final class RecordDaoFactory implements a_2 {

  /**
   * provideRecordDao returns the BatteryNotificationDao, not RecordDao.
   */
  public static BatteryNotificationDao get(DatabaseModule instance, AppDatabase appDatabase) {
    return c_2.d(instance.provideRecordDao(appDatabase));
  }
}
