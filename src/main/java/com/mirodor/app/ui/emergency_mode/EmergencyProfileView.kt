/*
 * Builds the emergency-profile form as one column of Compose inputs bound to
 * EmergencyProfileViewModel: two name fields, feet and inch dropdowns, a weight field, a race
 * picker, an ethnicity dropdown and three add-to-list editors for medications, allergies and
 * conditions. Most values are read from the view model's LiveData through observeAsState. Every
 * edit goes straight back to the view model, either through a setter or by assigning its LiveData,
 * so the view keeps no copy of the profile values. The race picker instead reads two state values
 * directly and decides from their sizes whether its add button shows. One scroll requester and one
 * coroutine scope are shared by the three list editors.
 */
package com.mirodor.app.ui.emergency_mode

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import com.mirodor.app.R
import customviews.compose.DropDownAddToListView
import customviews.compose.AddToListView
import customviews.compose.DropDownOutlineTextField
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EmergencyProfileView(viewModel: EmergencyProfileViewModel) {
    // Every text field's Done action uses the focus manager and keyboard controller to close the
    // keyboard and drop focus. The controller may be null, hence the safe calls.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the same requester survives recomposition. It is shared by all three list
    // editors below, but in this function only the conditions editor's modifier attaches it.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // This scope is tied to the composition, so pending scroll requests are cancelled when the
    // view leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 24.dp, end = 24.dp)) {
        // The initial true is overwritten below on every recomposition, so the add button's state
        // always follows the selection counts rather than this value.
        var dropdownRacesExpanded by remember { mutableStateOf(true) }

        // The race add button shows while not every race has been selected
        dropdownRacesExpanded = viewModel.selectedRaces.value.size != viewModel.raceSelectionMap.value.size
        // The first name takes half the row. The last name's fillMaxWidth then takes the rest,
        // because Row measures its children in order against the width that remains.
        Row(modifier = Modifier.padding(top = 10.dp)) {
            val firstName by viewModel.firstNameLive.observeAsState("")
            // The LiveData is set before onNameChanged runs, so the view model sees the new text.
            // clearFocus(true) forces focus off even if the focused element would refuse to
            // release it.
            OutlinedTextField(
                value = firstName,
                onValueChange = {
                    viewModel.firstNameLive.value = it
                    viewModel.onNameChanged()
                },
                modifier = Modifier.fillMaxWidth(0.5f),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    autoCorrect = false,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                        focusManager.clearFocus(true)
                    }),
                label = { Text(stringResource(id = R.string.first_name_placeholder))},
                singleLine = true,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = MaterialTheme.colors.primaryVariant,
                    unfocusedBorderColor = Color.DarkGray
                )
            )
            // This field is set up like the first name field, and edits to either field call
            // onNameChanged.
            val lastName by viewModel.lastNameLive.observeAsState("")
            OutlinedTextField(
                value = lastName,
                onValueChange = {
                    viewModel.lastNameLive.value = it
                    viewModel.onNameChanged()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    autoCorrect = false,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                        focusManager.clearFocus(true)
                    }),
                label = { Text(stringResource(id = R.string.last_name_placeholder))},
                singleLine = true,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = MaterialTheme.colors.primaryVariant,
                    unfocusedBorderColor = Color.DarkGray
                )
            )
        }
        Row(modifier = Modifier.padding(top = 12.dp)) {
            val feetOptions = viewModel.feetOptions
            val heightFeet by viewModel.heightFt.observeAsState("")
            // A chosen feet value goes through setHeightFeet, and the shown value comes back from
            // heightFt. The field shows an empty string until that LiveData holds a value.
            DropDownOutlineTextField.dropDownField(
                "ft",
                stringResource(id = R.string.profile_height_feet_placeholder),
                feetOptions,
                heightFeet,
                { viewModel.setHeightFeet(it) },
                Modifier.fillMaxWidth(0.5f), currentComposer, 0
            )
            // The inch options arrive through LiveData, so the dropdown re-renders whenever that
            // list emits. Until it does, the list is empty.
            val inchesOptions by viewModel.getHeightInList().observeAsState(ArrayList())
            val heightInches by viewModel.heightIn.observeAsState("")
            DropDownOutlineTextField.dropDownField(
                "in",
                stringResource(id = R.string.profile_height_inches_placeholder),
                inchesOptions,
                heightInches,
                { viewModel.setHeightInches(it) },
                Modifier
                    .padding(start = 4.dp)
                    .fillMaxWidth(), currentComposer, 0
            )
        }
        // For example, if weight is "150" the field shows "150lbs". Typing 5 after the suffix
        // gives "150lbs5", and because replace removes every "lbs", setWeight receives "1505".
        val weight by viewModel.weightLive.observeAsState("")
        // The weight is shown with a "lbs" suffix that is stripped before it is stored
        OutlinedTextField(
            value = weight + "lbs",
            onValueChange = { viewModel.setWeight(it.replace("lbs","")) },
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    focusManager.clearFocus(true)
                }),
            label = { Text(stringResource(id = R.string.profile_weight_placeholder)) },
            placeholder = { Text(stringResource(id = R.string.profile_weight_hint)) },
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = MaterialTheme.colors.primaryVariant,
                unfocusedBorderColor = Color.DarkGray
            )
        )
        // The unchecked cast checks only the outer MutableState type at runtime, not the map's key
        // and value types, and the dropdown gets the view model's own state object. Worked case:
        // with 5 races in the map and 4 selected, the add button shows. The fifth selectRace makes
        // the sizes equal, so the flag turns false.
        DropDownAddToListView(
            list = viewModel.selectedRaces.value,
            dropDownItems = @Suppress("UNCHECKED_CAST") (viewModel.raceSelectionMap as MutableState<Map<String, Boolean>>),
            addItem = { race ->
                viewModel.selectRace(race)
                if (viewModel.selectedRaces.value.size == viewModel.raceSelectionMap.value.size) {
                    // Hides the add button as soon as the last remaining race has been selected.
                    dropdownRacesExpanded = false

                }
            },
            showAddButton = dropdownRacesExpanded,
            removeItem = { viewModel.removeRace(it) },
            name = "race",
            modifier = Modifier.padding(top = 12.dp),
            label = "Race"
        )
        // Ethnicity passes an empty unit string, unlike "ft" and "in" above. Its option list is
        // read as a plain value during composition.
        val ethnicityOptions = viewModel.ethnicityNames
        val ethnicity by viewModel.ethnicity.observeAsState("")
        DropDownOutlineTextField.dropDownField(
            "",
            stringResource(id = R.string.profile_ethnicity_placeholder),
            ethnicityOptions,
            ethnicity,
            { viewModel.setEthnicity(it) },
            Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(), currentComposer, 0
        )
        // The list starts empty until medicationsList holds a value. Adds and removes go through
        // the view model, and the chips change only when the LiveData emits again.
        val drugs by viewModel.medicationsList.observeAsState(ArrayList<String>())
        AddToListView(
            list = drugs,
            addItem = { viewModel.addMedication(it) },
            removeItem = { viewModel.removeMedication(it) },
            label = stringResource(id = R.string.emergency_mode_medications_placeholder),
            modifier = Modifier.padding(top = 12.dp),
            openTextField = {
                coroutineScope.launch {
                    // Waits 250 ms so the scroll request runs after the opening tap has been
                    // handled, not in the same moment the text field opens.
                    delay(250)
                    bringIntoViewRequester.bringIntoView()
                }
            },
            name = stringResource(id = R.string.medications_chip_label),
            bringIntoViewRequester = bringIntoViewRequester
        )
        // Mirrors the medications editor but edits allergiesList. Its scroll request uses the same
        // shared requester.
        val allergies by viewModel.allergiesList.observeAsState(ArrayList<String>())
        AddToListView(
            list = allergies,
            addItem = { viewModel.addAllergy(it) },
            removeItem = { viewModel.removeAllergy(it) },
            label = stringResource(id = R.string.emergency_mode_allergies_placeholder),
            modifier = Modifier.padding(top = 12.dp),
            openTextField = {
                coroutineScope.launch {
                    // Uses the same delay before bringing the shared requester's target into view.
                    delay(250)
                    bringIntoViewRequester.bringIntoView()
                }
            },
            name = stringResource(id = R.string.allergies_chips_label),
            bringIntoViewRequester = bringIntoViewRequester
        )
        // Of the three editors, only this modifier chain attaches the shared requester, so a
        // bringIntoView from any of them can scroll to this bottom list. imePadding adds padding
        // equal to the keyboard's insets so the list stays above the keyboard.
        val conditions by viewModel.conditionsList.observeAsState(ArrayList<String>())
        AddToListView(
            list = conditions,
            addItem = { viewModel.addCondition(it) },
            removeItem = { viewModel.removeCondition(it) },
            label = stringResource(id = R.string.emergency_mode_medical_conditions_placeholder),
            modifier = Modifier
                .padding(top = 12.dp)
                .bringIntoViewRequester(bringIntoViewRequester)
                .imePadding(),
            openTextField = {
                coroutineScope.launch {
                    // Uses the same 250 ms wait. Here the request brings the area this editor's
                    // own modifier attached into view.
                    delay(250)
                    bringIntoViewRequester.bringIntoView()
                }
            },
            name = stringResource(id = R.string.medical_conditions_chip_label),
            bringIntoViewRequester = bringIntoViewRequester
        )
    }

}
