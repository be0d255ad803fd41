/*
 * Builds the Compose screen for editing a wearer profile: avatar, an optional phone-number notice,
 * name, birth month and year, a dropdown field, and a collapsible emergency profile section. The
 * screen draws its state from two view models. UniversalWearerProfileViewModel owns the main
 * fields, uiState and a one-shot event flow. EmergencyProfileViewModel owns the emergency section,
 * its saving flag and its error messages. Three FlowCollector classes connect them. Profile events
 * become navigation or a toast. Each emergency save result triggers validation and a profile save.
 * Emergency error strings appear as snackbars. Status values in uiState drive snackbars and a
 * failure dialog, and each is cleared through updateUiStateCancelled once it has been shown.
 */
package com.mirodor.app.ui.account

import android.content.Context
import android.widget.Toast

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.asFlow
import androidx.navigation.NavController

import com.mirodor.app.R
import com.mirodor.app.ui.emergency_mode.EmergencyProfileView
import com.mirodor.app.ui.emergency_mode.EmergencyProfileViewModel
import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.ProfileUpdateStatus
import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel

import androidx.navigation.NavDirections

import kotlinx.coroutines.flow.FlowCollector

import widgets.AutoSizeText
import widgets.DropdownItem
import widgets.DropdownSelector
import customviews.compose.FontSizeRange
import widgets.ProfileAvatar

/**
 * The NavDirections factories are only called when a matching event arrives, so each destination
 * is built at that moment. onContactUsClicked is reached only from the failure dialog's confirm
 * button.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun EditUniversalWearerProfile(
    viewmodel: UniversalWearerProfileViewModel,
    emergencyProfileViewModel: EmergencyProfileViewModel,
    navController: NavController,
    onEditAvatar: () -> NavDirections,
    onParentalConsentRequired: () -> NavDirections,
    onUpgradePlan: (String, String) -> NavDirections,
    onEditPhoneNumber: () -> NavDirections,
    onContactUsClicked: () -> Unit,
) {

    // One spacing value serves both the outer column and the inner column of form fields, so
    // changing it changes the gaps in both.
    val padding = 18.dp

    // collectAsState causes recomposition on each new uiState, and value is read once per
    // composition. Every check below therefore sees the same snapshot.
    val uiState = viewmodel.uiStateFlow.collectAsState().value
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val scaffoldState = rememberScaffoldState()

    // This value is false until saveEnabledLive holds a value. When true, the emergency header
    // switches to the greyed, weighted layout with the incomplete label.
    val incompleteState = emergencyProfileViewModel.saveEnabledLive.observeAsState(false).value

    // Back does what the top bar's button does: save what is pending, otherwise leave.
    BackHandler(onBack = SaveClickHandler(viewmodel, emergencyProfileViewModel, navController))

    // The key is constant, so this runs once per entry into composition and not on recomposition.
    // loadDevice is called before onScreenOpened in the same coroutine.
    LaunchedEffect(key1 = true) {
        emergencyProfileViewModel.loadDevice()
        emergencyProfileViewModel.onScreenOpened()
    }

    // The key is the flow object, so collection restarts only if eventFlow returns a different
    // instance. The collector keeps the lambdas and context it was given at launch.
    LaunchedEffect(key1 = viewmodel.eventFlow) {
        viewmodel.eventFlow.collect(
            WearerProfileEventCollector(
                navController, onParentalConsentRequired, context, onUpgradePlan, onEditAvatar, onEditPhoneNumber
            )
        )
    }

    // LiveData.asFlow emits the latest value already held when collection starts. So a saved
    // result that is present at that moment makes viewmodel save straight away.
    LaunchedEffect(emergencyProfileViewModel.incompleteErrorLive.observeAsState()) {
        emergencyProfileViewModel.incompleteErrorLive.asFlow().collect(ProfileSavedCollector(viewmodel))
    }

    LaunchedEffect(emergencyProfileViewModel.errorMessageEvent.observeAsState()) {
        // The collector's emit suspends while a snackbar is showing, so the next error message is
        // not collected until the current one is dismissed.
        emergencyProfileViewModel.errorMessageEvent.asFlow().collect(SearchQueryCollector(scaffoldState))
    }

    // This effect exists only while snackBarState is not NONE. showSnackbar suspends until the
    // snackbar goes away, so updateUiStateCancelled runs after that. Setting the status back to NONE removes
    // the effect, and the next status launches a fresh one. Statuses other than the two below are
    // left untouched here.
    if (uiState.snackBarState != ProfileUpdateStatus.NONE) {
        // The key is the scaffold's snackbarHostState, which does not change. uiState is captured
        // when the effect launches. If the status moves from one non-NONE value to another without
        // passing through NONE, this effect keeps the old value and does not relaunch.
        LaunchedEffect(key1 = scaffoldState.snackbarHostState) {
            when (uiState.snackBarState) {
                ProfileUpdateStatus.INTERNET_ERRROR -> {
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = context.resources.getString(R.string.edit_wearer_no_internet)
                    )
                    // This runs only after the snackbar has been dismissed or has timed out, so
                    // NONE is restored after the message has been seen.
                    viewmodel.updateUiStateCancelled()
                }
                ProfileUpdateStatus.PROFILE_UPDATED_SUCCESS -> {
                    scaffoldState.snackbarHostState.showSnackbar(
                        message = context.resources.getString(R.string.edit_mirodor_success_msg)
                    )
                    viewmodel.updateUiStateCancelled()
                }
                else -> {}
            }
        }
    }

    // The top bar's navigation slot holds the save button, so the back-arrow position saves
    // instead of simply popping the screen.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = {
                    ScaffoldTitle(viewmodel)
                },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    SaveButton(viewmodel, emergencyProfileViewModel, navController)
                },
                backgroundColor = MaterialTheme.colors.background.copy(alpha = 0.95f),
                elevation = 0.dp,
            )
        },
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // The bar shows while either the profile view model is loading or the emergency view
            // model is saving. zIndex 2f draws it above the scrolling column, which comes later in
            // the Box and would otherwise cover it.
            if (uiState.showLoading || emergencyProfileViewModel.savingLive.observeAsState(false).value) {
                LinearProgressIndicator(modifier = Modifier.align(Alignment.Center).zIndex(2f))
            }
            // The failure dialog reads alertDialogState, not snackBarState. Every way out calls
            // updateUiStateCancelled first so the dialog does not come back on the next recomposition.
            if (uiState.alertDialogState == ProfileUpdateStatus.PROFILE_UPDATED_FAIL) {
                AlertDialog(
                    onDismissRequest = { viewmodel.updateUiStateCancelled() },
                    confirmButton = {
                        TextButton(onClick = {
                            viewmodel.updateUiStateCancelled()
                            onContactUsClicked()
                        }) {
                            // Confirm clears the dialog state, then hands off to the contact
                            // action.
                            Text(text = stringResource(id = R.string.contact_us))
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = {
                            viewmodel.updateUiStateCancelled()
                            navController.popBackStack()
                        }) {
                            // Cancel leaves with popBackStack directly, without going through the
                            // save handler that Back and the top bar use.
                            Text(text = stringResource(id = R.string.cancel))
                        }
                    },
                    text = {
                        Text(text = stringResource(id = R.string.profile_update_failed))
                    },
                )
            }
            // The same scroll state is scrolled programmatically when the emergency section opens.
            val scrollState = rememberScrollState()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .padding(top = 24.dp),
                verticalArrangement = Arrangement.spacedBy(padding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The label is overlaid on the avatar's box at its bottom-end corner instead of
                // being placed below it.
                Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    ProfileAvatar(
                        viewmodel.avatarUrl,
                        viewmodel.name,
                        Modifier.align(Alignment.Center),
                        viewmodel.headshotUrl,
                        viewmodel.name,
                        ConfirmClickAction(viewmodel),
                    )
                    // The label is bounded to 37% of the box width and 24dp of height, and
                    // FontSizeRange gives it a size range of 6sp to 16sp.
                    AutoSizeText(
                        stringResource(R.string.edit_picture_label),
                        FontSizeRange(6.sp, 16.sp),
                        Modifier
                            .fillMaxWidth(0.37f)
                            .height(24.dp)
                            .align(Alignment.BottomEnd)
                            .paddingFromBaseline(bottom = 0.sp)
                            .padding(end = 24.dp),
                        textAlign = TextAlign.End,
                        maxLines = 1,
                    )
                }
                // The notice and its action button are composed only while showEditPhoneNumber is
                // set.
                if (uiState.showEditPhoneNumber) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // Only the number is underlined, and the notice follows after one space. A
                        // number N gives "N <notice>" with just N underlined.
                        val noticeText = buildAnnotatedString {
                            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                                append(viewmodel.phoneNumber)
                            }
                            append(" " + stringResource(R.string.edit_wearer_phone_notice))
                        }
                        Text(
                            text = noticeText,
                            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                            textAlign = TextAlign.Start,
                        )
                        TextButton(
                            onClick = RefreshAction(viewmodel),
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        ) {
                            Text(text = stringResource(id = R.string.notice_action))
                        }
                    }
                }
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(padding),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The field is controlled. It shows viewmodel.name, and each keystroke goes to
                    // onNameChanged, so the displayed text changes only if that call updates name.
                    OutlinedTextField(
                        value = viewmodel.name,
                        onValueChange = { viewmodel.onNameChanged(it) },
                        modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp),
                        label = { Text(text = stringResource(id = R.string.name)) },
                        placeholder = { Text(text = stringResource(id = R.string.enter_name)) },
                        trailingIcon = {
                            if (uiState.nameError) {
                                // The icon is decorative, hence the null description. The error
                                // state itself is conveyed through isError.
                                Icon(Icons.Filled.Warning, contentDescription = null, tint = MaterialTheme.colors.error)
                            }
                        },
                        isError = uiState.nameError,
                        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                        keyboardActions = KeyboardActions(onDone = {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        }),
                        singleLine = true,
                    )
                    // One error flag covers both lists: an error in either selection marks the
                    // whole selector. birthYears.lastIndex is -1 when that list is empty.
                    DropdownSelector(
                        uiState.birthMonthError || uiState.birthYearError,
                        listOf(
                            DropdownItem(viewmodel.birthMonth, viewmodel.monthNames, selectedIndex = 0),
                            DropdownItem(
                                viewmodel.birthYear,
                                viewmodel.birthYears,
                                true,
                                viewmodel.birthYears.lastIndex
                            ),
                        ),
                        stringResource(R.string.edit_wearer_birth_date),
                        stringResource(R.string.edit_wearer_birth_date),
                        Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp),
                        { index -> DropdownErrorText(uiState, index) },
                        TwoFieldUpdateHandler(viewmodel),
                        {},
                    )
                    // The open or closed state of the menu is kept across recompositions but
                    // resets when this part leaves composition.
                    var expanded by remember { mutableStateOf(false) }
                    // Each open or close first clears focus, so the name field loses focus and its
                    // cursor before the menu changes state.
                    ExposedDropdownMenuBox(
                        expanded = expanded,
                        onExpandedChange = {
                            focusManager.clearFocus()
                            expanded = it
                        },
                        modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp),
                    ) {
                        // The setter lambda lets the menu content close the box itself, for
                        // example after an item is picked.
                        DropdownMenuContent(viewmodel, expanded, { expanded = it }, uiState, focusManager)
                    }
                }
                // The state starts false, so the section begins collapsed. Header clicks flip
                // targetState, and AnimatedVisibility animates toward it.
                val emergencyVisibleState = remember { MutableTransitionState(false) }
                // This holds the last measured pixel height of the clickable header column and is
                // updated on every layout pass.
                var contentHeight by remember { mutableStateOf(0f) }
                // Opening the section scrolls down by the header height. A header measured at
                // 150px scrolls the page by 150px. Closing, and the first run with false, do not
                // scroll.
                LaunchedEffect(emergencyVisibleState.targetState) {
                    if (emergencyVisibleState.targetState) {
                        scrollState.animateScrollBy(contentHeight)
                    }
                }
                // The key is a remembered object that never changes, so refreshSaveState runs once
                // per entry into composition. The effect sits outside the hasEmergencyService
                // check, so it also runs when the section is hidden.
                LaunchedEffect(emergencyVisibleState) {
                    emergencyProfileViewModel.refreshSaveState()
                }
                // The header and the animated view are both composed only while
                // hasEmergencyService is true. The open state lives above this check and survives
                // the section being hidden.
                if (uiState.hasEmergencyService) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(enabled = true) {
                                // A tap anywhere in the header column, including the hint text,
                                // toggles the section.
                                emergencyVisibleState.targetState = !emergencyVisibleState.targetState
                            }
                            .padding(top = 12.dp)
                            .onGloballyPositioned { coordinates ->
                                contentHeight = coordinates.size.height.toFloat()
                            },
                    ) {
                        // In the incomplete layout the three children share width by weight, 1 + 1
                        // + 0.3 = 2.3. Title and label each get about 43% of the row and the arrow
                        // about 13%. Otherwise SpaceBetween pushes the title left and the arrow
                        // right.
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp),
                            horizontalArrangement = if (incompleteState) Arrangement.Start else Arrangement.SpaceBetween,
                        ) {
                            Text(
                                text = stringResource(R.string.edit_wearer_emergency_title),
                                modifier = if (incompleteState) Modifier.weight(1f) else Modifier,
                                color = if (incompleteState) Color.LightGray else Color.Black,
                                textAlign = TextAlign.Start,
                            )
                            if (incompleteState) {
                                Text(
                                    text = stringResource(R.string.edit_wearer_emergency_incomplete),
                                    modifier = Modifier.weight(1f),
                                    color = Color.LightGray,
                                    fontStyle = FontStyle.Italic,
                                    fontWeight = FontWeight.Black,
                                    textAlign = TextAlign.End,
                                )
                            }
                            // The rotation follows targetState, not animation progress, so the
                            // arrow flips as soon as the header is clicked.
                            val rotation = if (emergencyVisibleState.targetState) 180f else 0f
                            Icon(
                                Icons.Filled.ArrowDropDown,
                                "Emergency Dropdown",
                                modifier = if (incompleteState) {
                                    Modifier.rotate(rotation).weight(0.3f)
                                } else {
                                    Modifier.rotate(rotation).padding(end = 4.dp)
                                },
                            )
                        }
                        Text(
                            text = stringResource(R.string.edit_wearer_emergency_hint),
                            modifier = Modifier.fillMaxWidth().padding(start = 24.dp, end = 24.dp),
                            fontStyle = FontStyle.Italic,
                            textAlign = TextAlign.Start,
                        )
                    }
                    // On enter, the view slides down from one full height above while expanding
                    // from the top and fading in from half alpha. On exit it slides up, shrinks
                    // and fades out.
                    AnimatedVisibility(
                        visibleState = emergencyVisibleState,
                        enter = slideInVertically { -it } +
                            expandVertically(expandFrom = Alignment.Top) +
                            fadeIn(initialAlpha = 0.5f),
                        exit = slideOutVertically { -it } + shrinkVertically() + fadeOut(),
                    ) {
                        // This view shares the emergency view model, whose saving flag feeds the
                        // progress bar and whose save results trigger the profile save above.
                        EmergencyProfileView(emergencyProfileViewModel)
                    }
                }
            }
        }
    }

}

/**
 * Maps each view model event to navigation or a toast. Event types not listed are
 * ignored. emit runs on the coroutine of the LaunchedEffect that collects it.
 */
class WearerProfileEventCollector(
    private val navController: NavController,
    private val onParentalConsentRequired: () -> NavDirections,
    private val context: Context,
    private val onUpgradePlan: (String, String) -> NavDirections,
    private val onEditAvatar: () -> NavDirections,
    private val onEditPhoneNumber: () -> NavDirections
) : FlowCollector<UniversalWearerProfileViewModel.ViewEvent> {

    /**
     * Each NavDirections factory is invoked only when its event arrives. Both SaveProfileEvent and
     * FinishRegistrationEvent end by popping this screen.
     */
    override suspend fun emit(value: UniversalWearerProfileViewModel.ViewEvent) {
        when (value) {
            is UniversalWearerProfileViewModel.ViewEvent.SaveProfileEvent -> {
                // A completed save only leaves the screen. The success snackbar is driven
                // separately by uiState.
                navController.popBackStack()
            }
            is UniversalWearerProfileViewModel.ViewEvent.EditAvatarEvent -> {
                navController.navigate(onEditAvatar())
            }
            is UniversalWearerProfileViewModel.ViewEvent.RequestParentalConsentEvent -> {
                navController.navigate(onParentalConsentRequired())
            }
            is UniversalWearerProfileViewModel.ViewEvent.FinishRegistrationEvent -> {
                // The toast uses the Context captured when the collector was created, and it is
                // shown before the screen is popped.
                Toast.makeText(context, R.string.parental_consent_request_sent, Toast.LENGTH_LONG).show()
                navController.popBackStack()
            }

            is UniversalWearerProfileViewModel.ViewEvent.UpgradePlan -> {
                // planId is passed first and currentPlan second, matching the order of the
                // lambda's two String parameters.
                navController.navigate(onUpgradePlan(value.planId, value.currentPlan))
            }
            is UniversalWearerProfileViewModel.ViewEvent.EditPhoneNumberEvent -> navController.navigate(onEditPhoneNumber())
            else -> {}
        }
    }
}

/**
 * After each emergency profile save, validates viewmodel's inputs and saves it; the value is not read.
 */
class ProfileSavedCollector(
    private val viewModel: UniversalWearerProfileViewModel
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel.validateInputs()
        // Any result from validateInputs is not checked here, so saveProfile is called after it on
        // every emission.
        viewModel.saveProfile()
    }
}

/**
 * Shows each emitted string as a snackbar on the given scaffold. In this screen it collects
 * emergencyProfileViewModel.errorMessageEvent.
 */
class SearchQueryCollector(
    private val scaffoldState: ScaffoldState
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so emit does not
        // return and the next value waits.
        scaffoldState.snackbarHostState.showSnackbar(message = value)
    }
}
