/*
 * Builds the navigation action from the kid-profile edit screen to avatar selection, carrying a
 * ProfileType and a displayTitle flag. The factory method hands both values to a private
 * constructor, which stores them in a map keyed by argument name. getArguments later copies that
 * map into a Bundle, choosing parcelable or serializable storage for the profile type. equals,
 * hashCode and toString are built from the same map plus the fixed action id, so two actions with
 * equal arguments compare equal.
 */
package com.mirodor.app.ui.account;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.mirodor.app.R;
import com.mirodor.app.backend.servermodels.ProfileType;

import java.io.Serializable;
import java.util.HashMap;

public class EditKidProfileFragmentDirections {
    /**
     * This is the only way to create the action, and it throws IllegalArgumentException when
     * profileType is null.
     */
    public static ActionEditKidProfileFragmentToAvatarSelectFragment22 actionToAvatarSelect(ProfileType profileType, boolean displayTitle) {
        return new ActionEditKidProfileFragmentToAvatarSelectFragment22(profileType, displayTitle);
    }

    public static class ActionEditKidProfileFragmentToAvatarSelectFragment22 implements NavDirections {
        /**
         * The constructor always fills both keys, so the getters never meet a missing entry.
         */
        private final HashMap arguments;

        private ActionEditKidProfileFragmentToAvatarSelectFragment22(ProfileType profileType, boolean displayTitle) {
            this.arguments = new HashMap();
            if (profileType == null) {
                throw new IllegalArgumentException("Argument \"profileType\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("profileType", profileType);
                // The boolean is autoboxed to Boolean here and unboxed again by getDisplayTitle
                // and getArguments.
                this.arguments.put("displayTitle", displayTitle);
            }
        }

        @Override
        public int getActionId() {
            return R.id.action_editKidProfileFragment_to_avatarSelectFragment22;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("profileType")) {
                ProfileType profileType = (ProfileType)this.arguments.get("profileType");
                // The storage kind depends on ProfileType's class, not on the value. A Parcelable
                // type goes to putParcelable, otherwise a Serializable one goes to
                // putSerializable, and any other type throws UnsupportedOperationException. A null
                // value takes the parcelable path, because casting null always succeeds.
                if (Parcelable.class.isAssignableFrom(ProfileType.class) || profileType == null) {
                    __outBundle.putParcelable("profileType", (Parcelable)Parcelable.class.cast(profileType));
                } else {
                    if (!Serializable.class.isAssignableFrom(ProfileType.class)) {
                        throw new UnsupportedOperationException(ProfileType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("profileType", (Serializable)Serializable.class.cast(profileType));
                }
            }

            if (this.arguments.containsKey("displayTitle")) {
                boolean displayTitle = (Boolean)this.arguments.get("displayTitle");
                __outBundle.putBoolean("displayTitle", displayTitle);
            }

            return __outBundle;
        }

        public boolean getDisplayTitle() {
            return (Boolean)this.arguments.get("displayTitle");
        }

        public ProfileType getProfileType() {
            return (ProfileType)this.arguments.get("profileType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                EditKidProfileFragmentDirections.ActionEditKidProfileFragmentToAvatarSelectFragment22 that = (EditKidProfileFragmentDirections.ActionEditKidProfileFragmentToAvatarSelectFragment22)object;
                // Argument presence is compared first. Then profileType is compared with equals
                // (or both must be null), followed by displayTitle presence and value, and the
                // action id.
                if (this.arguments.containsKey("profileType") != that.arguments.containsKey("profileType")) {
                    return false;
                } else if (this.getProfileType() != null) {
                    return this.getProfileType().equals(that.getProfileType()) && this.arguments.containsKey("displayTitle") == that.arguments.containsKey("displayTitle") && this.getDisplayTitle() == that.getDisplayTitle() && this.getActionId() == that.getActionId();
                } else {
                    return that.getProfileType() == null && this.arguments.containsKey("displayTitle") == that.arguments.containsKey("displayTitle") && this.getDisplayTitle() == that.getDisplayTitle() && this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Uses a 31-multiplier hash over profileType, displayTitle as 1 or 0, and the action
            // id, wrapping on int overflow. For example, a zero profile hash with displayTitle
            // true gives 31*(31*31+1) = 29822, plus the action id.
            result = 31 * result + (this.getProfileType() != null ? this.getProfileType().hashCode() : 0);
            result = 31 * result + (this.getDisplayTitle() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionEditKidProfileFragmentToAvatarSelectFragment22(actionId=" + this.getActionId() + "){profileType=" + this.getProfileType() + ", displayTitle=" + this.getDisplayTitle() + "}";
        }
    }
}
