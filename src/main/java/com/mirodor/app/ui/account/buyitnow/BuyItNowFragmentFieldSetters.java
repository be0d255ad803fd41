/*
 * Assigns BuyItNowFragment's two injected fields, one static method per field, with no checks. The
 * fragment lives in a different package, so both fields must be public for these assignments to
 * compile.
 */
package com.mirodor.app.ui.account.buyitnow;

import analytics.AnalyticsHandler;
import com.mirodor.app.ui.settings.buyitnow.BuyItNowFragment;
import messaging.HelpLauncher;

/**
 * Writes BuyItNowFragment's injected fields (the Hilt members-injector the component calls).
 */
public final class BuyItNowFragmentFieldSetters {
    /**
     * Each call overwrites the field, so a second injection replaces the first value.
     */
    public static void injectCustomerCareLauncher(BuyItNowFragment instance, HelpLauncher customerCareLauncher) {
        instance.customerCareLauncher = customerCareLauncher;
    }

    public static void injectAnalyticsHandler(BuyItNowFragment instance, AnalyticsHandler analyticsHandler) {
        instance.analyticsHandler = analyticsHandler;
    }
}
