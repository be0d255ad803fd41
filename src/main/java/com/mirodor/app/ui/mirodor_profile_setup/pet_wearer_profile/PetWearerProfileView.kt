/*
 * Builds the pet wearer profile form in Compose, driven by PetWearerProfileViewModel. Flags such
 * as loading, dialogs, field errors, edit mode, detail visibility and scroll target come from the
 * collected uiState, while field values are read straight from viewModel properties. Each user
 * edit goes back through the matching on…Changed call, and one-shot events from eventsFlow handle
 * themselves with the context, the onboarding view model and the nav controller. Field positions
 * are recorded on every layout pass, so a change of scrollTarget can animate the scroll area to
 * the first field flagged with an error. In setup mode a Next button starts checkAndSaveProfile.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.PetType
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel

import widgets.AutoSizeText as AutoResizeText
import customviews.compose.FontSizeRange
import components.PickerColumn
import components.PickerDropdown

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import profileimage.ProfileImagePicker

/**
 * navController and onboardingViewModel may be null: every navigation call uses a safe call, so
 * with no controller the Leave and Cancel buttons only dismiss their dialog. openHelp is reached
 * only from the error dialog outside edit mode. The modifier is applied to the outer Column that
 * holds both the scroll area and the Next button.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PetWearerProfileView(
    navController: NavController?,
    viewModel: PetWearerProfileViewModel,
    onboardingViewModel: MirodorOobeViewModel?,
    openHelp: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This one state drives the pet type menu, and the age and breed trailing icons both read and
    // toggle it too, so changing it affects all three places.
    val expanded = remember { mutableStateOf(false) }
    // Size and the second details menu are chained: choosing a size clears sizeExpanded and sets
    // colorExpanded, which opens the next menu at once.
    val sizeExpanded = remember { mutableStateOf(false) }
    val colorExpanded = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val horizontalPadding = 18.dp
    // collectAsState recomposes this function whenever the view model publishes a new state
    // object.
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on the flow instance, so collection starts once and restarts only if eventsFlow is
    // swapped. launchIn(this) ties the collection to the effect's scope, which is cancelled when
    // the view leaves composition.
    LaunchedEffect(viewModel.eventsFlow) {
        viewModel.eventsFlow.onEach { event ->
            event.handle(context, onboardingViewModel, navController)
        }.launchIn(this)
    }
    // Dialogs, the spinner and the form share this Box. The spinner is centred in it while the
    // form keeps its own layout.
    Box {
        // The confirm slot is labelled Cancel and only clears the flag. The dismiss slot is
        // labelled Leave: it clears the flag first, so the dialog is not left showing, and then
        // pops the back stack.
        if (uiState.showExitDialog) {
            AlertDialog(
                onDismissRequest = { viewModel.onExitDialogDismissed() },
                confirmButton = {
                    TextButton(onClick = { viewModel.onExitDialogDismissed() }) {
                        Text(text = stringResource(R.string.cancel))
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            viewModel.onExitDialogDismissed()
                            navController?.popBackStack()
                        }
                    ) {
                        Text(text = stringResource(R.string.leave))
                    }
                },
                text = { Text(text = stringResource(R.string.pet_profile_leave_message)) }
            )
        }
        // One flag picks the message and the confirm action. In edit mode OK just dismisses. In
        // setup, Get help dismisses and then calls openHelp. Cancel always dismisses and pops
        // back.
        if (uiState.showErrorDialog) {
            AlertDialog(
                onDismissRequest = { viewModel.onErrorDialogDismissed() },
                confirmButton = {
                    if (uiState.isEditMode) {
                        TextButton(onClick = { viewModel.onErrorDialogDismissed() }) {
                            Text(text = stringResource(R.string.ok))
                        }
                    } else {
                        TextButton(
                            onClick = {
                                viewModel.onErrorDialogDismissed()
                                openHelp()
                            }
                        ) {
                            Text(text = stringResource(R.string.get_help))
                        }
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            viewModel.onErrorDialogDismissed()
                            navController?.popBackStack()
                        }
                    ) {
                        Text(text = stringResource(R.string.cancel))
                    }
                },
                text = {
                    Text(text = stringResource(if (uiState.isEditMode) R.string.edit_other_profile_save_failed else R.string.pet_profile_setup_error))
                }
            )
        }
        // isLoading also disables the Next button, so the spinner and the disabled button always
        // show together.
        if (uiState.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        Column(modifier = modifier) {
            // Remembered inside this Column so it survives recomposition of the form; the scroll
            // effect below animates it.
            val scrollState = rememberScrollState()
            // Root y positions of the fields, used to scroll a field into view
            var nameFieldY by remember { mutableStateOf(0f) }
            var ageFieldY by remember { mutableStateOf(0f) }
            var breedFieldY by remember { mutableStateOf(0f) }
            var petTypeFieldY by remember { mutableStateOf(0f) }
            var sizeFieldY by remember { mutableStateOf(0f) }
            var colorFieldY by remember { mutableStateOf(0f) }
            // Top of the scrolling viewport in root coordinates, the reference point the field
            // positions are compared against.
            var scrollAreaY by remember { mutableStateOf(0f) }

            // Reruns only when scrollTarget changes, so setting the same value twice does not
            // scroll again. Errors are checked in a fixed order, name, age, breed, then pet type,
            // and the first true flag wins: with no name error but an age error, ageFieldY is
            // used. If none is set, the coroutine returns without scrolling. Positions are taken
            // at the current offset, so a field already scrolled above the viewport has a y below
            // scrollAreaY, which gives a negative delta and scrolls back up.
            LaunchedEffect(uiState.scrollTarget) {
                coroutineScope.launch {
                    // brings the first field with an error into view
                    val targetY = when {
                        uiState.hasNameError -> nameFieldY
                        uiState.hasAgeError -> ageFieldY
                        uiState.hasBreedError -> breedFieldY
                        uiState.hasPetTypeError -> petTypeFieldY
                        else -> return@launch
                    }
                    // animateScrollBy takes a pixel delta, which is clamped to the scroll range.
                    // The field's y relative to the top of the scroll area is used as that delta. For
                    // example, a field laid out 900 px below that top moves the content up by 900 px.
                    scrollState.animateScrollBy(targetY - scrollAreaY)
                }
            }
            // weight(1f) lets the scroll area take the height left over after the Next button,
            // keeping that button fixed at the bottom. onGloballyPositioned sits before
            // verticalScroll, so it reports the viewport's position rather than the scrolled
            // content's. The 18 dp horizontalPadding value is also used here as vertical spacing.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .onGloballyPositioned { scrollAreaY = it.positionInRoot().y }
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(horizontalPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Edit mode hides the title as well as the Next button below.
                if (!uiState.isEditMode) {
                    Text(
                        text = stringResource(R.string.pet_wearer_profile_title),
                        modifier = Modifier.padding(top = 32.dp),
                        fontSize = 24.sp
                    )
                }
                // The picker is centred in this Box and the firmware text is pinned to its
                // bottom-end corner, so the two overlap in the same area.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                ) {
                    // Arguments are positional. The last one is the image error message, formatted
                    // with the current name, and null when there is no image error.
                    ProfileImagePicker(
                        viewModel.avatarUrl,
                        navController,
                        ProfileType.PET,
                        { viewModel.onAvatarUrlChanged(it) },
                        Modifier
                            .padding(top = 24.dp)
                            .align(Alignment.Center),
                        if (uiState.hasImageError) {
                            stringResource(R.string.pet_wearer_photo_missing, viewModel.name)
                        } else {
                            null
                        }
                    )
                    // Gets half the row width and a 24 dp height, with the font allowed to shrink
                    // from 16 sp down to 6 sp so the version fits on one line. The 52 dp end
                    // padding keeps it in from the edge.
                    AutoResizeText(
                        viewModel.firmwareVersion,
                        FontSizeRange(6.sp, 16.sp),
                        Modifier
                            .fillMaxWidth(0.5f)
                            .height(24.dp)
                            .align(Alignment.BottomEnd)
                            .paddingFromBaseline(bottom = 0.sp)
                            .padding(end = 52.dp),
                        textAlign = TextAlign.End,
                        maxLines = 1
                    )
                }
                // Setting min and max width to the same TextFieldDefaults value fixes the field's
                // width regardless of its content. Its root y feeds nameFieldY for the error
                // scroll.
                OutlinedTextField(
                    value = viewModel.name,
                    onValueChange = { viewModel.onNameChanged(it) },
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .widthIn(min = TextFieldDefaults.MinWidth, max = TextFieldDefaults.MinWidth)
                        .onGloballyPositioned { nameFieldY = it.positionInRoot().y },
                    label = { Text(text = stringResource(R.string.pet_name)) },
                    placeholder = { Text(text = stringResource(R.string.pet_name_placeholder)) },
                    trailingIcon = {
                        if (uiState.hasNameError) {
                            // onClick does nothing, so the icon only marks the error.
                            IconButton(
                                onClick = { },
                                // keeps the icon out of the accessibility tree
                                modifier = Modifier.clearAndSetSemantics { }
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.Warning,
                                    contentDescription = null,
                                    tint = MaterialTheme.colors.error
                                )
                            }
                        }
                    },
                    isError = uiState.hasNameError,
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                    singleLine = true
                )
                // The age picker has two columns, years and birth month, which together give the age
                // in months. A column not set yet shows as "" and is not reported.
                val ageColumns = listOf(
                    PickerColumn(viewModel.age?.toString() ?: "", viewModel.ages, false, 0),
                    PickerColumn(viewModel.birthMonth ?: "", viewModel.months2, false, 0)
                )
                // The label and placeholder use the same string resource.
                val ageLabel = stringResource(R.string.pet_wearer_age)
                val agePlaceholder = stringResource(R.string.pet_wearer_age)
                val ageError = uiState.hasAgeError
                val ageErrorText = stringResource(R.string.pet_wearer_age_error)
                // Arguments in order: error flag, columns, label, placeholder, position-recording
                // modifier, trailing icon, the callback for picked values, an identity mapping and
                // the error text.
                PickerDropdown(
                    ageError,
                    ageColumns,
                    ageLabel,
                    agePlaceholder,
                    Modifier.onGloballyPositioned { ageFieldY = it.positionInRoot().y },
                    { _ ->
                        if (uiState.hasAgeError) {
                            // Tapping the warning toggles the shared expanded state used by the
                            // pet type menu, not a menu of this picker.
                            IconButton(
                                onClick = { expanded.value = !expanded.value },
                                modifier = Modifier.clearAndSetSemantics { }
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.Warning,
                                    contentDescription = null,
                                    tint = MaterialTheme.colors.error
                                )
                            }
                        } else {
                            ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
                        }
                    },
                    { picked ->
                        picked[0].toIntOrNull()?.let { viewModel.onAgeChanged(it) }
                        // picked is indexed by column. A year that fails toIntOrNull, such as "",
                        // is dropped, and an empty month is dropped too, so ["3", ""] calls only
                        // onAgeChanged(3). The lambda reads two entries, matching the two columns
                        // built above.
                        picked[1].takeIf { it.isNotEmpty() }?.let { viewModel.onBirthMonthChanged(it) }
                    },
                    { it },
                    ageErrorText
                )
                // The options come from uiState.breedData while the shown value comes from
                // viewModel.breed. The picked callback sends only the first column's entry to
                // onBreedChanged.
                val breedColumns = listOf(
                    PickerColumn(viewModel.breed ?: "", uiState.breedData, false, 0)
                )
                val breedLabel = stringResource(R.string.pet_wearer_breed)
                val breedPlaceholder = stringResource(R.string.pet_wearer_breed)
                val breedError = uiState.hasBreedError
                val breedErrorText = stringResource(R.string.pet_wearer_breed_error)
                // Built with the same argument layout as the age picker, but with a single column.
                PickerDropdown(
                    breedError,
                    breedColumns,
                    breedLabel,
                    breedPlaceholder,
                    Modifier.onGloballyPositioned { breedFieldY = it.positionInRoot().y },
                    { _ ->
                        if (uiState.hasBreedError) {
                            // Like the age icon, this toggles the shared expanded state.
                            IconButton(
                                onClick = { expanded.value = !expanded.value },
                                modifier = Modifier.clearAndSetSemantics { }
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.Warning,
                                    contentDescription = null,
                                    tint = MaterialTheme.colors.error
                                )
                            }
                        } else {
                            ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
                        }
                    },
                    { viewModel.onBreedChanged(it[0]) },
                    { it },
                    breedErrorText
                )
                // Its root y is stored as petTypeFieldY for the error scroll. Because the text
                // field is read-only, picking a menu item is the only way to change the value.
                ExposedDropdownMenuBox(
                    expanded = expanded.value,
                    onExpandedChange = { expanded.value = !expanded.value },
                    modifier = Modifier.onGloballyPositioned { petTypeFieldY = it.positionInRoot().y }
                ) {
                    // A null petType shows an empty value, so the placeholder text is visible.
                    val displayName = viewModel.petType?.displayName ?: ""
                    val colors = TextFieldDefaults.outlinedTextFieldColors()
                    OutlinedTextField(
                        value = displayName,
                        onValueChange = {},
                        readOnly = true,
                        label = { Text(text = stringResource(R.string.pet_type)) },
                        placeholder = { Text(text = stringResource(R.string.select_pet_type)) },
                        trailingIcon = {
                            if (uiState.hasPetTypeError) {
                                // Unlike the name, age and breed warnings, this icon button keeps
                                // its semantics.
                                IconButton(onClick = { expanded.value = !expanded.value }) {
                                    Icon(
                                        imageVector = Icons.Filled.Warning,
                                        contentDescription = null,
                                        tint = MaterialTheme.colors.error
                                    )
                                }
                            } else {
                                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
                            }
                        },
                        isError = uiState.hasPetTypeError,
                        colors = colors
                    )
                    ExposedDropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = { expanded.value = false }
                    ) {
                        // Lists every PetType value in declaration order. Picking one reports it
                        // and then closes the menu.
                        PetType.values().forEach { petType ->
                            DropdownMenuItem(
                                onClick = {
                                    viewModel.onPetTypeChanged(petType)
                                    expanded.value = false
                                }
                            ) {
                                Text(text = petType.displayName)
                            }
                        }
                    }
                }
                // Enters by sliding down from one full height above, expanding from the top and
                // fading in from half opacity. Exit uses the default slide, shrink and fade.
                AnimatedVisibility(
                    visible = uiState.showDetails,
                    enter = slideInVertically(initialOffsetY = { -it }) +
                        expandVertically(expandFrom = Alignment.Top) +
                        fadeIn(initialAlpha = 0.5f),
                    exit = slideOutVertically() + shrinkVertically() + fadeOut()
                ) {
                    // Uses the same 18 dp spacing as the outer scroll column.
                    Column(verticalArrangement = Arrangement.spacedBy(horizontalPadding)) {
                        // Its root y is stored in sizeFieldY. The options come from
                        // viewModel.sizes, and a null size shows an empty value.
                        ExposedDropdownMenuBox(
                            expanded = sizeExpanded.value,
                            onExpandedChange = { sizeExpanded.value = !sizeExpanded.value },
                            modifier = Modifier.onGloballyPositioned { sizeFieldY = it.positionInRoot().y }
                        ) {
                            OutlinedTextField(
                                value = viewModel.size?.displayName ?: "",
                                onValueChange = {},
                                readOnly = true,
                                trailingIcon = {
                                    ExposedDropdownMenuDefaults.TrailingIcon(expanded = sizeExpanded.value)
                                }
                            )
                            ExposedDropdownMenu(
                                expanded = sizeExpanded.value,
                                onDismissRequest = { sizeExpanded.value = false }
                            ) {
                                // After reporting the choice, the size menu closes and the next
                                // menu opens straight away.
                                viewModel.sizes.forEach { size ->
                                    DropdownMenuItem(
                                        onClick = {
                                            viewModel.onSizeChanged(size)
                                            sizeExpanded.value = false
                                            colorExpanded.value = true
                                        }
                                    ) {
                                        Text(text = size.displayName)
                                    }
                                }
                            }
                        }
                        // Its root y is stored in colorFieldY, and its open state is
                        // colorExpanded.
                        ExposedDropdownMenuBox(
                            expanded = colorExpanded.value,
                            onExpandedChange = { colorExpanded.value = !colorExpanded.value },
                            modifier = Modifier.onGloballyPositioned { colorFieldY = it.positionInRoot().y }
                        ) {
                            // This field and the age picker's second column both read birthMonth
                            // and write through onBirthMonthChanged, so a choice made in one shows
                            // up in the other.
                            OutlinedTextField(
                                value = viewModel.birthMonth ?: "",
                                onValueChange = {},
                                readOnly = true,
                                trailingIcon = {
                                    ExposedDropdownMenuDefaults.TrailingIcon(expanded = colorExpanded.value)
                                }
                            )
                            ExposedDropdownMenu(
                                expanded = colorExpanded.value,
                                onDismissRequest = { colorExpanded.value = false }
                            ) {
                                // Lists the same months2 values that the age picker's second
                                // column offers.
                                viewModel.months2.forEach { color ->
                                    DropdownMenuItem(
                                        onClick = {
                                            viewModel.onBirthMonthChanged(color)
                                            colorExpanded.value = false
                                        }
                                    ) {
                                        Text(text = color)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Placed outside the scroll area, so the button stays visible while the fields scroll.
            // Edit mode shows no save button here.
            if (!uiState.isEditMode) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.End
                ) {
                    // While isLoading is true the button is disabled, so checkAndSaveProfile
                    // cannot be triggered again until loading ends.
                    Button(
                        onClick = { viewModel.checkAndSaveProfile() },
                        modifier = Modifier.padding(top = 24.dp, end = 24.dp, bottom = 24.dp),
                        enabled = !uiState.isLoading
                    ) {
                        Text(text = stringResource(R.string.next))
                    }
                }
            }
        }
    }
}
