/*
 * Builds the app's UserAccountRepository by passing eleven collaborators to
 * UserAccountRepositoryImpl, so callers depend only on the interface. Every argument is
 * null-checked first, in declaration order, so the first missing dependency is the one reported.
 * UserAccountRepositoryFactory is the static entry point that calls this method with the same
 * argument order.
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
import messaging.PushRouter;
import app.auth2.DeviceApi;
import app.repository.UserAccountRepository;
import app.repository.UserAccountRepositoryImpl;
import app.settings.AppPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class AccountModule {

    /**
     * Binds UserAccountRepository to UserAccountRepositoryImpl. externalScope is an CoroutineScope, and
     * CoroutineScopeModule returns three of those, so which scope the repository gets is decided
     * outside this method.
     */
    public final UserAccountRepository provideUserAccountRepository(
            UserAccountDao userAccountDao,
            Context context,
            FeatureFlagHandler featureFlagHandler,
            Moshi moshi,
            PushRouter messenger,
            DeviceApi jioApiService,
            AnalyticsHandler analyticsHandler,
            AppPreferences sharedPrefsStorage,
            BugReportingHandler bugReportingHandler,
            CoroutineScope externalScope,
            DispatcherProvider dispatcherProvider
    ) {
        // Each check throws at once with the parameter's name, so a null never reaches the
        // constructor and the failure points straight at the missing dependency.
        Intrinsics.checkNotNullParameter(userAccountDao, "userAccountDao");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(featureFlagHandler, "featureFlagHandler");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(messenger, "messenger");
        Intrinsics.checkNotNullParameter(jioApiService, "jioApiService");
        Intrinsics.checkNotNullParameter(analyticsHandler, "analyticsHandler");
        Intrinsics.checkNotNullParameter(sharedPrefsStorage, "sharedPrefsStorage");
        Intrinsics.checkNotNullParameter(bugReportingHandler, "bugReportingHandler");
        Intrinsics.checkNotNullParameter(externalScope, "externalScope");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        // Constructor arguments follow the parameter list one for one. The result is returned as
        // the interface type, so switching implementations only touches this expression.
        return new UserAccountRepositoryImpl(
                userAccountDao,
                context,
                featureFlagHandler,
                moshi,
                messenger,
                jioApiService,
                analyticsHandler,
                sharedPrefsStorage,
                bugReportingHandler,
                externalScope,
                dispatcherProvider
        );
    }

}
