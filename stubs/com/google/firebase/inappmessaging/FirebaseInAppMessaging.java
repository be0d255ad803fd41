// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessaging (Firebase In-App Messaging,
// not served): holds the app's display component and the suppression flag in memory; a message
// handed to display() reaches the component at once unless messages are suppressed or no component
// is set, in which case it waits until both allow it. Campaigns (as the console holds them) are kept
// by their trigger event; triggerEvent() shows the matching one on the main thread.
package com.google.firebase.inappmessaging;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.inappmessaging.model.InAppMessage;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private FirebaseInAppMessagingDisplay displayComponent;
    private boolean suppressed;
    private InAppMessage pending;
    private final InMemoryDisplayCallbacks callbacks = new InMemoryDisplayCallbacks();
    private final Map<String, InAppMessage> campaigns = new HashMap<>();

    private FirebaseInAppMessaging() {
    }

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized void setMessageDisplayComponent(FirebaseInAppMessagingDisplay messageDisplay) {
        displayComponent = messageDisplay;
        deliverPending();
    }

    public synchronized void clearDisplayListener() {
        displayComponent = null;
    }

    public synchronized boolean areMessagesSuppressed() {
        return suppressed;
    }

    public synchronized void setMessagesSuppressed(Boolean areMessagesSuppressed) {
        suppressed = Boolean.TRUE.equals(areMessagesSuppressed);
        deliverPending();
    }

    /** Shows a campaign's message the way a fetched campaign would be shown. */
    public synchronized void display(InAppMessage message) {
        pending = message;
        deliverPending();
    }

    /** Keeps a campaign that is shown when its trigger event fires. */
    public synchronized void addCampaign(String triggerEvent, InAppMessage message) {
        campaigns.put(triggerEvent, message);
    }

    public synchronized void triggerEvent(String eventName) {
        InAppMessage message = campaigns.get(eventName);
        if (message != null) {
            new Handler(Looper.getMainLooper()).post(() -> display(message));
        }
    }

    /** What the display component reported for the messages shown so far. */
    public InMemoryDisplayCallbacks getCallbacks() {
        return callbacks;
    }

    private void deliverPending() {
        if (pending != null && displayComponent != null && !suppressed) {
            InAppMessage message = pending;
            pending = null;
            displayComponent.displayMessage(message, callbacks);
        }
    }
}
