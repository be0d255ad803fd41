/*
 * Runs the kid-profile setup steps inside a nested navigation host and keeps them in sync with one
 * shared KidProfileViewModel. Navigation destination changes tell the view model which screen is
 * showing. The view model's LiveData then drives the header text, progress bar, snackbars and
 * dialogs, and its state moves the nested controller between steps. The OOBE view model is read
 * from the outer graph: it supplies profileConfirmed and readiness, and it receives the finished
 * child profile's picture and type. Back on the first step asks for confirmation before leaving
 * the flow for the dashboard.
 */
package com.mirodor.app.ui.mirodor_profile_setup.kid_profile

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.work.WorkManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.ui.mirodor_profile_setup.kid_profile.KidProfileViewModel.UiState.Back
import com.mirodor.app.ui.mirodor_profile_setup.kid_profile.KidProfileViewModel.UiState.Closed
import com.mirodor.app.ui.mirodor_profile_setup.kid_profile.KidProfileViewModel.UiState.Complete
import com.mirodor.app.ui.mirodor_profile_setup.kid_profile.KidProfileViewModel.UiState.ConsentRequired
import com.mirodor.app.ui.mirodor_profile_setup.kid_profile.KidProfileViewModel.UiState.ProfileSelected
import com.mirodor.app.ui.mirodor_profile_setup.kid_profile.KidProfileViewModel.UiState.Saved
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel
import com.mirodor.app.workers.UpdateUserPropertiesWorker
import cl.ViewIds
import dagger.hilt.android.AndroidEntryPoint
import com.mirodor.util.SnackbarUtils
import util.setVisible
import javax.inject.Inject
import messaging.HelpLauncher
import ol.KidProfileHostBinding

@AndroidEntryPoint
class KidProfileHostFragment : KidProfileBaseFragment() {

    /**
     * Lazy, so the lookup waits until first use in onViewCreated, after the layout holding
     * kid_profile_navigation_host exists. The controller is then cached for the fragment instance,
     * not for each view.
     */
    private val navController by lazy {
        Navigation.findNavController(requireActivity(), R.id.kid_profile_navigation_host)
    }

    /**
     * Assigned in onViewCreated; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: KidProfileViewModel

    private val oobeViewModel: MirodorOobeViewModel by hiltNavGraphViewModels(R.id.oobe_navigation_graph)


    // region Viewbinding

    private var _binding: KidProfileHostBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    // endregion


    private val args: KidProfileHostFragmentArgs by navArgs()

    /**
     * Kept so onDestroyView can unregister it; otherwise it would keep calling setScreen after the
     * view is gone.
     */
    private var destinationListener: NavController.OnDestinationChangedListener? = null

    @Inject
    lateinit var messenger: HelpLauncher


    /**
     * Reached only from the back handler on the first step. Yes leaves the whole setup, and No
     * just lets the dialog close.
     */
    private fun showLeaveConfirmation() {
        val leaveConfirmation = MaterialAlertDialogBuilder(requireActivity()).apply {
            setMessage(R.string.message_warning_leave_profile)
            setNegativeButton(R.string.no) { _, _ -> doNothing() }
            setPositiveButton(R.string.yes) { _, _ -> navigateToDashboard() }
        }.create()
        leaveConfirmation.show()
    }

    private fun doNothing() {
    }

    private fun navigateToDashboard() {
        // Pops the outer graph back to jioDashboardFragment but keeps that entry, because
        // inclusive is false, so this host and its nested steps are removed.
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
            .popBackStack(R.id.jioDashboardFragment, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    // region Lifecycle methods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = KidProfileHostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered while the lazy controller is still reachable, before the binding is
        // cleared.
        destinationListener?.let { navController.removeOnDestinationChangedListener(it) }
        destinationListener = null
        _binding = null
    }

    // endregion


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the callback is removed with the view. It is enabled
        // from creation, so it takes every back press while the view is started.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Leaving the name step would exit the flow, so it asks first; any other step
                    // goes back one step in the nested graph.
                    if (navController.currentDestination?.id == R.id.kidProfileCreateChildProfile)
                        showLeaveConfirmation()
                    else
                        navController.navigateUp()
                }
            }
        )

        // scope the view model to the kid profile nav graph so all steps share the same data
        val viewModelStoreOwner = navController.getViewModelStoreOwner(R.id.kid_profile_navigation_graph)
        val viewModelProvider = ViewModelProvider(viewModelStoreOwner, defaultViewModelProviderFactory)
        viewModel = viewModelProvider.get(KidProfileViewModel::class.java)

        // Runs on every view creation, including after a configuration change, with the nav-arg
        // device id and the OOBE view model's profileConfirmed.
        viewModel.setDevice(args.deviceId, oobeViewModel.profileConfirmed)

        // Maps the four nested destinations to Screen values; any other destination id is ignored.
        // NavController also calls a newly added listener at once with the current destination.
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.kidProfileCreateChildProfile -> viewModel.setScreen(KidProfileViewModel.Screen.EnterNameAndGender)
                R.id.kidProfileBasicInformation -> viewModel.setScreen(KidProfileViewModel.Screen.BasicInformation)
                R.id.avatarSelectFragment -> viewModel.setScreen(KidProfileViewModel.Screen.SelectAvatar)
                R.id.kidProfileAddPicFragment -> viewModel.setScreen(KidProfileViewModel.Screen.AddPic)
            }
        }
        destinationListener = listener
        navController.addOnDestinationChangedListener(listener)

        // Each observer is bound to the view lifecycle and gets the latest value again when a new
        // view starts observing.
        viewModel.title.observe(viewLifecycleOwner, ::bindTitle)
        viewModel.subtitle.observe(viewLifecycleOwner, ::bindSubtitle)
        viewModel.error.observe(viewLifecycleOwner, ::showSnackbar)
        viewModel.isLoading.observe(viewLifecycleOwner, ::bindProgress)
        viewModel.state.observe(viewLifecycleOwner, ::handleStep)
        viewModel.toast.observe(viewLifecycleOwner, ::showErrorDialog)

        oobeViewModel.ready.observe(viewLifecycleOwner, ::onPhotoStepReady)
    }

    private fun bindTitle(title: String?) {
        binding.title.text = title
    }

    private fun bindSubtitle(message: String?) {
        binding.subtitle.text = message
    }

    private fun showSnackbar(message: String) {
        // The anchor lookup yields null once the view is gone.
        SnackbarUtils.show(view?.findViewById(ViewIds.snackbarAnchor), message)
    }

    private fun bindProgress(isLoading: Boolean) {
        binding.progressBar.setVisible(isLoading)
    }

    private fun handleStep(result: KidProfileViewModel.UiState) {
        // Each action id belongs to a specific source step, so the state must arrive while the
        // controller is on that step. For example, Saved from the name step leads to basic
        // information, and Complete leads on to add-pic.
        when (result) {
            Saved -> navController.navigate(R.id.action_kidProfileCreateChildProfile_to_kidProfileBasicInformation)

            Complete -> {
                navController.navigate(R.id.action_kidProfileBasicInformation_to_kidProfileAddPicFragment)
            }

            // Back opens avatar selection for ProfileType.CHILD with false as the second argument.
            Back ->
                navController.navigate(
                    KidProfileDirections.actionKidProfileAddPicFragmentToAvatarSelectFragment(
                        ProfileType.CHILD, false
                    )
                )

            ConsentRequired ->
            {
                // Consent only pauses the OOBE flow; no navigation happens here.
                oobeViewModel.pause()
            }
            Closed -> navController.navigate(R.id.action_global_kidProfileCreateChildProfile)

            is ProfileSelected -> {
                // The worker is queued before the OOBE view model is told about the activated
                // profile. pictureUri must already be set, or the !! throws.
                WorkManager
                    .getInstance(requireContext())
                    .enqueue(UpdateUserPropertiesWorker.buildWorkRequest())
                oobeViewModel.onChildProfileActivated(
                    viewModel.pictureUri!!,
                    result.profileType
                )
            }
        }
    }

    private fun showErrorDialog(message: String) {
        // Non-cancelable, so the user must press Close, which dismisses it, or the neutral button,
        // which opens help at the registration tag.
        val subscribeFromSettings = MaterialAlertDialogBuilder(requireContext()).apply {
            setNegativeButton(com.instabug.all.R.string.close, ::dismissDialog)
            setNeutralButton(R.string.action_machine_allOfThis, ::navigateToRegistration)
            setCancelable(false)
            setMessage(message)
        }.create()
        subscribeFromSettings.show()
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun navigateToRegistration(dialog: DialogInterface, which: Int) {
        messenger.open(HelpLauncher.HelpTag.Registration)
    }

    private fun onPhotoStepReady(success: Boolean) {
        // Always opens the add-pic step; submit runs only when ready reports success.
        navController.navigate(R.id.kidProfileAddPicFragment)
        if (success)
            viewModel.submit()
    }
}
