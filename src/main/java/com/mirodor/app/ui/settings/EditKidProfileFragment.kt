/*
 * Hosts the screen for editing a kid's profile: name, birth date, gender, special needs or other
 * use case, avatar or photo, and an expandable emergency profile section, with save-or-discard
 * handling on every way out. Each text field's TextWatcher pushes its value into editViewModel,
 * and its state LiveData comes back through renderState and renderLoaded to fill the views. A
 * Loaded render therefore also feeds the same values back through the watchers. emergencyViewModel
 * drives the progress bar, toasts and a save event that chains into editViewModel.save(), and a
 * ShowMessage state with isLoading then enqueues the user-properties worker and leaves the screen.
 * Results from other destinations arrive through this back stack entry's saved state, and the
 * emergency profile is only composed and loaded once an enter animation ends.
 */
package com.mirodor.app.ui.settings

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.databinding.FragmentEditKidProfileBinding
import com.mirodor.app.ui.AppThemeTokens as AppColors
import com.mirodor.app.ui.emergency_mode.EmergencyProfileView as EmergencyProfileScreen
import com.mirodor.app.ui.emergency_mode.EmergencyProfileViewModel
import com.mirodor.app.workers.UpdateUserPropertiesWorker

import utils.AddImageUtils
import com.mirodor.util.ImageLoader
import utils.KeyboardUtils
import util.gone
import util.hide
import util.setVisible
import helpers.setup
import helpers.setupScroll
import util.show
import utils.showSnackbarMessage
import com.mirodor.app.utils.viewBinding
import util.visible

import logging.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.google.accompanist.insets.ProvideWindowInsets
import com.mirodor.app.ui.account.EditKidProfilePicturesViewModel
import app.nav.directions.PairingFragmentDirections as SettingsDirections

class EditKidProfileFragment : BaseFragment() {

    private val binding by viewBinding(FragmentEditKidProfileBinding::bind)

    /**
     * deviceId from these arguments is handed to both view models in onViewCreated and is also
     * used for the emergency profile load and the profile-picture navigation.
     */
    private val navArgs: EditKidProfileFragmentArgs by navArgs()
    private val emergencyViewModel: EmergencyProfileViewModel by viewModels()
    private val editViewModel: EditKidProfileViewModel by viewModels()

    /**
     * Registered as a property initializer, so the launcher exists before the fragment reaches the
     * started state, as the Activity Result API requires; camera and gallery intents both come
     * back through it to handleImagePickerResult.
     */
    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleImagePickerResult(this@EditKidProfileFragment, it)
    }

    /**
     * A listener is attached to every animated fragment transition. Only the end of an enter transition
     * starts the emergency profile work, so exit transitions never load anything.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // A zero resource id means no animation was requested; the listener below is then never
        // attached, so this path neither composes nor loads the emergency profile.
        if (nextAnim == 0) return super.onCreateAnimation(transit, enter, nextAnim)
        return AnimationUtils.loadAnimation(activity, nextAnim).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    // If the view has already been destroyed when the animation ends,
                    // viewLifecycleOwnerLiveData holds null and nothing is launched.
                    if (enter) {
                        // This runs in the view's lifecycleScope, on the main
                        // thread because it touches the Compose view.
                        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch(Dispatchers.Main) {
                            // Only the Compose content depends on availability; the load at the
                            // end of this block runs either way.
                            if (editViewModel.isEmergencyProfileAvailable()) {
                                // Let the enter transition settle before composing the emergency profile
                                delay(100L)
                                with(binding.emergencyProfileComposeView) {
                                    // Disposes the composition when the view tree's lifecycle
                                    // owner is destroyed, so the content does not outlive this
                                    // fragment's view.
                                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                                    setContent {
                                        MaterialTheme(
                                            colors = if (KeyboardUtils.isDarkTheme(requireContext())) {
                                                AppColors.darkColors()
                                            } else {
                                                AppColors.lightColors()
                                            }
                                        ) {
                                            ProvideWindowInsets {
                                                EmergencyProfileScreen(emergencyViewModel)
                                            }
                                        }
                                    }
                                }
                            }
                            // Runs even when the emergency profile is unavailable, with the same
                            // navArgs.deviceId that onViewCreated gave emergencyViewModel.
                            emergencyViewModel.loadEmergencyProfile(navArgs.deviceId)
                        }
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_edit_kid_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so it is removed with the view; because it is enabled from
        // the start, every system back press goes through checkDiscardAndExit instead of popping
        // directly.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                checkDiscardAndExit()
            }
        })
        // The toolbar's own back button is hidden; backButton and navigateUpButton below handle
        // leaving instead.
        binding.toolbar.setup(hideBackButton = true)
        binding.nestedScrollView.setupScroll(applyBottomInset = true)
        // The device LiveData's Boolean is treated as the incomplete flag, driving the warning
        // text and the title color.
        emergencyViewModel.getDeviceLiveData().observe(viewLifecycleOwner) {
            updateIncompleteState(this@EditKidProfileFragment, it)
        }
        // When the flag is already set on entry, the details are marked as not shown in the
        // profile; toggleEmergencyProfile later writes the negation of the same flag.
        if (emergencyViewModel.isEmergencyFeatureEnabled()) {
            emergencyViewModel.setShowEmergencyDetailsInProfile(false)
        }
        // getLoadingLive and editViewModel.getLoading both drive progressBar, so whichever emitted
        // last decides its visibility; a false from one hides the bar even while the other is
        // still true.
        emergencyViewModel.getLoadingLive().observe(viewLifecycleOwner) {
            updateSavingProgress(this@EditKidProfileFragment, it)
        }
        emergencyViewModel.getSaveEvent().observe(viewLifecycleOwner) {
            onSaveSuccessChanged(this@EditKidProfileFragment, it)
        }
        emergencyViewModel.getToastEvent().observe(viewLifecycleOwner) {
            showToast(this@EditKidProfileFragment, it)
        }
        emergencyViewModel.setDeviceId(navArgs.deviceId)
        // Every state, including repeated Loaded states, goes through renderState.
        editViewModel.getState().observe(viewLifecycleOwner) {
            renderState(this@EditKidProfileFragment, it)
        }
        // Each UpgradePlan2 emitted here leads to a navigation to the upgrade-plan screen.
        editViewModel.getPicturesState().observe(viewLifecycleOwner) {
            onUpgradeRequested(this@EditKidProfileFragment, it)
        }
        editViewModel.getLoading().observe(viewLifecycleOwner) {
            updatePictureProgress(this@EditKidProfileFragment, it)
        }
        binding.editPicContainerNew.setOnClickListener { view ->
            onEditPictureClicked(
                this@EditKidProfileFragment,
                view
            )
        }

        // Both editor listeners consume only IME_ACTION_NEXT, ending editing there instead of
        // moving focus to the next field.
        binding.nameEditText.setOnEditorActionListener { v, actionId, event ->
            onNameEditorAction(this@EditKidProfileFragment, view, v, actionId, event)
        }
        binding.yearEditText.setOnEditorActionListener { v, actionId, event ->
            onYearEditorAction(view, this@EditKidProfileFragment, v, actionId, event)
        }
        binding.nameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Fires both while typing and on setText from renderLoaded, so a loaded empty name
            // shows the error at once.
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().isEmpty()) {
                    binding.nameEditText.error = "Enter name of Acmetrack"
                } else {
                    binding.nameEditText.error = null
                }
                // The value is stored even when empty; the error is only a visual hint and does
                // not stop setName.
                editViewModel.setName(editable.toString())
            }
        })
        // This and the following watchers store each field's text as it stands, with no checks
        // here; for the dropdown fields a pick from the AutoCompleteTextView adapter replaces the
        // text and so also arrives through the watcher.
        binding.specialNeedEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                editViewModel.setSpecialNeeds(editable.toString())

            }
        })
        binding.useCaseEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                editViewModel.setOtherUseCase(editable.toString())

            }
        })
        // Month, day and year are passed on as separate raw strings; a day "31" with month "2"
        // reaches the view model unchanged.
        binding.monthEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                editViewModel.setBirthMonth(editable.toString())
            }
        })
        binding.dayEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                editViewModel.setBirthDay(editable.toString())
            }
        })
        binding.yearEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                editViewModel.setBirthYear(editable.toString())
            }
        })
        binding.genderEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                editViewModel.setGender(editable.toString())
            }
        })
        // Tapping the avatar opens the camera, gallery or avatar chooser built in
        // showPhotoOptions.
        binding.avatarImage.setOnClickListener { view ->
            onPhotoClicked(
                this@EditKidProfileFragment,
                view
            )
        }
        binding.upgradePlanButton.setOnClickListener { view ->
            onUpgradePlanClicked(
                this@EditKidProfileFragment,
                view
            )
        }
        binding.navigateUpButton.setOnClickListener { view ->
            onNavigateUpClicked(
                this@EditKidProfileFragment,
                view
            )
        }
        binding.backButton.setOnClickListener { view ->
            onBackButtonClicked(
                this@EditKidProfileFragment,
                view
            )
        }
        // Opens the separate emergency profile screen, while emergencyToggle below expands or
        // collapses the inline section.
        binding.emergencyProfileButtonBaseline.setOnClickListener { view ->
            onEmergencyProfileClicked(
                this@EditKidProfileFragment,
                view
            )
        }
        binding.emergencyToggle.setOnClickListener { view ->
            toggleEmergencyProfile(
                this@EditKidProfileFragment,
                view
            )
        }

        // A destination that writes "avatar_url_key" into this entry's saved state hands the URL
        // to editViewModel once this view observes again; the key string must match the writer's.
        // With no current entry, no observer is added.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
            "avatar_url_key"
        )?.observe(viewLifecycleOwner) { avatarUrl ->
            onAvatarUrlChanged(
                this@EditKidProfileFragment,
                avatarUrl
            )
        }
        // Receives the parental-consent screen's Boolean under "coppa_compliancy_result_key";
        // renderState navigates to that screen when a ShowMessage state has isAlertShown.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
            "coppa_compliancy_result_key"
        )?.observe(viewLifecycleOwner) { hasParentalConsent ->
            onCoppaResult(
                this@EditKidProfileFragment,
                hasParentalConsent
            )
        }

        // Set last, once every editViewModel observer is attached.
        editViewModel.setDeviceId(navArgs.deviceId)
    }

    /**
     * With pending changes, the dialog appears if there are profile changes or emergency details
     * can be shown. Without pending changes, only profile changes trigger it. In every other case
     * the screen is left through popBackStack() with no prompt.
     */
    fun checkDiscardAndExit() {
        if (editViewModel.hasPendingChanges()) {
            if (editViewModel.hasProfileChanges() || emergencyViewModel.canShowEmergencyDetails()) {
                showDiscardDialog()
            } else {
                findNavController().popBackStack()
            }
        } else {
            if (editViewModel.hasProfileChanges()) {
                showDiscardDialog()
            } else {
                findNavController().popBackStack()
            }
        }
    }
    /**
     * which is the index into R.array.take_picture_options, so this mapping depends on that
     * array's order: 0 opens the camera, 1 the gallery, and any other index the avatar picker.
     */
    private fun handlePhotoOptionClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            0 -> launchCamera()
            1 -> launchGallery()
            else -> navigateToAvatarSelect()
        }
        // A single-choice list dialog stays open after a pick, so it is dismissed by hand once the
        // launch or navigation has started.
        dialog?.dismiss()
    }

    private fun navigateToAvatarSelect() {
        // A null profileType falls back to ProfileType.CHILD.
        findNavController().navigate(
            EditKidProfileFragmentDirections.actionEditKidProfileFragmentToAvatarSelectFragment22(
                editViewModel.device.profileType ?: ProfileType.CHILD,
                true
            )
        )
    }

    private fun launchCamera() {
        imagePickerLauncher.launch(AddImageUtils.getCameraIntent(requireActivity()))
    }

    private fun launchGallery() {
        imagePickerLauncher.launch(AddImageUtils.getGalleryIntent(requireActivity()))
    }

    /**
     * A successful result with no Intent or no URI is dropped without any message. Any other
     * result code is turned into a message by AddImageUtils, and when that yields null nothing is
     * shown.
     */
    private fun handleImagePickerResult(fragment: EditKidProfileFragment, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { editViewModel.setAvatarUrl(it.toString()) }
        } else {
            val error = AddImageUtils.parseImagePickerError(result)
            error?.let {
                showSnackbarMessage(fragment.view, it)
            }
        }
    }

    /**
     * When incomplete, shows incompleteText and tints the emergency title with the
     * activated-background color. Otherwise the title goes back to the theme's textColor
     * attribute, or black when the theme does not resolve it.
     */
    private fun updateIncompleteState(fragment: EditKidProfileFragment, isIncomplete: Boolean) {
        fragment.binding.incompleteText.setVisible(isIncomplete)
        fragment.binding.emergencyDetailsTitle.setTextColor(
            if (isIncomplete) {
                ContextCompat.getColor(fragment.requireContext(), R.color.emergency_mode_activated_background_color)
            } else {
                MaterialColors.getColor(fragment.requireContext(), R.attr.textColor, Color.BLACK)
            }
        )
    }

    private fun updateSavingProgress(fragment: EditKidProfileFragment, isVisible: Boolean) {
        fragment.binding.progressBar.setVisible(isVisible)
    }



    private fun onBackButtonClicked(fragment: EditKidProfileFragment, view: View) {
        checkDiscardAndExit()
    }

    private fun onUpgradePlanClicked(fragment: EditKidProfileFragment, view: View) {
        fragment.editViewModel.requestUpgrade()
    }

    /**
     * Unlike checkDiscardAndExit, this never shows the discard dialog and saves where that method
     * would prompt. For example, no pending changes but profile changes calls
     * editViewModel.save(), while pending changes with emergency details showable ask
     * emergencyViewModel for save confirmation.
     */
    private fun onNavigateUpClicked(fragment: EditKidProfileFragment, view: View) {
        if (fragment.editViewModel.hasPendingChanges()) {
            if (fragment.editViewModel.hasProfileChanges() || fragment.emergencyViewModel.canShowEmergencyDetails()) {
                fragment.emergencyViewModel.requestSaveConfirmation()
            } else {
                fragment.findNavController().popBackStack()
            }
        } else {
            if (fragment.editViewModel.hasProfileChanges()) {
                fragment.editViewModel.save()
            } else {
                fragment.findNavController().popBackStack()
            }

        }
    }

    /**
     * hasSaved is not read: every emission of the save event, true or false, triggers a profile
     * save.
     */
    private fun onSaveSuccessChanged(fragment: EditKidProfileFragment, hasSaved: Boolean) {
        fragment.editViewModel.save()
    }

    private fun onPhotoClicked(fragment: EditKidProfileFragment, view: View) {
        fragment.showPhotoOptions()
    }

    /**
     * Uses editViewModel.device.deviceId, whereas onEditPictureClicked uses navArgs.deviceId.
     */
    private fun onEmergencyProfileClicked(fragment: EditKidProfileFragment, view: View) {
        fragment.findNavController().navigate(
            EditKidProfileFragmentDirections.actionEditKidProfileFragmentToEmergencyProfileFragment(
                fragment.editViewModel.device.deviceId
            )
        )
    }

    /**
     * The flag picks the direction. When it is set, the section animates closed and the arrow
     * turns from 180 back to 0 degrees. When it is clear, toggle() is called and the section opens
     * with a scroll to it.
     */
    private fun toggleEmergencyProfile(fragment: EditKidProfileFragment, view: View) {
        if (fragment.emergencyViewModel.isEmergencyFeatureEnabled()) {
            // Animates from the current measured height to 0 over 500 ms; with the default
            // accelerate-decelerate interpolator, a 600 px section is at 300 px after 250 ms.
            ValueAnimator.ofInt(fragment.binding.emergencyProfileComposeView.measuredHeight, 0)
                .apply {
                    addUpdateListener { animation ->
                        updateEmergencyHeight(
                            fragment, animation
                        )
                    }
                    duration = 500
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                        }

                        override fun onAnimationEnd(animator: Animator) {
                            // Hidden only after reaching 0, which leaves an explicit height of 0
                            // in the layout params; the expand branch resets this to WRAP_CONTENT.
                            fragment.binding.emergencyProfileComposeView.hide()
                        }

                        override fun onAnimationCancel(animator: Animator) {
                        }

                        override fun onAnimationRepeat(animator: Animator) {
                        }

                    })
                }.start()
            val rotate = RotateAnimation(
                180f,
                0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                // fillAfter keeps the icon at its end angle once the animation stops; the pivot is
                // the icon's center.
                fillAfter = true
                duration = 500
                interpolator = LinearInterpolator()
            }
            fragment.binding.expandIcon.startAnimation(rotate)
        } else {
            fragment.emergencyViewModel.toggle()
            // Reassigning layoutParams, rather than only changing height, makes the view request a
            // new layout.
            fragment.binding.emergencyProfileComposeView.layoutParams =
                fragment.binding.emergencyProfileComposeView.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            fragment.binding.emergencyProfileComposeView.show()
            fragment.binding.nestedScrollView.scrollBy(0, 1)
            // Adds the parent's top to the container's top within that parent; parent top 400 and
            // container top 120 give scrollY 520. This equals the container's offset in the scroll
            // content when the parent is a direct child of that content.
            val destinationCoordinate =
                (fragment.binding.emergencyDetailsContainer.parent as View).top + fragment.binding.emergencyDetailsContainer.top
            ObjectAnimator.ofInt(
                fragment.binding.nestedScrollView,
                "scrollY",
                destinationCoordinate
            ).setDuration(500).start()
            val rotate = RotateAnimation(
                0f,
                180f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                fillAfter = true
                duration = 500
                interpolator = LinearInterpolator()
            }
            fragment.binding.expandIcon.startAnimation(rotate)
        }
        // Evaluated after the branch has run, so in the expand branch it sees the flag as toggle()
        // left it.
        fragment.emergencyViewModel.setShowEmergencyDetailsInProfile(!fragment.emergencyViewModel.isEmergencyFeatureEnabled())
    }

    private fun updateEmergencyHeight(
        fragment: EditKidProfileFragment,
        animation: ValueAnimator
    ) {
        // The cast holds because the animator was built with ofInt; each frame's height is applied
        // by reassigning the params so a layout pass follows.
        val value = animation.animatedValue as Int
        fragment.binding.emergencyProfileComposeView.layoutParams =
            fragment.binding.emergencyProfileComposeView.layoutParams.apply {
                height = value
            }
    }

    private fun onAvatarUrlChanged(fragment: EditKidProfileFragment, avatarUrl: String) {
        fragment.editViewModel.setAvatarUrl(avatarUrl)
    }

    /**
     * Only a positive consent result leaves via navigateUp(). A negative result is logged and the screen
     * stays.
     */
    private fun onCoppaResult(fragment: EditKidProfileFragment, compliancy: Boolean) {
        // Logged for both outcomes.
        Logger.info("Parental consent result: $compliancy")
        if (compliancy) {
            fragment.findNavController().navigateUp()
        }
    }


    private fun showToast(fragment: EditKidProfileFragment, it: String) {
        Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show()
    }

    private fun onUpgradeRequested(fragment: EditKidProfileFragment, it: EditKidProfilePicturesViewModel.UpgradePlan2) {
        fragment.navigateToUpgradePlan(it.deviceId, it.deviceName)
    }

    private fun renderState(fragment: EditKidProfileFragment, state: EditKidProfileViewModel.ViewState) {
        // States not matched below fall through to the empty else branch and change nothing.
        when (state) {
            is EditKidProfileViewModel.ViewState.Loaded -> renderLoaded(fragment, state)
            is EditKidProfileViewModel.ViewState.ShowUpgradePrompt -> {
                // In this state profile is a Boolean that only controls the birth date error
                // label.
                if (state.profile) {
                    fragment.binding.errorDate.visible()
                } else {
                    fragment.binding.errorDate.gone()
                }
            }

            is EditKidProfileViewModel.ViewState.ShowMessage -> {
                // The user-properties worker is enqueued before navigating, so it runs even though
                // this screen is left. isAlertShown then decides between the consent screen and
                // leaving through popBackStack().
                if (state.isLoading) {
                    WorkManager.getInstance(fragment.requireContext()).enqueue(
                        UpdateUserPropertiesWorker.updateUserPropertiesRequest
                    )
                    if (state.isAlertShown) {
                        fragment.findNavController().navigate(
                            EditKidProfileFragmentDirections.actionGlobalCoppaCompliancy(false)
                        )
                    } else {
                        fragment.findNavController().popBackStack()
                    }
                }
                // Independent of isLoading: a non-null message is shown as a toast even when the
                // screen is being left.
                state.profile?.let {
                    Toast.makeText(
                        fragment.requireContext(),
                        it,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            is EditKidProfileViewModel.ViewState.AvatarChanged -> {
                // Only the small avatar is reloaded; the profile and photo images set in
                // renderLoaded stay as they are.
                fragment.loadAvatar(state.avatarUrl, state.name)
            }

            else -> {}
        }
    }
    /**
     * setText on the watched fields fires their TextWatchers, so the view model receives these
     * loaded values back through its setters.
     */
    private fun renderLoaded(fragment: EditKidProfileFragment, state: EditKidProfileViewModel.ViewState.Loaded) {
        fragment.binding.profileName.text = state.profile.title
        fragment.binding.nameEditText.setText(state.profile.name)
        fragment.binding.specialNeedEditText.setText(state.profile.specialNeeds)
        fragment.binding.useCaseEditText.setText(state.profile.otherUseCase)
        fragment.binding.yearEditText.setText(state.profile.birthYear)
        fragment.binding.monthEditText.setText(state.profile.birthMonth)
        fragment.binding.dayEditText.setText(state.profile.birthDay)
        fragment.binding.emergencyEditText.setText(state.profile.emergency)
        fragment.binding.genderEditText.setText(state.profile.gender)
        (fragment.binding.useCaseTextInput.editText as? AutoCompleteTextView)?.setAdapter(
            ArrayAdapter(
                fragment.requireActivity(),
                R.layout.item_dropdown,
                state.profile.useCaseOptions
            )
        )
        // isOther swaps field sets: true shows only the use-case input among these, while false
        // shows gender, birth date and special needs and hides use case.
        fragment.binding.genderTextInput.isVisible = !state.profile.isOther
        fragment.binding.monthTextInput.isVisible = !state.profile.isOther
        fragment.binding.dayTextInput.isVisible = !state.profile.isOther
        fragment.binding.yearTextInput.isVisible = !state.profile.isOther
        fragment.binding.specialNeedTextInput.isVisible = !state.profile.isOther
        fragment.binding.useCaseTextInput.isVisible = state.profile.isOther
        (fragment.binding.specialNeedTextInput.editText as? AutoCompleteTextView)?.setAdapter(
            ArrayAdapter(
                fragment.requireActivity(),
                R.layout.item_dropdown,
                state.profile.specialNeedOptions
            )
        )
        (fragment.binding.monthTextInput.editText as? AutoCompleteTextView)?.setAdapter(
            ArrayAdapter(
                fragment.requireContext(),
                R.layout.item_dropdown,
                state.profile.monthOptions
            )
        )
        (fragment.binding.genderTextInput.editText as? AutoCompleteTextView)?.setAdapter(
            ArrayAdapter(
                fragment.requireActivity(),
                R.layout.item_dropdown,
                state.profile.genderOptions
            )
        )
        fragment.binding.emergencyDetailsContainer.isVisible = state.profile.showEmergency
        fragment.binding.emergencyProfileButtonBaseline.isVisible = state.profile.showBaseline
        // With a picture, the new edit container shows, the avatar goes into profileImage, and
        // profilePhoto gets the photo or, when that is null or empty, a circle-cropped contact
        // placeholder. Without a picture, the older container shows and the avatar goes into
        // avatarImage.
        if (state.profile.hasPicture) {
            fragment.binding.editPicContainerNew.isVisible = true
            fragment.binding.editPicContainer.isVisible = false
            ImageLoader.load(
                fragment.context,
                state.profile.avatar,
                fragment.binding.profileImage,
                state.profile.name
            )
            if (state.profile.photo.isNullOrEmpty()) {
                Glide.with(fragment.requireContext()).asDrawable().load(R.drawable.ic_ct_contact)
                    .apply(RequestOptions.circleCropTransform()).into(fragment.binding.profilePhoto)
            } else {
                ImageLoader.load(
                    fragment.context,
                    state.profile.photo,
                    fragment.binding.profilePhoto,
                    state.profile.name
                )
            }
        } else {
            fragment.binding.editPicContainerNew.isVisible = false
            fragment.binding.editPicContainer.isVisible = true
            fragment.loadAvatar(state.profile.avatar, state.profile.name)
        }
        fragment.binding.headshotAlert.setVisible(state.profile.showAlert)
        fragment.binding.upgradePlanButton.isVisible = state.profile.canUpgrade
    }

    private fun updatePictureProgress(
        fragment: EditKidProfileFragment,
        isVisible: Boolean
    ) {
        fragment.binding.progressBar.setVisible(isVisible)
    }

    private fun onEditPictureClicked(fragment: EditKidProfileFragment, view: View) {
        fragment.findNavController().navigate(
            EditKidProfileFragmentDirections.actionEditKidProfileFragmentToEditKidProfilePictureFragment(
                fragment.navArgs.deviceId
            )
        )
    }

    private fun onNameEditorAction(fragment: EditKidProfileFragment, view: View, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the action, so the default move to the next field does not
        // happen; any other action returns false and gets default handling.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            fragment.binding.nameEditText.clearFocus()
            KeyboardUtils.hide(view, fragment.requireContext())
            return true
        }
        return false
    }

    private fun onYearEditorAction(view: View, fragment: EditKidProfileFragment, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            KeyboardUtils.hide(view, fragment.requireContext())
            fragment.binding.yearEditText.clearFocus()
            return true
        }
        return false
    }

    // Positive saves the changes, negative leaves without saving
    private fun showDiscardDialog() {
        // The neutral button only dismisses, leaving the screen and the unsaved edits as they are.
        MaterialAlertDialogBuilder(requireActivity()).setPositiveButton(R.string.button_save) { dialog, which ->
            onDiscardConfirmed(this@EditKidProfileFragment, dialog, which)
        }.setNegativeButton(R.string.button_discard) { dialog, which ->
            onDiscardRejected(this@EditKidProfileFragment, dialog, which)
        }.setNeutralButton(android.R.string.cancel, ::onDialogDismissed)
            .setMessage(R.string.user_account_settings_unsaved_changes)
            .create()
            .show()
    }

    /**
     * This method does not navigate itself; the screen is only left from renderState's ShowMessage
     * handling.
     */
    private fun onDiscardConfirmed(fragment: EditKidProfileFragment, dialog: DialogInterface, which: Int) {
        if (fragment.editViewModel.hasPendingChanges()) {
            fragment.emergencyViewModel.requestSaveConfirmation()
        } else {
            fragment.editViewModel.save()
        }
    }

    private fun onDiscardRejected(fragment: EditKidProfileFragment, dialog: DialogInterface, which: Int) {
        fragment.findNavController().navigateUp()
    }

    private fun onDialogDismissed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun showPhotoOptions() {
        val typeArray = resources.getStringArray(R.array.take_picture_options)
        val arrayAdapter =
            ArrayAdapter(requireActivity(), android.R.layout.select_dialog_item, typeArray)
        // A checked item of -1 means no option starts selected; without an attached activity no
        // dialog is shown.
        activity?.let { activity ->
            MaterialAlertDialogBuilder(activity).setSingleChoiceItems(arrayAdapter, -1) { dialog, which ->
                handlePhotoOptionClick(dialog, which)
            }.show()
        }
    }

    /**
     * renderState's AvatarChanged case and renderLoaded's no-picture case both load into
     * avatarImage through this method.
     */
    private fun loadAvatar(url: String?, description: String) {
        ImageLoader.load(context, url, binding.avatarImage, description)
    }

    private fun navigateToUpgradePlan(deviceId: String, deviceName: String) {
        // This screen exits to the left while the upgrade screen enters from the right, and a pop
        // reverses both. On return, the pop-enter animation reaches onCreateAnimation as an enter
        // transition, which runs the emergency profile load again.
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.enter_from_right)
            .setExitAnim(R.anim.exit_to_left)
            .setPopEnterAnim(R.anim.enter_from_left)
            .setPopExitAnim(R.anim.exit_to_right)
            .build()
        findNavController().navigate(
            SettingsDirections.actionGlobalUpgradePlanFragment().apply {
                setOfferId(deviceId)
                setCurrentId(deviceName)
            },
            navOptions
        )
    }

}
