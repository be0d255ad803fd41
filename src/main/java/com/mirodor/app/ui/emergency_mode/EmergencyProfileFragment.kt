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
import androidx.compose.ui.layout.RelocationRequester
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.navGraphViewModels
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

class EmergencyProfileFragment : Fragment() {

    /**
     * Scoped to the nav_emergency_mode graph, so every destination in that graph shares this view
     * model, and it lives while the graph is on the back stack.
     */
    private val emergencyProfileViewModel by navGraphViewModels<EmergencyProfileViewModel>(R.id.nav_emergency_mode)

    @ExperimentalCoroutinesApi
    @ExperimentalComposeUiApi
    @ExperimentalFoundationApi
    @ExperimentalAnimationApi
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val focusRequest = FocusRequester()
                val keyboard = LocalSoftwareKeyboardController.current
                // One requester is kept across recompositions and shared by the medications and
                // allergies items.
                val relocationRequester = remember { RelocationRequester() }
                val listState = rememberLazyListState()
                // Coroutines launched here are cancelled when this content leaves the composition,
                // including a pending delayed bringIntoView.
                val coroutine = rememberCoroutineScope()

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
     * Holds everything the screen needs so the Compose code can call back into the fragment and
     * view model. The fragment reference is passed on to the height and detail sections.
     */
    class ScreenContent(
        private val viewModel: EmergencyProfileViewModel,
        private val scrollState: LazyListState,
        private val navigateBack: () -> Unit,
        private val keyboardController: SoftwareKeyboardController?,
        private val focusRequester: FocusRequester,
        private val fragment: EmergencyProfileFragment,
        private val relocationRequester: RelocationRequester,
        private val scope: CoroutineScope,
    ) {
        @ExperimentalCoroutinesApi
        @ExperimentalComposeUiApi
        @ExperimentalFoundationApi
        @Composable
        fun renderScreen() {
            Box {
                // The spinner stays hidden until the LiveData first emits.
                val value = viewModel.showProgressIndicator.observeAsState(false)
                if (value.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
                // Status bar insets pad the start, top and end, plus 24 dp at each side and 56 dp
                // at the top. The bottom is left to the list modifier, which also handles the
                // keyboard.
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
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        // Keeps the list clear of the navigation bars and the keyboard.
                        .composed {
                            val ime = LocalWindowInsets.current.ime
                            val navigationBars = LocalWindowInsets.current.navigationBars
                            // Keyed on both inset sources so the combined insets are rebuilt only
                            // when one of them changes.
                            val insets = remember(ime, navigationBars) {
                                derivedWindowInsetsTypeOf(ime, navigationBars)
                            }
                            // Pads start, end and bottom by the larger of the keyboard and
                            // navigation bar insets, so the list stays above the keyboard when it
                            // is open.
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
                    buildLazyColumn(
                        this
                    )
                }
            }
        }

        @ExperimentalComposeUiApi
        @ExperimentalFoundationApi
        private fun buildLazyColumn(
            lazyColumn: LazyListScope,
        ) {
            // The order of these items is the order of the sections on screen, from profile to
            // allergies.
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

    class MedicationsItem(
        private val viewModel: EmergencyProfileViewModel,
        private val scope: CoroutineScope,
        private val relocationRequester: RelocationRequester,
    ) {
        @ExperimentalComposeUiApi
        @ExperimentalFoundationApi
        @Composable
        fun renderMedications(lazyItemScope: LazyItemScope?) {
            // Starts with an empty list until the LiveData emits, so the section renders with no
            // entries at first.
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
                        // Waits 250 ms before scrolling. If the scope is cancelled first, the
                        // scroll never runs.
                        delay(250)
                        relocationRequester.bringIntoView()
                    }
                },
                addBtnLabel = stringResource(id = R.string.add_medication),
                relocationRequester = relocationRequester,
            )
        }
    }

    class AllergiesItem(
        private val viewModel: EmergencyProfileViewModel,
        private val scope: CoroutineScope,
        private val relocationRequester: RelocationRequester,
    ) {
        @ExperimentalComposeUiApi
        @ExperimentalFoundationApi
        @Composable
        fun renderAllergies(lazyItemScope: LazyItemScope?) {
            // Reuses the medications list composable, with allergy labels and allergy add and edit
            // calls.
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
                        // Same 250 ms wait as for medications, using the same shared requester.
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
     * Offers a camera or gallery source, then hands the chosen intent to imagePicker.
     */
    private fun imageSourceDialog(view: View) {
        val choice = view.resources.getStringArray(R.array.upload_image_list)
        val choiceAdapter = ArrayAdapter(
            requireActivity(),
            android.R.layout.select_dialog_item, choice
        )
        val builder = MaterialAlertDialogBuilder(requireActivity())
        // -1 preselects no entry. Index 0 opens the camera and 1 the gallery, matching the order
        // of upload_image_list; any other index is only logged before the dialog closes.
        builder.setSingleChoiceItems(choiceAdapter, -1) { di: DialogInterface?, i ->
            Logger.log("$i")
            when (i) {
                0 -> imagePicker.launch(ImagePickerUtils.cameraIntent(requireActivity()))
                1 -> imagePicker.launch(ImagePickerUtils.galleryIntent(requireActivity(), false))
            }
            // Dismissed after every pick, whether or not a picker was launched.
            di?.dismiss()
        }
        builder.show()
    }

    private fun toast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Registered as a property so it exists before the fragment is created; registering for a
     * result after that point throws.
     */
    private val imagePicker =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // If the returned intent or its URI is null, nothing is set.
            result.data?.data?.let {
                emergencyProfileViewModel.setProfileImageUri(uri = it)
            }
        }

}
