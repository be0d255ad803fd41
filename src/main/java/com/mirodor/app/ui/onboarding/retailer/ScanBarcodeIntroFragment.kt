/*
 * Shows the retail intro screen, where the user picks camera scanning or manual barcode entry. The
 * navArgs.addingMirodor flag decides the analytics case, the description text and how back works.
 * When that flag is false, back or cancel opens a confirm dialog. Confirming it asks the view
 * model to delete the account, and the view model's loading and deleteAccountState live data then
 * drive a progress dialog, sign-out and navigation to login, or a connectivity snackbar.
 */
package com.mirodor.app.ui.onboarding.retailer

import analytics.AnalyticsHandler
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.AuthHandler
import app.auth.NotificationHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirodor.app.R
import app.binding.DialogBinding as FragmentScanBarcodeIntroBinding
import com.mirodor.app.utils.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import dispatchers.DispatcherProvider
import featureflags.FeatureFlagHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.settings.NavExtensionsKt.navigateIfDestinationExists
import remoteconfig.RemoteConfigKey
import app.repository.UserAccountRepository.UserAccountState
import app.analytics2.AnalyticsTracker
import util.hide
import utils.showSnackbar

/**
 * Intro screen of the retail flow: the user either scans the device barcode with the camera
 * or enters it manually.
 **/
@AndroidEntryPoint
class ScanBarcodeIntroFragment :
    ScanBarcodeIntroHiltFragment(R.layout.fragment_scan_barcode_intro) {
    private val navArgs: ScanBarcodeIntroFragmentArgs by navArgs()

    private val binding by viewBinding(FragmentScanBarcodeIntroBinding::bind)
    private val viewModel: ScanBarcodeIntroViewModel by viewModels()

    @Inject
    lateinit var authHandler: AuthHandler

    @Inject
    lateinit var analyticsHandler: AnalyticsHandler

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var userNotifHandler: NotificationHelper

    @Inject
    lateinit var featureFlagHandler: FeatureFlagHandler

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // True shows a blocking progress dialog with the deleting-account text and false dismisses
        // it, so the dialog follows the deletion request from the view model.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) userNotifHandler.showProgressDialog(
                getString(R.string.deleting_account),
                requireActivity()
            ) else {
                userNotifHandler.dismissProgress()
            }
        }

        // Only INITIATED leads to sign-out. Every other state, failures included, shows the
        // internet-connection snackbar and leaves the user on this screen.
        viewModel.deleteAccountState.observe(viewLifecycleOwner) {
            if (it == UserAccountState.INITIATED) {
                // Sign out, then go back to the login screen
                lifecycleScope.launch(dispatcherProvider.main) {
                    authHandler.signOut()
                    withContext(dispatcherProvider.main) {
                        findNavController().navigate(
                            R.id.action_global_login
                        )
                    }
                }
            } else {
                showSnackbar(
                    view,
                    getString(R.string.please_check_your_internet_connection)
                )
            }
        }

        // addingMirodor selects the analytics case, the description text and the back behaviour for
        // the whole screen.
        if (navArgs.addingMirodor) {
            // Both branches log the same checkout-start event and differ only in the "case" extra,
            // either add_device or new_subscription.
            analyticsHandler.logEventWithParams(AnalyticsTracker.AnalyticsEvent.app_retail_checkout_start, AddDeviceExtras())
            binding.descriptionText.text = getString(R.string.retail_add_new_tag_entry_description)
        } else {
            analyticsHandler.logEventWithParams(AnalyticsTracker.AnalyticsEvent.app_retail_checkout_start, NewSubscriptionExtras())
            binding.descriptionText.text = getString(R.string.retail_enter_barcode_description)
            binding.cancelButton.hide()
            binding.cancelButton.setOnClickListener { onCancelClicked() }
        }

        binding.secondButton.setOnClickListener { onCameraClicked() }
        binding.firstButton.setOnClickListener { onEntryClicked() }

        // The remote-config feature flag chooses which QR drawable the camera option shows, and
        // the choice is read once when the view is created.
        binding.secondImage.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (featureFlagHandler.isFeatureEnabled(RemoteConfigKey.ShowFranklinDeviceImage))
                    R.drawable.ic_tips_qrcode else R.drawable.qr_code
            )
        )

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // Because it is created enabled, it always intercepts back while this screen is shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (navArgs.addingMirodor) {
                    findNavController().popBackStack()
                } else {
                    showConfirmDialog()
                }
            }
        })
    }

    private fun onCameraClicked() {
        // Both entry choices go through navigateIfDestinationExists with a generated direction and
        // a null third argument.
        navigateIfDestinationExists(findNavController(),
            ScanBarcodeIntroFragmentDirections.actionScanBarcodeIntroToCamera(), null
        )
    }

    private fun onEntryClicked() {
        navigateIfDestinationExists(findNavController(),
            ScanBarcodeIntroFragmentDirections.actionScanBarcodeIntroToEntry(), null
        )
    }

    private fun onCancelClicked() {
        showConfirmDialog()
    }

    private fun showConfirmDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.cancel_subscription_add_flow_title))
            .setMessage(getString(R.string.cancel_subscription_add_flow_description))
            .setNegativeButton(R.string.keep_setting_up) { p0, p1 -> onDialogDismissed(p0, p1) }
            .setPositiveButton(R.string.cancel_subscription_confirm) { p0, p1 ->
                onDialogConfirmed(
                    p0,
                    p1
                )
            }
            .show()
    }

    /**
     * This is the keep-setting-up button. It has no action, so the dialog closes and the user
     * stays in the flow.
     */
    private fun onDialogDismissed(di: DialogInterface, i1: Int) {
    }

    /**
     * Leaving the flow deletes the account. The result comes back through the deleteAccountState
     * observer registered in onViewCreated.
     */
    private fun onDialogConfirmed(di: DialogInterface, i1: Int) {
        viewModel.initiateDeleteAccount()
    }

    /**
     * Each of these maps is built with a single "case" entry and passed as the parameters of the
     * checkout-start analytics event.
     */
    class AddDeviceExtras : HashMap<String, Any>() {
        init {
            put("case", "add_device")
        }
    }

    class NewSubscriptionExtras : HashMap<String, Any>() {
        init {
            put("case", "new_subscription")
        }
    }
}
