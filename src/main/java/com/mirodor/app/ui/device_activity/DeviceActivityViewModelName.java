/*
 * Returns the fully qualified DeviceActivityViewModel class name as a constant string.
 */
package com.mirodor.app.ui.device_activity;

public final class DeviceActivityViewModelName {

    public static String getClassName() {
        return "com.mirodor.app.ui.device_activity.DeviceActivityViewModel";
    }
}
