/*
 * Animates the scroll container to the offset stored for the profile field that has focus, then
 * clears the species error. Each field reads its own float state, rounded to the nearest Int, so
 * 412.6 scrolls to 413. Focus on a field with no branch causes no scroll, but the error is still
 * cleared. animateScrollTo suspends until the animation ends, so the clear runs afterwards, and it
 * is skipped if the coroutine is cancelled during the scroll.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.math.roundToInt

suspend fun ProfileSliderEffect(
    scrollState: ScrollState,
    model: PetWearerProfileViewModel,
    uiState: State<ProfileUiState>,
    floatFive: MutableState<Float>,
    floatSix: MutableState<Float>,
    floatOne: MutableState<Float>,
    floatTwo: MutableState<Float>,
    floatThree: MutableState<Float>,
    floatFour: MutableState<Float>
) {
    // Scrolls to the stored offset of the focused field.
    when (uiState.value.focusedField) {
        // The states are not used in numeric order: NAME reads floatFive and AGE reads floatSix,
        // while BIRTH_MONTH through SIZE read floatOne to floatFour.
        ProfileField.NAME -> {
            scrollState.animateScrollTo(floatFive.value.roundToInt())
        }
        ProfileField.AGE -> {
            scrollState.animateScrollTo(floatSix.value.roundToInt())
        }
        ProfileField.BIRTH_MONTH -> {
            scrollState.animateScrollTo(floatOne.value.roundToInt())
        }
        ProfileField.SPECIES -> {
            scrollState.animateScrollTo(floatTwo.value.roundToInt())
        }
        ProfileField.BREED -> {
            scrollState.animateScrollTo(floatThree.value.roundToInt())
        }
        ProfileField.SIZE -> {
            scrollState.animateScrollTo(floatFour.value.roundToInt())
        }
        else -> {}
    }
    model.clearSpeciesError()
}
