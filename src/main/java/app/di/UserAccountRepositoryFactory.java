/*
 * Static provider of UserAccountRepository that forwards its eleven arguments, in order, to
 * AccountModule.provideUserAccountRepository. The module rejects any null argument before building
 * the repository, and checkNotNullFromProvides then rejects a null result.
 */
package app.di;

import analytics.AnalyticsHandler;
import android.content.Context;
import app.auth.BugReportingHandler;
import com.squareup.moshi.Moshi;
import app.config.dao.UserAccountDao;
import dispatchers.DispatcherProvider;
import featureflags.FeatureFlagHandler;
import kotlinx.coroutines.CoroutineScope;
import dagger.internal.Preconditions;
import messaging.PushRouter;
import app.auth2.DeviceApi;
import app.repository.UserAccountRepository;
import app.settings.AppPreferences;

public final class UserAccountRepositoryFactory {

  public static UserAccountRepository get(AccountModule instance, UserAccountDao userAccountDao,
      Context context, FeatureFlagHandler featureFlagHandler, Moshi moshi, PushRouter messenger,
      DeviceApi jioApiService, AnalyticsHandler analyticsHandler, AppPreferences sharedPrefsStorage,
      BugReportingHandler bugReportingHandler, CoroutineScope externalScope,
      DispatcherProvider dispatcherProvider) {
    // Arguments pass through in the module's parameter order, so adding a dependency means
    // updating this signature, this call and the module method together.
    return Preconditions.checkNotNullFromProvides(instance.provideUserAccountRepository(userAccountDao, context, featureFlagHandler, moshi, messenger, jioApiService, analyticsHandler, sharedPrefsStorage, bugReportingHandler, externalScope, dispatcherProvider));
  }
}
