/*
 * Fans push lifecycle calls out to a set of providers and picks the handler for each incoming
 * message. initialize fills the provider map, so it must run before the other calls; until then
 * the map is empty and every message comes back unhandled. Map order is insertion order,
 * onesignal, then braze when the flag is on, then jio, and that order sets both initialization
 * order and which provider claims a message first.
 */
package messaging;

import android.app.Application;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.mirodor.app.backend.servermodels.User;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import featureflags.FeatureFlagHandler;

import remoteconfig.RemoteConfigKey;

import app.messaging.JioPushNotificationHandler;

import dagger.Lazy;

public final class PushRouter implements PushProvider {

    private final Application application;

    private final BrazeMessenger brazeMessenger;

    private final LinkedHashMap<String, PushProvider> providers;

    private final boolean brazeEnabled;

    private final Lazy<JioPushNotificationHandler> jioPushHandler;

    public PushRouter(Application application, FeatureFlagHandler featureFlagHandler, BrazeMessenger brazeMessenger, Lazy<JioPushNotificationHandler> jioPushNotificationHandler) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(featureFlagHandler, "featureFlagHandler");
        Intrinsics.checkNotNullParameter(brazeMessenger, "brazeMessenger");
        Intrinsics.checkNotNullParameter(jioPushNotificationHandler, "jioPushNotificationHandler");
        this.application = application;
        this.brazeMessenger = brazeMessenger;
        this.jioPushHandler = jioPushNotificationHandler;
        providers = new LinkedHashMap<>();
        // The flag is read once here, so a later remote-config change does not add Braze to or
        // remove it from an existing router.
        brazeEnabled = featureFlagHandler.isEnabled(RemoteConfigKey.EnableBraze);
    }

    @Override
    public void initialize() {
        providers.put("onesignal", new OneSignalPushProvider());
        if (brazeEnabled) {
            providers.put("braze", brazeMessenger);
        }
        // The lazy handler is resolved only here, so its creation waits until initialize.
        providers.put("jio", jioPushHandler.get());
        for (PushProvider provider : providers.values()) {
            provider.initialize();
        }
    }

    @Override
    public PushHandleResult handleRemoteMessage(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        Intent intent = new Intent("com.mirodor.app.ACTION_MESSENGER_PUSH");
        // The broadcast goes out for every message, before any provider is asked and whether or
        // not one handles it.
        LocalBroadcastManager.getInstance(application.getApplicationContext()).sendBroadcast(intent);

        // The first provider that handles the message wins
        for (PushProvider provider : providers.values()) {
            PushHandleResult result = provider.handleRemoteMessage(remoteMessage);
            // E.g. a message with a custom data key is claimed by OneSignal, so Braze and the jio
            // handler never see it.
            if (result.isHandled()) return result;
        }
        return new PushHandleResult(false, null);
    }

    @Override
    public void identifyUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        for (PushProvider provider : providers.values()) {
            provider.identifyUser(user);
        }
    }

    /**
     * Logs out from every registered provider
     */
    @Override
    public void logOut() {
        for (PushProvider provider : providers.values()) {
            provider.logOut();
        }
    }
}
