package app.di;

import adapter.CallAdapterFactory;
import android.content.Context;
import android.content.SharedPreferences;
import com.google.firebase.auth.FirebaseAuth;
import com.mirodor.app.ui.settings.DevOptionsFragment;
import com.squareup.moshi.Moshi;
import devoptions.storage.RemoteAlertManager;
import dispatchers.DispatcherProvider;
import featureflags.FeatureFlagHandler;
import hz.m0_2;
import java.util.concurrent.TimeUnit;
import messaging.PushRouter;
import network.AppInterceptor;
import app.auth2.HeaderInterceptor;
import network.JioApiService;
import app.auth2.MockDarwinInterceptor;
import app.auth2.MockInterceptor;
import app.auth2.RetryInterceptor;
import app.auth2.TokenModel;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import app.settings.AppPreferences;
import sz.w_2;
import sz.z_2;
import wy.p_2;

public final class NetworkModule {

    public final Retrofit provideRetrofit(
            SharedPreferences sharedPreferences,
            Moshi moshi,
            z_2 okHttpClient
    ) {
        p_2.j(sharedPreferences, "sharedPreferences");
        p_2.j(moshi, "moshi");
        p_2.j(okHttpClient, "okHttpClient");


        // Null means the developer-options key was never written. It has to stay distinct from a
        // stored false.
        Boolean devServerOverride;
        DevOptionsFragment.DevOptionsPrefs devOptionsPrefs = DevOptionsFragment.Companion;
        // getBoolean alone would give its false default for a missing key and send a fresh install
        // to the development backend. With this check, an absent key or a stored true selects
        // production, and only a stored false selects development.
        if (sharedPreferences.contains(devOptionsPrefs.getServerPrefKey())) {
            devServerOverride = Boolean.valueOf(sharedPreferences.getBoolean(devOptionsPrefs.getServerPrefKey(), false));
        } else {
            devServerOverride = null;
        }
        // Only a stored false value selects the development backend.
        String baseUrl = devServerOverride != null && !devServerOverride.booleanValue() ? "https://backend-dev.service.example/" : "https://backend.service.example/";

        // With lenient parsing, the Moshi converter accepts JSON that strict mode rejects.
        // Timeouts and interceptors come with the client passed in, not from this builder.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
                .addCallAdapterFactory(new CallAdapterFactory())
                .client(okHttpClient)
                .build();
        p_2.i(retrofit, "Builder()\n            .b\u2026ent)\n            .build()");

        return retrofit;
    }

    // Forwards OkHttp log lines to the app logger under the "OkHttp" tag.
    public static final class OkHttpLogger implements f00.a_2.b_2 {
        OkHttpLogger() {
        }

        @Override
        public void a(String message) {
            p_2.j(message, "message");
            k10.a_2.a.q("OkHttp").a(message);
        }
    }

    /**
     * Logs at the BASIC level and sends each line through OkHttpLogger.
     */
    public final w_2 provideLoggingInterceptor() {
        f00.a_2 loggingInterceptor = new f00.a_2(new OkHttpLogger());
        loggingInterceptor.e(f00.a_2.a_3.BASIC);
        return loggingInterceptor;
    }

    public final w_2 provideRetryInterceptor() {
        return new RetryInterceptor();
    }

    public final HeaderInterceptor provideHeaderInterceptor(
            TokenModel tokenModel,
            AppPreferences sharedPrefsStorage,
            DispatcherProvider dispatcherProvider,
            FirebaseAuth firebaseAuth,
            m0_2 externalScope
    ) {
        p_2.j(tokenModel, "tokenModel");
        p_2.j(sharedPrefsStorage, "sharedPrefsStorage");
        p_2.j(dispatcherProvider, "dispatcherProvider");
        p_2.j(firebaseAuth, "firebaseAuth");
        p_2.j(externalScope, "externalScope");

        HeaderInterceptor headerInterceptor = new HeaderInterceptor(
                tokenModel,
                sharedPrefsStorage,
                dispatcherProvider,
                firebaseAuth,
                externalScope
        );
        return headerInterceptor;
    }

    public final z_2 provideOkHttpClient(
            w_2 loggingInterceptor,
            w_2 tokenInterceptor,
            w_2 retryInterceptor,
            w_2 mockInterceptor,
            w_2 mockDarwinInterceptor,
            HeaderInterceptor headerInterceptor,
            RemoteAlertManager developerOptionsStorage
    ) {
        p_2.j(loggingInterceptor, "loggingInterceptor");
        p_2.j(tokenInterceptor, "tokenInterceptor");
        p_2.j(retryInterceptor, "retryInterceptor");
        p_2.j(mockInterceptor, "mockInterceptor");
        p_2.j(mockDarwinInterceptor, "mockDarwinInterceptor");
        p_2.j(headerInterceptor, "headerInterceptor");
        p_2.j(developerOptionsStorage, "developerOptionsStorage");

        z_2.a_2 httpClient = new z_2.a_2();
        // Both timeouts, 60 and 45 seconds, apply to every request made with this client.
        httpClient.c(60L, TimeUnit.SECONDS);
        httpClient.H(45L, TimeUnit.SECONDS);
        // When enabled in developer options, the mock interceptor runs before all others.
        if (developerOptionsStorage.isMockDarwinEnabled()) {
            httpClient.a(mockDarwinInterceptor);
        }
        // The order of these calls sets the chain order: logging, header, token, retry, after the
        // optional mock Darwin interceptor. Moving one changes what the later interceptors see.
        httpClient.a(loggingInterceptor);
        httpClient.a(headerInterceptor);
        httpClient.a(tokenInterceptor);
        httpClient.a(retryInterceptor);
        return httpClient.b();
    }

    public final w_2 provideMockInterceptor(
            Moshi moshi,
            Context context,
            DispatcherProvider dispatcherProvider,
            RemoteAlertManager developerOptionsStorage,
            FeatureFlagHandler featureFlagHandler,
            PushRouter messengerHandler
    ) {
        p_2.j(moshi, "moshi");
        p_2.j(context, "context");
        p_2.j(dispatcherProvider, "dispatcherProvider");
        p_2.j(developerOptionsStorage, "developerOptionsStorage");
        p_2.j(featureFlagHandler, "featureFlagHandler");
        p_2.j(messengerHandler, "messengerHandler");
        return new MockInterceptor(
                moshi,
                context,
                dispatcherProvider,
                developerOptionsStorage,
                featureFlagHandler,
                messengerHandler
        );
    }

    public final w_2 provideMockDarwinInterceptor(
            TokenModel tokenModel,
            FirebaseAuth firebaseAuth
    ) {
        p_2.j(tokenModel, "tokenModel");
        p_2.j(firebaseAuth, "firebaseAuth");
        return new MockDarwinInterceptor(
                tokenModel,
                firebaseAuth
        );
    }

    /**
     * Each call creates a new TokenModel. HeaderInterceptor and MockDarwinInterceptor share token
     * state only if the graph gives them the same instance.
     */
    public final TokenModel provideTokenModel() {
        return new TokenModel();
    }


    /**
     * Despite its name, this builds an AppInterceptor. provideMockDarwinInterceptor is the one
     * that builds MockDarwinInterceptor.
     */
    public final w_2 provideDarwinMockInterceptor(
            Moshi moshi,
            Context context,
            DispatcherProvider dispatcherProvider,
            RemoteAlertManager developerOptionsStorage,
            m0_2 externalScope,
            FeatureFlagHandler featureFlagHandler,
            PushRouter messengerHandler
    ) {
        p_2.j(moshi, "moshi");
        p_2.j(context, "context");
        p_2.j(dispatcherProvider, "dispatcherProvider");
        p_2.j(developerOptionsStorage, "developerOptionsStorage");
        p_2.j(externalScope, "externalScope");
        p_2.j(featureFlagHandler, "featureFlagHandler");
        p_2.j(messengerHandler, "messengerHandler");
        return new AppInterceptor(
                moshi,
                context,
                dispatcherProvider,
                developerOptionsStorage,
                externalScope,
                featureFlagHandler,
                messengerHandler
        );
    }

    /**
     * Retrofit builds the JioApiService implementation from the interface. The result is held as
     * Object here, hence the cast.
     */
    public final JioApiService provideJioApiService(Retrofit retrofit) {
        p_2.j(retrofit, "retrofit");
        Object create = retrofit.create(JioApiService.class);
        p_2.i(create, "retrofit.create(JioApiService::class.java)");
        return (JioApiService) create;
    }
}
