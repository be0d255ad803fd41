/*
 * Composable builders for the rows of the emergency-profile list. Each class holds the view model,
 * plus the fragment, keyboard controller or focus requester where needed, and draws one row from a
 * method that takes the LazyItemScope. Rows read LiveData through observeAsState and send edits
 * back through view model setters or by writing the LiveData. Feet, inches and ethnicity are drawn
 * by the fragment's EmergencyProfileContent, races by DropDownAddToListView over the view model's
 * MutableState, and MedicationsList maps its parameters onto AddToListView.
 */
package com.mirodor.app.ui.emergency_mode

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.mirodor.app.R
import customviews.compose.AddToListView
import customviews.compose.DropDownAddToListView

// The items of EmergencyProfileFragment's list, written from the fragment's calls. The files named
// after ProfileItemContent, HeightPickerContent and DetailFieldsContent, and PairedTextFieldsContent.kt
// (the name row), hold the same items as an older Compose compiled them.

/** The wearer's photo, or the default avatar, with an edit mark; a tap calls navigateBack. */
class ProfileItemContent(
    private val viewModel: EmergencyProfileViewModel,
    private val navigateBack: () -> Unit,
) {
    /**
     * The photo is "" until the LiveData has a value. Null or empty shows the bundled avatar, and
     * any other value is loaded by Coil from that string.
     */
    @Composable
    fun showItem(lazyItemScope: LazyItemScope?) {
        val photo by viewModel.photo.observeAsState("")
        val shape = RoundedCornerShape(5.dp)
        // The outer full-width box centres the picture. The clip comes before clickable, so the
        // touch ripple keeps the 5dp rounded corners.
        Box(Modifier.fillMaxWidth()) {
            Box(Modifier.align(Alignment.Center).clip(shape).clickable(onClick = navigateBack)) {
                Image(
                    if (photo.isNullOrEmpty()) painterResource(R.drawable.ic_avatar_00) else rememberAsyncImagePainter(photo),
                    contentDescription = null,
                    modifier = Modifier.size(150.dp).clip(shape),
                    contentScale = ContentScale.Crop,
                )
                // The icon is drawn after the image in the same Box, so it sits on top of the
                // picture's centre.
                Icon(
                    painterResource(R.drawable.ic_nav_edit),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    tint = MaterialTheme.colors.primary,
                )
            }
        }
    }
}

/** The first- and last-name fields side by side; the keyboard's Done hides it and clears the focus. */
class WeightFieldsContent(
    private val viewModel: EmergencyProfileViewModel,
    private val keyboard: SoftwareKeyboardController?,
    private val focusRequester: FocusRequester,
) {
    @Composable
    fun renderProfileFields(lazyItemScope: LazyItemScope?) {
        val focusManager = LocalFocusManager.current
        // Both name fields share one options object and one actions object: words are capitalised,
        // autocorrect is off and the action key is Done.
        val keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            autoCorrect = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
        )
        // The controller may be null, and then only the focus is cleared; clearFocus(true) forces
        // focus off even if the field would keep it.
        val keyboardActions = KeyboardActions(onDone = {
            keyboard?.hide()
            focusManager.clearFocus(true)
        })
        val firstName by viewModel.firstNameLive.observeAsState("")
        val lastName by viewModel.lastNameLive.observeAsState("")
        Row(Modifier.padding(top = 34.dp)) {
            // Writing firstNameLive before calling onNameChanged means that call already sees the
            // new text. The field takes half the row width.
            OutlinedTextField(
                value = firstName,
                onValueChange = {
                    viewModel.firstNameLive.value = it
                    viewModel.onNameChanged()
                },
                modifier = Modifier.fillMaxWidth(0.5f),
                label = { Text(stringResource(R.string.first_name_placeholder)) },
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
            )
            // Padding comes before fillMaxWidth, so the 4dp gap sits inside the remaining half of
            // the row.
            OutlinedTextField(
                value = lastName,
                onValueChange = {
                    viewModel.lastNameLive.value = it
                    viewModel.onNameChanged()
                },
                modifier = Modifier.padding(start = 4.dp).fillMaxWidth(),
                label = { Text(stringResource(R.string.last_name_placeholder)) },
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
            )
        }
    }
}

/** The height row: the feet picker on the left half and the inches picker filling the rest. */
class HeightPickerContent(
    private val emergencyProfileFragment: EmergencyProfileFragment,
    private val emergencyProfileViewModel: EmergencyProfileViewModel,
) {
    /**
     * The "ft" and "in" strings are passed to EmergencyProfileContent as they stand, next to the
     * placeholders.
     */
    @Composable
    fun renderHeightFields(lazyItemScope: LazyItemScope?) {
        val heightFt by emergencyProfileViewModel.heightFt.observeAsState("")
        // The inch choices come from a LiveData, unlike the fixed feetOptions, so they can change
        // while the row is shown. They are an empty list until the first value arrives.
        val inchesOptions by emergencyProfileViewModel.getHeightInList().observeAsState(emptyList())
        val heightIn by emergencyProfileViewModel.heightIn.observeAsState("")
        Row(Modifier.padding(top = 12.dp)) {
            // Choosing a feet value goes to setHeightFeet; the shown value returns through
            // heightFt.
            emergencyProfileFragment.EmergencyProfileContent(
                "ft",
                stringResource(R.string.profile_height_feet_placeholder),
                emergencyProfileViewModel.feetOptions,
                heightFt,
                emergencyProfileViewModel::setHeightFeet,
                Modifier.fillMaxWidth(0.5f),
            )
            // The inches picker fills the width that the feet picker leaves.
            emergencyProfileFragment.EmergencyProfileContent(
                "in",
                stringResource(R.string.profile_height_inches_placeholder),
                inchesOptions,
                heightIn,
                emergencyProfileViewModel::setHeightInches,
                Modifier.padding(start = 4.dp).fillMaxWidth(),
            )
        }
    }
}

/** The weight field, shown with an "lb"/"lbs" suffix, then the race and ethnicity pickers. */
class DetailFieldsContent(
    private val viewModel: EmergencyProfileViewModel,
    private val emergencyProfileFragment: EmergencyProfileFragment,
    private val keyboard: SoftwareKeyboardController?,
    private val focusRequester: FocusRequester,
) {
    @Composable
    fun renderDetailFields(lazyItemScope: LazyItemScope?) {
        val focusManager = LocalFocusManager.current
        val weight by viewModel.weightLive.observeAsState("")
        // The field shows weightLive, not the raw input, so what appears is whatever setWeight
        // posts. The number keyboard's Done hides the keyboard and forces the focus off.
        OutlinedTextField(
            value = weight,
            onValueChange = viewModel::setWeight,
            modifier = Modifier.padding(top = 12.dp).fillMaxWidth(),
            label = { Text(stringResource(R.string.profile_weight_placeholder)) },
            placeholder = { Text(stringResource(R.string.profile_weight_hint)) },
            visualTransformation = WeightUnit,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                keyboard?.hide()
                focusManager.clearFocus(true)
            }),
            singleLine = true,
        )
        // The races are a set the view model keeps: each chosen one shows with a remove mark, and the
        // add button stays while a race is left to choose.
        @Suppress("UNCHECKED_CAST")
        DropDownAddToListView(
            list = viewModel.selectedRaces.value,
            dropDownItems = viewModel.raceSelectionMap as MutableState<Map<String, Boolean>>,
            addItem = viewModel::selectRace,
            showAddButton = viewModel.selectedRaces.value.size != viewModel.raceSelectionMap.value.size,
            removeItem = viewModel::removeRace,
            name = "race",
            modifier = Modifier.padding(top = 12.dp),
            label = "Race",
        )
        val ethnicity by viewModel.ethnicity.observeAsState("")
        // Here the first argument is "", where the height pickers pass "ft" and "in".
        emergencyProfileFragment.EmergencyProfileContent(
            "",
            stringResource(R.string.profile_ethnicity_placeholder),
            viewModel.ethnicityNames,
            ethnicity,
            viewModel::setEthnicity,
            Modifier.padding(top = 12.dp).fillMaxWidth(),
        )
    }

    /** Shows "1lb" for a weight of 1 and "150lbs" for 150; an empty field stays empty. */
    private object WeightUnit : VisualTransformation {
        /**
         * The suffix exists only on screen; the view model still receives the bare number.
         */
        override fun filter(text: AnnotatedString): TransformedText {
            // An empty value is returned unchanged with identity offsets, so no suffix appears on
            // an empty field.
            if (text.isEmpty()) return TransformedText(text, OffsetMapping.Identity)
            val length = text.length
            return TransformedText(
                AnnotatedString(text.text + if (text.text == "1") "lb" else "lbs"),
                object : OffsetMapping {
                    // The suffix comes after the number, so each original offset maps to the same
                    // place: offset 3 in "150" is the end of the number in "150lbs".
                    override fun originalToTransformed(offset: Int) = offset
                    // Positions inside the suffix clamp to the end of the number. In "150lbs",
                    // offset 5 maps back to 3, so the cursor never lands in the suffix.
                    override fun transformedToOriginal(offset: Int) = minOf(offset, length)
                },
            )
        }
    }
}

/**
 * A titled list of entries (medications, allergies): each with a remove mark that calls
 * triggerEditLabel, and a + that opens a field whose Done calls triggerAddLabel.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MedicationsList(
    textMeds: List<String>,
    triggerAddLabel: (String) -> Unit,
    triggerEditLabel: (String) -> Unit,
    headerTitle: String,
    modifier: Modifier,
    hideKeyboad: () -> Unit,
    addBtnLabel: String,
    relocationRequester: BringIntoViewRequester,
) = AddToListView(
    list = textMeds,
    addItem = triggerAddLabel,
    removeItem = triggerEditLabel,
    name = addBtnLabel,
    modifier = modifier,
    openTextField = hideKeyboad,
    label = headerTitle,
    bringIntoViewRequester = relocationRequester,
)
