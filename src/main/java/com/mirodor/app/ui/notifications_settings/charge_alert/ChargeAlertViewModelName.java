/*
 * Holds the fully qualified ChargeAlertViewModel class name, which ViewModelKeyProvider returns as
 * a key.
 */
package com.mirodor.app.ui.notifications_settings.charge_alert;

public final class ChargeAlertViewModelName {

    public static String getViewModelClassName() {
        return "com.mirodor.app.ui.notifications_settings.charge_alert.ChargeAlertViewModel";
    }
}
