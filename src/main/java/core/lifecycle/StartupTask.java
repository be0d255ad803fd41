/*
 * Runs for an activity owned by a ResumeTracker. When the settings report the SDK as enabled, it
 * checks free disk space, re-enables the SDK if the pending session flag is set, starts SdkCore
 * services and clears the temporary-disable setting. It then schedules an ActivityResumeCheck for
 * the same activity.
 */
package core.lifecycle;

import android.app.Activity;

import config.ServiceLocator;
import core.AppContext;
import core.Feature;
import core.FeatureManager;
import core.SdkCore;
import flags.SessionFlags;
import threading.Dispatchers;
import app.support.Logger;
import utils.StorageInfo;

class StartupTask implements Runnable {
    final ResumeTracker owner;
    final Activity activity;

    StartupTask(ResumeTracker owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (ServiceLocator.getSettings().isEnabled()) {
            // Keep the SDK off while less than 50 MB of disk space is free
            long availableMemory = StorageInfo.getAvailableDiskSpaceMb();
            // For example, 49 MB free stops here and 50 MB continues. This return also skips
            // scheduling ActivityResumeCheck and marks the owner as disabledTemporarily.
            if (availableMemory < 50L) {
                AppContext.disableTemporarily();
                Logger.warn("IBG-Core", "Instabug was disabled temporary because of low disk storage '< 50MB' and it will be resumed next session one there is available disk storage");
                owner.disabledTemporarily = true;
                return;
            }

            if (SessionFlags.isPending()) {
                FeatureManager.getInstance().setState(Feature.INSTABUG, Feature.State.ENABLED);
                AppContext.enableSdk();
                SessionFlags.setPending(false);
            }
            SdkCore.getInstance().initializeServices();
            ServiceLocator.getSettings().setTemporarilyDisabled(false);
        }
        // This is reached even when the settings report the SDK as disabled, so resume checking
        // runs without initialization.
        Dispatchers.runLater(new ActivityResumeCheck(this));
    }

}
