/*
 * Builds the navigation actions that leave LocationHistoryFragment. One goes to
 * LocationHistoryDetailMapFragment carrying an integer position, and one goes to the device
 * activity screen carrying a deviceId. Each action pairs a resource action id with an argument map
 * that getArguments copies into a new Bundle for the navigation library. Equality and hashing
 * cover both the argument and the action id.
 */
package com.mirodor.app.ui.location_timeline;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.mirodor.app.R;

import java.util.HashMap;

public class LocationHistoryFragmentDirections {
    /**
     * deviceId is checked for null by the action's constructor, so passing null throws
     * IllegalArgumentException here.
     */
    public static ActionLocationHistoryFragmentToDeviceActivityFragment actionLocationHistoryFragmentToDeviceActivityFragment(
            @NonNull String deviceId) {
        return new ActionLocationHistoryFragmentToDeviceActivityFragment(deviceId);
    }

    public static ActionLocationHistoryFragmentToLocationHistoryDetailMapFragment actionLocationHistoryFragmentToLocationHistoryDetailMapFragment(
            int position) {
        return new ActionLocationHistoryFragmentToLocationHistoryDetailMapFragment(position);
    }

    public static class ActionLocationHistoryFragmentToLocationHistoryDetailMapFragment implements NavDirections {
        /**
         * Always holds position, because the only constructor puts it.
         */
        private final HashMap arguments = new HashMap();

        private ActionLocationHistoryFragmentToLocationHistoryDetailMapFragment(int position) {
            arguments.put("position", position);
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation action to the detail map screen; getArguments supplies
            // its Bundle.
            return R.id.action_locationHistoryFragment_to_locationHistoryDetailMapFragment;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key check always passes here because the constructor stored position; the key
            // matches the one LocationHistoryDetailMapFragmentArgs.fromBundle requires.
            if (arguments.containsKey("position")) {
                int position = (int) arguments.get("position");
                __result.putInt("position", position);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public int getPosition() {
            // Unboxes the stored Integer, which is never null because the constructor always
            // stores one.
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
            ActionLocationHistoryFragmentToLocationHistoryDetailMapFragment that = (ActionLocationHistoryFragmentToLocationHistoryDetailMapFragment) object;
            if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
                return false;
            }
            if (getPosition() != that.getPosition()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getPosition();
            // For position 2 the running value is 31 * 1 + 2 = 33, and the result is 33 * 31 plus
            // the action id, that is 1023 plus that id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionLocationHistoryFragmentToLocationHistoryDetailMapFragment(actionId="
                    + getActionId() + "){"
                    + "position=" + getPosition()
                    + "}";
        }
    }

    public static class ActionLocationHistoryFragmentToDeviceActivityFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionLocationHistoryFragmentToDeviceActivityFragment(@NonNull String deviceId) {
            // The @NonNull annotation does not stop null at runtime, so the constructor checks for
            // it and rejects it with IllegalArgumentException.
            if (deviceId == null) {
                throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("deviceId", deviceId);
        }

        @Override
        public int getActionId() {
            return R.id.action_locationHistoryFragment_to_deviceActivityFragment;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // Each call builds a new Bundle, so callers may change it without touching this
            // action.
            Bundle __result = new Bundle();
            if (arguments.containsKey("deviceId")) {
                String deviceId = (String) arguments.get("deviceId");
                __result.putString("deviceId", deviceId);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getDeviceId() {
            // Never null, since the constructor rejects null before storing it.
            return (String) arguments.get("deviceId");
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
            ActionLocationHistoryFragmentToDeviceActivityFragment that = (ActionLocationHistoryFragmentToDeviceActivityFragment) object;
            if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
                return false;
            }
            if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
            // Combines the deviceId string hash with the action id; deviceId cannot be null here,
            // so the 0 branch is never taken.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionLocationHistoryFragmentToDeviceActivityFragment(actionId="
                    + getActionId() + "){"
                    + "deviceId=" + getDeviceId()
                    + "}";
        }
    }
}
