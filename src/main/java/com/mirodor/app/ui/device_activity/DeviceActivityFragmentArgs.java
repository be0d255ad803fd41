/*
 * Navigation argument holder for the device activity screen. fromBundle reads the required,
 * non-null deviceId string from a Bundle and stores it in a map, and getDeviceId returns it.
 * Equality, hashing and toString all depend on that one value.
 */
package com.mirodor.app.ui.device_activity;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import java.util.HashMap;

public class DeviceActivityFragmentArgs implements NavArgs {

    /**
     * Keyed by argument name; deviceId is the only key ever stored.
     */
    private final HashMap arguments = new HashMap();

    private DeviceActivityFragmentArgs() {
    }

    public static DeviceActivityFragmentArgs fromBundle(Bundle bundle) {
        String string;
        DeviceActivityFragmentArgs deviceActivityFragmentArgs = new DeviceActivityFragmentArgs();
        // Sets the class loader before any read, so values in the Bundle are unparcelled with this
        // app's classes.
        bundle.setClassLoader(DeviceActivityFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null both throw IllegalArgumentException, but each has
        // its own message.
        if (!bundle.containsKey("deviceId")) {
            throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
        }
        string = bundle.getString("deviceId");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
        }
        deviceActivityFragmentArgs.arguments.put("deviceId", string);
        return deviceActivityFragmentArgs;
    }

    public String getDeviceId() {
        return (String) this.arguments.get("deviceId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DeviceActivityFragmentArgs deviceActivityFragmentArgs = (DeviceActivityFragmentArgs) obj;
        if (this.arguments.containsKey("deviceId") != deviceActivityFragmentArgs.arguments.containsKey("deviceId")) {
            return false;
        }
        if (getDeviceId() != null ? !getDeviceId().equals(deviceActivityFragmentArgs.getDeviceId()) : deviceActivityFragmentArgs.getDeviceId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: deviceId "a" hashes to 31 + 97 = 128, and an absent deviceId gives 31.
        return 31 + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DeviceActivityFragmentArgs{deviceId=" + getDeviceId() + "}";
    }
}
