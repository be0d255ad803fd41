package com.mirodor.app.ui.emergency_mode;

import app.nav.directions.PairingFragmentDirections;

public class DeviceScreenRouteFactory {
    /**
     * Forwards str and i unchanged, in the same order, to PairingFragmentDirections.
     */
    public static PairingFragmentDirections.EmergencyModeBottomSheetAction create(String str, int i) {
        return PairingFragmentDirections.emergencyModeBottomSheetAction(str, i);
    }
}
