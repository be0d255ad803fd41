package com.mirodor.app.ui.mirodor_profile_setup.pet_profile;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.mirodor.app.R;

/**
 * The pet profile flow's action from the weight step to the add-picture step.
 */
public class PetProfileEnterWeightFragmentDirections {
    public static NavDirections actionPetProfileEnterWeightFragmentToPetProfileAddPicFragment() {
        return new ActionOnlyNavDirections(R.id.action_petProfileEnterWeightFragment_to_petProfileAddPicFragment);
    }
}
