package com.mirodor.app.ui.notifications_settings.supplemental_notification;

import jw.c_2;

import iy.a_2;

public final class SupplementalNotificationViewModelKeyProvider implements a_2
{
    public static String getViewModelKey() {
        // The key depends only on the fixed class-name string returned above.
        return c_2.d(SupplementalNotificationViewModelClassName.getViewModelClassName());
    }
}
