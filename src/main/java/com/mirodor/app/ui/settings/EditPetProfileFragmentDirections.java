/*
 * Builds the NavDirections that the pet profile editor hands to the NavController to open the
 * avatar list. The static factory creates an action object that carries the profile type and the
 * title flag. On request, that object gives back an action id and a new argument Bundle.
 */
package com.mirodor.app.ui.settings;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mirodor.app.R;
import com.mirodor.app.backend.servermodels.ProfileType;

/**
 * The pet profile editor's action to the avatar list.
 */
public class EditPetProfileFragmentDirections {
    public static ActionEditPetProfileFragmentToAvatarSelectFragment22 actionEditPetProfileFragmentToAvatarSelectFragment22(ProfileType profileType, boolean displayTitle) {
        return new ActionEditPetProfileFragmentToAvatarSelectFragment22(profileType, displayTitle);
    }

    /** Opens the avatar list for a profile of this type; displayTitle shows the list's own title. */
    public static class ActionEditPetProfileFragmentToAvatarSelectFragment22 implements NavDirections {
        private final ProfileType profileType;

        private final boolean displayTitle;

        private ActionEditPetProfileFragmentToAvatarSelectFragment22(ProfileType profileType, boolean displayTitle) {
            // The null check runs when the action is built, so a null fails at the call site
            // rather than when the destination reads its arguments.
            if (profileType == null) {
                throw new IllegalArgumentException("Argument \"profileType\" is marked as non-null but was passed a null value.");
            }
            this.profileType = profileType;
            this.displayTitle = displayTitle;
        }

        @Override
        public int getActionId() {
            // The NavController looks up this id in the navigation graph to find the destination.
            return R.id.action_editPetProfileFragment_to_avatarSelectFragment22;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // putSerializable accepts only a Serializable, so ProfileType is one; each call builds
            // a new Bundle, so a caller can change the result without affecting this action.
            result.putSerializable("profileType", profileType);
            result.putBoolean("displayTitle", displayTitle);
            return result;
        }

        public ProfileType getProfileType() {
            return profileType;
        }

        public boolean getDisplayTitle() {
            return displayTitle;
        }
    }
}
