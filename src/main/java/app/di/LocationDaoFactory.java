/*
 * Static provider of TrackerDao, taken from the given AppDatabase through
 * DatabaseModule.provideLocationDao; a null DAO throws.
 */
package app.di;

import com.mirodor.app.backend.local.AppDatabase;
import app.config.dao.TrackerDao;
import dagger.internal.Preconditions;

public final class LocationDaoFactory {

  public static TrackerDao get(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationDao(appDatabase));
  }
}
