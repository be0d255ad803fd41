/*
 * Static setter that assigns a HelpLauncher to the fragment's customerCareLauncher field,
 * replacing any earlier value without a null check.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import messaging.HelpLauncher;

public final class PetWearerProfileLauncherSetter {
    public static void setCustomerCareLauncher(PetWearerProfileFragment petWearerProfileFragment,
            HelpLauncher customerCareLauncher) {
        petWearerProfileFragment.customerCareLauncher = customerCareLauncher;
    }
}
