/*
 * Sends each reported state change straight to the enabled setting of the
 * LocationPermissionBinding singleton.
 */
package core.lifecycle;

import permissions.LocationPermissionBinding;
import utils.StateListener;

class FeatureFlagListener implements StateListener {

    FeatureFlagListener(ResumeTracker tracker) {
    }

    @Override
    public void onStateChanged(boolean enabled) {
        LocationPermissionBinding.getInstance().setEnabled(enabled);
    }

}
