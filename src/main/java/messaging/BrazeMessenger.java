/*
 * Bridges app analytics calls and push handling to the Braze SDK, fetching the SDK instance from
 * the application on each call instead of caching it. Custom events and user attributes go to the
 * current Braze user, while identifyUser switches that user and sets the flag that gates push
 * handling. Until identifyUser succeeds, and after logOut, handleRemoteMessage declines every
 * message so another provider can take it. Activity lifecycle callbacks are registered once in the
 * constructor and removed in logOut.
 */
package messaging;

import android.app.Application;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.BrazeUser;
import com.braze.IBraze;
import com.braze.models.outgoing.BrazeProperties;
import com.braze.push.BrazeFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mirodor.app.backend.servermodels.User;

import java.util.Map;

import app.analytics2.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

public final class BrazeMessenger implements PushProvider, AnalyticsTracker {

    private final Application application;

    /**
     * Built with both constructor flags set to true, and the same instance is used for
     * registration and removal, which is what lets the unregister call in logOut find it.
     */
    private final BrazeActivityLifecycleCallbackListener lifecycleCallbacks;

    /**
     * Set only after identifyUser reaches a non-null current Braze user and cleared by logOut;
     * read by handleRemoteMessage.
     */
    private boolean identified;

    private final IBraze getBraze() {
        return Braze.Companion.getInstance(application);
    }

    public BrazeMessenger(Application application) {
        super();
        this.application = application;

        lifecycleCallbacks = new BrazeActivityLifecycleCallbackListener(true, true);
        registerLifecycleCallbacks();
    }

    @Override
    public void initialize() {
        PushProviderDefaults.initialize(this);
    }

    /**
     * Braze event logging
     */
    @Override
    public void trackCustom(String eventName, Map<String, ? extends Object> properties) {
        Intrinsics.checkNotNullParameter(eventName, "event");
        Intrinsics.checkNotNullParameter(properties, "params");
        getBraze().logCustomEvent(eventName, new BrazeProperties(properties));
    }

    /**
     * Braze user analytics tracking
     */
    @Override
    public void setUserProperty(UserAttribute property, Object value) {
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        BrazeUser user = getBraze().getCurrentUser();
        if (user != null) {
            // Every value is stored as its toString() text, so the number 3 becomes the string
            // "3"; if Braze has no current user the call does nothing.
            user.setCustomUserAttribute(property.getValue(), value.toString());
        }
    }

    /**
     * Braze custom analytics event
     */
    @Override
    public void logEvent(AnalyticsTracker.AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        getBraze().logCustomEvent(event.name());
    }

    /**
     * Handling notifications
     */
    @Override
    public PushHandleResult handleRemoteMessage(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        // Declines without asking Braze while no user is identified, so PushRouter moves on to its
        // next provider.
        if (!identified) return new PushHandleResult(false, null);
        Application application = this.application;
        // A message Braze accepts is reported as handled under the source label BRAZE; anything
        // else comes back unhandled with a null label.
        return BrazeFirebaseMessagingService.Companion.handleBrazeRemoteMessage(application, remoteMessage) ? new PushHandleResult(true, "BRAZE") : new PushHandleResult(false, null);
    }

    /**
     * Braze user identification
     */
    @Override
    public void identifyUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // changeUser runs before getCurrentUser so the email and phone below are written to the
        // user just switched to.
        getBraze().changeUser(user.getUserId());
        BrazeUser brazeUser = getBraze().getCurrentUser();
        if (brazeUser == null) {
            return;
        }
        brazeUser.setEmail(user.getEmail());
        // The stored number gets a leading plus, e.g. 15551234567 becomes +15551234567.
        brazeUser.setPhoneNumber("+" + user.getPhoneNumber());
        identified = true;
    }

    @Override
    public void logEventWithParams(AnalyticsTracker.AnalyticsEvent event, Map<String, ? extends Object> eventAttributes) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(eventAttributes, "params");
        getBraze().logCustomEvent(event.name(), new BrazeProperties(eventAttributes));
    }

    /**
     * Stops handling Braze pushes and unregisters the lifecycle callbacks
     */
    @Override
    public void logOut() {
        identified = false;
        // Callbacks are added back only by the constructor, so after logOut they stay unregistered
        // for the life of this instance.
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Registers the Braze activity lifecycle callbacks
     */
    private void registerLifecycleCallbacks() {
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    public void setPropertyString(String key, String value) {
        if (value == null) return;
        // The subscription id keeps its own Braze attribute; any other property goes under its key.
        if (!UserAttribute.SubscriptionId.getValue().equals(key)) {
            BrazeUser user = getBraze().getCurrentUser();
            if (user != null) {
                user.setCustomUserAttribute(key, value);
            }
            return;
        }
        // Goes through setUserProperty, so the value lands under the JioSubscriptionId attribute
        // name instead of the raw key.
        setUserProperty(UserAttribute.JioSubscriptionId, value);
    }

    @Override
    public void reset() {
        return;
    }
}
