/*
 * BaseHiltFragment casts the Hilt-generated component to this interface to inject
 * ChargeAlertFragment's fields.
 */
package com.mirodor.app.ui.notifications_settings.charge_alert;

public interface FragmentInjector {
    void injectFragment(ChargeAlertFragment fragment);
}
