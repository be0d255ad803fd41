package com.mirodor.app.ui.account

import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Warning
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.mirodor.app.R
import com.mirodor.app.ui.emergency_mode.EmergencyProfileViewModel
import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileUIState
import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel

// Pieces of the EditUniversalWearerProfile screen (EditUniversalWearerProfileFragment.kt).

/** The top bar's title: the name of the profile being edited. */
@Composable
internal fun ScaffoldTitle(viewModel: UniversalWearerProfileViewModel) {
    Text(text = stringResource(R.string.loged_in_profile_to_edit, viewModel.displayName))
}

/** The top bar's back button: it saves what is pending (SaveClickHandler) or else leaves. */
@Composable
internal fun SaveButton(
    viewModel: UniversalWearerProfileViewModel,
    emergencyModel: EmergencyProfileViewModel,
    navController: NavController,
) {
    IconButton(onClick = SaveClickHandler(viewModel, emergencyModel, navController)) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.edit_wearer_back))
    }
}

/** The error icon of the birth month (index 0) or birth year (index 1) field, while it has an error. */
@Composable
internal fun DropdownErrorText(state: UniversalWearerProfileUIState, index: Int) {
    val error = if (index == 0) state.birthMonthError else state.birthYearError
    if (error) {
        Icon(Icons.Filled.Warning, contentDescription = "Trailing icon for error", tint = MaterialTheme.colors.error)
    }
}

/**
 * The special needs field and its menu. The field's text only changes by picking an option;
 * picking one or dismissing the menu closes it and clears the focus.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.DropdownMenuContent(
    viewModel: UniversalWearerProfileViewModel,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    state: UniversalWearerProfileUIState,
    focusManager: FocusManager,
) {
    OutlinedTextField(
        value = viewModel.specialNeeds,
        onValueChange = {},
        modifier = Modifier.fillMaxWidth().onFocusChanged { if (it.isFocused) onExpandedChange(true) },
        readOnly = true,
        label = { Text(text = stringResource(R.string.special_needs_label)) },
        placeholder = { Text(text = stringResource(R.string.special_needs_placeholder)) },
        trailingIcon = {
            if (state.specialNeedError) {
                Icon(Icons.Filled.Warning, contentDescription = "Trailing icon for error", tint = MaterialTheme.colors.error)
            } else {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
            }
        },
        isError = state.specialNeedError,
        singleLine = true,
    )
    ExposedDropdownMenu(
        expanded = expanded,
        onDismissRequest = {
            onExpandedChange(false)
            focusManager.clearFocus(true)
        },
    ) {
        viewModel.specialNeedsOptions.forEach { option ->
            DropdownMenuItem(onClick = {
                viewModel.onSpecialNeedChanged(option)
                onExpandedChange(false)
                focusManager.clearFocus(true)
            }) {
                Text(text = option)
            }
        }
    }
}
