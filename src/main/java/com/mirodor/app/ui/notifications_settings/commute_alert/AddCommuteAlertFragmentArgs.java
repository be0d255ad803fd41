/*
 * Holds the navigation arguments for the add-commute-alert screen: a required non-null device id
 * string and a required planned trip. fromBundle reads them from a Bundle into a private map, and
 * the getters, equals, hashCode and toString all read that map. The constructor is private, so
 * fromBundle is the only way to build an instance, and any instance it returns has both keys
 * present. The trip value can still be null, because the bundle value is cast without a null
 * check.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.mirodor.app.backend.servermodels.PlannedTrip;

import java.io.Serializable;
import java.util.HashMap;

public class AddCommuteAlertFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private AddCommuteAlertFragmentArgs() {
    }

    public static AddCommuteAlertFragmentArgs fromBundle(Bundle bundle) {
        AddCommuteAlertFragmentArgs __result = new AddCommuteAlertFragmentArgs();
        // Sets the class loader before any read so the bundle can unparcel a PlannedTrip stored in
        // it.
        bundle.setClassLoader(AddCommuteAlertFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("deviceId")) {
            String deviceId = bundle.getString("deviceId");
            if (deviceId != null) {
                __result.arguments.put("deviceId", deviceId);
                if (bundle.containsKey("plannedTrip")) {
                    // This tests the PlannedTrip class itself, not the stored value. If the class
                    // were neither Parcelable nor Serializable, every call with a trip key would
                    // reach the throw below.
                    if (Parcelable.class.isAssignableFrom(PlannedTrip.class) || Serializable.class.isAssignableFrom(PlannedTrip.class)) {
                        __result.arguments.put("plannedTrip", (PlannedTrip) bundle.get("plannedTrip"));
                        return __result;
                    }
                    throw new UnsupportedOperationException(PlannedTrip.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                throw new IllegalArgumentException("Required argument \"plannedTrip\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
    }

    public String getDeviceId() {
        return (String) this.arguments.get("deviceId");
    }

    public PlannedTrip getPlannedTrip() {
        return (PlannedTrip) this.arguments.get("plannedTrip");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddCommuteAlertFragmentArgs that = (AddCommuteAlertFragmentArgs) object;
        if (this.arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
            return false;
        }
        if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
            return false;
        }
        if (this.arguments.containsKey("plannedTrip") != that.arguments.containsKey("plannedTrip")) {
            return false;
        }
        if (getPlannedTrip() != null ? !getPlannedTrip().equals(that.getPlannedTrip()) : that.getPlannedTrip() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A null field contributes 0, so with both fields null the hash is (31 + 0) * 31 + 0 =
        // 961.
        return (((31 * 1) + (getDeviceId() != null ? getDeviceId().hashCode() : 0)) * 31) + (getPlannedTrip() != null ? getPlannedTrip().hashCode() : 0);
    }

    public String toString() {
        return "AddCommuteAlertFragmentArgs{deviceId=" + getDeviceId() + ", plannedTrip=" + getPlannedTrip() + "}";
    }
}
