/*
 * Reads the arguments of LocationHistoryDetailMapFragment from a Bundle, where the integer
 * position is required, and gives instances value equality over it.
 */
package com.mirodor.app.ui.location_timeline;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import java.util.HashMap;

public class LocationHistoryDetailMapFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private LocationHistoryDetailMapFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static LocationHistoryDetailMapFragmentArgs fromBundle(Bundle bundle) {
        LocationHistoryDetailMapFragmentArgs __result = new LocationHistoryDetailMapFragmentArgs();
        // Sets the class loader before any read so parcelled values can resolve this app's
        // classes; a null bundle fails here with NullPointerException.
        bundle.setClassLoader(LocationHistoryDetailMapFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("position")) {
            int position;
            position = bundle.getInt("position");
            __result.arguments.put("position", position);
        } else {
            // There is no default, so a bundle without position is rejected rather than read as 0.
            throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public int getPosition() {
        // fromBundle always stores position, so this unboxing cannot meet null.
        return (int) arguments.get("position");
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
        LocationHistoryDetailMapFragmentArgs that = (LocationHistoryDetailMapFragmentArgs) object;
        if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
            return false;
        }
        if (getPosition() != that.getPosition()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For position 4 this gives 31 * 1 + 4 = 35.
        result = 31 * result + getPosition();
        return result;
    }

    @Override
    public String toString() {
        return "LocationHistoryDetailMapFragmentArgs{"
                + "position=" + getPosition()
                + "}";
    }
}
