/*
 * Static provider of the AccountLinkDao, obtained from the AppDatabase via
 * DatabaseModule.provideSessionDao; a null DAO throws.
 */
package app.di;

import com.mirodor.app.backend.local.AppDatabase;
import app.config.dao.AccountLinkDao;
import dagger.internal.Preconditions;

public final class SessionDaoFactory {

  public static AccountLinkDao get(DatabaseModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionDao(appDatabase));
  }
}
