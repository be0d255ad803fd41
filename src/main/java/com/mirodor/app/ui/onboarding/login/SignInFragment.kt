/*
 * Runs the sign-in and sign-up screen. Clicks and typed text go to SignInViewModel, and the state
 * LiveData it exposes is observed in onViewCreated and turned into Firebase calls, Google sign-in,
 * help pages, dialogs or field errors. Firebase task results come back through the complete
 * handlers. On success they call authHandler.onSignIn and log an analytics event; on failure they
 * route to handleSignInError or viewModel.onAuthFailure. The screen leaves through
 * authHandler.authState, which triggers navigateToSelfWithFade. A global layout listener is added
 * in onStart and removed in onStop, and it scrolls the active email button into view when the
 * scroll content shrinks.
 */
package com.mirodor.app.ui.onboarding.login

import analytics.AnalyticsHandler
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.AuthHandler
import app.auth.AuthHandler.AuthState.AUTHENTICATED
import app.auth.AuthHandler.AuthState.AUTHENTICATED_NEED_PARENTAL_CONSENT
import app.auth.AuthHandler.AuthState.AUTHENTICATED_NEED_PHONE_VERIFICATION
import app.auth.AuthHandler.AuthState.AUTHENTICATED_NEED_TO_REGISTER_ACCOUNT
import app.auth.AuthHandler.AuthState.AUTHENTICATED_NO_DEVICES
import app.auth.AuthHandler.AuthState.AUTHENTICATED_WATCHER_ONLY
import app.binding.SignInBinding
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.GoogleAuthProvider
import com.mirodor.app.R
import com.mirodor.app.ui.onboarding.login.SignInViewModel.SignInState
import com.mirodor.app.utils.viewBinding
import javax.inject.Inject
import logging.Logger
import messaging.HelpLauncher
import app.settings.AppBuildFlags
import app.settings.NavExtensionsKt
import app.analytics2.AnalyticsTracker.AnalyticsEvent.app_oobe_sign_up
import app.analytics2.AnalyticsTracker.AnalyticsEvent.app_sign_in
import com.mirodor.util.SnackbarUtils

class SignInFragment : SignInBaseFragment(R.layout.fragment_email_sign_in) {

    companion object {
        /**
         * Tags the Google sign-in intent so onActivityResult can pick out its result; results with
         * any other request code only reach super.
         */
        private const val RC_GOOGLE_SIGNIN = 9001
    }

    @Inject lateinit var authHandler: AuthHandler
    @Inject lateinit var firebaseAuth: FirebaseAuth
    @Inject lateinit var analyticsHandler: AnalyticsHandler
    @Inject lateinit var customerCareLauncher: HelpLauncher

    private val viewModel: SignInViewModel by viewModels()

    private val binding by viewBinding(SignInBinding::bind)
    private val args by navArgs<SignInFragmentArgs>()

    /**
     * Tallest height of the scroll view's first child seen so far. It only grows, and starting at
     * 0 means the first layout pass just records a height.
     */
    private var scrollChildHeight: Int = 0
    /**
     * Held so onStop removes the exact instance that onStart added; each onStart creates a new
     * one.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private fun navigateToPasswordReset() {
        val direction = SignInFragmentDirections.actionSignInFragmentToPasswordResetFragment()
        findNavController().navigate(direction)
    }

    /**
     * Exchanges the Google account's ID token for a Firebase credential and signs in with it. The
     * callback is registered against the activity, so Google's Tasks API removes it when that
     * activity stops.
     */
    private fun firebaseAuthWithGoogle(account: GoogleSignInAccount) {
        // The !! on account.id throws before any Firebase call if the account has no id.
        Logger.tree.info("handleAuthWithGoogle:" + account.id!!)
        val credentials = GoogleAuthProvider.getCredential(account.idToken, null)
        firebaseAuth.signInWithCredential(credentials)
            .addOnCompleteListener(requireActivity()) { task: Task<AuthResult> ->
                if (task.isSuccessful) {
                    Logger.tree.info("signInWithCredential:success")
                    authHandler.onSignIn()
                    // Logs the sign-up event when the view model is in sign-up mode and the
                    // sign-in event otherwise, tagged with the Google provider.
                    analyticsHandler.logEventWithParams(
                        if (viewModel.isSignUpMode) app_oobe_sign_up else app_sign_in,
                        object : HashMap<String, Any>() {
                            init {
                                put("provider", "Google")
                            }
                        })
                } else if (task.exception is FirebaseAuthInvalidUserException) {
                    SnackbarUtils.hide(binding.progressBar)
                    Logger.tree.info("Login with email fail due to invalid user")
                    // Passes signUp as false, so an invalid-user error that is not pending
                    // deletion is reported as a sign-in failure.
                    handleSignInError(task.exception as FirebaseAuthInvalidUserException, false)
                } else {
                    SnackbarUtils.hide(binding.progressBar)
                    viewModel.onAuthFailure(task.exception, false)
                }
            }
    }

    /**
     * Splits failures in two. A pending deletion tells authHandler and shows the deletion dialog
     * instead of an error. Every other exception, including other invalid-user codes, goes to
     * viewModel.onAuthFailure with the given signUp flag.
     */
    private fun handleSignInError(e: Exception, signUp: Boolean) {
        // A matching error code means the account is pending deletion
        if (e is FirebaseAuthInvalidUserException &&
            e.errorCode == getString(R.string.firebase_auth_invalid_user_message)) {
            Logger.tree.info("deletion pending")
            SnackbarUtils.hide(binding.progressBar)
            authHandler.onDeletionPending()
            showAccountDeletionDialog()
        } else {
            viewModel.onAuthFailure(e, signUp)
        }
    }

    /**
     * The password field's Done key submits the credentials. Returning false reports the action as
     * unhandled, so the system's default handling still runs. Email focus changes are forwarded
     * whether focus is gained or lost.
     */
    private fun bindInputListeners() {
        binding.passwordEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.submitCredentials()
            }
            false
        }

        binding.emailEditText.setOnFocusChangeListener { _, hasFocus -> viewModel.submitEmail(hasFocus) }
    }

    /**
     * Single-button dialog used for AuthError state messages; the button only dismisses it.
     */
    private fun showDialog(message: String) {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.generic_okay)) { dialog, _ -> dialog.dismiss() }
        builder.show()
    }

    /**
     * Shown when an account is pending deletion. Okay only closes the dialog, and Contact Us opens
     * help with the account-deletion tag.
     */
    private fun showAccountDeletionDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(getString(R.string.account_deletion_dialog_title))
        builder.setMessage(getString(R.string.account_deletionD_dialog_message))
        builder.setPositiveButton("Okay") { _: DialogInterface, _: Int -> }
        builder.setNegativeButton("Contact Us") { _: DialogInterface, _: Int ->
            customerCareLauncher.open(HelpLauncher.HelpTag.AccountDeletionDialog)
        }
        builder.show()
    }

    private fun showSnackbar(message: String) {
        SnackbarUtils.showSnackbar(binding.root, message)
    }

    /**
     * Starts a Firebase email sign-in whose result goes to onEmailSignInComplete.
     */
    private fun signInWithEmail(email: String, password: String) {
        firebaseAuth.signInWithEmailAndPassword(email, password)
            .addOnCompleteListener(requireActivity()) { task -> onEmailSignInComplete(task) }
    }

    /**
     * Same three-way split as the Google path: success, invalid user and any other failure. Unlike
     * onEmailSignUpComplete, the success branch makes no progress bar hide call.
     */
    private fun onEmailSignInComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            authHandler.onSignIn()
            analyticsHandler.logEventWithParams(
                if (viewModel.isSignUpMode) app_oobe_sign_up else app_sign_in,
                object : HashMap<String, Any>() {
                    init {
                        put("provider", "Email")
                    }
                })
        } else if (task.exception is FirebaseAuthInvalidUserException) {
            Logger.tree.info("Login with email fail due to invalid user")
            handleSignInError(task.exception as FirebaseAuthInvalidUserException, false)
        } else {
            viewModel.onAuthFailure(task.exception, false)
        }
    }

    /**
     * Requests an ID token for the configured web client plus the email. firebaseAuthWithGoogle
     * needs that token to build the credential. A new client is built on each call.
     */
    private fun launchGoogleSignIn() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        val mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        val signInIntent = mGoogleSignInClient.signInIntent
        // The result arrives in onActivityResult under RC_GOOGLE_SIGNIN.
        startActivityForResult(signInIntent, RC_GOOGLE_SIGNIN)
    }

    /**
     * Creates a Firebase email account whose result goes to onEmailSignUpComplete.
     */
    private fun signUpWithEmail(email: String, password: String) {
        firebaseAuth.createUserWithEmailAndPassword(email, password)
            .addOnCompleteListener(requireActivity()) { task -> onEmailSignUpComplete(task) }
    }

    /**
     * Mirrors onEmailSignInComplete, but passes signUp as true on both failure paths so errors are
     * reported as sign-up failures.
     */
    private fun onEmailSignUpComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            authHandler.onSignIn()
            SnackbarUtils.hide(binding.progressBar)
            analyticsHandler.logEventWithParams(
                if (viewModel.isSignUpMode) app_oobe_sign_up else app_sign_in,
                object : HashMap<String, Any>() {
                    init {
                        put("provider", "Email")
                    }
                })
        } else if (task.exception is FirebaseAuthInvalidUserException) {
            Logger.tree.info("Login with email fail due to invalid user")
            handleSignInError(task.exception as FirebaseAuthInvalidUserException, true)
        } else {
            viewModel.onAuthFailure(task.exception, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Null data is ignored without hiding the progress bar or showing any message.
        if (requestCode == RC_GOOGLE_SIGNIN) {
            if (data != null) {
                val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
                if (result != null && result.isSuccess) {
                    // A successful result is expected to carry an account; the !! throws if it
                    // does not.
                    val account = result.signInAccount!!
                    firebaseAuthWithGoogle(account)
                } else {
                    SnackbarUtils.hide(binding.progressBar)

                    // A null result or any unlisted status only hides the progress bar. Cancel
                    // shows nothing, internal error and interruption share a generic snackbar, and
                    // timeout asks the user to check the connection.
                    when (result?.status) {
                        Status.RESULT_CANCELED -> {
                        }

                        Status.RESULT_INTERNAL_ERROR,
                        Status.RESULT_INTERRUPTED -> {
                            showSnackbar("Error.")
                        }

                        Status.RESULT_TIMEOUT -> {
                            showSnackbar("Please check internet connection.")
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.tree.debug("ON DESTROYED CALLED")
    }

    override fun onResume() {
        super.onResume()
        // Reads the current auth state directly, but only AUTHENTICATED and
        // AUTHENTICATED_WATCHER_ONLY navigate here; the observer in onViewCreated accepts six
        // authenticated states.
        if (authHandler.authState.value == AUTHENTICATED ||
            authHandler.authState.value == AUTHENTICATED_WATCHER_ONLY
        ) {
            NavExtensionsKt.navigateToSelfWithFade(findNavController())
        }
    }

    override fun onStart() {
        super.onStart()
        // Created and added on every start, so onStop must remove it to keep listeners from
        // stacking across start and stop cycles.
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener { adjustScrollOnLayout() }
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    // Scrolls the email button into view once the content height shrinks
    private fun adjustScrollOnLayout() {
        // The target is continueWithEmailButton when isSignIn is true, else signUpWithEmailButton.
        // For example, child heights of 1800 then 1800 only update the record. A later 1200 is
        // smaller, and with scrollY 0 below a button y of 900 a scroll is posted.
        if (scrollChildHeight <= binding.scrollView.getChildAt(0).height) {
            scrollChildHeight = binding.scrollView.getChildAt(0).height
        } else if (binding.scrollView.scrollY < if (args.isSignIn) binding.continueWithEmailButton.y
            else binding.signUpWithEmailButton.y
        ) {
            // After the 30 ms delay, scrollToCurrentField checks the position again before
            // scrolling.
            binding.scrollView.postDelayed({ scrollToCurrentField() }, 30L)
        }
    }

    private fun scrollToCurrentField() {
        if (binding.scrollView.scrollY < if (args.isSignIn) binding.continueWithEmailButton.y
            else binding.signUpWithEmailButton.y
        ) {
            // Scrolls vertically to the button's y cut to an Int, so 912.7 becomes 912; x stays 0.
            binding.scrollView.smoothScrollTo(
                0,
                if (args.isSignIn) binding.continueWithEmailButton.y.toInt()
                else binding.signUpWithEmailButton.y.toInt())
        }
    }

    override fun onStop() {
        super.onStop()
        // Removes the listener added in the matching onStart; this needs the binding to still be
        // usable in onStop.
        binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindInputListeners()

        // GONE rather than INVISIBLE, so a hidden progress bar takes no layout space.
        viewModel.loading.observe(viewLifecycleOwner) { loading: Boolean ->
            binding.progressBar.visibility =
                if (loading) View.VISIBLE else View.GONE
        }

        // Each view-model state maps to one action, in the pairings shown below. States not listed
        // do nothing.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is SignInState.SignUpRequest) {
                // The email and password from the request are passed as they are to Firebase
                // account creation.
                signUpWithEmail((state as SignInState.SignUpRequest).email, (state as SignInState.SignUpRequest).pw)
            } else if (state is SignInState.SignInRequest) {
                signInWithEmail((state as SignInState.SignInRequest).email, (state as SignInState.SignInRequest).pw)
            } else if (state == SignInState.ForgotPasswordRequest) {
                SnackbarUtils.hide(binding.progressBar)
                // Logs app_sign_in with the Facebook provider whatever the sign-up mode, then
                // opens the Facebook login help article.
                analyticsHandler.logEventWithParams(
                    app_sign_in,
                    object : HashMap<String, Any>() {
                        init {
                            put("provider", "Facebook")
                        }
                    })
                customerCareLauncher.open(HelpLauncher.HelpArticle.FacebookLoginHelp)
            } else if (state == SignInState.ResendVerificationRequest) {
                // The Google button's flow ends here: this state starts the Google sign-in intent.
                launchGoogleSignIn()
            } else if (state == SignInState.Dismiss) {
                // This state opens the password reset screen.
                navigateToPasswordReset()
            } else if (state == SignInState.Reset) {
                // This state shows the build-flag developer options prompt.
                AppBuildFlags.toggler.showDevOptionsPrompt(requireView(), requireContext())
            } else if (state is SignInState.EmailError) {
                binding.emailTextInput.error = (state as SignInState.EmailError).message
            } else if (state is SignInState.FieldErrors) {
                // Builds one bullet line per flagged field. Zip and country share a single
                // zip-code line. For example, usernameError and phoneError give two lines, each
                // ending in a newline. With no flags set, the error becomes an empty string.
                var errorMsgs = ""
                if ((state as SignInState.FieldErrors).usernameError) {
                    errorMsgs += "• ${resources.getString(R.string.fld_username)}\n"
                }
                if ((state as SignInState.FieldErrors).zipError || (state as SignInState.FieldErrors).countryError) {
                    errorMsgs += "• ${resources.getString(R.string.fld_zip_code)}\n"
                }
                if ((state as SignInState.FieldErrors).phoneError) {
                    errorMsgs += "• ${resources.getString(R.string.fld_phone_number)}\n"
                }
                if ((state as SignInState.FieldErrors).addressError) {
                    errorMsgs += "• ${resources.getString(R.string.fld_address)}\n"
                }
                if ((state as SignInState.FieldErrors).confirmPasswordError) {
                    errorMsgs += "• ${resources.getString(R.string.fld_confirm_password)}\n"
                }
                if ((state as SignInState.FieldErrors).emailError) {
                    errorMsgs += "• ${resources.getString(R.string.fld_email_address_title)}\n"
                }
                if ((state as SignInState.FieldErrors).passwordError) {
                    errorMsgs += "• ${resources.getString(R.string.fld_password)}\n"
                }
                if ((state as SignInState.FieldErrors).birthdateError) {
                    errorMsgs += "• ${resources.getString(R.string.fld_birthdate)}\n"
                }
                // Every field error, the email one included, is shown on the password input.
                binding.passwordTextInput.error = errorMsgs
            } else if (state is SignInState.Notice) {
                showSnackbar((state as SignInState.Notice).msg)
            } else if (state is SignInState.AuthError) {
                showDialog((state as SignInState.AuthError).msg)
            }
        }

        viewModel.title.observe(viewLifecycleOwner) { title: String? ->
            binding.titleTextView.text = title
        }

        // The google button calls onResendVerificationClicked; the observer answers
        // ResendVerificationRequest with launchGoogleSignIn.
        binding.googleButton.setOnClickListener { viewModel.onResendVerificationClicked() }

        // The facebook button calls onForgotPasswordClicked; the observer answers
        // ForgotPasswordRequest with the Facebook help article.
        binding.facebookButton.setOnClickListener { viewModel.onForgotPasswordClicked() }

        binding.emailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the full text on every change. A null sequence becomes the string "null"
                // through Kotlin's nullable toString.
                viewModel.setEmail(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // These three buttons call onBack, onSignUpClicked and onSignInClicked as wired here,
        // whatever the button names say.
        binding.forgotPasswordButton.setOnClickListener { viewModel.onBack() }

        binding.continueWithEmailButton.setOnClickListener { viewModel.onSignUpClicked() }

        binding.signUpWithEmailButton.setOnClickListener { viewModel.onSignInClicked() }

        // The view model controls which email controls are shown; hidden ones are GONE.
        viewModel.signUpVisible.observe(viewLifecycleOwner) { visible: Boolean ->
            binding.signUpWithEmailButton.visibility =
                if (visible) View.VISIBLE else View.GONE
        }

        viewModel.signInVisible.observe(viewLifecycleOwner) { visible: Boolean ->
            binding.signInButtonGroup.visibility =
                if (visible) View.VISIBLE else View.GONE
        }

        binding.passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Same as the email watcher: the full password text goes to the view model on
                // every change.
                viewModel.setPassword(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // Logs each auth state by name. Any of the six authenticated states navigates away with a
        // fade, and all other states are ignored.
        authHandler.authState.observe(viewLifecycleOwner) { authState ->
            Logger.tree.debug(authState.name)
            when (authState) {
                AUTHENTICATED_WATCHER_ONLY,
                AUTHENTICATED_NEED_PARENTAL_CONSENT,
                AUTHENTICATED,
                AUTHENTICATED_NO_DEVICES,
                AUTHENTICATED_NEED_TO_REGISTER_ACCOUNT,
                AUTHENTICATED_NEED_PHONE_VERIFICATION -> {
                    NavExtensionsKt.navigateToSelfWithFade(findNavController())
                }

                else -> {}
            }
        }
        // Runs last, after every observer and listener is bound. It runs only when the isSignIn
        // navigation argument is false.
        if (!args.isSignIn) viewModel.switchToSignUp()
    }
}
