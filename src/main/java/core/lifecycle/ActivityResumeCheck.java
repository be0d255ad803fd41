/*
 * Runs after StartupTask. It publishes the activity to FloatSupplier, then records it in
 * ActivityTracker unless the last resume was recorded less than 300 ms ago. It then consumes the
 * owning ResumeTracker's skipNext flag, or clears the tracker's pending state for activities that
 * are not InternalActivity.
 */
package core.lifecycle;

import android.os.SystemClock;

import core.ActivityTracker;
import core.InternalActivity;

class ActivityResumeCheck implements Runnable {
    final StartupTask task;

    ActivityResumeCheck(StartupTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        FloatSupplier.getInstance().setActivity(task.activity);

        // Ignore resumes that follow the last recorded one within 300 ms
        long now = SystemClock.elapsedRealtime();
        // With lastResumeTime 1000 and now 1250, the gap of 250 ms exits here after setActivity
        // has already run; at 1300 the check proceeds.
        if (now - task.owner.lastResumeTime < 300L) return;

        boolean intercepted =
                ActivityTracker.getInstance().getTopActivityName().equalsIgnoreCase(task.activity.getLocalClassName())
                        && task.owner.skipNext;

        // lastResumeTime changes only here, when the top activity name matches this activity's
        // local class name, ignoring case, and skipNext is set.
        if (intercepted) {
            task.owner.lastResumeTime = SystemClock.elapsedRealtime();
        }

        ActivityTracker.getInstance().recordActivity(task.activity);

        if (task.owner.skipNext) {
            task.owner.skipNext = false;
        } else if (!(task.activity instanceof InternalActivity)) {
            ActivityTracker.getInstance().clearPending();
        }
    }

}
