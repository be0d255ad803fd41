/*
 * Supplies the fully qualified ViewModel class name used as a lookup string.
 */
package com.mirodor.app.ui.notifications_settings.supplemental_notification;

public final class SupplementalNotificationViewModelClassName
{
    public static String getViewModelClassName() {
        return "com.mirodor.app.ui.notifications_settings.supplemental_notification.SupplementalNotificationViewModel";
    }
}
