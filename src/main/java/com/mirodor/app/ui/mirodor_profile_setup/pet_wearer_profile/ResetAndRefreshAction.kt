/*
 * Clears all of the view model's error flags, then calls checkAndSaveProfile, in that order.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

fun ResetAndRefreshAction(model: PetWearerProfileViewModel) {
    model.clearErrorFlags()
    model.checkAndSaveProfile()
}
