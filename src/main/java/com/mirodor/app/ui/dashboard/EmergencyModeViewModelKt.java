/*
 * Supplies the fixed, fully qualified class name of EmergencyModeViewModel as a string.
 */
package com.mirodor.app.ui.dashboard;

public final class EmergencyModeViewModelKt {
    public static String getViewModelClassName() {
        return "com.mirodor.app.ui.dashboard.EmergencyModeViewModel";
    }
}
