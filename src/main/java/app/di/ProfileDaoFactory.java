package app.di;

import com.mirodor.app.backend.local.AppDatabase;
import app.config.dao.WifiCredentialDao;
import iy.a_2;
import jw.c_2;

public final class ProfileDaoFactory implements a_2 {

  public static WifiCredentialDao get(DatabaseModule instance, AppDatabase appDatabase) {
    return c_2.d(instance.provideProfileDao(appDatabase));
  }
}
