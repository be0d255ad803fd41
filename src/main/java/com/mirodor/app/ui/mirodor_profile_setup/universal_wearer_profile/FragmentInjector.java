/*
 * Declares the single injection hook; HiltFragmentBase casts its generated component to this type
 * and calls it.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

public interface FragmentInjector {
    void injectFragment(UniversalWearerProfileFragment fragment);
}
