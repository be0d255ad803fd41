/*
 * Holds the one navigation argument of the manage screen, a required non-null device id.
 * fromBundle parses it into a private map, and the getter, equals, hashCode and toString read that
 * map. A missing key and a null value each throw IllegalArgumentException, so any instance it
 * returns has a non-null id.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CommuteAlertsManageFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private CommuteAlertsManageFragmentArgs() {
    }

    public static CommuteAlertsManageFragmentArgs fromBundle(Bundle bundle) {
        CommuteAlertsManageFragmentArgs __result = new CommuteAlertsManageFragmentArgs();
        bundle.setClassLoader(CommuteAlertsManageFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("deviceId")) {
            String deviceId = bundle.getString("deviceId");
            if (deviceId != null) {
                __result.arguments.put("deviceId", deviceId);
                return __result;
            }
            throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
    }

    public String getDeviceId() {
        return (String) this.arguments.get("deviceId");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CommuteAlertsManageFragmentArgs that = (CommuteAlertsManageFragmentArgs) object;
        if (this.arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
            return false;
        }
        // Ids are compared with equals, so two instances parsed from different bundles that hold
        // the same id are equal.
        if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For a device id "a", whose hash is 97, the result is 31 + 97 = 128; a null id gives 31.
        return (1 * 31) + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
    }

    public String toString() {
        return "CommuteAlertsManageFragmentArgs{deviceId=" + getDeviceId() + "}";
    }
}
