/*
 * Backs a combined sign-in and sign-up screen by holding the typed email and password, checking
 * them, and posting one-shot SignInState events that an observer acts on. A private mode flag
 * decides whether a submit runs the full sign-up password rules or only the sign-in presence
 * check, and the visibility and title LiveData change along with it. Credentials must be set
 * through setEmail and setPassword before a submit, because unset values are read as empty
 * strings. Loading turns on when a request state is posted, and onAuthFailure turns it off and
 * maps the failure to an error or notice state.
 */
package com.mirodor.app.ui.onboarding.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.mirodor.app.R
import livedata.SingleLiveEvent
import logging.Logger
import resources.ResourceProvider
import app.settings.EmailValidator
import app.settings.PasswordValidation
import app.settings.PasswordValidator

class SignInViewModel(private val resourceProvider: ResourceProvider) : ViewModel() {


    /**
     * Request variants ask the observer to run the real auth call, and they are posted only after
     * the credentials pass validation in attemptAuth.
     */
    sealed class SignInState {
        // Common
        object Reset : SignInState()

        // Screen
        object Dismiss : SignInState()

        //Email
        class EmailError(val message: String?) : SignInState()
        /**
         * Every flag defaults to false, so FieldErrors() with no arguments flags no field.
         */
        class FieldErrors(
            val emailError: Boolean = false,
            val passwordError: Boolean = false,
            val confirmPasswordError: Boolean = false,
            val usernameError: Boolean = false,
            val phoneError: Boolean = false,
            val addressError: Boolean = false,
            val birthdateError: Boolean = false,
            val zipError: Boolean = false,
            val countryError: Boolean = false
        ) : SignInState()

        class AuthError(val msg: String) : SignInState()

        class Notice(val msg: String) : SignInState()

        // Sign Up
        class SignUpRequest(val email: String, val pw: String) : SignInState()

        // Forgot Password
        object ForgotPasswordRequest : SignInState()

        // Resend Verification
        object ResendVerificationRequest : SignInState()

        // Sign In
        class SignInRequest(val email: String, val pw: String) : SignInState()
    }

    /**
     * This is set to true only next to a request state, and within this class only onAuthFailure
     * sets it back to false.
     */
    private val mutableLoading: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * attemptAuth reads this flag to choose between validateSignUpFields and
     * validateSignInPassword.
     */
    private var _signUpMode: Boolean = false
    val isSignUpMode: Boolean
        get() = _signUpMode

    private val mutableSignUpVisible: MutableLiveData<Boolean> = MutableLiveData()
    val signUpVisible: LiveData<Boolean> = mutableSignUpVisible

    private val mutableSignInVisible: MutableLiveData<Boolean> = MutableLiveData()
    val signInVisible: LiveData<Boolean> = mutableSignInVisible

    private val mutableTitle = MutableLiveData<String>()
    val title: LiveData<String> = mutableTitle

    /**
     * Both stay null until their setter is called and are then read as "", which fails email
     * validation in attemptAuth.
     */
    private val mutableEmail = MutableLiveData<String>()
    private val mutablePassword = MutableLiveData<String>()

    private val mutableState: SingleLiveEvent<SignInState> = SingleLiveEvent<SignInState>()
    val state: LiveData<SignInState> = mutableState

    /**
     * The screen starts in sign-in mode, with the sign-in form shown, the sign-up form hidden and
     * the sign-in title.
     */
    init {

        mutableSignUpVisible.value = false
        mutableSignInVisible.value = true
        mutableTitle.value = resourceProvider.getString(R.string.sign_in)
    }

    fun setEmail(email: String) {
        mutableEmail.value = email
    }

    /**
     * Only an email-already-in-use failure sets the flag back to false, so otherwise sign-up mode
     * stays on for the life of the view model.
     */
    fun switchToSignUp() {
        _signUpMode = true
        mutableSignUpVisible.value = true
        mutableSignInVisible.value = false
        mutableTitle.value = resourceProvider.getString(R.string.sign_up)
    }

    fun setPassword(pw: String) {
        mutablePassword.value = pw
    }

    /**
     * onSignInClicked, onSignUpClicked and submitCredentials all behave the same way, so the mode
     * flag decides which request is sent, not the button. Tapping sign-in while in sign-up mode
     * still runs the sign-up validation and posts a SignUpRequest.
     */
    fun onSignInClicked() {
        val email = mutableEmail.value ?: ""
        val password = mutablePassword.value ?: ""


        attemptAuth(email, password)
    }

    fun onSignUpClicked() {

            val email = mutableEmail.value ?: ""
            val password = mutablePassword.value ?: ""

            attemptAuth(email, password)

    }

    fun submitCredentials() {
        val email = mutableEmail.value ?: ""
        val password = mutablePassword.value ?: ""

        attemptAuth(email, password)
    }

    fun submitEmail(emailInput: Boolean) {
        val email = mutableEmail.value ?: ""
        // The email is only validated when emailInput is true; otherwise the error is cleared
        if (!emailInput || EmailValidator.isValidEmail(email) || email.isEmpty()) {
            mutableState.value = SignInState.EmailError(null)
        } else {
            mutableState.value = SignInState.EmailError("Invalid email address")
            mutableState.value = SignInState.FieldErrors()
        }
    }

    /**
     * Dismiss leaves the loading state and the mode unchanged.
     */
    fun onBack() {
        mutableState.value = SignInState.Dismiss
    }

    /**
     * Loading is cleared for every failure, including collision codes not matched below, which
     * post no state at all.
     */
    fun onAuthFailure(exception: Exception?, emailInput: Boolean) {
        Logger.d(exception)
        mutableLoading.value = false
        if (exception is FirebaseAuthUserCollisionException) {
            when (exception.errorCode) {
                "17007", "ERROR_EMAIL_ALREADY_IN_USE" -> {
                    // Clearing the flag before resubmitting routes the retry through sign-in with
                    // the same credentials; the Notice is emitted afterwards, so it is the last
                    // state posted.
                    _signUpMode = false
                    submitCredentials()
                    mutableState.value =
                        SignInState.Notice(resourceProvider.getString(R.string.email_already_in_use))
                }

                "17012", "ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL" -> {
                    mutableState.value =
                        SignInState.AuthError(resourceProvider.getString(R.string.user_disabled))

                }
            }
        } else if (exception is FirebaseAuthInvalidCredentialsException) {
            mutableState.value = SignInState.AuthError(resourceProvider.getString(R.string.error))
        } else {
            // Any exception other than the two Firebase types shows its own localized message, and
            // the generic error string is used when the exception or its message is null.
            mutableState.value =
                SignInState.AuthError(
                    exception?.localizedMessage ?: resourceProvider.getString(R.string.error)
                )
        }
    }

    /**
     * The request carries no email, and loading stays on until the observer reports the result
     * back.
     */
    fun onForgotPasswordClicked() {
        mutableLoading.value = true
        mutableState.value = SignInState.ForgotPasswordRequest
    }

    fun onResendVerificationClicked() {
        // Like the forgot-password path, this posts a request with no credentials and leaves
        // loading on.
        mutableLoading.value = true
        mutableState.value = SignInState.ResendVerificationRequest
    }


    /**
     * The full password rules apply only in sign-up mode. The method returns true only for Valid,
     * and otherwise it posts a FieldErrors built from the Invalid result's flags and returns
     * false, so no request or loading follows.
     */
    private fun validateSignUpFields(password:String):Boolean{

        return when (val validationResult = PasswordValidator.instance.validate(password)) {
            is PasswordValidation.Valid -> {
                true
            }
            is PasswordValidation.Invalid -> {

                mutableState.value = SignInState.FieldErrors(
                    emailError = validationResult.containsEmoji,
                    passwordError = validationResult.containsSpace,
                    confirmPasswordError = validationResult.containsUnsupportedCharacter,
                    usernameError = validationResult.isBlank,
                    phoneError = validationResult.isMissingLetter,
                    addressError = validationResult.isMissingNumber,
                    birthdateError = validationResult.isMissingSpecialCharacter,
                    zipError = validationResult.isTooLong,
                    countryError = validationResult.isTooShort
                )
                false
            }

        }
    }

    private fun validateSignInPassword(password:String):Boolean{

        // Sign-in only checks that a password is present; only the blank flag is reported.
        return when (val validationResult = PasswordValidator.instance.validateRequired(password)) {
            is PasswordValidation.Valid -> {
                true
            }
            is PasswordValidation.Invalid -> {

                mutableState.value = SignInState.FieldErrors(
                    usernameError = validationResult.isBlank
                )
                false
            }

        }
    }

    private fun attemptAuth(email: String, password: String) {
        mutableState.value =
            SignInState.Reset

        if (EmailValidator.isValidEmail(email)) {
            if (_signUpMode) {

                if(validateSignUpFields(password)) {
                    mutableLoading.value = true
                    mutableState.value = SignInState.SignUpRequest(email, password)
                }

            } else {
                if(validateSignInPassword(password)) {
                    mutableLoading.value = true
                    mutableState.value = SignInState.SignInRequest(email, password)
                }

            }
        } else {
            mutableState.value = SignInState.EmailError("Invalid email address")
        }
    }

}
