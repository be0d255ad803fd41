package com.mirodor.app.ui.emergency_mode;

import app.nav.directions.AppDirections;

public class DeviceScreenRouteFactory {
    /**
     * Forwards str and i unchanged, in the same order, to AppDirections.
     */
    public static AppDirections.EmergencyModeBottomSheetAction create(String str, int i) {
        return AppDirections.emergencyModeBottomSheetAction(str, i);
    }
}
