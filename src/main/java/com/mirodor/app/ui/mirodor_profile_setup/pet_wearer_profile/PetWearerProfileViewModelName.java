/*
 * Returns the fully qualified ViewModel class name as a constant string.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

public final class PetWearerProfileViewModelName {
    public static String getViewModelClassName() {
        return "com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileViewModel";
    }
}
