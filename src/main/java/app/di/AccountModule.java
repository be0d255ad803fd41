package app.di;

import analytics.AnalyticsHandler;
import android.content.Context;
import app.auth.BugReportingHandler;
import com.squareup.moshi.Moshi;
import app.config.dao.UserAccountDao;
import dispatchers.DispatcherProvider;
import featureflags.FeatureFlagHandler;
import hz.m0_2;
import messaging.PushRouter;
import network.JioApiService;
import repository.UserAccountRepository;
import app.repository.UserAccountRepositoryImpl;
import app.settings.AppPreferences;
import wy.p_2;

public final class AccountModule {

    /**
     * Binds UserAccountRepository to UserAccountRepositoryImpl. externalScope is an m0_2, and
     * CoroutineScopeModule returns three of those, so which scope the repository gets is decided
     * outside this method.
     */
    public final UserAccountRepository provideUserAccountRepository(
            UserAccountDao userAccountDao,
            Context context,
            FeatureFlagHandler featureFlagHandler,
            Moshi moshi,
            PushRouter messenger,
            JioApiService jioApiService,
            AnalyticsHandler analyticsHandler,
            AppPreferences sharedPrefsStorage,
            BugReportingHandler bugReportingHandler,
            m0_2 externalScope,
            DispatcherProvider dispatcherProvider
    ) {
        p_2.j(userAccountDao, "userAccountDao");
        p_2.j(context, "context");
        p_2.j(featureFlagHandler, "featureFlagHandler");
        p_2.j(moshi, "moshi");
        p_2.j(messenger, "messenger");
        p_2.j(jioApiService, "jioApiService");
        p_2.j(analyticsHandler, "analyticsHandler");
        p_2.j(sharedPrefsStorage, "sharedPrefsStorage");
        p_2.j(bugReportingHandler, "bugReportingHandler");
        p_2.j(externalScope, "externalScope");
        p_2.j(dispatcherProvider, "dispatcherProvider");
        // UserAccountRepositoryFactory repeats this argument list in the same order. Adding or
        // removing a dependency means changing both signatures and this call.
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
