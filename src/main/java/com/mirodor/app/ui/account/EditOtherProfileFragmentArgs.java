/*
 * Reads the "deviceId" argument for the other-profile edit screen out of a Bundle and holds it as
 * a value object. The constructor is private, so fromBundle is the only way to get an instance. It
 * either returns an object with a non-null deviceId or throws.
 */
package com.mirodor.app.ui.account;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditOtherProfileFragmentArgs implements NavArgs {
    @SuppressWarnings("unused")
    private final HashMap values = new HashMap();

    private EditOtherProfileFragmentArgs() {
    }

    @SuppressWarnings("unused")
    public static EditOtherProfileFragmentArgs fromBundle(Bundle bundle) {
        EditOtherProfileFragmentArgs __result = new EditOtherProfileFragmentArgs();
        // This is set before any read so that values in the Bundle are unparcelled with this app's
        // class loader. A null bundle fails here with NullPointerException.
        bundle.setClassLoader(EditOtherProfileFragmentArgs.class.getClassLoader());
        // Two failure cases exist. A Bundle without the key throws the "missing" error in the else
        // branch. A Bundle whose key holds null, as putString("deviceId", null) leaves it, passes
        // containsKey and then throws the non-null error.
        if (bundle.containsKey("deviceId")) {
            String deviceId;
            deviceId = bundle.getString("deviceId");
            if (deviceId == null) {
                throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("deviceId", deviceId);
        } else {
            throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unused")
    public String getDeviceId() {
        return (String) values.get("deviceId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditOtherProfileFragmentArgs that = (EditOtherProfileFragmentArgs) object;
        if (values.containsKey("deviceId") != that.values.containsKey("deviceId")) {
            return false;
        }
        if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // With deviceId "a" the result is 31 * 1 + 97 = 128.
        __result = 31 * __result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
        return __result;
    }

    @Override
    public String toString() {
        return "EditOtherProfileFragmentArgs{" +
                "deviceId=" + getDeviceId() +
                "}";
    }
}
