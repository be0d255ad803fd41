/*
 * Static provider of the BatteryNotificationDao, obtained from the AppDatabase via
 * DatabaseModule.provideRecordDao; a null DAO throws.
 */
package app.di;

import com.mirodor.app.backend.local.AppDatabase;
import app.config.dao.BatteryNotificationDao;
import dagger.internal.Preconditions;

public final class RecordDaoFactory {

  public static BatteryNotificationDao get(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecordDao(appDatabase));
  }
}
