/*
 * Builds the NavDirections for the kid profile graph's one action. The static factory wraps a
 * profile type and a displayTitle flag in an object that names the action id and packs both values
 * into a Bundle for the navigation controller.
 */
package com.mirodor.app.ui.mirodor_profile_setup.kid_profile;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mirodor.app.R;
import com.mirodor.app.backend.servermodels.ProfileType;

/**
 * Actions of the kid profile flow's graph: from the add-picture step to the avatar list.
 */
public class KidProfileDirections {
    public static ActionKidProfileAddPicFragmentToAvatarSelectFragment actionKidProfileAddPicFragmentToAvatarSelectFragment(ProfileType profileType, boolean displayTitle) {
        return new ActionKidProfileAddPicFragmentToAvatarSelectFragment(profileType, displayTitle);
    }

    /** Opens the avatar list for a profile of this type; displayTitle shows the list's own title. */
    public static class ActionKidProfileAddPicFragmentToAvatarSelectFragment implements NavDirections {
        private final ProfileType profileType;

        private final boolean displayTitle;

        private ActionKidProfileAddPicFragmentToAvatarSelectFragment(ProfileType profileType, boolean displayTitle) {
            // A null profile type is rejected when the action is built, not later when its bundle
            // is read.
            if (profileType == null) {
                throw new IllegalArgumentException("Argument \"profileType\" is marked as non-null but was passed a null value.");
            }
            this.profileType = profileType;
            this.displayTitle = displayTitle;
        }

        @Override
        public int getActionId() {
            return R.id.action_kidProfileAddPicFragment_to_avatarSelectFragment;
        }

        @Override
        public Bundle getArguments() {
            // Each call builds a new Bundle, so changing one returned bundle does not affect later
            // ones.
            Bundle result = new Bundle();
            // The receiving screen must read the same keys: the profile type is stored as a
            // Serializable under "profileType" and the flag under "displayTitle".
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
