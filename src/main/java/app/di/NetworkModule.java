/*
 * Assembles the HTTP stack. Each interceptor is built by its own method, provideOkHttpClient
 * chains them into one OkHttpClient with fixed timeouts, provideRetrofit picks a base URL from the
 * developer-options server preference and wraps that client with Moshi conversion, and
 * provideJioApiService turns the Retrofit into the DeviceApi client. Dependencies therefore flow
 * in one order: interceptors, then client, then Retrofit, then the API. HeaderInterceptor and
 * AppInterceptor both take a TokenModel and FirebaseAuth, and a developer option decides at client
 * build time whether the optional mock Darwin slot joins the chain.
 */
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
import kotlinx.coroutines.CoroutineScope;
import java.util.concurrent.TimeUnit;
import messaging.PushRouter;
import network.AppInterceptor;
import app.network.BackendUrl;
import app.auth2.HeaderInterceptor;
import app.auth2.DeviceApi;
import app.auth2.MockDarwinInterceptor;
import app.auth2.MockInterceptor;
import app.auth2.RetryInterceptor;
import app.auth2.TokenModel;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import app.settings.AppPreferences;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkModule {

    /**
     * Chooses the base URL and builds Retrofit around the supplied client and Moshi. The
     * preference is read once per call, so a changed server setting only takes effect when a new
     * Retrofit is built.
     */
    public final Retrofit provideRetrofit(
            SharedPreferences sharedPreferences,
            Moshi moshi,
            OkHttpClient okHttpClient
    ) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");


        // Three states: null when the preference key was never written, otherwise the stored
        // boolean.
        Boolean devServerOverride;
        DevOptionsFragment.DevOptionsPrefs devOptionsPrefs = DevOptionsFragment.Companion;
        // The contains check keeps a missing key from counting as false: getBoolean alone would
        // return its default false and select the development backend. Trace: key absent gives
        // null and production; stored true gives production.
        if (sharedPreferences.contains(devOptionsPrefs.getServerPrefKey())) {
            devServerOverride = Boolean.valueOf(sharedPreferences.getBoolean(devOptionsPrefs.getServerPrefKey(), false));
        } else {
            devServerOverride = null;
        }
        // Only a stored false value selects the development backend.
        String baseUrl = devServerOverride != null && !devServerOverride.booleanValue() ? "https://backend-dev.service.example/" : "https://backend.service.example/";
        // The one setting that can point the app at another server (see BackendUrl).
        baseUrl = BackendUrl.resolve(baseUrl);

        // The lenient Moshi converter accepts JSON that strict parsing would reject,
        // CallAdapterFactory adapts the return types of service methods, and every request passes
        // through the given client's interceptors.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
                .addCallAdapterFactory(new CallAdapterFactory())
                .client(okHttpClient)
                .build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .b\u2026ent)\n            .build()");

        return retrofit;
    }

    // Forwards OkHttp log lines to the app logger under the "OkHttp" tag.
    public static final class OkHttpLogger implements okhttp3.logging.HttpLoggingInterceptor.Logger {
        /**
         * Package-private constructor, so only code in app.di creates these loggers.
         */
        OkHttpLogger() {
        }

        @Override
        public void log(String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            // Timber's tag() applies to the next log call only, so it has to stay chained directly
            // onto d(); each line is logged at debug level.
            timber.log.Timber.Forest.tag("OkHttp").d(message);
        }
    }

    public final Interceptor provideLoggingInterceptor() {
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor(new OkHttpLogger());
        // BASIC writes one line per request and one per response (method, URL, status, size, time)
        // and leaves headers and bodies out.
        loggingInterceptor.level(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC);
        return loggingInterceptor;
    }

    public final Interceptor provideRetryInterceptor() {
        return new RetryInterceptor();
    }

    public final HeaderInterceptor provideHeaderInterceptor(
            TokenModel tokenModel,
            AppPreferences sharedPrefsStorage,
            DispatcherProvider dispatcherProvider,
            FirebaseAuth firebaseAuth,
            CoroutineScope externalScope
    ) {
        Intrinsics.checkNotNullParameter(tokenModel, "tokenModel");
        Intrinsics.checkNotNullParameter(sharedPrefsStorage, "sharedPrefsStorage");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(firebaseAuth, "firebaseAuth");
        Intrinsics.checkNotNullParameter(externalScope, "externalScope");

        // Returned as HeaderInterceptor rather than Interceptor, which keeps it apart from the
        // other Interceptor providers; provideOkHttpClient asks for it by this concrete type.
        HeaderInterceptor headerInterceptor = new HeaderInterceptor(
                tokenModel,
                sharedPrefsStorage,
                dispatcherProvider,
                firebaseAuth,
                externalScope
        );
        return headerInterceptor;
    }

    /**
     * Five parameters share the Interceptor type, so which object lands in each slot depends on
     * how the graph binds them, and swapping two of them here still compiles.
     */
    public final OkHttpClient provideOkHttpClient(
            Interceptor loggingInterceptor,
            Interceptor tokenInterceptor,
            Interceptor retryInterceptor,
            Interceptor mockInterceptor,
            Interceptor mockDarwinInterceptor,
            HeaderInterceptor headerInterceptor,
            RemoteAlertManager developerOptionsStorage
    ) {
        Intrinsics.checkNotNullParameter(loggingInterceptor, "loggingInterceptor");
        Intrinsics.checkNotNullParameter(tokenInterceptor, "tokenInterceptor");
        Intrinsics.checkNotNullParameter(retryInterceptor, "retryInterceptor");
        Intrinsics.checkNotNullParameter(mockInterceptor, "mockInterceptor");
        Intrinsics.checkNotNullParameter(mockDarwinInterceptor, "mockDarwinInterceptor");
        Intrinsics.checkNotNullParameter(headerInterceptor, "headerInterceptor");
        Intrinsics.checkNotNullParameter(developerOptionsStorage, "developerOptionsStorage");

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Connecting may take up to 60 seconds and each read up to 45; the write timeout keeps
        // OkHttp's default of 10 seconds.
        httpClient.connectTimeout(60L, TimeUnit.SECONDS);
        httpClient.readTimeout(45L, TimeUnit.SECONDS);
        // When enabled in developer options, the mock interceptor runs before all others.
        if (developerOptionsStorage.isMockDarwinEnabled()) {
            httpClient.addInterceptor(mockDarwinInterceptor);
        }
        // The order of these calls sets the chain order: mock, logging, header, token, retry, after the
        // optional mock Darwin interceptor. Moving one changes what the later interceptors see.
        httpClient.addInterceptor(mockInterceptor);
        httpClient.addInterceptor(loggingInterceptor);
        httpClient.addInterceptor(headerInterceptor);
        httpClient.addInterceptor(tokenInterceptor);
        httpClient.addInterceptor(retryInterceptor);
        return httpClient.build();
    }

    public final Interceptor provideMockInterceptor(
            Moshi moshi,
            Context context,
            DispatcherProvider dispatcherProvider,
            RemoteAlertManager developerOptionsStorage,
            FeatureFlagHandler featureFlagHandler,
            PushRouter messengerHandler
    ) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(developerOptionsStorage, "developerOptionsStorage");
        Intrinsics.checkNotNullParameter(featureFlagHandler, "featureFlagHandler");
        Intrinsics.checkNotNullParameter(messengerHandler, "messengerHandler");
        // Gets Moshi, Context, dispatchers, developer options, feature flags and the push router:
        // the same set MockDarwinInterceptor receives, without externalScope.
        return new MockInterceptor(
                moshi,
                context,
                dispatcherProvider,
                developerOptionsStorage,
                featureFlagHandler,
                messengerHandler
        );
    }

    public final Interceptor provideMockDarwinInterceptor(
            TokenModel tokenModel,
            FirebaseAuth firebaseAuth
    ) {
        Intrinsics.checkNotNullParameter(tokenModel, "tokenModel");
        Intrinsics.checkNotNullParameter(firebaseAuth, "firebaseAuth");
        // Needs only the token model and FirebaseAuth, the same pair HeaderInterceptor is given
        // along with its other three dependencies.
        return new AppInterceptor(
                tokenModel,
                firebaseAuth
        );
    }

    public final TokenModel provideTokenModel() {
        // Builds a fresh TokenModel on each call; whether HeaderInterceptor and AppInterceptor see
        // the same one depends on how the graph scopes this provider.
        return new TokenModel();
    }


    /**
     * Despite its name, this builds the MockDarwinInterceptor. provideMockDarwinInterceptor is the
     * one that builds the AppInterceptor.
     */
    public final Interceptor provideDarwinMockInterceptor(
            Moshi moshi,
            Context context,
            DispatcherProvider dispatcherProvider,
            RemoteAlertManager developerOptionsStorage,
            CoroutineScope externalScope,
            FeatureFlagHandler featureFlagHandler,
            PushRouter messengerHandler
    ) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(developerOptionsStorage, "developerOptionsStorage");
        Intrinsics.checkNotNullParameter(externalScope, "externalScope");
        Intrinsics.checkNotNullParameter(featureFlagHandler, "featureFlagHandler");
        Intrinsics.checkNotNullParameter(messengerHandler, "messengerHandler");
        // The constructor arguments follow this method's parameters exactly, externalScope
        // included.
        return new MockDarwinInterceptor(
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
     * Retrofit builds the DeviceApi implementation from the interface. The result is held as
     * Object here, hence the cast.
     */
    public final DeviceApi provideJioApiService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(DeviceApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(JioApiService::class.java)");
        return (DeviceApi) create;
    }
}
