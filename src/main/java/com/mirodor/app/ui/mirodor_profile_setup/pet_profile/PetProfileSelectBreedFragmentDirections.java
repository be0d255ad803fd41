package com.mirodor.app.ui.mirodor_profile_setup.pet_profile;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.mirodor.app.R;

/**
 * The pet profile flow's action from the breed list to the age step.
 */
public class PetProfileSelectBreedFragmentDirections {
    public static NavDirections actionPetProfileSelectBreedFragmentToPetProfileEnterAgeFragment() {
        return new ActionOnlyNavDirections(R.id.action_petProfileSelectBreedFragment_to_petProfileEnterAgeFragment);
    }
}
