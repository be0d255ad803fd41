/*
 * Drives the onboarding steps that verify a phone number with Firebase and register the account
 * with the app's server. Firebase phone-auth callbacks store the verification id and resend token.
 * verifyCode turns a typed code into a credential, which signInWithCredential links to the
 * signed-in Firebase user; on success, updatePhoneNumberOnServer fetches the server account and
 * sends it again with the verified number. createAccount optionally uploads a profile picture and
 * then registers the Firebase user with the server. Repository calls run on the default
 * dispatcher, and each result is switched back to the main dispatcher before it is published
 * through the LiveData fields the screens observe.
 */
package com.mirodor.app.ui.onboarding.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.FirebaseException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.messaging.FirebaseMessaging
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.RegisterUserAccountRequest
import com.mirodor.app.backend.servermodels.User
import dispatchers.DispatcherProvider
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.SingleLiveEvent
import network.ApiResult
import app.repository.UserAccountRepository
import resources.ResourceProvider
import app.settings.AppPreferences
import java.util.Locale

/**
 * phoneNumber, profilePicturePath and accountName are public vars that the screens fill in before
 * calling createAccount or verifyCode; everything else is state held for the whole onboarding
 * flow.
 */
class AccountRegistrationViewModel(
    private val userAccountRepository: UserAccountRepository,
    private val resourceProvider: ResourceProvider,
    private val sharedPrefsStorage: AppPreferences,
    private val firebaseAuth: FirebaseAuth,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Every operation sets this true when it starts and false on each of its exit paths, so the UI
     * can show one progress indicator for all steps.
     */
    private val _loading = SingleLiveEvent<Boolean>()
    val loadingLive: SingleLiveEvent<Boolean> = _loading

    private val _uiState = SingleLiveEvent<UiState>()
    val uiState: LiveData<UiState> = _uiState

    /**
     * General status text such as "Verification code sent". Only handleSignInFailure writes to
     * error, which keeps code-entry failures apart from these messages.
     */
    private val _message = SingleLiveEvent<String?>()
    val message: LiveData<String?> = _message

    private val _error = SingleLiveEvent<String?>()
    val error: LiveData<String?> = _error

    private val _verifying = SingleLiveEvent<Boolean>()
    val verifying: SingleLiveEvent<Boolean> = _verifying

    /**
     * Plain MutableLiveData rather than one-shot events, so a screen that is recreated still sees
     * the last header set by updateHeaderForScreen.
     */
    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title

    private val _subtitle = MutableLiveData<String>()
    val subtitle: LiveData<String> = _subtitle

    private val _resendEnabled = MutableLiveData<Boolean>()
    val resendEnabled: LiveData<Boolean> = _resendEnabled

    /**
     * Both are filled only by onCodeSent. verifyCode and resendCode read them with !!, so they
     * must not be called before a code has been sent or after resetState.
     */
    private var mVerificationId: String? = null
    private var resendToken: PhoneAuthProvider.ForceResendingToken? = null

    var phoneNumber: String? = null
    var profilePicturePath: String? = null
    /**
     * Read by registerAccountWithServer; reading it before any assignment throws
     * UninitializedPropertyAccessException, and resetState assigns "" to avoid that.
     */
    lateinit var accountName: String

    /**
     * Stays null until the messaging token listener fires, so any request built before then sends
     * null in this slot.
     */
    private var referralCode: String? = null

    init {
        // Keep the messaging token for the registration requests
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            referralCode = token
        }
    }

    /**
     * cancelChildren stops pending resend timers and in-flight server calls started in
     * viewModelScope, so none of them can publish state after the reset. It must run on the main
     * thread, because it sets values directly.
     */
    fun resetState() {
        // Cancel any scheduled coroutines
        viewModelScope.coroutineContext.cancelChildren()
        // Clear state
        mVerificationId = null
        resendToken = null
        phoneNumber = null
        profilePicturePath = null
        accountName = ""
        _title.value = ""
        _subtitle.value = ""
        _loading.value = false
        _resendEnabled.value = false
        _uiState.value = UiState.Initial
    }

    /**
     * Firebase calls these as a phone verification request that uses them changes state.
     */
    val resendCallbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks =
        object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            // Reached when Firebase verifies the number without a typed code. The credential is
            // linked straight away, with no call to verifyCode.
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                timber.log.Timber.d("onVerificationCompleted:$credential")
                _verifying.value = false
                signInWithCredential(credential)
            }

            override fun onVerificationFailed(e: FirebaseException) {
                timber.log.Timber.e(e)
                _message.value = e.message
                _loading.value = false
            }

            // The id and token stored here are what verifyCode and resendCode need later, and the
            // resend button stays disabled until the timer started here runs out.
            override fun onCodeSent(
                verificationId: String, token: PhoneAuthProvider.ForceResendingToken
            ) {
                super.onCodeSent(verificationId, token)
                timber.log.Timber.d("onCodeSent: %s", verificationId)
                mVerificationId = verificationId
                resendToken = token
                _loading.value = false
                _message.value = "Verification code sent"
                _uiState.value = UiState.ServerError
                scheduleResendTimer()
            }
        }


    /**
     * Builds a credential from the stored verification id and the user's code. Only an
     * IllegalArgumentException is caught and turned into a message. Otherwise the result arrives
     * through the listeners in signInWithCredential.
     */
    fun verifyCode(code: String) {
        _loading.value = true
        _verifying.value = false
        try {
            val credential = PhoneAuthProvider.getCredential(mVerificationId!!, code)
            signInWithCredential(credential)
        } catch (e: IllegalArgumentException) {
            _message.value = "Error verifying phone number. Please try again."
            _loading.value = false
        }
    }

    /**
     * Sends no request itself: it emits CodeSent with the number and stored token so that the
     * observer can ask Firebase again. Loading stays true until one of the callbacks clears it.
     */
    fun resendCode() {
        _loading.value = true
        _uiState.value = UiState.CodeSent(phoneNumber!!, resendToken!!)
        // Start the timer
        scheduleResendTimer()
    }

    /**
     * Needs a signed-in Firebase user, because the server request takes its email and phone from
     * that user; without one, the flow goes back to Initial.
     */
    fun createAccount() {
        _loading.value = true
        val user = firebaseAuth.currentUser
        if (user == null) {
            _loading.value = false
            _uiState.value = UiState.Initial
            return
        }

        viewModelScope.launch(dispatcherProvider.defaultDispatcher) {
            // First upload the profile picture if the picture has been selected
            if (profilePicturePath == null || !profilePicturePath!!.startsWith("file://")) {
                registerAccountWithServer(null)
                return@launch
            }
            when (val response = userAccountRepository.uploadProfilePicture(
                profilePicturePath!!.replace("file:", "")
            )) {
                is ApiResult.Success -> registerAccountWithServer(response.data.userPictureUrl)
                else -> withContext(dispatcherProvider.mainDispatcher) {
                    _message.value = "Error creating account. Please try again."
                    _loading.value = false
                }
            }
        }
    }

    /**
     * Maps a navigation destination id to its header texts. Any other id leaves the previous title
     * and subtitle in place. The code-entry subtitle is formatted with the entered number, or ""
     * when none is set.
     */
    fun updateHeaderForScreen(viewId: Int) {
        when (viewId) {
            R.id.phoneVerificationEntryFragment -> {
                _title.value =
                    resourceProvider.getString(R.string.phone_verification_code_title)
                _subtitle.value =
                    resourceProvider.formatString(R.string.phone_verification_code_subtitle, phoneNumber ?: "")
            }
            R.id.phoneVerificationFragment -> {
                _title.value = resourceProvider.getString(R.string.phone_verification_title)
                _subtitle.value = resourceProvider.getString(R.string.phone_verification_subtitle)
            }
            R.id.accountProfileFragment -> {
                _title.value = resourceProvider.getString(R.string.account_profile_title)
                _subtitle.value =
                    resourceProvider.getString(R.string.account_profile_subtitle)
            }
            R.id.accountProfileAddPicFragment -> {
                _title.value =
                    resourceProvider.getString(R.string.account_pic_title)
                _subtitle.value =
                    resourceProvider.getString(R.string.account_pic_subtitle)
            }
            else -> {}
        }
    }

    /**
     * Runs on whatever dispatcher the caller uses; in createAccount that is the default one. Email
     * and phone are taken from the Firebase user rather than the phoneNumber field, and both must
     * be non-null. The role slot is sent as null on first registration.
     */
    private suspend fun registerAccountWithServer(pictureUrl: String?) {
        timber.log.Timber.d("Registering User Account with Server ...")
        // The phone number and email come from the Firebase user
        val user = firebaseAuth.currentUser!!
        val email = user.email
        val phoneNumber = user.phoneNumber

        // Make call to register the account with the server
        val localTime: String = org.joda.time.format.DateTimeFormat.forPattern("ZZ").print(org.joda.time.DateTime.now())
        val accountRegistrationRequest = RegisterUserAccountRequest(
            accountName,
            email!!,
            phoneNumber!!,
            pictureUrl,
            null,
            sharedPrefsStorage.phoneAccountId,
            "Android",
            Locale.getDefault().language,
            localTime,
            referralCode
        )

        val registerResponse = userAccountRepository.registerAccount(accountRegistrationRequest)
        withContext(dispatcherProvider.mainDispatcher) {
            when (registerResponse) {
                is ApiResult.Success -> {
                    _loading.value = false
                    // Registered carries the user returned by the server, so the next screen can
                    // move on to the created account.
                    _uiState.value = UiState.Registered(registerResponse.data.user)
                }
                else -> {
                    _message.value = "Error creating account. Please try again."
                    _loading.value = false
                }
            }
        }
    }

    /**
     * Links the credential to the current Firebase user instead of signing in as a new one. If
     * there is no current user, no listener is attached and loading stays true.
     */
    fun signInWithCredential(credential: PhoneAuthCredential) {
        _loading.value = true

        // Need a user here
        firebaseAuth.currentUser?.linkWithCredential(credential)
            ?.addOnSuccessListener {
                _loading.value = false
                timber.log.Timber.d("signInWithCredential:success")
                _message.value = "Phone number verified"
                // Update the account on the server with the verified phone number
                updatePhoneNumberOnServer(phoneNumber)
            }
            ?.addOnFailureListener { e -> handleSignInFailure(e) }
            ?.addOnCompleteListener { task -> handleSignInComplete(task) }
    }

    private fun handleSignInFailure(e: Exception) {
        timber.log.Timber.e(e)
        _loading.value = false
        // Only a collision also moves the screen to InvalidCredentials. Invalid credentials and
        // other exceptions only set an error text.
        if (e is FirebaseAuthUserCollisionException) {
            _error.value = resourceProvider.getString(R.string.phone_verification_number_in_use)
            _uiState.value = UiState.InvalidCredentials
        } else if (e is FirebaseAuthInvalidCredentialsException) {
            _error.value = resourceProvider.getString(R.string.phone_verification_invalid_code)
        } else {
            _error.value = e.message
        }
    }

    /**
     * Only logs and clears loading; the state changes for each outcome are made by the success and
     * failure listeners.
     */
    private fun handleSignInComplete(task: Task<*>) {
        _loading.value = false
        if (task.isSuccessful) {
            timber.log.Timber.d("signInWithCredential:success")
        } else {
            timber.log.Timber.e(task.exception!!)
        }
    }

    private fun scheduleResendTimer() {
        // Each call starts its own 30 s timer and earlier ones keep running, so resendEnabled
        // turns true 30 s after the first pending call. Each call sets it back to false first.
        _resendEnabled.value = false
        // The 30_000 ms delay is measured from this call. Because the job lives in viewModelScope,
        // resetState or clearing the ViewModel cancels it before it can enable the button.
        viewModelScope.launch(dispatcherProvider.mainDispatcher) {
            // Wait 30 seconds

            delay(30_000)

            withContext(dispatcherProvider.mainDispatcher) {
                // Allow the resend code button to be clicked again
                _resendEnabled.value = true
            }
        }
    }

    /**
     * postValue queues the loading flag for the main thread. The server account's name, email,
     * photo and role are sent again with the verified number, so this re-registration changes only
     * the phone number and the device-side fields.
     */
    private fun updatePhoneNumberOnServer(phoneNumber: String?) {
        _loading.postValue(true)
        viewModelScope.launch(dispatcherProvider.defaultDispatcher) {
            // Get the account registration details from the server
            when (val accountResponse = userAccountRepository.getUserAccount()) {
                // Register the account again with the verified phone number
                is ApiResult.Success -> {
                    val localTime: String = org.joda.time.format.DateTimeFormat.forPattern("ZZ").print(org.joda.time.DateTime.now())
                    val user = accountResponse.data.user
                    val accountRegistrationRequest = RegisterUserAccountRequest(
                        user.name,
                        user.email,
                        phoneNumber!!,
                        user.photoUrl,
                        user.profileRole,
                        sharedPrefsStorage.phoneAccountId,
                        "Android",
                        Locale.getDefault().language,
                        localTime,
                        referralCode
                    )

                    when (val registerResponse =
                        userAccountRepository.registerAccount(accountRegistrationRequest)) {
                        is ApiResult.Success -> withContext(dispatcherProvider.mainDispatcher) {
                            timber.log.Timber.i("Updating user account complete.")
                            _loading.value = false
                            _uiState.value = UiState.AccountUpdated(registerResponse.data.user)
                        }
                        else -> withContext(dispatcherProvider.mainDispatcher) {
                            _message.value = "Error updating account. Please try again."
                            _loading.value = false
                        }
                    }
                }
                else -> withContext(dispatcherProvider.mainDispatcher) {
                    // Only ApiResult.Error carries an HTTP code. A 404 means Firebase knows the
                    // user but the server has no account, which gets its own state; every other
                    // failure only shows a message.
                    when (accountResponse) {
                        is ApiResult.Error -> if (accountResponse.code == 404) {
                            timber.log.Timber.d("Error 404, No account exists")
                            // Firebase has an account but the server does not
                            _uiState.value = UiState.AccountNotFound
                        } else {
                            _message.value = "Error updating account. Please try again."
                        }
                        else -> _message.value = "Error updating account. Please try again."
                    }
                    _loading.value = false
                }
            }
        }
    }

    /**
     * CodeSent carries what resendCode needs to request another code. Registered and
     * AccountUpdated keep their user private, so observers can tell only which case occurred.
     */
    sealed class UiState {
        object Initial : UiState()
        class CodeSent(val phoneNumber: String, val resendToken: PhoneAuthProvider.ForceResendingToken) : UiState()
        object ServerError : UiState()
        object InvalidCredentials : UiState()
        object AccountNotFound : UiState()
        object UpdateFailed : UiState()
        class Registered(private val userAccount: User) : UiState()
        class AccountUpdated(private val userAccount: User) : UiState()
    }
}
