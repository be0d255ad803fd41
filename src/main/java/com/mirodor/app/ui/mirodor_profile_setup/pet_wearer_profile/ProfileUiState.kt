package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

/**
 * Form state of the pet wearer profile screen. The defaults describe a new, empty registration:
 * no field errors, nothing saving and no field to scroll to.
 */
data class ProfileUiState(
    val isEditing: Boolean = false,
    val isSavingProfile: Boolean = false,
    val hasInternetError: Boolean = false,
    val anyError: Boolean = false,
    val hasNameError: Boolean = false,
    val hasBreedError: Boolean = false,
    val hasSpeciesError: Boolean = false,
    val hasSizeError: Boolean = false,
    val hasBirthMonthError: Boolean = false,
    val hasAgeError: Boolean = false,
    val isPhotoMissing: Boolean = false,
    val isFormValid: Boolean = false,
    val focusedField: ProfileField = ProfileField.NONE,
    val breedData: List<String> = emptyList(),
    val showBreedAndSize: Boolean = false,
    val showExitDialog: Boolean = false,
) {
    val isEditMode: Boolean get() = isEditing
    val isLoading: Boolean get() = isSavingProfile
    val showErrorDialog: Boolean get() = hasInternetError || anyError
    val scrollTarget: ProfileField get() = focusedField
    val hasPetTypeError: Boolean get() = hasSpeciesError
    val hasImageError: Boolean get() = isPhotoMissing
    val showDetails: Boolean get() = showBreedAndSize
}
