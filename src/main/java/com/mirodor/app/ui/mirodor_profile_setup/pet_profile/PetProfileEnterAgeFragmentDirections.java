package com.mirodor.app.ui.mirodor_profile_setup.pet_profile;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.mirodor.app.R;

/**
 * The pet profile flow's action from the age step to the weight step.
 */
public class PetProfileEnterAgeFragmentDirections {
    public static NavDirections actionPetProfileEnterAgeFragmentToPetProfileEnterWeightFragment() {
        return new ActionOnlyNavDirections(R.id.action_petProfileEnterAgeFragment_to_petProfileEnterWeightFragment);
    }
}
