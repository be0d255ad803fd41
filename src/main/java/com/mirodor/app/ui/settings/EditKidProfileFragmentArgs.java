/*
 * Turns the kid profile editor's navigation arguments into a typed holder. fromBundle checks the
 * Bundle and copies "deviceId" into a private map, and getDeviceId reads it back.
 */
package com.mirodor.app.ui.settings;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Reads "deviceId" (the tracker whose profile is edited) from a Bundle. The value must be
 * present and non-null.
 */
public class EditKidProfileFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private EditKidProfileFragmentArgs() {
    }

    /**
     * This is the only way to create an instance, so every instance holds a non-null deviceId. A
     * Bundle without the key, or with it mapped to null, throws IllegalArgumentException. For
     * example, {"deviceId": "d1"} gives getDeviceId() == "d1".
     */
    public static EditKidProfileFragmentArgs fromBundle(Bundle bundle) {
        EditKidProfileFragmentArgs __result = new EditKidProfileFragmentArgs();
        bundle.setClassLoader(EditKidProfileFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("deviceId")) {
            String deviceId = bundle.getString("deviceId");
            if (deviceId == null) {
                throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("deviceId", deviceId);
        } else {
            throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getDeviceId() {
        return (String) values.get("deviceId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditKidProfileFragmentArgs that = (EditKidProfileFragmentArgs) object;
        return getDeviceId() != null ? getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() == null;
    }

    @Override
    public int hashCode() {
        // Uses only deviceId, as equals does, so two holders for "d1" are equal and have the same
        // hash.
        return 31 + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EditKidProfileFragmentArgs{deviceId=" + getDeviceId() + "}";
    }
}
