/*
 * Registers itself for activity lifecycle callbacks and passes each started or resumed activity to
 * the FloatSupplier singleton for tracking. When an activity starts, it first finishes an
 * InstabugDialogActivity that the supplier still holds. The other callbacks do nothing. Callbacks
 * arrive only after register has been called with the Application.
 */
package core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity;

public class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    private void notifyActivity(Activity activity) {
        // When the supplier singleton is null, the activity is not tracked and no error is raised.
        final FloatSupplier supplier = FloatSupplier.getInstance();
        if (supplier != null)
            supplier.trackActivity(activity);
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Close a dialog activity left on top before tracking the new one
        Activity topActivity = FloatSupplier.getInstance().getActivity();
        if (topActivity instanceof InstabugDialogActivity) {
            topActivity.finish();
        }
        notifyActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // A started activity that then resumes is reported twice, once from each callback.
        notifyActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

}
