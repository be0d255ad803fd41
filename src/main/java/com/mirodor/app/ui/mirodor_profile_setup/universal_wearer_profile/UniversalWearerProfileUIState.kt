/*
 * Holds one immutable snapshot of the wearer-profile screen: field error flags, loading and button
 * flags, and dialog and snackbar statuses.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile

/**
 * Every field defaults to false or NONE, and changes are made with copy().
 */
data class UniversalWearerProfileUIState(
    val nameError: Boolean = false,
    val birthYearError: Boolean = false,
    val birthMonthError: Boolean = false,
    val specialNeedError: Boolean = false,
    val showAvatarToolTip: Boolean = false,
    val showLoading: Boolean = false,
    val nextButtonEnabled: Boolean = false,
    val alertDialogState: ProfileUpdateStatus = ProfileUpdateStatus.NONE,
    val snackBarState: ProfileUpdateStatus = ProfileUpdateStatus.NONE,
    val isEditting: Boolean = false,
    val hasEmergencyService: Boolean = false,
    val showEditPhoneNumber: Boolean = false,
)
