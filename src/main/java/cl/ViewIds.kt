/*
 * Gives the profile and device screens one place to read their layout view ids, and each field
 * simply holds a value from the generated R.id class. With @JvmField on every field, Java callers
 * read a plain static field such as ViewIds.submit with no getter call. Some names hold the same
 * id, and a lookup under either name then finds the same view.
 */
package cl

import com.mirodor.app.R

/** The view ids the profile and device screens look up (R.id under the names those screens use). */
object ViewIds {
    /**
     * Holds the same R.id as avatar_image_view, so the two names are interchangeable.
     */
    @JvmField
    val PET_PROFILE_AVATAR: Int = R.id.avatar_image_view

    /**
     * Holds the same R.id as camera_container.
     */
    @JvmField
    val PET_PROFILE_OPTION_CAMERA: Int = R.id.camera_container

    /**
     * Holds the same R.id as submit, not as submitButton, which is a separate id.
     */
    @JvmField
    val PET_PROFILE_OPTION_CONFIRM: Int = R.id.submit

    /**
     * Holds the same R.id as pick_gallery_container.
     */
    @JvmField
    val PET_PROFILE_OPTION_GALLERY: Int = R.id.pick_gallery_container

    /**
     * Holds the same R.id as remove_container.
     */
    @JvmField
    val PET_PROFILE_OPTION_REMOVE: Int = R.id.remove_container

    @JvmField
    val activated_checkbox: Int = R.id.activated_checkbox

    @JvmField
    val activating_checkbox: Int = R.id.activating_checkbox

    @JvmField
    val activation_spinner: Int = R.id.activation_spinner

    @JvmField
    val age_edit_text: Int = R.id.age_edit_text

    /**
     * A different id from avatar_image_view and PET_PROFILE_AVATAR, so a screen finds it only
     * where its layout declares avatarView.
     */
    @JvmField
    val avatarView: Int = R.id.avatarView

    @JvmField
    val avatar_image_view: Int = R.id.avatar_image_view

    @JvmField
    val back_button: Int = R.id.back_button

    @JvmField
    val breed_edit_text: Int = R.id.breed_edit_text

    @JvmField
    val breed_input_layout: Int = R.id.breed_input_layout

    @JvmField
    val breeds_list: Int = R.id.breeds_list

    /**
     * btn_continue, continueButton and continue_set_up_button are three separate ids, and a screen
     * must use the name its own layout declares.
     */
    @JvmField
    val btn_continue: Int = R.id.btn_continue

    @JvmField
    val camera_container: Int = R.id.camera_container

    @JvmField
    val careTeamInvitationProgressBar: Int = R.id.careTeamInvitationProgressBar

    @JvmField
    val continueButton: Int = R.id.continueButton

    @JvmField
    val continue_set_up_button: Int = R.id.continue_set_up_button

    @JvmField
    val direction_type: Int = R.id.direction_type

    @JvmField
    val directions_close: Int = R.id.directions_close

    @JvmField
    val directions_text: Int = R.id.directions_text

    @JvmField
    val done_button: Int = R.id.done_button

    @JvmField
    val firmware_version_text_view: Int = R.id.firmware_version_text_view

    /**
     * genderEditText, genderInputLayout, til_gender and txt_gender are four separate ids, so
     * swapping one for another finds no view or the wrong view.
     */
    @JvmField
    val genderEditText: Int = R.id.genderEditText

    @JvmField
    val genderInputLayout: Int = R.id.genderInputLayout

    @JvmField
    val home_mode_checkbox: Int = R.id.home_mode_checkbox

    @JvmField
    val invitationAcceptButton: Int = R.id.invitationAcceptButton

    @JvmField
    val invitationRejectButton: Int = R.id.invitationRejectButton

    @JvmField
    val monthsSeekBar: Int = R.id.monthsSeekBar

    @JvmField
    val monthsText: Int = R.id.monthsText

    /**
     * nameEditText and name_edit_text are two different ids, and the same holds for
     * nameInputLayout and name_input_layout.
     */
    @JvmField
    val nameEditText: Int = R.id.nameEditText

    @JvmField
    val nameInputLayout: Int = R.id.nameInputLayout

    @JvmField
    val name_edit_text: Int = R.id.name_edit_text

    @JvmField
    val name_input_layout: Int = R.id.name_input_layout

    @JvmField
    val pet_type_auto_complete: Int = R.id.pet_type_auto_complete

    @JvmField
    val pet_type_input_layout: Int = R.id.pet_type_input_layout

    @JvmField
    val pick_gallery_container: Int = R.id.pick_gallery_container

    @JvmField
    val placeholder_image: Int = R.id.placeholder_image

    @JvmField
    val placeholder_message: Int = R.id.placeholder_message

    @JvmField
    val progress_bar: Int = R.id.progress_bar

    @JvmField
    val refreshProgressBar: Int = R.id.refreshProgressBar

    @JvmField
    val remove_container: Int = R.id.remove_container

    @JvmField
    val sex_auto_complete: Int = R.id.sex_auto_complete

    @JvmField
    val sex_input_layout: Int = R.id.sex_input_layout

    @JvmField
    val snackbarAnchor: Int = R.id.snackbarAnchor

    @JvmField
    val submit: Int = R.id.submit

    /**
     * A separate id from submit and PET_PROFILE_OPTION_CONFIRM.
     */
    @JvmField
    val submitButton: Int = R.id.submitButton

    @JvmField
    val text: Int = R.id.text

    @JvmField
    val thumb: Int = R.id.thumb

    @JvmField
    val til_first_name: Int = R.id.til_first_name

    @JvmField
    val til_gender: Int = R.id.til_gender

    @JvmField
    val title_text_view: Int = R.id.title_text_view

    @JvmField
    val txt_gender: Int = R.id.txt_gender

    @JvmField
    val txt_pet_type: Int = R.id.txt_pet_type

    @JvmField
    val weightSeekBar: Int = R.id.weightSeekBar

    @JvmField
    val weightText: Int = R.id.weightText

    @JvmField
    val weight_edit_text: Int = R.id.weight_edit_text

    @JvmField
    val yearsSeekBar: Int = R.id.yearsSeekBar

    @JvmField
    val yearsText: Int = R.id.yearsText
}
