package com.mirodor.app.ui.notifications_settings.commute_alert;

import iy.a_2;

import jw.c_2;

/**
 * View model key computed from the class name string supplied by AddCommuteAlertViewModelNames.
 */
public final class AddCommuteAlertViewModelKey implements a_2 {
    public static String getViewModelKey() {
        return c_2.d(AddCommuteAlertViewModelNames.getViewModelClassName());
    }
}
