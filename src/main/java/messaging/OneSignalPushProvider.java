/*
 * Adapts the OneSignal SDK to PushProvider: it recognizes OneSignal pushes by a data key, and
 * links or unlinks the user's email, external id and SMS number.
 */
package messaging;

import com.google.firebase.messaging.RemoteMessage;
import com.mirodor.app.backend.servermodels.User;
import com.onesignal.OneSignal;

import kotlin.jvm.internal.Intrinsics;

public final class OneSignalPushProvider implements PushProvider {

    private final boolean isOneSignalMessage(RemoteMessage remoteMessage) {
        // Only the presence of the custom key counts; its value is not inspected.
        return remoteMessage.getData().containsKey("custom");
    }

    public OneSignalPushProvider() {
        super();
    }

    @Override
    public void initialize() {
        PushProviderDefaults.initialize(this);
    }

    @Override
    public PushHandleResult handleRemoteMessage(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        return isOneSignalMessage(remoteMessage) ? new PushHandleResult(true, "ONE_SIGNAL") : new PushHandleResult(false, null);
    }

    @Override
    public void identifyUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        OneSignal.setEmail(user.getEmail());
        OneSignal.setExternalUserId(user.getUserId());
        OneSignal.setSMSNumber("+" + user.getPhoneNumber());
        // The email goes out twice, once through setEmail and once as a tag named email.
        OneSignal.sendTag("email", user.getEmail());
    }

    @Override
    public void logOut() {
        OneSignal.logoutEmail();
        OneSignal.removeExternalUserId();
        OneSignal.logoutSMSNumber();
    }
}
