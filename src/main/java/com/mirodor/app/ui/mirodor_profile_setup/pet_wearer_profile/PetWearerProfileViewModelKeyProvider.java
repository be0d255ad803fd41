package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

public final class PetWearerProfileViewModelKeyProvider extends Object implements iy.a_2 {
    /**
     * The key is built from the name string above and changes when that string changes.
     */
    public static String get() {
        return jw.c_2.d(PetWearerProfileViewModelName.getViewModelClassName());
    }
}
