/*
 * Single-method callback that is handed the EmergencyModeBottomSheetFragment raising an event.
 */
package com.mirodor.app.ui.emergency_mode;

public interface EmergencyModeBottomSheetListener {
    void onSheetEvent(EmergencyModeBottomSheetFragment emergencyModeBottomSheetFragment);
}
