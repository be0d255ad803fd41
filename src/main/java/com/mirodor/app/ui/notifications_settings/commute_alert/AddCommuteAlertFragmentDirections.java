/*
 * Builds the two navigation actions that leave the add-commute-alert screen, to the way-point
 * screen and to the additional-receivers screen. Neither carries arguments, so each is only an
 * action id wrapped in ActionOnlyNavDirections.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.mirodor.app.R;

public class AddCommuteAlertFragmentDirections {
    public static NavDirections toWayPoint() {
        return new ActionOnlyNavDirections(R.id.action_addCommuteAlertFragment_to_wayPointFragment);
    }

    public static NavDirections toAdditionalReceivers() {
        return new ActionOnlyNavDirections(R.id.action_addCommuteAlertFragment_to_additionalReceiversFragment2);
    }
}
