/*
 * Five constants for the state of a profile update, ordinals following declaration order.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

public enum ProfileUpdateStatus {
    NONE,
    INTERNET_ERRROR,
    REGISTRATION_ERROR,
    PROFILE_UPDATED_SUCCESS,
    PROFILE_UPDATED_FAIL,
}
