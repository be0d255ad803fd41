// Part of the stand-in for Firebase In-App Messaging (not served): records the display component's
// reports in memory, in order, and completes each report at once.
package com.google.firebase.inappmessaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inappmessaging.model.Action;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InMemoryDisplayCallbacks implements FirebaseInAppMessagingDisplayCallbacks {
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @Override
    public Task<Void> impressionDetected() {
        events.add("impression");
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> messageDismissed(InAppMessagingDismissType dismissType) {
        events.add("dismissed:" + dismissType);
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> messageClicked(Action action) {
        events.add("clicked:" + (action == null ? null : action.getActionUrl()));
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> displayErrorEncountered(InAppMessagingErrorReason reason) {
        events.add("error:" + reason);
        return Tasks.forResult(null);
    }

    public List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
