/*
 * Returns the fixed class name string that DashboardViewModelKey hands to the key resolver.
 */
package com.mirodor.app.ui.dashboard;

public final class JioDashboardViewModelName {
    public static final String getViewModelClassName() {
        return "com.mirodor.app.ui.dashboard.JioDashboardViewModel";
    }
}
