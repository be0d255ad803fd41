package com.mirodor.app.ui.notifications_settings.charge_alert;

import jw.c_2;

public final class ViewModelKeyProvider implements iy.a_2 {

    /**
     * Built from the class name string, so it changes whenever that name changes.
     */
    public static String getViewModelKey() {
        return c_2.d(ChargeAlertViewModelName.getViewModelClassName());
    }

}
