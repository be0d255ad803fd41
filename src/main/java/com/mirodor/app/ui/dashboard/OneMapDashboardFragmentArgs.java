/*
 * Typed navigation arguments for a dashboard fragment, read from a Bundle into a map keyed by
 * "origin" and "deviceId". The constructor is private, so fromBundle is the way to build an
 * instance; the getters cast the stored values back to String.
 */
package com.mirodor.app.ui.dashboard;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OneMapDashboardFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private OneMapDashboardFragmentArgs() {
    }

    public static OneMapDashboardFragmentArgs fromBundle(Bundle bundle) {
        OneMapDashboardFragmentArgs __result = new OneMapDashboardFragmentArgs();
        // Sets the class loader before any read so the Bundle can unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(OneMapDashboardFragmentArgs.class.getClassLoader());
        // A missing key falls back to an empty string. A key holding null or a non-String value
        // comes back from getString as null, so the getters can still return null.
        if (bundle.containsKey("origin")) {
            String origin = bundle.getString("origin");
            __result.arguments.put("origin", origin);
        } else {
            __result.arguments.put("origin", "");
        }
        if (bundle.containsKey("deviceId")) {
            String deviceId = bundle.getString("deviceId");
            __result.arguments.put("deviceId", deviceId);
        } else {
            __result.arguments.put("deviceId", "");
        }
        return __result;
    }

    public String getOrigin() {
        return (String) this.arguments.get("origin");
    }

    public String getDeviceId() {
        return (String) this.arguments.get("deviceId");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Because getClass is compared, a subclass instance never equals an instance of this
        // class.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OneMapDashboardFragmentArgs that = (OneMapDashboardFragmentArgs) object;
        if (this.arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
            return false;
        }
        if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null) {
            return false;
        }
        if (this.arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
            return false;
        }
        if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Null values hash as 0; with both null the result is (0 + 31) * 31 + 0 = 961.
        return (((getOrigin() != null ? getOrigin().hashCode() : 0) + 31) * 31) + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
    }

    public String toString() {
        return "OneMapDashboardFragmentArgs{origin=" + getOrigin() + ", deviceId=" + getDeviceId() + "}";
    }
}
