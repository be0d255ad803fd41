/*
 * Defines the contract each push backend follows; only handleRemoteMessage must be implemented,
 * while initialize, identifyUser and logOut default to the bodies in PushProviderDefaults.
 */
package messaging;

import com.google.firebase.messaging.RemoteMessage;
import com.mirodor.app.backend.servermodels.User;

import kotlin.jvm.internal.Intrinsics;

public interface PushProvider {

    default void initialize() {
        PushProviderDefaults.initialize(this);
    }

    PushHandleResult handleRemoteMessage(RemoteMessage message);

    default void identifyUser(User user) {
        PushProviderDefaults.identifyUser(this, user);
    }

    default void logOut() {
        PushProviderDefaults.logOut(this);
    }

    /**
     * Default bodies of the provider methods.
     */
    final class PushProviderDefaults {
        public static void logOut(PushProvider provider) {}

        public static void initialize(PushProvider provider) {}

        public static void identifyUser(PushProvider provider, User user) {
            // The default identifyUser still rejects a null user even though it does nothing else.
            Intrinsics.checkNotNullParameter(user, "user");
        }
    }
}
