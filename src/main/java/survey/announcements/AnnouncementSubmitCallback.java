/*
 * Handles the outcome of an announcement submission request. On success the announcement is marked
 * SYNCED, its responses are cleared and it is saved through AnnouncementManager. On failure only
 * the error message is logged and the sync status stays unchanged.
 */
package survey.announcements;

import app.support.Logger;
import entities.Announcement;
import network.ApiRequest;
import storage.AnnouncementManager;
import sync.SyncStatus;

class AnnouncementSubmitCallback implements ApiRequest.RequestConfig {

    final Announcement announcement;

    AnnouncementSubmitCallback(Announcement announcement) {
        this.announcement = announcement;
    }

    @Override
    public void onFailure(Object error) {
        handleSubmitError((Throwable) error);
    }

    @Override
    public void onSuccess(Object result) {
        // The Boolean is not inspected, so any success callback marks the announcement synced.
        handleSubmitSuccess((Boolean) result);
    }

    public void handleSubmitSuccess(Boolean success) {
        announcement.setSyncStatus(SyncStatus.SYNCED);
        announcement.getResponses().clear();
        AnnouncementManager.saveAnnouncement(announcement);
    }

    public void handleSubmitError(Throwable error) {
        Logger.logError("IBG-Surveys", "Submitting announcement got error: " + error.getMessage());
    }
}
