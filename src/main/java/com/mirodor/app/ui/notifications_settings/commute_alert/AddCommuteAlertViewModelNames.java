/*
 * Holds the fully qualified class name of the add-commute-alert view model, which the key class
 * reads.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert;

public final class AddCommuteAlertViewModelNames {
    public static String getViewModelClassName() {
        return "com.mirodor.app.ui.notifications_settings.commute_alert.AddCommuteAlertViewModel";
    }
}
