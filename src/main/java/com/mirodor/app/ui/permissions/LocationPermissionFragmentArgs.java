/*
 * Holds the single required boolean navigation argument "isSetup", read from a Bundle, and gives
 * it value-based equality, hashing and a text form.
 */
package com.mirodor.app.ui.permissions;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class LocationPermissionFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; fromBundle is the only way to create an instance, so it
     * always holds "isSetup".
     */
    private final HashMap argumentValues = new HashMap();
    private LocationPermissionFragmentArgs() {
    }

    
    @SuppressWarnings("unchecked")
    public static LocationPermissionFragmentArgs fromBundle(Bundle bundle) {
        LocationPermissionFragmentArgs __result = new LocationPermissionFragmentArgs();
        // Sets the class loader on the bundle before any values are read from it.
        bundle.setClassLoader(LocationPermissionFragmentArgs.class.getClassLoader());
        // A bundle without "isSetup" is rejected with IllegalArgumentException because the
        // argument has no default.
        if (bundle.containsKey("isSetup")) {
            boolean isSetup;
            isSetup = bundle.getBoolean("isSetup");
            __result.argumentValues.put("isSetup", isSetup);
        } else {
            throw new IllegalArgumentException("Required argument \"isSetup\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    
    public boolean getIsSetup() {
        // Unboxes the stored Boolean; fromBundle always stores it, so this does not meet null.
        return (boolean) argumentValues.get("isSetup");
    }

    @Override
    
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LocationPermissionFragmentArgs that = (LocationPermissionFragmentArgs) object;
        // Compares presence of the key first, then the value.
        if (argumentValues.containsKey("isSetup") != that.argumentValues.containsKey("isSetup")) {
            return false;
        }
        if (getIsSetup() != that.getIsSetup()) {
            return false;
        }
        return true;
    }

    @Override
    
    public int hashCode() {
        int result = 1;
        // Hash depends only on isSetup: true gives 31 * 1 + 1 = 32, false gives 31.
        result = 31 * result + (getIsSetup() ? 1 : 0);
        return result;
    }

    @Override
    
    public String toString() {
        return "LocationPermissionFragmentArgs{"
            + "isSetup=" + getIsSetup()
            + "}";
    }
}
