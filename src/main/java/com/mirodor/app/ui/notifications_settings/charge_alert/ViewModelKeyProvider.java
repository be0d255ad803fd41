/*
 * Returns the view model class name as its key; checkNotNullFromProvides throws if the value is
 * null, which the constant source never returns.
 */
package com.mirodor.app.ui.notifications_settings.charge_alert;

import dagger.internal.Preconditions;

public final class ViewModelKeyProvider {

    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(ChargeAlertViewModelName.getViewModelClassName());
    }

}
