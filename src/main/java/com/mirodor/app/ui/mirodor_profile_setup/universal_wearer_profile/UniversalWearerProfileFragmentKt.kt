/*
 * Composes the wearer profile form from the view model's UI state: an error dialog and a centred
 * spinner sit over a scrolling column with avatar, name field, month/year picker and special-needs
 * dropdown, with a Next button pinned below. Two effects run alongside it: view model events feed
 * ProfileEventCollector, and the OOBE model's loading LiveData feeds ToggleCollector. Field edits
 * go to view model setters, while the values shown are read back from view model properties. The
 * dropdown's open flag is one remembered MutableState that every dropdown part reads and writes
 * only through isExpanded and setExpanded.
 */
@file:JvmName("UniversalWearerProfileFragmentKt")
@file:OptIn(ExperimentalMaterialApi::class)

package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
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
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import app.avatar.AvatarView
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel
import customviews.compose.PopupPickerData
import customviews.compose.PopupPickerOutlineTextFieldKt.PopupPickerOutlineTextField

/**
 * Needs a view model. The nav controller and OOBE model may be null, in which case navigation,
 * submission, consent and the loading collection are skipped. The contact callback is invoked only
 * from the error dialog's second button.
 */
@Composable
fun UniversalWearerProfile(
    navController: NavController?,
    oobeViewModel: MirodorOobeViewModel?,
    viewModel: UniversalWearerProfileViewModel,
    onContactUsClicked: () -> Unit,
) {
    val columnSpacing = 18.dp
    // collectAsState keeps this composable subscribed, so each new UI state recomposes it, and
    // every error, loading and dialog read below comes from the latest value.
    val universalProfileState = viewModel.uiStateFlow.collectAsState().value as UniversalWearerProfileUIState
    val context = LocalContext.current
    // Keyed on the flow instance, the collection starts once, survives recompositions and is
    // cancelled when the screen leaves composition. The context, OOBE model and nav controller
    // captured at first launch therefore stay in use until the flow itself changes.
    LaunchedEffect(viewModel.eventFlow) {
        viewModel.eventFlow.collect(ProfileEventCollector(context, oobeViewModel, navController))
    }
    val liveData = if (oobeViewModel != null) oobeViewModel.loading else null
    // Null when there is no OOBE model; otherwise observeAsState subscribes to that LiveData while
    // composed.
    val loading = if (liveData == null) null else liveData.observeAsState()
    // Keyed on the State object rather than its value, so a change in loading doesn't restart the
    // collection. asFlow delivers the LiveData's current value first, so a true already set when
    // collection starts still triggers saveProfile. With no OOBE model, the effect ends at once.
    LaunchedEffect(loading) {
        oobeViewModel?.loading?.asFlow()?.collect(ToggleCollector(viewModel))
    }
    val focusManager = LocalFocusManager.current
    // May be null, so the Done action below hides the keyboard only when a controller exists.
    val myKeyboardController = LocalSoftwareKeyboardController.current
    Box {
        // The dialog stays up while alertDialogState is anything but NONE. Each way out (a dismiss
        // request, No, or contact) calls clearError, and only the two buttons also clear focus.
        if (universalProfileState.alertDialogState != ProfileUpdateStatus.NONE) {
            val confirmAction = { viewModel.clearError() }
            AlertDialog(
                onDismissRequest = confirmAction,
                buttons = {
                    val focusManager3 = focusManager
                    val formattedContactUsString = viewModel
                    val colorScheme3 = onContactUsClicked
                    Row(
                        modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 4.dp).fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // focusManager3, formattedContactUsString and colorScheme3 are the focus
                        // manager, the view model and the contact callback under other names.
                        TextButton(ConfirmAction(focusManager3, formattedContactUsString)) {
                            Text(stringResource(R.string.dialog_no))
                        }
                        TextButton(ConfirmAndContactAction(focusManager3, colorScheme3, formattedContactUsString)) {
                            Text(stringResource(R.string.contact_customer_experience))
                        }
                    }
                },
                title = {},
                text = {
                    Spacer(Modifier.padding(bottom = 12.dp))
                    val valueOf = when (universalProfileState.alertDialogState) {
                        // Only the two error statuses have body text. Any other status that isn't
                        // NONE opens the dialog with empty text under an empty title.
                        ProfileUpdateStatus.INTERNET_ERRROR -> {
                            val stringResource = stringResource(R.string.internet_error_body_text)
                            stringResource
                        }
                        ProfileUpdateStatus.REGISTRATION_ERROR -> {
                            val stringResource2 = stringResource(R.string.registration_failed_error_body_text)
                            stringResource2
                        }
                        else -> {
                            ""
                        }
                    }
                    Text(valueOf)
                },
            )
        }
        // Drawn before the form column, so the Box stacks the form above the spinner. The Next
        // button below is disabled by the same flag.
        if (universalProfileState.showLoading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
        Column {
            // weight(1f) gives this scrolling column all the height the button column leaves,
            // which keeps Next pinned to the bottom while the form scrolls.
            val modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState())
            // spacedBy adds columnSpacing between children on top of their own paddings, so the
            // name field sits 18 + 32 = 50 dp below the avatar.
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(columnSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val subheadText = stringResource(R.string.universal_profile_subhead)
                val type = 24.sp
                Text(subheadText, Modifier.padding(top = 32.dp), fontSize = type)
                val avatarUrl = viewModel.avatarUrl
                val profileType = ProfileType.CHILD
                val onAvatarUrlChanged = { url: String -> viewModel.onAvatarUrlChanged(url) }
                val plus = Modifier.padding(top = 24.dp)
                // Only while editing does the avatar get a subhead formatted with displayName;
                // otherwise it gets null.
                val listenerWrapper = if (universalProfileState.isEditting) stringResource(R.string.universal_profile_editing_subhead_with_first_name, viewModel.displayName) else null
                AvatarView(avatarUrl, navController, profileType, onAvatarUrlChanged, plus, listenerWrapper)
                val text = viewModel.name
                val message = universalProfileState.nameError
                // Minimum and maximum are both MinWidth, so the field's width is fixed at that
                // value.
                val outlinedTextFieldModifier = Modifier.padding(top = 32.dp).widthIn(TextFieldDefaults.MinWidth, TextFieldDefaults.MinWidth)
                // keyboardActions holds the KeyboardOptions (word capitalisation) and password
                // holds the KeyboardActions. Each is passed to the matching parameter of the
                // field.
                val keyboardActions = KeyboardOptions(capitalization = KeyboardCapitalization.Words)
                // Done hides the keyboard if a controller exists, then clears focus without the
                // force flag that the dialog and dropdown actions use.
                val password = KeyboardActions(onDone = {
                    myKeyboardController?.hide()
                    focusManager.clearFocus()
                })
                // The field shows viewModel.name as read in this composition, so typed text is
                // shown only if the view model's name reflects it.
                val name = { newName: String ->
                    viewModel.onNameChanged(newName)
                }
                OutlinedTextField(
                    text,
                    name,
                    outlinedTextFieldModifier,
                    label = { Text(stringResource(R.string.universal_profile_name)) },
                    placeholder = { Text(stringResource(R.string.universal_profile_name)) },
                    trailingIcon = {
                        if (universalProfileState.nameError) {
                            Icon(Icons.Filled.Warning, "Trailing icon for error")
                        }
                    },
                    isError = message,
                    keyboardOptions = keyboardActions,
                    keyboardActions = password,
                    singleLine = true,
                )
                // Two picker columns, month first and year second. The month column gets false and
                // 0; the year column gets true and birthYears.lastIndex, which is 9 for ten years
                // and -1 when the list is empty.
                val boxUI = listOf(
                    PopupPickerData(
                        viewModel.birthMonth,
                        viewModel.monthNames,
                        false,
                        0
                    ),
                    PopupPickerData(
                        viewModel.birthYear,
                        viewModel.birthYears,
                        true,
                        viewModel.birthYears.lastIndex
                    )
                )
                val dateOfBirthLabel = stringResource(R.string.universal_profile_date_of_birth)
                val dateOfBirthHint = stringResource(R.string.universal_profile_date_of_birth)
                // A month or year error shows the warning icon; otherwise the dropdown arrow
                // follows the picker's expanded flag.
                val eventValue: @Composable (Boolean) -> Unit = { expanded: Boolean ->
                    if (universalProfileState.birthMonthError || universalProfileState.birthYearError) {
                        Icon(Icons.Filled.Warning, "Trailing icon for error")
                    } else {
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded)
                    }
                }
                val finalComposeObject: Function3<Boolean, Composer, Int, Unit> = compiledForm(eventValue)
                // The picker's list is read by position, month then year, so it must hold at least
                // two entries. NameListFormatter reads the same two positions for display.
                val textPopupPickerOutlineTextField = { newData: List<String> ->
                    viewModel.onBirthMonthChanged(newData[0])
                    viewModel.onBirthYearChanged(newData[1])
                }
                // The field is the Java form of the picker: it takes the composer and its flags, 272
                // leaving the modifier and the title at their defaults.
                PopupPickerOutlineTextField(
                    universalProfileState.birthMonthError || universalProfileState.birthYearError,
                    boxUI,
                    dateOfBirthLabel,
                    dateOfBirthHint,
                    null,
                    finalComposeObject,
                    textPopupPickerOutlineTextField,
                    NameListFormatter,
                    null,
                    currentComposer,
                    0,
                    272
                )
                // Remembered so the open flag survives recomposition. It starts closed, and
                // FocusChangeHandler, the toggle below, DismissDropdownAction and each
                // SelectOptionAction all share this one object.
                val selected = remember { mutableStateOf(false) }
                // The requested value is ignored and the flag is flipped: false becomes true and
                // focus stays, while true becomes false and focus is cleared with force. Since
                // FocusChangeHandler only ever sets true, this toggle, the dismiss action and
                // option selection are the only paths back to false.
                val onExpandedChange = { _: Boolean ->
                    setExpanded(selected, !isExpanded(selected))
                    if (!isExpanded(selected)) {
                        focusManager.clearFocus(true)
                    }
                }
                ExposedDropdownMenuBox(isExpanded(selected), onExpandedChange) {
                    val specialNeed = viewModel.specialNeeds
                    val sizedModifier = Modifier.widthIn(TextFieldDefaults.MinWidth, TextFieldDefaults.MinWidth)
                    // remember(selected) rebuilds the handler only if the state object changes.
                    // That object is itself remembered, so one handler is kept.
                    val focusHandler = remember(selected) { FocusChangeHandler(selected) }
                    val focusModifier = sizedModifier.onFocusChanged(focusHandler)
                    // The field is disabled while the menu is open. The fifth argument makes it
                    // read-only, so NoOpTextListener gets no typed input and the value comes only
                    // from viewModel.specialNeeds.
                    val fieldEnabled = !isExpanded(selected)
                    val isSpecialNeedsError = universalProfileState.specialNeedError
                    val onValueChange = NoOpTextListener
                    OutlinedTextField(
                        specialNeed,
                        onValueChange,
                        focusModifier,
                        fieldEnabled,
                        true,
                        label = { Text(stringResource(R.string.universal_profile_special_needs)) },
                        placeholder = { Text(stringResource(R.string.universal_profile_special_needs)) },
                        trailingIcon = {
                            if (universalProfileState.specialNeedError) {
                                Icon(Icons.Filled.Warning, "Trailing icon for error")
                            } else {
                                ExposedDropdownMenuDefaults.TrailingIcon(isExpanded(selected))
                            }
                        },
                        isError = isSpecialNeedsError,
                        singleLine = true,
                    )
                    // The menu reads the same flag, and a dismiss request closes it through
                    // DismissDropdownAction, which also clears focus.
                    ExposedDropdownMenu(
                        isExpanded(selected),
                        DismissDropdownAction(focusManager, selected),
                    ) {
                        val options = viewModel.specialNeedsOptions
                        // Each option gets its own SelectOptionAction bound to that string. An
                        // empty list gives an empty menu, and duplicate strings select the same
                        // value.
                        for (item in options) {
                            DropdownMenuItem(SelectOptionAction(viewModel, item, focusManager, selected)) {
                                Text(item)
                            }
                        }
                    }
                }
            }
            val bottomStart = Alignment.End
            val bottomModifier = Modifier.fillMaxWidth()
            Column(bottomModifier, Arrangement.Top, bottomStart) {
                val normalizationFactor = !universalProfileState.showLoading
                val endPadding = 24.dp
                val currentContext = 24.dp
                val modifier3 = Modifier.padding(top = 24.dp, end = endPadding, bottom = currentContext)
                // Disabled while showLoading is true, so onNextClicked can't fire again while the
                // spinner shows.
                Button({ viewModel.onNextClicked() }, modifier3, normalizationFactor) {
                    Text(stringResource(R.string.wearer_profile_next))
                }
            }
        }
    }
}

/**
 * A composable lambda as the Java picker takes it: compiled, with the composer and its change
 * flags as parameters (an `as` to a function type would check the lambda's first arity only).
 */
@Suppress("UNCHECKED_CAST")
private fun <T> compiledForm(content: Any): T = content as T

/**
 * Every dropdown read and write in this screen and in the action classes goes through these two
 * helpers on the MutableState's value.
 */
fun isExpanded(state: MutableState<Boolean>): Boolean = state.value

fun setExpanded(state: MutableState<Boolean>, expanded: Boolean) {
    state.value = expanded
}
