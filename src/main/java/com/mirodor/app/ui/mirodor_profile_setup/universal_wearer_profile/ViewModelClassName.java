/*
 * Returns the same fixed, fully qualified view-model class name string on every call.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

public final class ViewModelClassName {
    public static String getViewModelClassName() {
        return "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel";
    }
}
