/*
 * Two bottom-sheet steps of the emergency confirmation flow, and both read from one
 * ConfirmInfoViewModel. Step 1 mirrors the view model's LiveData fields as Compose state through
 * observed and sends each edit back through the view model's setters. Step 2 keeps the agreement
 * tick as local state, seeded once from the view model, and on confirm calls
 * confirmButtonClickedScreen2 and then onDone. Both hand their content to BottomSheetLayout
 * through composableContent, with the current composer and two zero flags passed explicitly.
 */
package com.mirodor.app.ui.emergency_mode

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.mirodor.app.R

/**
 * Step 1 of turning on emergency mode: the wearer's details that responders will get (weight,
 * height, hair colour, nickname and things to consider, each removable, a new one added below them),
 * editable before they are confirmed.
 */
@Composable
fun ConfirmInformationScreen1(viewModel: ConfirmInfoViewModel, onConfirm: () -> Unit) {
    // Each field starts as "" and falls back to it whenever the LiveData holds null, so a view
    // model with no value yet shows an empty field.
    val weight = viewModel.weight.observed("")
    val feet = viewModel.feet.observed("")
    val inches = viewModel.inches.observed("")
    val hairColor = viewModel.hairColor.observed("")
    val nickname = viewModel.nickname.observed("")
    val considerations = viewModel.considerations.observed(emptyList())
    // The arguments are positional: title, button label, description, an empty callback, the
    // confirm action, and then the two Boolean slots, fixed here at true and false.
    BottomSheetLayoutKt.BottomSheetLayout(
        stringResource(R.string.emergency_confirm_info_title),
        stringResource(R.string.emergency_confirm_info_button),
        stringResource(R.string.emergency_confirm_info_description),
        {},
        onConfirm,
        true,
        false,
        composableContent {
            Column(Modifier.padding(horizontal = 24.dp)) {
                // The field's text comes only from the LiveData, so a keystroke shows up only once
                // the setter posts it back; if a setter leaves its LiveData unchanged, the typed
                // text never appears.
                LabelledField(R.string.emergency_confirm_info_weight, weight.value) { viewModel.setWeight(it) }
                LabelledField(R.string.emergency_confirm_info_feet, feet.value) { viewModel.setFeet(it) }
                LabelledField(R.string.emergency_confirm_info_inches, inches.value) { viewModel.setInches(it) }
                LabelledField(R.string.emergency_confirm_info_hair_color, hairColor.value) { viewModel.setHairColor(it) }
                LabelledField(R.string.emergency_confirm_info_nickname, nickname.value) { viewModel.setNickname(it) }
                // There is one row per consideration, in list order, and the remove button passes
                // the entry's text rather than its position.
                considerations.value.forEach { consideration ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(consideration, Modifier.weight(1f))
                        TextButton({ viewModel.removeConsideration(consideration) }) { Text(stringResource(R.string.emergency_confirm_info_remove)) }
                    }
                }
                // The draft lives in remembered local state, not in the view model, so it survives
                // recomposition but is lost once this content leaves composition.
                val newConsideration = remember { mutableStateOf("") }
                LabelledField(R.string.emergency_confirm_info_consideration, newConsideration.value) { newConsideration.value = it }
                TextButton({
                    // The draft is passed as it stands, even when empty, and is then cleared so
                    // the field is ready for the next entry.
                    viewModel.addConsideration(newConsideration.value)
                    newConsideration.value = ""
                }) { Text(stringResource(R.string.emergency_confirm_info_add)) }
            }
        },
        currentComposer,
        0,
        0,
    )
}

/** Step 2: the user agrees that the details are shared; confirming sends them (the emergency sheet below then activates). */
@Composable
fun ConfirmInformationScreen2(viewModel: ConfirmInfoViewModel, onDone: () -> Unit) {
    // The tick is seeded once: only a stored true gives true, while null or false gives false.
    // Later ticks stay local and are never written back to agreed.
    val agreed = remember { mutableStateOf(viewModel.agreed.value == true) }
    // agreed.value and submitting.value fill the two Boolean slots that step 1 fixes at true and
    // false.
    val submitting = viewModel.submitting.observed(false)
    BottomSheetLayoutKt.BottomSheetLayout(
        stringResource(R.string.emergency_confirm_share_title),
        stringResource(R.string.emergency_confirm_share_button),
        stringResource(R.string.emergency_confirm_share_description),
        {},
        {
            // onDone runs straight after the view model call and does not wait for any submission
            // to finish.
            viewModel.confirmButtonClickedScreen2()
            onDone()
        },
        agreed.value,
        submitting.value,
        composableContent {
            Row(Modifier.padding(horizontal = 24.dp), verticalAlignment = Alignment.CenterVertically) {
                // Toggling changes only the local tick.
                Checkbox(agreed.value, { agreed.value = it })
                Text(stringResource(R.string.emergency_confirm_share_agree))
            }
        },
        currentComposer,
        0,
        0,
    )
}

/** A composable block as the Function2 (composer, changed) that BottomSheetLayout takes. */
@Suppress("UNCHECKED_CAST")
private fun composableContent(content: @Composable () -> Unit): (androidx.compose.runtime.Composer, Int) -> Unit =
    content as (androidx.compose.runtime.Composer, Int) -> Unit

/**
 * The label is a string resource id, resolved at composition. The field is single-line.
 */
@Composable
private fun LabelledField(label: Int, value: String, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        label = { Text(stringResource(label)) },
        singleLine = true,
        modifier = Modifier.padding(vertical = 4.dp),
    )
}

/** The LiveData's current value as Compose state, updated while the screen is shown. */
@Composable
private fun <T> LiveData<T>.observed(initial: T): State<T> {
    // The state is keyed on the LiveData instance, so a different LiveData gets fresh state seeded
    // from its current value, or from initial when that is null.
    val owner = LocalLifecycleOwner.current
    val state = remember(this) { mutableStateOf(value ?: initial) }
    // The observer is registered again when the LiveData or the lifecycle owner changes, and
    // onDispose removes the old one so no observer outlives the screen.
    DisposableEffect(this, owner) {
        // A null emission maps to initial, the same fallback used at creation.
        val observer = Observer<T> { state.value = it ?: initial }
        observe(owner, observer)
        onDispose { removeObserver(observer) }
    }
    // Reading value during composition subscribes the caller, so each emission recomposes whatever
    // read it.
    return state
}
