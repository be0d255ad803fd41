/*
 * Static provider of the WifiCredentialDao, obtained from the AppDatabase via
 * DatabaseModule.provideProfileDao; a null DAO throws.
 */
package app.di;

import com.mirodor.app.backend.local.AppDatabase;
import app.config.dao.WifiCredentialDao;
import dagger.internal.Preconditions;

public final class ProfileDaoFactory {

  public static WifiCredentialDao get(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileDao(appDatabase));
  }
}
