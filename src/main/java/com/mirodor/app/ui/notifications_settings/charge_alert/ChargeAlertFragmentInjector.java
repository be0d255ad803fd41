package com.mirodor.app.ui.notifications_settings.charge_alert;

/**
 * The fragment component implements this, so the fragment's Hilt base can inject it.
 */
public interface ChargeAlertFragmentInjector {
    void injectChargeAlertFragment(ChargeAlertFragment fragment);
}
