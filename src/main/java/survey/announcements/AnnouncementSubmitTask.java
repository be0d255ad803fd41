/*
 * Runnable that calls AnnouncementsService.submitAnnouncements with the context from AppContext,
 * logging instead of throwing when that context is null or submission fails.
 */
package survey.announcements;

import app.support.Logger;
import core.AppContext;

class AnnouncementSubmitTask implements Runnable {

    AnnouncementSubmitTask(AnnouncementsService survey) {

    }

    @Override
    public void run() {
        // Without a context nothing is submitted and the run only logs at debug level.
        if (AppContext.getContext() != null) {
            try {
                AnnouncementsService.submitAnnouncements(AppContext.getContext());
            } catch (Exception e) {
                Logger.logException("IBG-Surveys", "Error " + e.getMessage() + " occurred while submitting announcements", e);
            }
        } else {
            Logger.logDebug("IBG-Surveys", "Context was null while trying to submit announcements");
        }
    }
}
