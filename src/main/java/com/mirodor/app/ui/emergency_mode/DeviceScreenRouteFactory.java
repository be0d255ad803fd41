package com.mirodor.app.ui.emergency_mode;

import app.nav.directions.PairingFragmentDirections;

public class DeviceScreenRouteFactory {
    /**
     * Forwards str and i unchanged, in the same order, to PairingFragmentDirections.
     */
    public static PairingFragmentDirections.ActionGlobalEmergencyModeBottomSheetFragment create(String str, int i) {
        return PairingFragmentDirections.actionGlobalEmergencyModeBottomSheetFragment(str, i);
    }
}
