/*
 * Callback through which a host learns that the given add-commute-alert fragment has added an
 * alert.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert;

public interface AddCommuteAlertListener {
    void onCommuteAlertAdded(AddCommuteAlertFragment addCommuteAlertFragment);
}
