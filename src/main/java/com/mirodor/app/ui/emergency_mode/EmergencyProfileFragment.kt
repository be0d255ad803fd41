/*
 * Builds an emergency profile editing screen in Jetpack Compose, hosted in a fragment, and handles
 * the image and system-back results around it. onCreateView renders a sectioned list from small
 * helper classes. Each helper takes the navigation-graph-scoped model and reads or writes its
 * LiveData. onViewCreated starts that model with the device id from the navigation arguments and
 * routes the system back key to the nav controller. A separate single-page form (onCreateFormView
 * and EmergencyProfileScreen) works against a second, fragment-scoped model. Photo results come
 * back through two activity-result launchers that are registered while the fragment is
 * constructed.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com.mirodor.app.ui.emergency_mode

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.derivedWindowInsetsTypeOf
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirodor.app.R
import imagepicker.ImagePickerUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.window.PopupProperties
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.insets.ui.Scaffold
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import utils.AddImageUtils
import utils.showSnackbarMessage

/**
 * The Hilt entry point lets both view model delegates below be injected. The fragment holds two
 * distinct model instances: one shared across the navigation graph and one owned by this fragment
 * alone.
 */
@AndroidEntryPoint
class EmergencyProfileFragment : Fragment() {

    /**
     * Scoped to the nav_emergency_mode graph, so other destinations in that graph share this
     * instance and it lives as long as the graph's back stack entry. The sectioned screen, the
     * image-source picker and onViewCreated all use it.
     */
    private val emergencyProfileViewModel by hiltNavGraphViewModels<EmergencyProfileViewModel>(R.id.nav_emergency_mode)

    @ExperimentalCoroutinesApi
    @ExperimentalComposeUiApi
    @ExperimentalFoundationApi
    @ExperimentalAnimationApi
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns a ComposeView instead of an inflated layout; everything on screen is drawn by
        // the content set below.
        return ComposeView(requireContext()).apply {
            setContent {
                val focusRequest = FocusRequester()
                val keyboard = LocalSoftwareKeyboardController.current
                // The relocation requester, list state and coroutine scope are remembered, so they
                // survive recomposition. The scope is cancelled when this content leaves
                // composition.
                val relocationRequester = remember { BringIntoViewRequester() }
                val listState = rememberLazyListState()
                val coroutine = rememberCoroutineScope()

                // The top-bar back action and the navigateBack passed to the content both pop this
                // fragment from the nav controller. The title's content description joins the
                // screen label and the profile string with a space.
                MaterialTheme {
                    Scaffold(
                        topBar = {
                            CurrentTrackerTopBar(
                                ctaSize = LargeButton,
                                showNavigateBack = true,
                                navigateBack = {
                                    findNavController().popBackStack()
                                },
                                title = getString(R.string.profile),
                                titleContentDescription = "${getString(R.string.content_description_screen)} ${getString(R.string.profile)}"
                            )
                        },
                        content = {
                            ScreenContent(
                                viewModel = emergencyProfileViewModel,
                                scrollState = listState,
                                navigateBack = { findNavController().popBackStack() },
                                keyboardController = keyboard,
                                focusRequester = focusRequest,
                                fragment = this@EmergencyProfileFragment,
                                relocationRequester = relocationRequester,
                                scope = coroutine,
                            ).renderScreen()
                        })
                }
            }
        }
    }

    /**
     * Holds everything the list needs and passes each piece on to the section helpers. Compose
     * calls renderScreen from the Scaffold content; the helpers are rebuilt each time their item
     * recomposes.
     */
    class ScreenContent(
        private val viewModel: EmergencyProfileViewModel,
        private val scrollState: LazyListState,
        private val navigateBack: () -> Unit,
        private val keyboardController: SoftwareKeyboardController?,
        private val focusRequester: FocusRequester,
        private val fragment: EmergencyProfileFragment,
        private val relocationRequester: BringIntoViewRequester,
        private val scope: CoroutineScope,
    ) {
        @ExperimentalCoroutinesApi
        @ExperimentalComposeUiApi
        @ExperimentalFoundationApi
        @Composable
        fun renderScreen() {
            // Inside the Box, the progress indicator and the list are stacked in the same area
            // rather than laid out one after the other.
            Box {
                // Starts as false until the LiveData emits, so no spinner shows on the first
                // frame.
                val value = viewModel.showProgressIndicator.observeAsState(false)
                if (value.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
                // Applies status-bar insets on the start, top and end sides, plus 24 dp on each
                // side and 56 dp on top. The bottom is left to the modifier below, so the keyboard
                // and navigation bar are not counted twice.
                val contentPadding = rememberInsetsPaddingValues(
                    insets = LocalWindowInsets.current.statusBars,
                    applyStart = true,
                    applyTop = true,
                    applyEnd = true,
                    applyBottom = false,
                    additionalStart = 24.dp,
                    additionalTop = 56.dp,
                    additionalEnd = 24.dp,
                )
                // scrollState is shared with the fragment's composition, so the scroll position
                // survives rebuilding ScreenContent.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        // Keeps the list clear of the navigation bars and the keyboard.
                        .composed {
                            // composed is needed because reading LocalWindowInsets and calling
                            // remember require a composition, which a plain modifier chain does
                            // not have.
                            val ime = LocalWindowInsets.current.ime
                            val navigationBars = LocalWindowInsets.current.navigationBars
                            // Keyed on both inset types, so the combined type is built again only
                            // when one of those objects changes.
                            val insets = remember(ime, navigationBars) {
                                derivedWindowInsetsTypeOf(ime, navigationBars)
                            }
                            // Padding on the start, end and bottom only, taken from the combined
                            // insets. The top is already covered by contentPadding.
                            padding(
                                rememberInsetsPaddingValues(
                                    insets = insets,
                                    applyStart = true,
                                    applyEnd = true,
                                    applyBottom = true,
                                )
                            )
                        },
                    state = scrollState,
                    contentPadding = contentPadding,
                ) {
                    // Passes the LazyListScope on, so each section is added as a list item.
                    buildLazyColumn(
                        this
                    )
                }
            }
        }

        /**
         * Adds six items in a fixed order: profile header, weight, height, details, medications,
         * then allergies. Reordering these calls reorders the screen.
         */
        @ExperimentalComposeUiApi
        @ExperimentalFoundationApi
        private fun buildLazyColumn(
            lazyColumn: LazyListScope,
        ) {
            // Each item builds a fresh helper on every recomposition and hands it the item's
            // LazyItemScope.
            lazyColumn.item {
                ProfileItemContent(
                    viewModel = viewModel,
                    navigateBack = navigateBack
                ).showItem(this)
            }
            lazyColumn.item {
                WeightFieldsContent(
                    viewModel = viewModel,
                    keyboard = keyboardController,
                    focusRequester = focusRequester
                ).renderProfileFields(this)
            }
            lazyColumn.item {
                HeightPickerContent(
                    emergencyProfileFragment = fragment,
                    emergencyProfileViewModel = viewModel
                ).renderHeightFields(this)
            }
            lazyColumn.item {
                DetailFieldsContent(
                    viewModel = viewModel,
                    emergencyProfileFragment = fragment,
                    keyboard = keyboardController,
                    focusRequester = focusRequester
                ).renderDetailFields(this)
            }
            // Medications and allergies get the same relocationRequester and scope instance.
            lazyColumn.item {
                MedicationsItem(
                    viewModel = viewModel,
                    scope = scope,
                    relocationRequester = relocationRequester
                ).renderMedications(this)
            }
            lazyColumn.item {
                AllergiesItem(
                    viewModel = viewModel,
                    scope = scope,
                    relocationRequester = relocationRequester
                ).renderAllergies(this)
            }
        }
    }

    /**
     * Adapts the model's medication LiveData and its add and edit actions to the shared
     * MedicationsList composable.
     */
    class MedicationsItem(
        private val viewModel: EmergencyProfileViewModel,
        private val scope: CoroutineScope,
        private val relocationRequester: BringIntoViewRequester,
    ) {
        @ExperimentalComposeUiApi
        @ExperimentalFoundationApi
        @Composable
        fun renderMedications(lazyItemScope: LazyItemScope?) {
            // The initial value is an empty ArrayList, so the list renders with no entries until
            // the LiveData delivers a value.
            val list = viewModel.medicationsList.observeAsState(
                initial = arrayListOf()
            ).value
            MedicationsList(
                textMeds = list,
                triggerAddLabel = {
                    viewModel.addMedication(it)
                },
                triggerEditLabel = {
                    viewModel.editMedication(it)
                },
                headerTitle = stringResource(id = R.string.label_medications),
                modifier = Modifier.padding(top = 12.dp),
                hideKeyboad = {
                    // Brings the field into view after a short delay.
                    scope.launch {
                        // The launch returns at once. The bring-into-view request runs 250 ms
                        // later and is dropped if the composition scope is cancelled first.
                        delay(250)
                        relocationRequester.bringIntoView()
                    }
                },
                addBtnLabel = stringResource(id = R.string.add_medication),
                relocationRequester = relocationRequester,
            )
        }
    }

    /**
     * Mirrors MedicationsItem, but wired to the allergy list and the addAllergy and editAllergy
     * actions, with allergy labels.
     */
    class AllergiesItem(
        private val viewModel: EmergencyProfileViewModel,
        private val scope: CoroutineScope,
        private val relocationRequester: BringIntoViewRequester,
    ) {
        @ExperimentalComposeUiApi
        @ExperimentalFoundationApi
        @Composable
        fun renderAllergies(lazyItemScope: LazyItemScope?) {
            // The LiveData is observed inline with an empty initial list, so before the first
            // emission the header and add button appear over no rows.
            MedicationsList(
                textMeds = viewModel.allergiesList.observeAsState(initial = arrayListOf()).value,
                triggerAddLabel = {
                    viewModel.addAllergy(it)
                },
                triggerEditLabel = {
                    viewModel.editAllergy(it)
                },
                headerTitle = stringResource(id = R.string.label_allergies),
                modifier = Modifier.padding(top = 12.dp),
                hideKeyboad = {
                    // Brings the field into view after a short delay.
                    scope.launch {
                        // Waits the same 250 ms as the medications list before requesting the
                        // shared relocationRequester.
                        delay(250)
                        relocationRequester.bringIntoView()
                    }
                },
                addBtnLabel = stringResource(id = R.string.add_allergy),
                relocationRequester = relocationRequester,
            )
        }
    }

    /**
     * Shows a single-choice dialog listing the upload_image_list entries. The choice goes to
     * imagePicker, whose result updates the navigation-graph model.
     */
    private fun imageSourceDialog(view: View) {
        val choice = view.resources.getStringArray(R.array.upload_image_list)
        // Uses the platform select_dialog_item row layout for each string in the array.
        val choiceAdapter = ArrayAdapter(
            requireActivity(),
            android.R.layout.select_dialog_item, choice
        )
        val builder = MaterialAlertDialogBuilder(requireActivity())
        // A checked index of -1 means no entry starts selected, so the first tap is the choice.
        builder.setSingleChoiceItems(choiceAdapter, -1) { di: DialogInterface?, i ->
            Logger.log("$i")
            // Index 0 launches the camera intent and index 1 the gallery intent. Any other index
            // only logs and dismisses.
            when (i) {
                0 -> imagePicker.launch(ImagePickerUtils.cameraIntent(requireActivity()))
                1 -> imagePicker.launch(ImagePickerUtils.galleryIntent(requireActivity(), false))
            }
            // Dismisses the dialog after every choice. The safe call skips dismissal if the
            // interface is null.
            di?.dismiss()
        }
        builder.show()
    }

    /**
     * requireContext throws if the fragment is not attached, so call this only while attached.
     */
    private fun toast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Registered while the fragment is constructed, as registerForActivityResult requires before
     * the fragment is created. Anything other than RESULT_OK is ignored.
     */
    private val imagePicker =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // A successful result that carries no data URI leaves the profile image unchanged.
            result.data?.data?.let {
                emergencyProfileViewModel.setProfileImageUri(uri = it)
            }
        }


    /**
     * Fragment-scoped, so it is a separate instance from emergencyProfileViewModel. The
     * single-page form reads and writes this one.
     */
    private val viewModel: EmergencyProfileViewModel by viewModels()
    /**
     * Read lazily from the fragment arguments on first access, which is in onViewCreated.
     */
    private val args: EmergencyProfileFragmentArgs by navArgs()

    /**
     * Serves the single-page form's Add photo button. On success it stores the returned URI as a
     * string in the fragment-scoped model's photo.
     */
    val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val uri = result.data?.data
                uri?.let { viewModel.photo.value = it.toString() }
            } else {
                // On failure or cancel, the error text comes from AddImageUtils. A snackbar
                // appears only when that text is non-null.
                val message = AddImageUtils.parseImagePickerError(result)
                if (message != null) {
                    showSnackbarMessage(view, message)
                }
            }
        }


    /**
     * A read-only outlined field that acts as a dropdown. Its value changes only when a menu item
     * passes its text to onValueChange.
     */
    @Composable
    internal fun EmergencyProfileContent(
        placeholder: String,
        label: String,
        items: List<String>,
        selectedValue: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier
    ) {
        // isFocused drives the arrow's rotation and the menu's visibility, and is updated from
        // onFocusChanged on the field.
        var isFocused by remember { mutableStateOf(false) }
        val focusManager = LocalFocusManager.current
        var expanded by remember { mutableStateOf(false) }
        val dropDownIcon = Icons.Filled.ArrowDropDown

        Column(modifier = modifier) {
            val colors = TextFieldDefaults.outlinedTextFieldColors(
                unfocusedBorderColor = Color.Transparent
            )
            // The trailing arrow turns 180 degrees while the field holds focus.
            // unfocusedBorderColor is transparent, so the border shows only while the field is
            // focused.
            OutlinedTextField(
                value = selectedValue,
                onValueChange = { onValueChange(it) },
                modifier = Modifier
                    .clickable {
                        // Toggle dropdown
                        expanded = !expanded
                    }
                    .onFocusChanged { isFocused = it.isFocused }
                    .fillMaxWidth(),
                readOnly = true,
                label = { Text(label) },
                placeholder = { Text(placeholder) },
                trailingIcon = {
                    Icon(
                        dropDownIcon,
                        null,
                        Modifier.rotate(if (isFocused) 180f else 0f),
                        MaterialTheme.colors.onSurface
                    )
                },
                singleLine = true,
                colors = colors
            )

            // The menu is shown while the field holds the focus
            DropdownMenu(
                expanded = isFocused,
                onDismissRequest = { focusManager.clearFocus(true) },
                properties = PopupProperties(dismissOnClickOutside = true)
            ) {
                // An empty list gives an open but empty menu. Selecting an item clears focus
                // first, which closes the menu, and then reports the item, for example the text
                // "female" for the gender field.
                items.forEach { item ->
                    DropdownMenuItem(
                        onClick = {
                            expanded = false
                            focusManager.clearFocus(true)
                            onValueChange(item)
                        }
                    ) {
                        Text(item)
                    }
                }
            }
        }
    }


    /**
     * The single-page form; every field writes straight into the fragment-scoped model's state.
     * onCancel, onSaved and onInvalidName come from onCreateFormView, which pops the fragment,
     * submits, or shows a toast.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun EmergencyProfileScreen(
        viewModel: EmergencyProfileViewModel,
        onCancel: () -> Unit,
        onSaved: () -> Unit,
        onInvalidName: (String) -> Unit
    ) {
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        val relocationRequester = remember { BringIntoViewRequester() }
        val scope = rememberCoroutineScope()
        val listState = rememberLazyListState()

        // Collects the model's effects for as long as the screen is composed. Any emission,
        // whatever its value, calls onCancel. collectLatest abandons an unfinished handler when a
        // new effect arrives.
        LaunchedEffect(viewModel.effects) {
            viewModel.effects.collectLatest {
                onCancel()
            }
        }

        // Keyed on the observed error text, so the effect restarts only when the message changes.
        // The same message delivered twice in a row does not restart it.
        LaunchedEffect(viewModel.errorMessage.observeAsState().value) {
            viewModel.errorMessage.value?.let { onInvalidName(it) }
        }

        // The dialog exists only while openSaveDialog is true. Dismissing or Discard sets it back
        // to false, and Discard also calls onCancel. Save calls submit.
        val openSaveDialog = viewModel.openSaveDialog.observeAsState(false).value
        if (openSaveDialog) {
            AlertDialog(
                onDismissRequest = { viewModel.openSaveDialog.value = false },
                confirmButton = {
                    TextButton(onClick = { viewModel.submit() }) {
                        Text("Save")
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            viewModel.openSaveDialog.value = false
                            onCancel()
                        }
                    ) {
                        Text("Discard")
                    }
                },
                text = { Text("Save the changes to the emergency profile?") }
            )
        }

        // The app bar's elevation is 0 dp while the first item is at the top. Once the first
        // visible index is 1 or more, it takes the default TopAppBar elevation. The back arrow
        // defers to viewModel.onBackPressed.
        Scaffold(
            modifier = Modifier.fillMaxWidth(),
            topBar = {
                TopAppBar(
                    title = { Text("Emergency Profile") },
                    navigationIcon = {
                        IconButton(onClick = { viewModel.onBackPressed() }) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    elevation = if (listState.firstVisibleItemIndex > 0) AppBarDefaults.TopAppBarElevation else 0.dp
                )
            }
        ) { contentPadding ->
            LazyColumn(
                state = listState,
                contentPadding = contentPadding,
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                // Opens the system content picker for any image type; the result arrives in
                // imagePickerLauncher.
                item {
                    TextButton(
                        onClick = {
                            imagePickerLauncher.launch(
                                Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                            )
                        }
                    ) {
                        Text("Add photo")
                    }
                }
                item {
                    OutlinedTextField(
                        value = viewModel.name.value,
                        onValueChange = { viewModel.name.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 24.dp),
                        label = { Text("Name") },
                        placeholder = { Text("Enter name") },
                        singleLine = true
                    )
                }
                // Stores the chosen text as-is in viewModel.gender, one of male, female or other.
                item {
                    EmergencyProfileContent(
                        modifier = Modifier.padding(bottom = 24.dp),
                        selectedValue = viewModel.gender.value,
                        onValueChange = { viewModel.gender.value = it },
                        label = "Gender",
                        placeholder = "Select your Gender",
                        items = listOf("male", "female", "other")
                    )
                }
                item {
                    OutlinedTextField(
                        value = viewModel.bloodGroup.value,
                        onValueChange = { viewModel.bloodGroup.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 24.dp),
                        label = { Text("Blood Group") },
                        placeholder = { Text("Enter your blood group") },
                        singleLine = true
                    )
                }
                item {
                    EmergencyProfileContent(
                        modifier = Modifier.padding(bottom = 24.dp),
                        selectedValue = viewModel.healthCondition.value,
                        onValueChange = { viewModel.healthCondition.value = it },
                        label = "Health Condition",
                        placeholder = "Select your health Condition",
                        items = listOf("Diabetic", "Stroke Survivor", "Dementia / Alzheimer’s")
                    )
                }
                // Only this field is attached to relocationRequester, so bringIntoView scrolls the
                // list until the notes field is visible.
                item {
                    OutlinedTextField(
                        value = viewModel.additionalNotes.value,
                        onValueChange = { viewModel.additionalNotes.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .bringIntoViewRequester(relocationRequester)
                            .onFocusChanged {
                                // Keep the notes visible above the keyboard
                                if (it.isFocused) {
                                    // Runs on gaining focus only. Losing focus requests nothing.
                                    scope.launch { relocationRequester.bringIntoView() }
                                }
                            },
                        label = { Text("Additional notes") },
                        placeholder = {
                            Text(
                                "Add other health details, like conditions, or \n" +
                                    "medications in the notes"
                            )
                        },
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                keyboardController?.hide()
                                focusManager.clearFocus()
                            }
                        )
                    )
                }
                // Hides the keyboard and clears focus before onSaved, so an in-progress edit ends
                // before submit runs.
                item {
                    TextButton(
                        onClick = {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                            onSaved()
                        }
                    ) {
                        Text("Save")
                    }
                }
            }
        }
    }

    /** The other version of the screen (single-page form); onCreateView shows the sectioned one. */
    fun onCreateFormView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Builds the single-page form inside its own ComposeView and binds it to the
        // fragment-scoped model.
        return ComposeView(requireContext()).apply {
            setContent {
                // Supplies the LocalWindowInsets values the insets helpers read, with inset
                // animations enabled.
                ProvideWindowInsets(windowInsetsAnimationsEnabled = true) {
                    EmergencyProfileScreen(
                        viewModel = viewModel,
                        onCancel = { this@EmergencyProfileFragment.findNavController().popBackStack() },
                        onSaved = { viewModel.submit() },
                        onInvalidName = { name ->
                            Toast.makeText(context, name, Toast.LENGTH_SHORT).show()
                        }
                    )
                }
            }
        }
    }

    /**
     * Starts the navigation-graph model and registers the back handler once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the deviceId navigation argument. Reading args here is its first access, so a
        // missing argument fails at this point.
        emergencyProfileViewModel.start(args.deviceId)

        // Back presses are tied to viewLifecycleOwner, so the callback goes away with the view.
        // Because it is enabled from the start, the system back key always pops the fragment
        // through its nav controller, as the top bar does.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()
                }
            }
        )
    }
}
