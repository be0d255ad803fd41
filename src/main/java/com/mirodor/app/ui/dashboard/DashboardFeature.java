/*
 * Fixed set of dashboard features, each pairing a display label with a drawable resource id for
 * its icon. Labels need not match constant names: FOLLOW_ME displays as "Separation Alarm".
 */
package com.mirodor.app.ui.dashboard;

import com.mirodor.app.R;

public enum DashboardFeature {
    LIVE_MODE("Live Mode", R.drawable.ic_nav_live_mode),
    FOLLOW_ME("Separation Alarm", R.drawable.ic_dashboard_separation),
    RING_ME("Ring", R.drawable.ic_bell),
    SET_RANGE("Set Range", R.drawable.ic_dashboard_range),
    TIMELINE("Timeline", R.drawable.ic_dashboard_clock),
    VIRTUAL_LEASH("Virtual Leash", R.drawable.ic_dashboard_leash),
    LIGHT("Light", R.drawable.ic_dashboard_light);

    private String label;
    private int iconRes;

    DashboardFeature(String label, int iconRes) {
        this.label = label;
        this.iconRes = iconRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final String getLabel() {
        return this.label;
    }
}
