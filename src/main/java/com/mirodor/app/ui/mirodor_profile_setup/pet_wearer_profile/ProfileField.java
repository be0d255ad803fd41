/*
 * Lists the pet profile fields by name, plus a NONE value.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

public enum ProfileField {

	NAME,
	BREED,
	SPECIES,
	SIZE,
	BIRTH_MONTH,
	AGE,
	NONE;
}
