/*
 * Carries the emergency-mode bottom sheet's navigation arguments, deviceId and screenNumber, in a
 * private map filled by fromBundle. The constructor is private, so fromBundle is the only source
 * of instances, and it either stores both keys or throws. The getters can therefore rely on both
 * entries being present. equals, hashCode and toString all work from those two values.
 */
package com.mirodor.app.ui.emergency_mode;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EmergencyModeBottomSheetFragmentArgs implements NavArgs {
    /**
     * Keyed by the argument names "deviceId" and "screenNumber"; it is a raw HashMap, so each
     * getter casts what it reads.
     */
    private final HashMap arguments = new HashMap();

    private EmergencyModeBottomSheetFragmentArgs() {
    }

    public static EmergencyModeBottomSheetFragmentArgs fromBundle(Bundle bundle) {
        EmergencyModeBottomSheetFragmentArgs emergencyModeBottomSheetFragmentArgs = new EmergencyModeBottomSheetFragmentArgs();
        // Set before any read so the bundle unparcels its contents with this class's loader.
        bundle.setClassLoader(EmergencyModeBottomSheetFragmentArgs.class.getClassLoader());
        // Checks run in a fixed order: deviceId present, then deviceId non-null, then screenNumber
        // present, and the first failure picks the message. Example: a bundle holding only
        // deviceId "a" throws the screenNumber error.
        if (bundle.containsKey("deviceId")) {
            String string = bundle.getString("deviceId");
            if (string != null) {
                emergencyModeBottomSheetFragmentArgs.arguments.put("deviceId", string);
                if (bundle.containsKey("screenNumber")) {
                    // getInt is boxed so the map holds an Integer for getScreenNumber to unbox.
                    emergencyModeBottomSheetFragmentArgs.arguments.put("screenNumber", Integer.valueOf(bundle.getInt("screenNumber")));
                    return emergencyModeBottomSheetFragmentArgs;
                }
                throw new IllegalArgumentException("Required argument \"screenNumber\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
    }

    public String getDeviceId() {
        return (String) this.arguments.get("deviceId");
    }

    public int getScreenNumber() {
        return ((Integer) this.arguments.get("screenNumber")).intValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EmergencyModeBottomSheetFragmentArgs emergencyModeBottomSheetFragmentArgs = (EmergencyModeBottomSheetFragmentArgs) obj;
        if (this.arguments.containsKey("deviceId") != emergencyModeBottomSheetFragmentArgs.arguments.containsKey("deviceId")) {
            return false;
        }
        // Null-aware deviceId comparison; screenNumber is compared only after deviceId matches.
        if (getDeviceId() != null ? getDeviceId().equals(emergencyModeBottomSheetFragmentArgs.getDeviceId()) : emergencyModeBottomSheetFragmentArgs.getDeviceId() == null) {
            return this.arguments.containsKey("screenNumber") == emergencyModeBottomSheetFragmentArgs.arguments.containsKey("screenNumber") && getScreenNumber() == emergencyModeBottomSheetFragmentArgs.getScreenNumber();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: deviceId null and screenNumber 2 gives (0 + 31) * 31 + 2 = 963.
        return ((getDeviceId() != null ? getDeviceId().hashCode() : 0) + 31) * 31 + getScreenNumber();
    }

    @Override
    public String toString() {
        return "EmergencyModeBottomSheetFragmentArgs{deviceId=" + getDeviceId() + ", screenNumber=" + getScreenNumber() + "}";
    }
}
