/*
 * Hosts an inner navigation container for the phone-verification and account-profile onboarding
 * steps and decides where the user goes next. Navigation is driven by two inputs: the auth state
 * from AuthHandler, handled in navigateByAuthState, and the UiState of a view model scoped to the
 * registration nav graph. Registration results refresh the auth state instead of navigating
 * directly, so the auth observer picks the next screen. Sign-out runs on the IO dispatcher, then
 * returns to the main thread to hide progress and navigate up, and a flag stops it from starting
 * twice.
 */
package com.mirodor.app.ui.onboarding.login

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.auth.AuthHandler
import com.google.firebase.auth.PhoneAuthProvider
import com.mirodor.app.R
import com.mirodor.app.databinding.FragmentAccountRegistrationBinding
import com.mirodor.app.utils.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import utils.KeyboardUtils
import helpers.navigateSafe
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import com.mirodor.util.SnackbarUtils

@AndroidEntryPoint
class AccountRegistrationFragment : AccountRegistrationBaseFragment(R.layout.fragment_account_registration) {
    /**
     * Injected by Hilt through its setter before onViewCreated reads it.
     */
    @set:Inject
    lateinit var authHandler: AuthHandler
    /**
     * Assigned only in onViewCreated, so code that can run without a view must check isInitialized
     * first.
     */
    private lateinit var viewModel: AccountRegistrationViewModel
    /**
     * Once set, it stays set for this fragment instance, so later sign-out requests return at
     * once.
     */
    private var signingOut = false
    private val binding: FragmentAccountRegistrationBinding by viewBinding(FragmentAccountRegistrationBinding::bind)

    /**
     * Controller of the inner registration container, not this fragment's own controller;
     * findNavController() is used for the outer graph instead.
     */
    private fun getNavController() =
        Navigation.findNavController(requireActivity(), R.id.registration_container)

    /**
     * Passes the resend token so Firebase can resend a code, with a 60-second timeout; results
     * reach viewModel.resendCallbacks rather than this fragment.
     */
    private fun requestPhoneVerification(
        phone: String,
        resendToken: PhoneAuthProvider.ForceResendingToken
    ) {
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            phone,
            60,
            TimeUnit.SECONDS,
            requireActivity(),
            viewModel.resendCallbacks,
            resendToken
        )
    }

    /**
     * Yes signs out; Cancel only closes the dialog.
     */
    private fun showSignOutDialog() {
        val alert = AlertDialog.Builder(activity)
        // confirm button label
        alert.setPositiveButton(R.string.dialog_yes) { _, _ -> signOutAndNavigateBack() }
        alert.setNegativeButton(R.string.cancel) { _, _ -> }
        alert.setMessage(R.string.confirm_logout)
        alert.create().show()
    }

    /**
     * AUTHENTICATED and watcher-only states pop this fragment inclusively from the outer graph,
     * leaving onboarding. The register-account state moves on only from the verification screen,
     * so repeated emissions after reaching the profile do nothing. States not listed are ignored.
     */
    private fun navigateByAuthState() {
        when (authHandler.authState.value) {
            AuthHandler.AuthState.AUTHENTICATED ->  findNavController().popBackStack(R.id.accountRegistrationFragment, true)
            AuthHandler.AuthState.AUTHENTICATED_WATCHER_ONLY ->  findNavController().popBackStack(R.id.accountRegistrationFragment, true)
            AuthHandler.AuthState.AUTHENTICATED_NEED_TO_REGISTER_ACCOUNT -> {
                if (getNavController().currentDestination?.id == R.id.phoneVerificationFragment) {
                    getNavController().navigate(R.id.action_phoneVerificationFragment_to_accountProfileFragment)
                }
            }
            AuthHandler.AuthState.AUTHENTICATED_NEED_PHONE_VERIFICATION -> KeyboardUtils.show(requireView(), requireContext())
            AuthHandler.AuthState.AUTHENTICATED_NEED_PARENTAL_CONSENT ->  findNavController().navigateSafe(AccountRegistrationFragmentDirections.actionAccountRegistrationFragmentToCoppaCompliancy(false))
            AuthHandler.AuthState.AUTHENTICATED_NO_DEVICES -> findNavController().navigateSafe(AccountRegistrationFragmentDirections.actionAccountRegistrationFragmentToAddretailjiobit(false))
            AuthHandler.AuthState.UNAUTHENTICATED -> signOutAndNavigateBack()
            else -> { }
        }
    }

    fun signOutAndNavigateBack() {
        // Guards against overlapping calls, for example an UNAUTHENTICATED emission arriving while
        // a dialog-started sign-out is still running.
        if (signingOut) return
        signingOut = true
        SnackbarUtils.setVisible(binding.progressBar, true)
        // signOut is called off the main thread; the view and navigation work after it must go
        // back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            authHandler.signOut()

            withContext(Dispatchers.Main) {
                Logger.log("Signing out completed")
                SnackbarUtils.setVisible(binding.progressBar,false)
                // Uses the outer controller, so the whole registration flow is left.
                findNavController().navigateUp()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The check covers a fragment destroyed before onViewCreated assigned viewModel.
        if (::viewModel.isInitialized) viewModel.resetState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData delivers only once the view lifecycle is started, by which point viewModel
        // below has been assigned.
        authHandler.authState.observe(viewLifecycleOwner, { navigateByAuthState() })

        // Scoped to the registration graph's ViewModelStoreOwner, so any request against that
        // graph owner gets this same instance.
        viewModel = ViewModelProvider(
            getNavController().getViewModelStoreOwner(R.id.account_registration_graph),
            defaultViewModelProviderFactory
        ).get(AccountRegistrationViewModel::class.java)

        // register destination changes listener
        getNavController().addOnDestinationChangedListener { _, destination , _ ->
            viewModel.updateHeaderForScreen(destination.id)
        }

        viewModel.uiState.observe(viewLifecycleOwner, { state ->
            when (state) {
                is AccountRegistrationViewModel.UiState.CodeSent -> {
                    // The view model supplies the number and token; Firebase then reports back
                    // through its callbacks.
                    requestPhoneVerification(state.phoneNumber, state.resendToken)
                }

                is AccountRegistrationViewModel.UiState.AccountUpdated,
                is AccountRegistrationViewModel.UiState.Registered -> {
                    // The refreshed state re-runs navigateByAuthState, which picks the
                    // destination.
                    authHandler.refreshAuthState()

                    // auth navigated will handle navigation by auth state
                }

                AccountRegistrationViewModel.UiState.AccountNotFound -> {
                    // This action starts from the entry screen, so it expects that screen to be
                    // current.
                    getNavController().navigate(R.id.action_phoneVerificationEntryFragment_to_accountProfileFragment)
                }

                AccountRegistrationViewModel.UiState.InvalidCredentials -> {
                    getNavController().navigateUp()
                }

                is AccountRegistrationViewModel.UiState.ServerError -> {
                    // The action belongs to the verification screen, so it is used only when that
                    // screen is current.
                    if (getNavController().currentDestination?.id == R.id.phoneVerificationFragment) {
                        getNavController().navigate(R.id.action_phoneVerificationFragment_to_phoneVerificationEntryFragment)
                    }
                }

                AccountRegistrationViewModel.UiState.UpdateFailed -> {
                    SnackbarUtils.showMessage(binding.root, "Error updating. Please try again.")
                }

                else -> { }
            }
        })

        // The keyboard stays up while a code is being verified and is dismissed otherwise.
        viewModel.verifying.observe(viewLifecycleOwner, { verifying ->
            if (verifying) {
                KeyboardUtils.show(view, requireContext())
            } else {
                KeyboardUtils.dismiss(view, requireContext())
            }
        })

        viewModel.message.observe(viewLifecycleOwner, { message ->
            SnackbarUtils.showMessage(binding.root, message.orEmpty())
        })
        // Each error opens a new dialog with only an OK button.
        viewModel.error.observe(viewLifecycleOwner, { message ->
            val builder = AlertDialog.Builder(activity)
            builder.setPositiveButton(R.string.ok) { _, _ -> }
            builder.setMessage(message)
            val dialog = builder.create()
            dialog.show()
        })

        // on is Loading
        viewModel.loadingLive.observe(viewLifecycleOwner, { loading ->
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        })


        viewModel.title.observe(viewLifecycleOwner) { title ->
            binding.titleTextView.text = title
        }

        viewModel.subtitle.observe(viewLifecycleOwner) { description ->
            binding.descriptionTextView.text = description
        }

        // handle back button press
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                // Other inner screens simply go back one step; navigateUp at the inner graph's
                // start does nothing to the outer graph.
                override fun handleOnBackPressed() {
                    // on the verification and profile steps, ask before signing out
                    if (getNavController().currentDestination?.id == R.id.phoneVerificationFragment
                        || getNavController().currentDestination?.id == R.id.accountProfileFragment) {
                        Logger.log("handling back press to exit dialog")
                        showSignOutDialog()
                        return
                    }
                    Logger.log("handling back press to navigate up")
                    getNavController().navigateUp()
                }
            }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // Handles the current state right away; the observer may deliver the same state again,
        // which the destination checks and the signingOut flag tolerate.
        navigateByAuthState()
    }
}
