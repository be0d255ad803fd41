/*
 * Reads the deviceId and origin arguments of LocationHistoryFragment from a Bundle, filling an
 * empty string for either one that is absent. Instances are compared by value.
 */
package com.mirodor.app.ui.location_timeline;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import java.util.HashMap;

public class LocationHistoryFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private LocationHistoryFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static LocationHistoryFragmentArgs fromBundle(Bundle bundle) {
        LocationHistoryFragmentArgs __result = new LocationHistoryFragmentArgs();
        bundle.setClassLoader(LocationHistoryFragmentArgs.class.getClassLoader());
        // A present deviceId must be non-null and throws IllegalArgumentException otherwise; an
        // absent one defaults to the empty string.
        if (bundle.containsKey("deviceId")) {
            String deviceId;
            deviceId = bundle.getString("deviceId");
            if (deviceId == null) {
                throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("deviceId", deviceId);
        } else {
            __result.arguments.put("deviceId", "");
        }
        // Unlike deviceId, a present origin is stored as given, even when null, so getOrigin can
        // return null but getDeviceId cannot.
        if (bundle.containsKey("origin")) {
            String origin;
            origin = bundle.getString("origin");
            __result.arguments.put("origin", origin);
        } else {
            __result.arguments.put("origin", "");
        }
        return __result;
    }

    public String getDeviceId() {
        // fromBundle always puts deviceId, so after it this never returns null.
        return (String) arguments.get("deviceId");
    }

    public String getOrigin() {
        return (String) arguments.get("origin");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LocationHistoryFragmentArgs that = (LocationHistoryFragmentArgs) object;
        if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
            return false;
        }
        // The null-safe form matters mainly for origin, the only value here that may hold null.
        if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
            return false;
        }
        if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
            return false;
        }
        if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
        // With both values absent, each is the empty string with hash 0, so the result is 31 * (31
        // * 1 + 0) + 0 = 961.
        result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LocationHistoryFragmentArgs{"
                + "deviceId=" + getDeviceId()
                + ", origin=" + getOrigin()
                + "}";
    }
}
