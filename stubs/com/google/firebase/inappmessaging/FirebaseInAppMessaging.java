// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessaging (Firebase In-App Messaging,
// not served): holds the app's display component and the suppression flag in memory; a message
// handed to display() reaches the component at once unless messages are suppressed or no component
// is set, in which case it waits until both allow it.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

public final class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private FirebaseInAppMessagingDisplay displayComponent;
    private boolean suppressed;
    private InAppMessage pending;
    private final InMemoryDisplayCallbacks callbacks = new InMemoryDisplayCallbacks();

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
