/*
 * Component interface that the base fragment uses to inject a PetWearerProfileFragment.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

public interface PetWearerProfileInjector {
    void inject(PetWearerProfileFragment petWearerProfileFragment);
}
