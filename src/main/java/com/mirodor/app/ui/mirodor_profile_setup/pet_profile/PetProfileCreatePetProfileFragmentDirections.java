/*
 * Builds the navigation requests that leave the pet profile flow's first step. The breed-list
 * action carries a pet type, which is checked for null when the action is built and put into a
 * Bundle under "petType"; PetProfileSelectBreedFragmentArgs reads it back from that key. The
 * age-step action carries no arguments and only wraps its action id.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_profile;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.mirodor.app.R;
import com.mirodor.app.backend.servermodels.PetType;

/**
 * The pet profile flow's actions out of its first step: to the breed list of a pet type, or
 * straight to the age step.
 */
public class PetProfileCreatePetProfileFragmentDirections {
    public static ActionToPetProfileSelectBreedFragment actionPetProfileCreatePetProfileFragmentToPetProfileSelectBreedFragment(PetType petType) {
        return new ActionToPetProfileSelectBreedFragment(petType);
    }

    public static NavDirections actionPetProfileCreatePetProfileFragmentToPetProfileEnterAgeFragment() {
        return new ActionOnlyNavDirections(R.id.action_petProfileCreatePetProfileFragment_to_petProfileEnterAgeFragment);
    }

    /** Opens the breed list of this pet type. */
    public static class ActionToPetProfileSelectBreedFragment implements NavDirections {
        private final PetType petType;

        /**
         * A null pet type throws IllegalArgumentException here, so the argument reader on the
         * breed-list side never sees a Bundle without a value.
         */
        private ActionToPetProfileSelectBreedFragment(PetType petType) {
            if (petType == null) {
                throw new IllegalArgumentException("Argument \"petType\" is marked as non-null but was passed a null value.");
            }
            this.petType = petType;
        }

        @Override
        public int getActionId() {
            return R.id.action_petProfileCreatePetProfileFragment_to_petProfileSelectBreedFragment;
        }

        @Override
        public Bundle getArguments() {
            // Each call builds a fresh Bundle. The key must match the one
            // PetProfileSelectBreedFragmentArgs.fromBundle looks up.
            Bundle result = new Bundle();
            result.putSerializable("petType", petType);
            return result;
        }

        public PetType getPetType() {
            return petType;
        }
    }
}
