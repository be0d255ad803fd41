/*
 * Assigns the given analytics handler directly to the fragment's analyticsHandler field, so the
 * fragment needs no setter.
 */
package com.mirodor.app.ui.galrivik;

import analytics.AnalyticsHandler;

public final class GalriVikManageFragmentFieldSetter {
    public static void setGalriVikListener(
        GalriVikManageFragment instance,
        AnalyticsHandler analyticsHandler
    ) {
        instance.analyticsHandler = analyticsHandler;
    }
}
