/*
 * Returns the view model class name for use as a key, passed through Dagger's not-null check for
 * provided values.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert;

import dagger.internal.Preconditions;



public final class AddCommuteAlertViewModelKey {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(AddCommuteAlertViewModelNames.getViewModelClassName());
    }
}
