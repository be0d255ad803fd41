/*
 * Returns the class name as a ViewModel key, failing on a null value through dagger's provides
 * check.
 */
package com.mirodor.app.ui.notifications_settings.supplemental_notification;

import dagger.internal.Preconditions;



public final class SupplementalNotificationViewModelKeyProvider
{
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(SupplementalNotificationViewModelClassName.getViewModelClassName());
    }
}
