package com.mirodor.app.ui.emergency_mode;

import app.nav.directions.PairingFragmentDirections;

public class DeviceScreenRouteFactory {
    /**
     * Forwards deviceId and screenNumber unchanged, in the same order, to PairingFragmentDirections.
     */
    public static PairingFragmentDirections.ActionGlobalEmergencyModeBottomSheetFragment create(String deviceId, int screenNumber) {
        return PairingFragmentDirections.actionGlobalEmergencyModeBottomSheetFragment(deviceId, screenNumber);
    }
}
