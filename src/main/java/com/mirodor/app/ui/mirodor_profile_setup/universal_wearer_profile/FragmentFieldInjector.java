/*
 * Stores the given messaging.HelpLauncher in the fragment's customerCareLauncher field, with no
 * checks, so null is stored as is.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

public final class FragmentFieldInjector {
    public static void injectFragmentField(UniversalWearerProfileFragment fragment, messaging.HelpLauncher customerCareLauncher) {
        fragment.customerCareLauncher = customerCareLauncher;
    }
}
