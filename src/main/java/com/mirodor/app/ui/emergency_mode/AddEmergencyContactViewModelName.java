/*
 * Returns the fully qualified AddEmergencyContactViewModel class name as a constant string.
 */
package com.mirodor.app.ui.emergency_mode;

public final class AddEmergencyContactViewModelName {

    public static String getClassName() {
        return "com.mirodor.app.ui.emergency_mode.AddEmergencyContactViewModel";
    }
}
