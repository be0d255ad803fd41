/*
 * Sets the pairing fragment's analytics handler field directly to the supplied handler, replacing
 * any earlier value.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import analytics.AnalyticsHandler;

public final class MirodorPairingInjector {

    public static void injectAnalyticsHandler(MirodorPairingFragment target, AnalyticsHandler analyticsHandler) {
        target.analyticsHandler = analyticsHandler;
    }
}
