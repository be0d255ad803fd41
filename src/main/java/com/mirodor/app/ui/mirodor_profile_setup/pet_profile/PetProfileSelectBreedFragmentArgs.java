/*
 * Parses the breed list's navigation arguments. fromBundle checks that "petType" is present, casts
 * it from its Serializable form and rejects null, then builds the immutable holder. Equality and
 * hashing look only at that pet type.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_profile;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.mirodor.app.backend.servermodels.PetType;

/**
 * Reads "petType" (whose breeds the list shows) from a Bundle. The value must be present and
 * non-null.
 */
public class PetProfileSelectBreedFragmentArgs implements NavArgs {
    private final PetType petType;

    private PetProfileSelectBreedFragmentArgs(PetType petType) {
        this.petType = petType;
    }

    public static PetProfileSelectBreedFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(PetProfileSelectBreedFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("petType")) {
            throw new IllegalArgumentException("Required argument \"petType\" is missing and does not have an android:defaultValue");
        }
        // If the key holds some other type, this cast throws ClassCastException. A key that is
        // present with a null value passes the check above and is caught just below.
        PetType petType = (PetType) bundle.getSerializable("petType");
        if (petType == null) {
            throw new IllegalArgumentException("Argument \"petType\" is marked as non-null but was passed a null value.");
        }
        return new PetProfileSelectBreedFragmentArgs(petType);
    }

    public PetType getPetType() {
        return petType;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        return petType == ((PetProfileSelectBreedFragmentArgs) object).petType;
    }

    @Override
    public int hashCode() {
        // petType is never null here, because fromBundle rejects null and the constructor is
        // private.
        return 31 + petType.hashCode();
    }

    @Override
    public String toString() {
        return "PetProfileSelectBreedFragmentArgs{petType=" + petType + "}";
    }
}
