/*
 * Reads the navigation argument deviceId from a Bundle into a value object whose equality, hash
 * and string forms depend on that id. The constructor is private, so fromBundle is the only way to
 * create one, and it always stores a non-null id.
 */
package com.mirodor.app.ui.settings;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DevDeviceSettingsFragmentArgs implements NavArgs {
    private final HashMap arguments;

    private DevDeviceSettingsFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static DevDeviceSettingsFragmentArgs fromBundle(Bundle bundle) {
        DevDeviceSettingsFragmentArgs devDeviceSettingsFragmentArgs = new DevDeviceSettingsFragmentArgs();
        // Sets the class loader before any read so the bundle unparcels with this app's classes.
        bundle.setClassLoader(DevDeviceSettingsFragmentArgs.class.getClassLoader());
        // A missing key and a present-but-null value both throw IllegalArgumentException, each
        // with its own message.
        if (bundle.containsKey("deviceId")) {
            String string = bundle.getString("deviceId");
            if (string != null) {
                devDeviceSettingsFragmentArgs.arguments.put("deviceId", string);
            } else {
                throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
            }
            return devDeviceSettingsFragmentArgs;
        }

        throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object obj) {
        boolean z = true;

        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            DevDeviceSettingsFragmentArgs devDeviceSettingsFragmentArgs = (DevDeviceSettingsFragmentArgs) obj;
            // Key presence is compared first, then the ids are compared with a null-tolerant
            // equals.
            if (this.arguments.containsKey("deviceId") != devDeviceSettingsFragmentArgs.arguments.containsKey("deviceId")) {
                return false;
            } else {
                if (getDeviceId() != null ? getDeviceId().equals(devDeviceSettingsFragmentArgs.getDeviceId()) : devDeviceSettingsFragmentArgs.getDeviceId() == null) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        return false;
    }

    public String getDeviceId() {
        return (String) this.arguments.get("deviceId");
    }

    public int hashCode() {
        // Example: deviceId "a" (hash 97) gives 128, and a null id would give 31.
        return 31 + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Example output: DevDeviceSettingsFragmentArgs{deviceId=a}.
        sb.append("DevDeviceSettingsFragmentArgs{deviceId=");
        sb.append(getDeviceId());
        sb.append("}");

        return sb.toString();
    }
}
