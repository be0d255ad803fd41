/*
 * Drives a two-step phone-number change: the user types a new US number and requests a code, then
 * enters a six-digit code that the repository validates. Input handlers and the two request paths
 * write private MutableLiveData fields, and the view reads them through public LiveData fields and
 * the aliases near the end. The submitting flag decides which step confirmButtonClicked runs, and
 * it becomes true only after a code request succeeds. Network calls run on the IO dispatcher, so
 * results come back through postValue, and the analytics maps are built from whereFrom.
 */
package com.mirodor.app.ui.account

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsHandler
import network.ApiResult
import com.mirodor.app.R
import dispatchers.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import app.repository.UserAccountRepository
import resources.ResourceProvider
import app.analytics2.AnalyticsTracker.AnalyticsEvent

class EditPhoneNumberViewModel(
    private val userAccountRepository: UserAccountRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsHandler: AnalyticsHandler,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Raw phone input as typed, kept apart from the formatted current number below, which only
     * serves as the placeholder.
     */
    private val mutablePhoneNumber = MutableLiveData<String>()
    val phoneNumber: LiveData<String> = mutablePhoneNumber
    private val mutableFormattedPhoneNumber = MutableLiveData<String>()
    val formattedPhoneNumber: LiveData<String> = mutableFormattedPhoneNumber
    /**
     * False means the "Send Code" step and true means the "Confirm" step; confirmButtonClicked
     * branches on this flag.
     */
    private val mutableSubmitting = MutableLiveData(false)
    val submitting: LiveData<Boolean> = mutableSubmitting
    private val mutableCodeRequested = MutableLiveData(false)
    val codeRequested: LiveData<Boolean> = mutableCodeRequested
    private val mutablePhoneEditable = MutableLiveData(true)
    val phoneEditable: LiveData<Boolean> = mutablePhoneEditable
    private val mutableCanResend = MutableLiveData(false)
    val canResend: LiveData<Boolean> = mutableCanResend
    private val mutableCode = MutableLiveData<String>()
    val code: LiveData<String> = mutableCode
    private val mutableIsValid = MutableLiveData(false)
    val isValid: LiveData<Boolean> = mutableIsValid
    /**
     * Starts with no value, unlike the other flags, until the first request sets it.
     */
    private val mutableVerifying = MutableLiveData<Boolean>()
    val verifying: LiveData<Boolean> = mutableVerifying
    /**
     * One-shot event, so a message is not shown again when the view re-subscribes.
     */
    private val mutableErrorMessage = SingleLiveEvent<String>()
    val errorMessage: LiveData<String> = mutableErrorMessage
    val resendVisible = SingleLiveEvent<Boolean>()
    val codeVerified = SingleLiveEvent<Boolean>()

    /**
     * Holds only the most recent resend timer, which onCleared cancels.
     */
    private var resendTimerJob: Job? = null

    /**
     * Set by the caller and copied into every analytics map as "where_from" when it is not null.
     */
    var whereFrom: String? = null

    init {
        // Set the initial conditions
        val user = userAccountRepository.getUser()
        // Without a stored user, the placeholder never gets a value.
        if (user != null) {
            val phoneNumber =
                PhoneNumberUtils.formatNumber(user.phoneNumber, "US") ?: "1 "
            // Drops the first two characters of the formatted number; the "1 " fallback therefore
            // leaves an empty placeholder.
            mutableFormattedPhoneNumber.value = phoneNumber.substring(2)
        }
    }

    /**
     * Shared by the send and resend paths. It sets the UI flags synchronously on the main thread
     * before launching, so the controls are locked at once, and the coroutine reports the result
     * with postValue.
     */
    private fun requestPhoneNumberChange(phoneNumber: String) {
        mutableCanResend.value = false
        mutableIsValid.value = false
        mutablePhoneEditable.value = false
        mutableVerifying.value = true

        viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            val response = userAccountRepository.requestPhoneNumberChange(phoneNumber)

            mutableVerifying.postValue(false)
            // If several values are posted before the main thread runs, only the last is
            // delivered. On success, the code-length check below therefore decides the final
            // isValid, while on failure it stays true so the user can retry.
            mutableIsValid.postValue(true)

            if (response is ApiResult.Success) {
                startResendCodeTimer()

                mutableSubmitting.postValue(true)
                mutableErrorMessage.postValue(resourceProvider.getString(R.string.check_messages))
                val code = mutableCode.value
                // A code entered before a resend keeps confirm enabled, for example when six
                // digits were already typed.
                mutableIsValid.postValue((code?.length ?: 0) >= 6)
                mutableCodeRequested.postValue(true)
            } else {
                mutableErrorMessage.postValue(resourceProvider.getString(R.string.network_error))
                mutableSubmitting.postValue(false)
                mutablePhoneEditable.postValue(true)
            }
        }
    }

    /**
     * Runs inside the request coroutine. After 15 seconds it enables the resend button, which the
     * view reads as requestCodeEnabled.
     */
    private fun startResendCodeTimer() {
        resendTimerJob = viewModelScope.launch(dispatcherProvider.ioDispatcher) {
            // Wait before enabling the resend code button again.
            delay(15000)
            mutableCanResend.postValue(true)
        }
    }

    private fun cancelTimer() {
        resendTimerJob?.cancel()
    }

    /**
     * Resend path. It skips the invalid-number message and the same-number check in
     * confirmButtonClicked, and it silently does nothing if the input does not convert to E.164.
     */
    fun requestCode() {
        val phone = mutablePhoneNumber.value ?: return
        val phoneE164 = PhoneNumberUtils.formatNumberToE164(phone, "US") ?: return
        requestPhoneNumberChange(phoneE164)
    }

    /**
     * Longer input is dropped, so the stored code never exceeds six characters, and confirm is
     * enabled only at exactly six.
     */
    fun onCodeInputChanged(number: String) {
        // Only allow 6 digits in this field
        if (number.length > 6) return

        mutableCode.value = number
        mutableIsValid.value = number.length == 6
    }

    fun onPhoneInputChanged(number: String) {
        // Input of 11 or more characters past a leading "+1" or "1" country code, counting spaces,
        // is ignored and leaves the state unchanged.
        if (number.removePrefix("+1").removePrefix("1").trim().length >= 11) return

        if (number != "+1" && number != "+1 ") {
            mutablePhoneNumber.value = number
        } else {
            // A bare country code is normalized to "+1"
            mutablePhoneNumber.value = "+1"
        }

        // Validity is checked on the input as passed in, not on the normalized value stored above.
        val isValid = PhoneNumberUtils.formatNumberToE164(number, "US") != null
        mutableIsValid.value = isValid
    }

    override fun onCleared() {
        super.onCleared()
        cancelTimer()
    }

    fun confirmButtonClicked() {
        // The initial value is false, so the first press takes the send branch.
        if (mutableSubmitting.value == false) {
            // The user is in the "Send Code" state
            val phone = mutablePhoneNumber.value ?: return

            val phoneE164 = PhoneNumberUtils.formatNumberToE164(phone, "US")

            // Ensure that the phone number is valid at a minimum
            if (phoneE164 == null) {
                mutableErrorMessage.value = resourceProvider.getString(R.string.error_invalid_phone)
                return
            }

            val currentUser = userAccountRepository.getUser()
            // When no user is stored, the comparison is made against the E.164 form of an empty
            // string.
            val currentPhoneNumber = currentUser?.phoneNumber ?: ""
            val currentE164 = PhoneNumberUtils.formatNumberToE164(currentPhoneNumber, "US")

            if (phoneE164 == currentE164) {
                mutableErrorMessage.value = resourceProvider.getString(R.string.phone_number_same)
                return
            }

            requestPhoneNumberChange(phoneE164)
        } else {
            // The user is in the "Confirm" state
            val code = mutableCode.value ?: return
            if (code.length != 6) {
                mutableErrorMessage.value = resourceProvider.getString(R.string.code_invalid)
                return
            }

            // Disables the code field while verifying. Every non-success result below re-enables
            // it, but a valid code leaves it disabled.
            mutableVerifying.value = true
            mutableCodeRequested.value = false

            viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                val response = userAccountRepository.validatePhoneNumberChange(code)

                mutableVerifying.postValue(false)

                if (response is ApiResult.Success) {
                    val verifyResponse = response.data
                    if (verifyResponse.valid) {
                        // Reload the user account
                        userAccountRepository.getUserAccount()
                        analyticsHandler.logEventWithParams(AnalyticsEvent.app_edit_contact_info, SuccessEvent(this@EditPhoneNumberViewModel))
                        // Its only effect is to feed successDialog.
                        resendVisible.postValue(true)
                    } else {
                        // The user's code was invalid
                        mutableErrorMessage.postValue(resourceProvider.getString(R.string.code_invalid))
                        analyticsHandler.logEventWithParams(AnalyticsEvent.app_edit_contact_info, InvalidCodeEvent(this@EditPhoneNumberViewModel))
                        mutableCodeRequested.postValue(true)
                    }
                } else if (response is ApiResult.Failure) {
                    // A Failure result opens the error dialog through codeVerified instead of an
                    // error message.
                    codeVerified.postValue(true)
                    mutableCodeRequested.postValue(true)
                    analyticsHandler.logEventWithParams(AnalyticsEvent.app_edit_contact_info, OtherFailureEvent(this@EditPhoneNumberViewModel))
                } else {
                    mutableErrorMessage.postValue(resourceProvider.getString(R.string.network_error))
                    mutableCodeRequested.postValue(true)
                    analyticsHandler.logEventWithParams(AnalyticsEvent.app_edit_contact_info, NetworkFailureEvent(this@EditPhoneNumberViewModel))
                }
            }
        }
    }

    // The state EditPhoneNumberView reads, over the flow above.
    val codeEnabled: LiveData<Boolean> get() = codeRequested
    /**
     * Aliases that expose the same LiveData under the names the view binds to.
     */
    val confirmEnabled: LiveData<Boolean> get() = isValid
    val phoneNumberEnabled: LiveData<Boolean> get() = phoneEditable
    val requestCodeEnabled: LiveData<Boolean> get() = canResend
    val phoneNumberPlaceholder: LiveData<String> get() = formattedPhoneNumber

    /** Shown once the new number was confirmed with its code. */
    val successDialog: MutableLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Forwards each one-shot success event. A MediatorLiveData observes its sources only while
        // it has active observers of its own.
        addSource(resendVisible) { value = it }
    }

    /** Shown when the server refused the change for another reason than a wrong code. */
    val errorDialog: MutableLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Same forwarding for the error event posted on a Failure result.
        addSource(codeVerified) { value = it }
    }

    /**
     * Delegates unchanged, so both names follow the same length and validity rules.
     */
    fun onPhoneNumberChanged(number: String) = onPhoneInputChanged(number)

    fun onCodeChanged(number: String) = onCodeInputChanged(number)

    /**
     * Analytics parameter map for a verified code. "type" is always "phone", and "where_from" is
     * added only when whereFrom is set.
     */
    class SuccessEvent(model: EditPhoneNumberViewModel) : HashMap<String, Any>() {
        init {
            put("type", "phone")
            put("success", true)
            model.whereFrom?.let {
                put("where_from", it)
            }
        }
    }

    /**
     * Parameters for a code the server reported as not valid.
     */
    class InvalidCodeEvent(model: EditPhoneNumberViewModel) : HashMap<String, Any>() {
        init {
            put("type", "phone")
            put("success", false)
            put("fail_reason", "invalid_code")
            model.whereFrom?.let {
                put("where_from", it)
            }
        }
    }

    /**
     * Parameters for a Failure result, the same case that triggers errorDialog.
     */
    class OtherFailureEvent(model: EditPhoneNumberViewModel) : HashMap<String, Any>() {
        init {
            put("type", "phone")
            put("success", false)
            put("fail_reason", "other")
            model.whereFrom?.let {
                put("where_from", it)
            }
        }
    }

    /**
     * Parameters for any remaining non-Success result.
     */
    class NetworkFailureEvent(model: EditPhoneNumberViewModel) : HashMap<String, Any>() {
        init {
            put("type", "phone")
            put("success", false)
            put("fail_reason", "network")
            model.whereFrom?.let {
                put("where_from", it)
            }
        }
    }

}
