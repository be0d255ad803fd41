/*
 * Shows the signed-in account's name, email and avatar, a list of owned devices, and buttons for
 * account and membership actions. The fragment registers observers on several LiveData streams
 * from MirodorProfileViewModel, and then calls initView. Clicks call view model methods, and the
 * view model answers through viewStateLive. That state is turned into navigation, dialogs or
 * button visibility. When the device list arrives, any deviceId argument is handled and the
 * arguments are then cleared. Opening the screen through a deep link with authority
 * "deviceprofile" adds an analytics event and changes how leaving the screen works.
 */
package com.mirodor.app.ui.account

import analytics.AnalyticsHandler
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.Keep
import androidx.core.app.ShareCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.AuthHandler
import app.auth.NotificationHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirodor.app.R
import com.mirodor.app.databinding.FragmentMenuChildProfileBinding
import com.mirodor.app.utils.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import messaging.HelpLauncher
import navigation.finishOrNavigateUp
import navigation.navigateIfDestinationExists
import navigation.navigateToSelfWithFade
import app.repository.UserAccountRepository
import app.analytics2.AnalyticsTracker.AnalyticsEvent
import com.mirodor.util.ImageLoader
import com.mirodor.util.SnackbarUtils
import timber.log.Timber

/**
 * Hilt injects the lateinit fields below before they are used, so none of them may be read before
 * the fragment is attached.
 */
@AndroidEntryPoint
class MirodorProfileFragment :
    MirodorProfileFragmentBase(),
    OwnerDeviceAdapter.OnOwnerClickListener {
    /**
     * Shows and dismisses the blocking progress dialog, both for view model loading and during
     * sign-out.
     */
    @Inject
    lateinit var userNotifHandler: NotificationHelper

    @Inject
    lateinit var authHandler: AuthHandler

    @Inject
    lateinit var sessionHandler: HelpLauncher

    @Inject
    lateinit var analyticsHandler: AnalyticsHandler

    private val binding by viewBinding(FragmentMenuChildProfileBinding::bind)
    private val viewModel by viewModels<MirodorProfileViewModel>()
    /**
     * Kept between device-list emissions so later lists only update names. It is nulled when the
     * view is destroyed, so a recreated view builds a fresh adapter.
     */
    private var deviceListAdapter: OwnerDeviceAdapter? = null
    /**
     * Null means the launch source has not been checked yet. It is set once per fragment instance,
     * so the analytics event is not logged again when the view is recreated.
     */
    private var isDeviceProfile: Boolean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (isDeviceProfile == null) {
            // False when the activity intent has no data URI. openDeviceById later clears that
            // URI, but this cached value stays as it was.
            isDeviceProfile = requireActivity().intent.data?.authority == "deviceprofile"
            if (isDeviceProfile()) {
                analyticsHandler.logEventWithParams(
                    AnalyticsEvent.app_launch_menu_edit_profile,
                    hashMapOf<String, String>().apply {
                        // A missing deviceId becomes an empty string, and deviceType is added only
                        // when the view model reports that id as owned.
                        val deviceId = arguments?.getString("deviceId") ?: ""
                        if (viewModel.isDeviceOwned(deviceId)) {
                            this["deviceType"] = viewModel.getProfileType(deviceId).toString()
                        }
                        // Origin is sent only when present and not blank.
                        arguments?.getString("origin")?.let {
                            if (it.isNotBlank()) {
                                this["origin"] = it
                            }
                        }
                    },
                )
            }
        }

        return inflater.inflate(R.layout.fragment_menu_child_profile, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        deviceListAdapter = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission is a pair of a show flag and a message. The message is only used when
        // showing.
        viewModel.loadingLive.observe(viewLifecycleOwner) { (shouldShowProgress, message) ->
            if (shouldShowProgress) {
                userNotifHandler.showProgressDialog(message, requireActivity())
            } else {
                userNotifHandler.dismissProgress()
            }
        }
        viewModel.toastLive.observe(viewLifecycleOwner) { message ->
            SnackbarUtils.showSnackbar(binding.coordinator, message)
        }
        // Every new list redraws the devices and runs handleArguments again. Because
        // handleArguments clears the arguments, a deep-linked device is opened on the first
        // authenticated emission only.
        viewModel.ownedDevicesLive.observe(viewLifecycleOwner) { list ->
            showDevices(list)
            handleArguments()
        }
        viewModel.userInfoLive.observe(viewLifecycleOwner) { state ->
            if (state is MirodorProfileViewModel.UserInfoState.UserInfoLoaded) {
                showAccountInfo(state.getName(), state.getPhotoUrl(), state.getEmail())
            }
        }
        // Any state other than INITIATED is reported as a connectivity problem.
        viewModel.accountStatusLive.observe(viewLifecycleOwner) { userAccountState ->
            if (userAccountState == UserAccountRepository.UserAccountState.INITIATED) {
                signOut()
            } else {
                SnackbarUtils.showSnackbar(view, getString(R.string.please_check_your_internet_connection))
            }
        }
        viewModel.viewStateLive.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is MirodorProfileViewModel.ViewState.IdleState -> {
                    findNavController().navigateIfDestinationExists(
                        MirodorProfileFragmentDirections.toSuspendCancelWebView(),
                    )
                }
                is MirodorProfileViewModel.ViewState.NoSubscriptionState -> {
                    // Confirming this dialog calls initiateDeleteAccount. An INITIATED status from
                    // accountStatusLive then leads to signOut above.
                    showSignOutConfirm()
                }
                is MirodorProfileViewModel.ViewState.SubscribedState -> {
                    // Only an informational dialog; its button does nothing more.
                    showDeleteConfirm()
                }
                is MirodorProfileViewModel.ViewState.MessageState -> {
                    shareReferralText(viewState.message)
                }
                is MirodorProfileViewModel.ViewState.ProfileTypeState -> {
                    navigateToDeviceDetail(viewState.deviceId)
                }
                is MirodorProfileViewModel.ViewState.DeviceActionState -> {
                    findNavController().navigateIfDestinationExists(
                        MirodorProfileFragmentDirections.toEditUniversalWearerProfile(
                            viewState.deviceId,
                        ),
                    )
                }
                is MirodorProfileViewModel.ViewState.CareState -> {
                    navigateToDeviceEdit(viewState.deviceId)
                }
                is MirodorProfileViewModel.ViewState.BuyOptionsState -> {
                    // Each of the four buttons is shown or hidden from its own flag in the state.
                    with(binding) {
                        SnackbarUtils.setVisible(buyItNowLinkButton, viewState.isBuyable())
                        SnackbarUtils.setVisible(updatePaymentMethodButton, viewState.hasPhone())
                        SnackbarUtils.setVisible(cancelMembershipButton, viewState.hasEmail())
                        SnackbarUtils.setVisible(deleteAccountButton, viewState.isSubscribed())
                    }
                }
            }
        }

        with(binding) {
            // The deep-link flag decides how finishOrNavigateUp leaves the screen.
            toolbar.setNavigationOnClickListener { finishOrNavigateUp(isDeviceProfile()) }
            editAccount.setOnClickListener {
                // Passes the button's horizontal centre and top edge in window coordinates, plus
                // the coordinator size, for the transition. For example, a left edge of 40 and a
                // width of 200 give an x of 140. The three views are shared elements under the
                // names given.
                val rect = Rect()
                editAccount.getGlobalVisibleRect(rect)
                findNavController().navigate(
                    MirodorProfileFragmentDirections.toEditAccountProfile(
                        rect.left + editAccount.width / 2,
                        rect.top,
                        coordinator.width,
                        coordinator.height,
                    ),
                    FragmentNavigatorExtras(
                        userAccountImageView to "userAccountImageView",
                        accountEmailText to "userEmail",
                        accountNameText to "userName",
                    ),
                )
            }
            addMirodorButton.setOnClickListener {
                navigateToEditProfile()
            }

            deleteAccountButton.setOnClickListener {
                viewModel.checkActiveSubscription()
            }

            cancelMembershipButton.setOnClickListener {
                viewModel.cancelSuspend()
            }

            buyItNowLinkButton.setOnClickListener {
                navigateToBuyItNow()
            }

            updatePaymentMethodButton.setOnClickListener {
                // startActivity throws when no app can handle the URI, and any exception here
                // becomes a toast instead of a crash.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getUpdatePaymentLink()))
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), "No app to open link", Toast.LENGTH_LONG).show()
                }
            }
        }
        // Called last, after every observer and click listener is in place.
        viewModel.initView()
    }

    /**
     * Adapter callback for a tapped row. It uses the view model's single-argument
     * openDeviceProfile.
     */
    override fun onOwnerSelected(model: OwnerAndDeviceNames) {
        viewModel.openDeviceProfile(model)
    }

    /**
     * Opens a deep-linked device only if the view model reports it as owned and its row marks the
     * user as owner. Otherwise it shows a dialog whose dismissal leaves the screen. The non-null
     * assertion relies on this running from the ownedDevicesLive observer, after a list has been
     * set.
     */
    private fun openDeviceById(id: String) {
        if (!viewModel.isDeviceOwned(id)) {
            showDeleteAccountDialog()
        } else {
            viewModel.ownedDevicesLive.value!!
                .first { it.id == id }
                .let {
                    if (it.isOwner) {
                        setDeviceOwner(it, true)
                    } else {
                        showDeleteAccountDialog()
                    }
                }
            // Clears the deep-link URI only on the owned branch, so a new fragment instance does
            // not treat the launch as a device-profile link again.
            requireActivity().intent.data = null
        }
    }

    /**
     * Whether the screen was opened through the device profile deep link.
     */
    private fun isDeviceProfile() = isDeviceProfile ?: false

    /**
     * Forwards the owner flag to the view model; the only caller shown passes true.
     */
    private fun setDeviceOwner(
        names: OwnerAndDeviceNames,
        isOwner: Boolean,
    ) {
        viewModel.openDeviceProfile(names, isOwner)
    }

    private fun navigateToDeviceDetail(deviceId: String) {
        findNavController().navigateIfDestinationExists(MirodorProfileFragmentDirections.toEditKidProfile(deviceId))
    }

    private fun navigateToDeviceEdit(deviceId: String) {
        findNavController().navigateIfDestinationExists(MirodorProfileFragmentDirections.toEditPetWearerProfile(deviceId))
    }

    /**
     * When unauthenticated, the fragment navigates to itself with a fade and returns before
     * clearing, so the deviceId argument survives for the new instance.
     */
    private fun handleArguments() {
        if (authHandler.authState.value == AuthHandler.AuthState.UNAUTHENTICATED) {
            findNavController().navigateToSelfWithFade()
            return
        }
        // Blank or missing ids are ignored, but the arguments are still cleared below.
        arguments?.getString("deviceId")?.let { deviceId ->
            if (deviceId.isNotBlank()) {
                openDeviceById(deviceId)
            }
        }
        arguments?.clear()
    }

    /**
     * Called whenever userInfoLive reports a loaded state. Any field may be null and is passed on
     * as is.
     */
    private fun showAccountInfo(
        name: String?,
        photoUrl: String?,
        email: String?,
    ) {
        Timber.i("init my account called")
        binding.accountNameText.text = name
        binding.accountEmailText.text = email
        binding.userAccountImageView.let {
            ImageLoader.loadAvatar(context, photoUrl, it, name)
        }
    }

    private fun navigateToEditProfile() {
        // The add button starts at the barcode-scan intro screen rather than a profile editor.
        findNavController().navigateIfDestinationExists(MirodorProfileFragmentDirections.toScanBarcodeIntro(true))
    }

    private fun navigateToBuyItNow() {
        findNavController().navigateIfDestinationExists(
            MirodorProfileFragmentDirections.navigateWithOptions(false, null, false),
        )
    }

    /**
     * Builds the adapter once and afterwards only updates its names. A new layout manager is set
     * on each call. The list is hidden when empty.
     */
    private fun showDevices(list: List<OwnerAndDeviceNames>) {
        if (deviceListAdapter == null) {
            deviceListAdapter = OwnerDeviceAdapter(requireContext(), list, this)
        } else {
            deviceListAdapter?.updateNames(list)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        SnackbarUtils.setVisible(binding.recyclerView, list.isNotEmpty())
        binding.recyclerView.adapter = deviceListAdapter
    }

    /**
     * Opens the system chooser with plain text. A null message is passed through as the text.
     */
    private fun shareReferralText(message: String?) {
        val body = message
        ShareCompat.IntentBuilder.from(requireActivity())
            .setType("text/plain")
            .setChooserTitle("Share Referral")
            .setText(body)
            .startChooser()
    }

    /**
     * Cancel only closes the dialog. Confirm starts account deletion in the view model.
     */
    private fun showSignOutConfirm() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.logout_confirm_title))
            .setMessage(getString(R.string.logout_confirm_message))
            .setNegativeButton(
                R.string.cancel,
            ) { _: DialogInterface?, _: Int -> }
            .setPositiveButton(
                R.string.confirm,
            ) { _: DialogInterface?, _: Int ->
                viewModel.initiateDeleteAccount()
            }.show()
    }

    /**
     * Dismissing the dialog in any way, including through OK, leaves the screen.
     */
    private fun showDeleteAccountDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setNegativeButton(R.string.ok) { _, _, -> }
            .setOnDismissListener { finishOrNavigateUp(isDeviceProfile()) }
            .setMessage(R.string.delete_account_invalid_device_id)
            .create()
            .show()
    }

    /**
     * Informational only; OK just closes it.
     */
    private fun showDeleteConfirm() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.delete_membership_confirm_message))
            .setPositiveButton(R.string.ok) { _, _, -> }
            .show()
    }

    /**
     * The progress dialog is shown on the main thread, and signOut runs on the IO dispatcher. The
     * code then switches back to Main to dismiss the dialog and navigate up. lifecycleScope
     * cancels the work if the fragment is destroyed first.
     */
    private fun signOut() {
        userNotifHandler.showProgressDialog(getString(R.string.tv_signing_out), requireActivity())

        lifecycleScope.launch(Dispatchers.IO) {
            authHandler.signOut()
            withContext(Dispatchers.Main) {
                Timber.d("Signed out!!")
                userNotifHandler.dismissProgress()
                findNavController().navigateUp()
            }
        }
    }

    @Keep
    data class OwnerAndDeviceNames(
        val header: Boolean,
        val id: String?,
        val name: String?,
        val avatarUrl: String?,
        val isOwner: Boolean,
    )
}
