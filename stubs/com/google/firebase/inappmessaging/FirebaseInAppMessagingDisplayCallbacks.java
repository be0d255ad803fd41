// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks (Firebase
// In-App Messaging, not served): how the display component reports impressions, clicks and dismissals.
package com.google.firebase.inappmessaging;

import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.model.Action;

public interface FirebaseInAppMessagingDisplayCallbacks {
    enum InAppMessagingDismissType {
        UNKNOWN_DISMISS_TYPE, AUTO, CLICK, SWIPE
    }

    enum InAppMessagingErrorReason {
        UNSPECIFIED_RENDER_ERROR, IMAGE_FETCH_ERROR, IMAGE_DISPLAY_ERROR, IMAGE_UNSUPPORTED_FORMAT
    }

    Task<Void> impressionDetected();

    Task<Void> messageDismissed(InAppMessagingDismissType dismissType);

    Task<Void> messageClicked(Action action);

    Task<Void> displayErrorEncountered(InAppMessagingErrorReason inAppMessagingErrorReason);
}
