/*
 * Runs the pet-profile setup steps inside onboarding by hosting a nested navigation graph and
 * moving between its screens in response to a shared PetProfileViewModel. Data and control flow in
 * both directions. View-model events drive navigate calls on the nested controller, and a
 * destination listener reports the current screen back to the view model. The view model must be
 * fetched and given the device id in onViewCreated before any observer or listener runs. On save,
 * a worker is enqueued and the onboarding view model is told which picture path belongs to the new
 * pet profile.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.work.WorkManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.ui.mirodor_profile_setup.pet_profile.PetProfileViewModel.Screen
import com.mirodor.app.ui.mirodor_profile_setup.pet_profile.PetProfileViewModel.UiState
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel
import com.mirodor.app.workers.UpdateUserPropertiesWorker
import dagger.hilt.android.AndroidEntryPoint
import databinding.PetProfileHostBinding
import javax.inject.Inject
import messaging.HelpLauncher
import com.mirodor.app.ui.settings.BaseFragment
import com.mirodor.util.SnackbarUtils

@AndroidEntryPoint
class PetProfileHostFragment : BaseFragment() {
    // region Members
    private var _binding: PetProfileHostBinding? = null
    /**
     * Supplies deviceId, which is handed to the view model each time the view is created.
     */
    private val args: PetProfileHostFragmentArgs by navArgs()

    /**
     * Resolved on first use, which happens in onViewCreated once the host view exists. After that
     * it stays cached for this fragment instance.
     */
    private val navController by lazy {
        Navigation.findNavController(
            requireActivity(),
            R.id.pet_profile_navigation_host
        )
    }
    /**
     * Shared with every fragment in the oobe graph and used here only when the profile is saved.
     */
    private val oobeViewModel: MirodorOobeViewModel by hiltNavGraphViewModels(R.id.oobe_navigation_graph)


    @Inject
    lateinit var messenger: HelpLauncher

    /**
     * Assigned in onViewCreated. Any access before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PetProfileViewModel

    /**
     * Keeps the exact listener instance so onDestroyView can remove it. Otherwise each view
     * recreation would add one more listener to the same controller.
     */
    private var destinationListener: NavController.OnDestinationChangedListener? = null

    // We use a getter here so that guarantee the caller that the binding will not be null while
    // the fragment is alive.
    private val binding: PetProfileHostBinding get() = _binding!!
    // endregion

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = PetProfileHostBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        destinationListener?.let { navController.removeOnDestinationChangedListener(it) }
        destinationListener = null
        // After this, the binding getter throws, so only view-lifecycle-bound callers may touch
        // binding.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to the nested graph's back-stack entry gives every step fragment in that graph
        // the same view model instance. That instance lives until the graph leaves the back stack.
        val backStackEntry =
            navController.getViewModelStoreOwner(R.id.pet_profile_navigation_graph)
        viewModel = ViewModelProvider(backStackEntry, defaultViewModelProviderFactory)
            .get(PetProfileViewModel::class.java)
        viewModel.setDeviceId(args.deviceId)

        // region Observers
        viewModel.uiState.observe(viewLifecycleOwner) {
            onNavigationEvent(it)
        }
        viewModel.message.observe(viewLifecycleOwner) {
            showErrorDialog(it)
        }
        viewModel.title.observe(viewLifecycleOwner) {
            setTitleText(it)
        }
        viewModel.subtitle.observe(viewLifecycleOwner) {
            setSubtitleText(it)
        }
        viewModel.pictureError.observe(viewLifecycleOwner) {
            showSnackbar(view, it)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            setProgressVisible(it)
        }

        // Destinations not listed leave the view model's screen unchanged. NavController also
        // calls the listener right away with the current destination when it is added.
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.avatarSelectFragment3 -> viewModel.setScreen(Screen.SelectAvatar)
                R.id.petProfileAddPicFragment -> viewModel.setScreen(Screen.AddPic)
                R.id.petProfileCreatePetProfileFragment -> viewModel.setScreen(Screen.EnterInfo)
                R.id.petProfileEnterAgeFragment -> viewModel.setScreen(Screen.EnterAge)
                R.id.petProfileEnterWeightFragment -> viewModel.setScreen(Screen.EnterWeight)
                R.id.petProfileSelectBreedFragment -> viewModel.setScreen(Screen.SelectBreed)
            }
        }
        navController.addOnDestinationChangedListener(listener)
        destinationListener = listener
        // endregion

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Only the info screen asks before leaving. Every other step just pops one
                    // level within the nested graph.
                    if (navController.currentDestination?.id == R.id.petProfileCreatePetProfileFragment) {
                        showExitConfirmation()
                    } else {
                        navController.navigateUp()
                    }
                }
            },
        )
    }

    /**
     * Each branch uses an action defined on one specific source fragment. NavController.navigate
     * throws IllegalArgumentException if the current destination does not have that action.
     */
    private fun onNavigationEvent(event: UiState) {
        when (event) {
            is UiState.ShowBreeds -> {
                navController.navigate(
                    PetProfileCreatePetProfileFragmentDirections
                        .actionPetProfileCreatePetProfileFragmentToPetProfileSelectBreedFragment(
                            event.breedType,
                        )
                )
            }
            // Reachable from the breed list or straight from the info screen. On any other
            // destination the event is ignored, for example when it is replayed after the age
            // screen is already showing.
            UiState.BreedSelected -> {
                if (navController.currentDestination?.id == R.id.petProfileSelectBreedFragment) {
                    navController.navigate(
                        PetProfileSelectBreedFragmentDirections
                            .actionPetProfileSelectBreedFragmentToPetProfileEnterAgeFragment()
                    )
                } else if (navController.currentDestination?.id == R.id.petProfileCreatePetProfileFragment) {
                    navController.navigate(
                        PetProfileCreatePetProfileFragmentDirections
                            .actionPetProfileCreatePetProfileFragmentToPetProfileEnterAgeFragment()
                    )
                }
            }
            // Like the other step events, this assumes the matching screen is current, here the
            // age screen.
            // The view model's weight and age are the request's age and weight: the age screen
            // sets its weight (WeightSelected), the weight screen its age (AgeSelected).
            UiState.WeightSelected -> {
                navController.navigate(
                    PetProfileEnterAgeFragmentDirections
                        .actionPetProfileEnterAgeFragmentToPetProfileEnterWeightFragment()
                )
            }
            UiState.AgeSelected -> {
                navController.navigate(
                    PetProfileEnterWeightFragmentDirections
                        .actionPetProfileEnterWeightFragmentToPetProfileAddPicFragment()
                )
            }
            UiState.DeviceIdSet -> {
                // No navigation needed
            }
            // Leaves the add-picture step for avatar selection, passing PET and false as the
            // action's arguments.
            UiState.Dismissed -> {
                navController.navigate(
                    PetProfileAddPicFragmentDirections
                        .actionPetProfileAddPicFragmentToAvatarSelectFragment3(
                            ProfileType.PET,
                            false,
                        )
                )
            }
            // The also block runs after enqueue returns, and the returned Operation is discarded.
            // The !! requires the view model to hold a picture path by the time Saved is emitted,
            // otherwise a NullPointerException is thrown.
            UiState.Saved -> WorkManager.getInstance(requireContext())
                .enqueue(UpdateUserPropertiesWorker.buildWorkRequest())
                .also {
                    oobeViewModel.onChildProfileActivated(
                        viewModel.getPicturePath()!!,
                        ProfileType.PET,
                    )
                }
        }
    }

    // region Helpers
    private fun showErrorDialog(message: String) {
        // Not cancelable, so the user must choose Close or the restart option.
        MaterialAlertDialogBuilder(requireContext())
            .setNegativeButton(com.instabug.all.R.string.close) { dialog, _ -> dialog.dismiss() }
            .setNeutralButton(R.string.restart) { _, _ -> restartRegistration() }
            .setCancelable(false)
            .setMessage(message)
            .create()
            .show()
    }

    /**
     * Only opens HelpLauncher with the Registration tag. The view model and the navigation state
     * are not touched here.
     */
    private fun restartRegistration() {
        messenger.open(HelpLauncher.HelpTag.Registration)
    }

    private fun setTitleText(title: String) {
        binding.titleText.text = title
    }

    private fun setSubtitleText(subtitle: String) {
        binding.subtitleText.text = subtitle
    }

    /**
     * Receives the fragment's root view from onViewCreated as the snackbar anchor.
     */
    private fun showSnackbar(view: View, message: String) {
        SnackbarUtils.show(view, message)
    }

    private fun setProgressVisible(visible: Boolean) {
        // Reads binding, which is safe here only because the loading observer is bound to
        // viewLifecycleOwner.
        SnackbarUtils.setVisible(binding.progressBar, visible)
    }

    private fun showExitConfirmation() {
        // The yes action uses the top-level nav_host_fragment controller rather than the nested
        // one. It pops back to jioDashboardFragment with inclusive false, so the dashboard itself
        // stays on the stack. The no action does nothing beyond the dialog's own dismissal.
        MaterialAlertDialogBuilder(requireActivity())
            .setPositiveButton(R.string.yes_not_save_my_pet) { _, _ ->
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
                    .popBackStack(R.id.jioDashboardFragment, false)
            }
            .setNegativeButton(R.string.no_continue) { _, _ -> }
            .setMessage(R.string.continue_setting_up_profile)
            .create()
            .show()
    }
    // endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
