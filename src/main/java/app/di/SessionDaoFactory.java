package app.di;

import com.mirodor.app.backend.local.AppDatabase;
import app.config.dao.AccountLinkDao;
import iy.a_2;
import jw.c_2;

public final class SessionDaoFactory implements a_2 {

  /**
   * provideSessionDao returns the AccountLinkDao.
   */
  public static AccountLinkDao get(DatabaseModule instance, AppDatabase appDatabase) {
    return c_2.d(instance.provideSessionDao(appDatabase));
  }
}
