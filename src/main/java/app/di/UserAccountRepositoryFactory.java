package app.di;

import analytics.AnalyticsHandler;
import android.content.Context;
import app.auth.BugReportingHandler;
import com.squareup.moshi.Moshi;
import app.config.dao.UserAccountDao;
import dispatchers.DispatcherProvider;
import featureflags.FeatureFlagHandler;
import hz.m0_2;
import iy.a_2;
import jw.c_2;
import messaging.PushRouter;
import network.JioApiService;
import repository.UserAccountRepository;
import app.settings.AppPreferences;

public final class UserAccountRepositoryFactory implements a_2 {

  /**
   * All eleven arguments reach AccountModule unchanged and in declaration order. A new
   * UserAccountRepositoryImpl dependency has to be added here, in the module and in the
   * constructor call.
   */
  public static UserAccountRepository get(AccountModule instance, UserAccountDao userAccountDao,
      Context context, FeatureFlagHandler featureFlagHandler, Moshi moshi, PushRouter messenger,
      JioApiService jioApiService, AnalyticsHandler analyticsHandler, AppPreferences sharedPrefsStorage,
      BugReportingHandler bugReportingHandler, m0_2 externalScope,
      DispatcherProvider dispatcherProvider) {
    return c_2.d(instance.provideUserAccountRepository(userAccountDao, context, featureFlagHandler, moshi, messenger, jioApiService, analyticsHandler, sharedPrefsStorage, bugReportingHandler, externalScope, dispatcherProvider));
  }
}
