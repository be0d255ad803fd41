/*
 * Builds the navigation actions that leave the account-profile edit screen for the email editor
 * and for the phone-number editor, each carrying a required string argument "from". A caller picks
 * an action through one of the two static factories and passes the result to a navigation
 * controller. The controller reads getActionId to choose the destination and getArguments to get
 * the Bundle. Each action stores its argument once, in the constructor, and never changes it
 * afterwards, and equals and hashCode compare that value together with the action id.
 */
package com.mirodor.app.ui.account;

import android.os.Bundle;

import com.mirodor.app.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class EditAccountProfileFragmentDirections {
    /**
     * A null "from" is rejected by the constructor with IllegalArgumentException, so the failure
     * shows up at this call site rather than on the destination screen.
     */
    public static ActionToEditEmailFragment toEditEmailFragment(
            String from) {
        return new ActionToEditEmailFragment(from);
    }

    public static ActionToEditPhoneNumberFragment toEditPhoneNumberFragment(
            String from) {
        return new ActionToEditPhoneNumberFragment(from);
    }

    /**
     * The constructor is private, so instances come only from the static factory.
     */
    public static class ActionToEditEmailFragment implements NavDirections {
        @SuppressWarnings("unused")
        private final HashMap values = new HashMap();

        private ActionToEditEmailFragment(String from) {
            // The check runs before the map is written, so every instance holds a non-null "from".
            // The containsKey tests below therefore always pass for objects built this way.
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            this.values.put("from", from);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A new Bundle is built on each call, so a caller that adds keys to it does not change
            // the stored map.
            Bundle __result = new Bundle();
            if (values.containsKey("from")) {
                String from = (String) values.get("from");
                __result.putString("from", from);
            }
            return __result;
        }

        @Override
        @SuppressWarnings("unused")
        public int getActionId() {
            // This id names the action in the navigation graph resource. Two actions with equal
            // "from" values still differ through this id.
            return R.id.action_editAccountProfileFragment_to_editEmailFragment;
        }

        @SuppressWarnings({"unchecked","GetterOnBuilder"})
        public String getFrom() {
            return (String) values.get("from");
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
            ActionToEditEmailFragment that = (ActionToEditEmailFragment) object;
            // Presence is compared before the value, so a map with a null entry under "from" is
            // never taken as equal to one with no entry.
            if (values.containsKey("from") != that.values.containsKey("from")) {
                return false;
            }
            if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int __result = 1;
            // Example: for from "a" (hash 97) the first step gives 31 * 1 + 97 = 128, and the next
            // gives 31 * 128 + actionId = 3968 + actionId. This uses the same fields as equals, so
            // equal objects get equal hashes.
            __result = 31 * __result + (getFrom() != null ? getFrom().hashCode() : 0);
            __result = 31 * __result + getActionId();
            return __result;
        }

        @Override
        public String toString() {
            return "ActionEditAccountProfileFragmentToEditEmailFragment(actionId=" + getActionId() + "){" +
                    "from=" + getFrom() +
                    "}";
        }
    }

    /**
     * Matches the email action field for field; only the action id and the toString label differ.
     */
    public static class ActionToEditPhoneNumberFragment implements NavDirections {
        @SuppressWarnings("unused")
        private final HashMap values = new HashMap();

        /**
         * Same rule as the email action: a null "from" throws before any state is stored.
         */
        private ActionToEditPhoneNumberFragment(String from) {
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            this.values.put("from", from);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (values.containsKey("from")) {
                String from = (String) values.get("from");
                __result.putString("from", from);
            }
            return __result;
        }

        @Override
        @SuppressWarnings("unused")
        public int getActionId() {
            return R.id.action_editAccountProfileFragment_to_editPhoneNumberFragment;
        }

        @SuppressWarnings({"unchecked","GetterOnBuilder"})
        public String getFrom() {
            return (String) values.get("from");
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
            ActionToEditPhoneNumberFragment that = (ActionToEditPhoneNumberFragment) object;
            if (values.containsKey("from") != that.values.containsKey("from")) {
                return false;
            }
            if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int __result = 1;
            // Same formula as the email action, so for equal "from" values the two hashes differ
            // only through their action ids.
            __result = 31 * __result + (getFrom() != null ? getFrom().hashCode() : 0);
            __result = 31 * __result + getActionId();
            return __result;
        }

        @Override
        public String toString() {
            return "ActionEditAccountProfileFragmentToEditPhoneNumberFragment(actionId=" + getActionId() + "){" +
                    "from=" + getFrom() +
                    "}";
        }
    }
}
