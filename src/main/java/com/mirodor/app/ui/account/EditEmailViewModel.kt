/*
 * Runs a two-step email change: the new address is checked and sent with `requestEmailChange`,
 * then the six-digit code is checked with `validateEmailChange`, and every result reaches the
 * screen through LiveData. `_codeStep` picks which step `confirmButtonClicked` handles, and
 * `_confirmEnabled` is shared by both steps. Repository calls run on the IO dispatcher and report
 * back with `postValue`. Successful requests start a resend timer. The mediators at the end bundle
 * these fields into the names the view observes, and they route sign-out and the acknowledged
 * success to a single exit event.
 */
package com.mirodor.app.ui.account

import analytics.AnalyticsHandler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthHandler
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.R
import dispatchers.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.SingleLiveEvent
import network.ApiResult
import app.repository.UserAccountRepository
import resources.ResourceProvider
import app.analytics2.AnalyticsTracker.AnalyticsEvent
import app.settings.EmailValidator

/**
 * The current email and whether a password provider exists are read once, at construction, from
 * the repository user and the Firebase user.
 */
class EditEmailViewModel(
    private val userAccountRepository: UserAccountRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsHandler: AnalyticsHandler,
    private val resourceProvider: ResourceProvider,
    private val firebaseAuth: FirebaseAuth,
    private val authHandler: AuthHandler,
) : ViewModel() {
    /**
     * Is added to every change-result analytics event as "where_from", but only when it is
     * non-null.
     */
    var whereFrom: String? = null

    /**
     * Is kept so that `onCleared` can cancel the pending resend countdown.
     */
    private var resendTimerJob: Job? = null

    private val _newEmailInput = MutableLiveData<String>()
    val newEmailInput: LiveData<String> = _newEmailInput

    private val _currentEmail = MutableLiveData<String?>()
    val currentEmail: LiveData<String?> = _currentEmail

    /**
     * false means the email step and true means the code step; it only becomes true after a
     * successful `requestEmailChange`.
     */
    private val _codeStep = MutableLiveData(false)
    val codeStep: LiveData<Boolean> = _codeStep

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    /**
     * Is exposed as `signOutEnabled`; it is cleared while a code request is in flight and set
     * again only when that request fails.
     */
    private val _actionEnabled = MutableLiveData(true)
    val actionEnabled: LiveData<Boolean> = _actionEnabled

    /**
     * Stays false until `RESEND_TIMER` has elapsed after a successful code request.
     */
    private val _resendEnabled = MutableLiveData(false)
    val resendEnabled: LiveData<Boolean> = _resendEnabled

    private val _codeInput = MutableLiveData<String>()
    val codeInput: LiveData<String> = _codeInput

    /**
     * Both steps write this flag: `onEmailChanged` sets it from email validity and `onCodeChanged`
     * from the code length.
     */
    private val _confirmEnabled = MutableLiveData(false)
    val confirmEnabled: LiveData<Boolean> = _confirmEnabled

    private val _progress = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean> = _progress

    /**
     * Is one-shot, and it also carries the informational "enter the code" text, not only errors.
     */
    private val _errorMessage = SingleLiveEvent<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _hasPassword = MutableLiveData<Boolean>()
    val hasPassword: LiveData<Boolean> = _hasPassword

    private val _signedOutEvent = SingleLiveEvent<Boolean>()
    val signedOutEvent: LiveData<Boolean> = _signedOutEvent

    /**
     * Is posted on a confirmed change and forwarded to `successDialog`.
     */
    val emailChangedEvent = SingleLiveEvent<Boolean>()

    /**
     * Is posted for an `ApiResult.Error` during code validation and forwarded to `errorDialog`.
     */
    val unknownErrorEvent = SingleLiveEvent<Boolean>()

    init {
        userAccountRepository.user?.let { _currentEmail.value = it.email }
        // true when the account signs in with email and password
        _hasPassword.value =
            firebaseAuth.currentUser?.providerData?.any { profile -> profile.providerId == "password" } ?: false
    }

    private fun isValidEmail(email: String): Boolean {
        return EmailValidator.isValidEmail(email)
    }

    /**
     * The controls are disabled synchronously on the caller's thread before the launch, so the
     * screen is locked before the network call starts.
     */
    private fun requestEmailChange(newEmail: String) {
        _resendEnabled.value = false
        _confirmEnabled.value = false
        _actionEnabled.value = false
        _progress.value = true
        viewModelScope.launch(dispatcherProvider.io()) {
            val result = userAccountRepository.requestEmailChange(newEmail)
            _progress.postValue(false)
            // `postValue` keeps only the latest pending value, so on success the check at the
            // length-based line below replaces this true; with no code typed yet, 0 >= 6 gives
            // false.
            _confirmEnabled.postValue(true)
            when (result) {
                is ApiResult.Success -> {
                    startResendTimer()
                    _codeStep.postValue(true)
                    // Uses the error channel to show an instruction rather than a failure.
                    _errorMessage.postValue(resourceProvider.getString(R.string.enter_email_code_message))
                    _confirmEnabled.postValue((_codeInput.value?.length ?: 0) >= CODE_LENGTH)
                    _loading.postValue(true)
                }

                else -> {
                    // On failure the flow stays on the email step and the sign-out action is
                    // enabled again.
                    _errorMessage.postValue(resourceProvider.getString((R.string.error_request_not_sent)))
                    _codeStep.postValue(false)
                    _actionEnabled.postValue(true)
                }
            }
        }
    }

    private fun startResendTimer() {
        // Re-enables resend after 15000 ms; nothing here clears it again except the start of the
        // next `requestEmailChange`.
        resendTimerJob = viewModelScope.launch(dispatcherProvider.io()) {
            delay(RESEND_TIMER)
            _resendEnabled.postValue(true)
        }
    }

    private fun cancelResendTimer() {
        resendTimerJob?.cancel()
    }

    /**
     * Sends invalid or missing input nowhere, and shows no message for it. Unlike
     * `confirmButtonClicked`, it does not reject an address equal to the current one.
     */
    fun submitNewEmail() {
        _newEmailInput.value?.let { email ->
            if (isValidEmail(email)) {
                requestEmailChange(email)
            }
        }
    }

    fun onCodeChanged(number: String) {
        // Input longer than six characters is dropped entirely, so "1234567" leaves the previous
        // code and flag unchanged. Exactly six characters enables confirm.
        if (number.length <= CODE_LENGTH) {
            _codeInput.value = number
            _confirmEnabled.value = number.length == CODE_LENGTH
        }
    }

    fun onEmailChanged(email: String) {
        _newEmailInput.value = email
        // Is written in either step, so typing in the email field during the code step also
        // changes the confirm flag.
        _confirmEnabled.value = isValidEmail(email)
    }

    fun signOut() {
        _progress.value = true
        // Once `authHandler.logout()` returns, progress is cleared and `signedOutEvent` fires;
        // `onSignOut` forwards that event to the view.
        viewModelScope.launch(dispatcherProvider.main()) {
            authHandler.logout()
            withContext(dispatcherProvider.main()) {
                _progress.value = false
                _signedOutEvent.value = true
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        cancelResendTimer()
    }

    /**
     * A null input in either step does nothing.
     */
    fun confirmButtonClicked() {
        if (_codeStep.value == false) {
            // email input step
            _newEmailInput.value?.let { newEmail ->
                if (isValidEmail(newEmail) && (newEmail != userAccountRepository.user?.email)) {
                    requestEmailChange(newEmail)
                } else {
                    if (isValidEmail(newEmail)) {
                        _errorMessage.value = resourceProvider.getString(R.string.error_same_email)
                    } else {
                        _errorMessage.value = resourceProvider.getString(R.string.error_invalid_email)
                    }
                }
            }
        } else {
            // code input step
            _codeInput.value?.let { code ->
                if (code.length == CODE_LENGTH) {
                    // Only a code of exactly `CODE_LENGTH` characters reaches the server; shorter
                    // input falls through to the invalid-code message below without any request.
                    _progress.value = true
                    _loading.value = false
                    viewModelScope.launch(dispatcherProvider.io()) {
                        val result = userAccountRepository.validateEmailChange(code)
                        _progress.postValue(false)
                        when (result) {
                            is ApiResult.Success -> {
                                // A successful call can still reject the code; only `valid ==
                                // true` completes the change.
                                when (result.data.valid) {
                                    true -> {
                                        userAccountRepository.getUserAccount()
                                        emailChangedEvent.postValue(true)
                                        // Each outcome logs `app_edit_contact_info` with type
                                        // "email" and a success flag. The failures add a
                                        // `fail_reason` of "invalid_code", "other" or "network".
                                        analyticsHandler.logEventWithParams(
                                            AnalyticsEvent.app_edit_contact_info,
                                            object : HashMap<String, Any>() {
                                                init {
                                                    put("type", "email")
                                                    put("success", true)
                                                    whereFrom?.let { put("where_from", it) }
                                                }
                                            }
                                        )
                                    }
                                    false -> {
                                        // A wrong code keeps the code step, so the user can retype
                                        // it and confirm again.
                                        _errorMessage.postValue(resourceProvider.getString(R.string.error_invalid_code))
                                        _loading.postValue(true)
                                        analyticsHandler.logEventWithParams(
                                            AnalyticsEvent.app_edit_contact_info,
                                            object : HashMap<String, Any>() {
                                                init {
                                                    put("type", "email")
                                                    put("success", false)
                                                    put("fail_reason", "invalid_code")
                                                    whereFrom?.let { put("where_from", it) }
                                                }
                                            }
                                        )
                                    }
                                }
                            }
                            is ApiResult.Error -> {
                                // An `ApiResult.Error` opens the error dialog through
                                // `unknownErrorEvent` instead of showing an inline message.
                                unknownErrorEvent.postValue(true)
                                _loading.postValue(true)
                                analyticsHandler.logEventWithParams(
                                    AnalyticsEvent.app_edit_contact_info,
                                    object : HashMap<String, Any>() {
                                        init {
                                            put("type", "email")
                                            put("success", false)
                                            put("fail_reason", "other")
                                            whereFrom?.let { put("where_from", it) }
                                        }
                                    }
                                )
                            }
                            else -> {
                                // Any other `ApiResult` subtype is treated as a request that was
                                // not sent.
                                _errorMessage.postValue(resourceProvider.getString(R.string.error_request_not_sent))
                                _loading.postValue(true)
                                analyticsHandler.logEventWithParams(
                                    AnalyticsEvent.app_edit_contact_info,
                                    object : HashMap<String, Any>() {
                                        init {
                                            put("type", "email")
                                            put("success", false)
                                            put("fail_reason", "network")
                                            whereFrom?.let { put("where_from", it) }
                                        }
                                    }
                                )
                            }
                        }
                    }
                } else {
                    _errorMessage.value = resourceProvider.getString(R.string.error_invalid_code)
                }
            }
        }
    }

    // The state EditEmailView reads, over the flow above.
    val email: LiveData<String> get() = newEmailInput
    /**
     * These getters return the same LiveData objects as the fields above, under the names the view
     * uses.
     */
    val verificationCode: LiveData<String> get() = codeInput
    val message: LiveData<String> get() = errorMessage
    /**
     * Is the same source as `onChange`, so both emit together.
     */
    val codeEnabled: LiveData<Boolean> get() = codeStep
    val submitEnabled: LiveData<Boolean> get() = confirmEnabled
    val signOutEnabled: LiveData<Boolean> get() = actionEnabled

    /** true once the code was sent, so the screen moves on to the code field. */
    val onChange: LiveData<Boolean> get() = codeStep

    /** A message for each time resending the code becomes possible again. */
    val onResendEnable: LiveData<String> = MediatorLiveData<String>().apply {
        // Only a `true` value produces a message; `false` is ignored, so the mediator keeps its
        // last message.
        addSource(resendEnabled) { enabled ->
            if (enabled) value = resourceProvider.getString(R.string.edit_email_resend_available)
        }
    }

    /** Shown after the new email was confirmed; the screen then leaves for the dashboard. */
    val successDialog: MutableLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Each `emailChangedEvent` value is copied. The type is mutable, so the view can also set
        // it directly.
        addSource(emailChangedEvent) { value = it }
    }

    /** Shown when the server rejected the change for another reason than a wrong code. */
    val errorDialog: MutableLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(unknownErrorEvent) { value = it }
    }

    /**
     * Is set only by `onSuccessAcknowledged` and merged into `onSignOut`.
     */
    private val _successAcknowledged = SingleLiveEvent<Boolean>()

    /** Leaves the screen: after signing out, or after the change was acknowledged. */
    val onSignOut: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Either source emitting makes `onSignOut` emit, so the screen is left after a sign-out or
        // after the success was acknowledged.
        addSource(signedOutEvent) { value = it }
        addSource(_successAcknowledged) { value = it }
    }

    fun onSuccessAcknowledged() {
        _successAcknowledged.value = true
    }

    companion object {
        /**
         * `CODE_LENGTH` bounds the typed code and gates confirmation, and `RESEND_TIMER` is the
         * resend delay in milliseconds, which is 15 seconds.
         */
        private const val CODE_LENGTH = 6
        private const val RESEND_TIMER = 15000L
    }
}
