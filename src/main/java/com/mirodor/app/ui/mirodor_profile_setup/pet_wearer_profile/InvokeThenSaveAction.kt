/*
 * Runs the given action first, then clears the view model's size error.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

fun InvokeThenSaveAction(action: () -> Unit, model: PetWearerProfileViewModel) {
    action()
    model.clearSizeError()
}
