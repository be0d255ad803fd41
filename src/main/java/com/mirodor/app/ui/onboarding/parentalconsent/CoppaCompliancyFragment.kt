/*
 * Shows the parental consent screen and connects it to a view model. LiveData streams from the
 * view model drive a toast, the next button's selected state, a progress bar and content
 * visibility. One-off UI events navigate to payment, gifted, an order-mismatch error screen or
 * login. The checkbox and next button report user input back to the view model. Back presses on
 * this destination open a confirmation dialog whose confirm action either returns a result and
 * pops this screen during setup, or signs out.
 */
package com.mirodor.app.ui.onboarding.parentalconsent

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mirodor.app.R
import app.binding.ConsentBinding
import com.mirodor.app.utils.viewBinding
import app.settings.NavExtensionsKt
import featureflags.FeatureFlagHandler
import app.nav.directions.PairingFragmentDirections
import remoteconfig.RemoteConfigKey

class CoppaCompliancyFragment : BaseCoppaCompliancyFragment(R.layout.fragment_coppa_compliancy) {
    private val binding by viewBinding(ConsentBinding::bind)
    private val viewModel: CoppaCompliancyViewModel by viewModels()
    /**
     * Read only when the confirmation is accepted, where isSetup chooses between returning a
     * result to the previous screen and signing out.
     */
    private val navArgs : CoppaCompliancyFragmentArgs by navArgs()

    /**
     * Must be assigned before the privacy policy button is tapped, because reading an unassigned
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var featureFlagHandler: FeatureFlagHandler

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed and
        // registered again when the view is recreated.
        viewModel.errorMessage().observe(viewLifecycleOwner) { message ->
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }

        // Consent changes only isSelected, not isEnabled, so the button stays clickable and its
        // look reflects the checkbox.
        viewModel.consentChecked().observe(viewLifecycleOwner) { isConsentChecked ->
            binding.nextButton.isSelected = isConsentChecked
        }

        viewModel.uiEvents().observe(viewLifecycleOwner) { event ->
            when (event) {
                is CoppaCompliancyViewModel.UiEvent.NavigateToPayment -> {
                    val directions = CoppaCompliancyDirections.actionToCreditCardVerification(
                        event.paymentMethod, event.creditCard
                    )
                    findNavController().navigate(directions)
                }

                is CoppaCompliancyViewModel.UiEvent.NavigateToGifted -> {
                    findNavController().navigate(R.id.action_coppaCompliancyFragment_to_giftedFragment)
                }

                is CoppaCompliancyViewModel.UiEvent.ShowOrderMismatch -> {
                    val navOptions = NavOptions.Builder().apply {
                        setEnterAnim(R.anim.enter_from_right)
                        setExitAnim(R.anim.exit_to_left)
                        setPopEnterAnim(R.anim.enter_from_left)
                        setPopExitAnim(R.anim.exit_to_right)
                        // Popping inclusively removes this screen from the back stack, so pressing
                        // back on the error screen does not return here.
                        setPopUpTo(R.id.coppaCompliancyFragment, true)
                    }

                    val directions = CoppaCompliancyDirections.actionToSomethingWentWrong(
                        null, SomethingWentWrongFragment.ErrorFrom.OrderMismatch
                    )

                    NavExtensionsKt.navigateIfDestinationExists(findNavController(), directions, navOptions.build())
                }

                is CoppaCompliancyViewModel.UiEvent.NavigateToLogin -> {
                    findNavController().navigate(PairingFragmentDirections.actionGlobalLogin())
                }
            }
        }

        viewModel.isLoading().observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        viewModel.contentVisible().observe(viewLifecycleOwner) { isVisible ->
            binding.nestedScrollView.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.nextButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        binding.nextButton.setOnClickListener {
            viewModel.onContinueClicked()
        }

        binding.consentCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setConsentChecked(isChecked)
        }

        binding.privacyPolicyButton.setOnClickListener {
            val uri = Uri.parse(featureFlagHandler.getString(RemoteConfigKey.AboutPrivacyPolicyUrl))
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        // The callback is tied to the view lifecycle and created enabled, so it intercepts every
        // back press while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // If another destination is current, the back press just navigates up instead of
                // asking for confirmation.
                val isConfirmParentalConsent =
                    findNavController().currentDestination?.id == R.id.coppaCompliancyFragment

                if (isConfirmParentalConsent) {
                    showConfirmDialog()
                } else {
                    findNavController().navigateUp()
                }
            }
        })
    }

    private fun showConfirmDialog() {
        AlertDialog.Builder(activity).apply {
            setPositiveButton(R.string.btn_yes) { _, _ ->
                onConfirmClicked()
            }
            // An empty handler, so "no" only dismisses the dialog and leaves the user on this
            // screen.
            setNegativeButton(R.string.btn_no) { _, _ ->
            }
            setMessage(R.string.confirm_dialog_message)
        }.create().show()
    }

    private fun onConfirmClicked() {
        if (navArgs.isSetup){
            val navController = findNavController()
            val previousBackStackEntry = navController.previousBackStackEntry

            // The false result must be set before popping, while the previous entry is still the
            // screen that will read it. When there is no previous entry, the result is skipped but
            // the pop still runs.
            previousBackStackEntry?.savedStateHandle?.set("coppa_compliancy_result_key", false)

            findNavController().popBackStack(R.id.coppaCompliancyFragment, true)
        } else {
            // Outside setup, no result is returned and the fragment is not popped here; confirming
            // only asks the view model to sign out.
            viewModel.signOut()
        }
    }

    companion object
}
