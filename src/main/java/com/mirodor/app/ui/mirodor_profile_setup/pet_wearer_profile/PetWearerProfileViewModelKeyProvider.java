/*
 * Supplies the ViewModel class-name string and rejects a null through Dagger's provides check.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

public final class PetWearerProfileViewModelKeyProvider extends Object {
    public static String get() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PetWearerProfileViewModelName.getViewModelClassName());
    }
}
