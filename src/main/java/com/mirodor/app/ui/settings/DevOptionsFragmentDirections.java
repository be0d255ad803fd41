/*
 * Builds the navigation action from the developer options screen to the device settings screen,
 * carrying a required deviceId. The action object stores the id, exposes it as a Bundle for the
 * navigator, and defines equality, hash and string forms over the id and the action's resource id.
 */
package com.mirodor.app.ui.settings;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mirodor.app.R;

import java.util.HashMap;

public class DevOptionsFragmentDirections {
    public static ActionDevOptionsFragmentToDevDeviceSettingsFragment toDevDeviceSettingsFragment(
            String str) {
        // Passes the id straight through; a null id fails in the constructor.
        return new ActionDevOptionsFragmentToDevDeviceSettingsFragment(str);
    }

    public static class ActionDevOptionsFragmentToDevDeviceSettingsFragment implements NavDirections {
        private final HashMap arguments;

        private ActionDevOptionsFragmentToDevDeviceSettingsFragment(String str) {
            this.arguments = new HashMap();

            // A null id throws IllegalArgumentException here, so every instance holds a non-null
            // deviceId.
            if (str != null) {
                this.arguments.put("deviceId", str);
            } else {
                throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
            }
        }

        public boolean equals(Object obj) {
            boolean z = true;

            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                ActionDevOptionsFragmentToDevDeviceSettingsFragment actionDevOptionsFragmentToDevDeviceSettingsFragment = (ActionDevOptionsFragmentToDevDeviceSettingsFragment) obj;
                if (this.arguments.containsKey("deviceId") != actionDevOptionsFragmentToDevDeviceSettingsFragment.arguments.containsKey("deviceId")) {
                    return false;
                } else {
                    if (getDeviceId() != null ? getDeviceId().equals(actionDevOptionsFragmentToDevDeviceSettingsFragment.getDeviceId()) : actionDevOptionsFragmentToDevDeviceSettingsFragment.getDeviceId() == null) {
                        // getActionId returns one constant, so once the ids match, this comparison
                        // holds for any two instances.
                        if (getActionId() != actionDevOptionsFragmentToDevDeviceSettingsFragment.getActionId()) {
                            z = false;
                        }
                        return z;
                    } else {
                        return false;
                    }
                }
            }
            return false;
        }

        @Override
        public int getActionId() {
            return R.id.action_devOptionsFragment_to_devDeviceSettingsFragment;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on every call, so changes made to it do not reach this action.
            Bundle bundle = new Bundle();

            if (this.arguments.containsKey("deviceId")) {
                bundle.putString("deviceId", (String) this.arguments.get("deviceId"));
            }

            return bundle;
        }

        public String getDeviceId() {
            return (String) this.arguments.get("deviceId");
        }

        public int hashCode() {
            // Example: with a null id this is (0 + 31) * 31 + actionId = 961 + actionId, and a
            // real id adds its hash times 31.
            return (((getDeviceId() != null ? getDeviceId().hashCode() : 0) + 31) * 31) + getActionId();
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            // Example: actionId 42 and id "a" give
            // ActionDevOptionsFragmentToDevDeviceSettingsFragment(actionId=42){deviceId=a}.
            sb.append("ActionDevOptionsFragmentToDevDeviceSettingsFragment(actionId=");
            sb.append(getActionId());
            sb.append("){deviceId=");
            sb.append(getDeviceId());
            sb.append("}");

            return sb.toString();
        }
    }
}
