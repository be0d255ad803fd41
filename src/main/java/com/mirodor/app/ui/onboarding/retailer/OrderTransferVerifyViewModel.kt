/*
 * Runs a code-entry screen that confirms the transfer of a subscription, identified by an ICCID,
 * to the current user. initialize stores the ICCID and must run first, because the other calls
 * read it. A confirm validates the code on the IO dispatcher, then rechecks the subscription
 * status and signals completion only if the subscription is active and owned. Results go back on
 * the main dispatcher through the loading, message and confirm-enabled events. A shared resend
 * cooldown job controls when a new code can be requested.
 */
package com.mirodor.app.ui.onboarding.retailer

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.DeviceApi
import network.ApiResult
import app.repository.TrackingDeviceRepository
import dispatchers.DispatcherProvider
import livedata.SingleLiveEvent
import com.mirodor.app.backend.servermodels.PostValidateSubscriptionTransferCode
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderTransferVerifyViewModel(
    private val jioApiService: DeviceApi,
    private val dispatcherProvider: DispatcherProvider,
    private val trackingDeviceRepository: TrackingDeviceRepository,
) : ViewModel() {

    /**
     * These are lateinit, so confirm, resend or the status check will throw if any of them reads
     * iccid before initialize has set it.
     */
    private lateinit var maskedEmail: String
    private lateinit var maskedPhone: String
    private lateinit var iccid: String

    private val loadingMutable = SingleLiveEvent<Boolean>()
    val loading: LiveData<Boolean> = loadingMutable

    private val messageMutable = SingleLiveEvent<String>()
    val message: LiveData<String> = messageMutable

    private val confirmEnabledMutable = SingleLiveEvent<Boolean>()
    val confirmEnabled: LiveData<Boolean> = confirmEnabledMutable

    private val resendAvailableMutable = SingleLiveEvent<Boolean>()
    val resendAvailable: LiveData<Boolean> = resendAvailableMutable

    private val transferCompleteMutable = SingleLiveEvent<Boolean>()
    val transferComplete: LiveData<Boolean> = transferCompleteMutable

    // Cooldown before the resend button becomes available again
    private val resendDelayMillis = 30 * 1000L
    /**
     * Holds the current cooldown so a restart can cancel it, leaving at most one timer pending.
     */
    private var retryJob: Job? = null

    /**
     * Starting the cooldown here keeps resend unavailable for the first 30 seconds after the
     * screen opens.
     */
    fun initialize(maskedEmail: String, maskedPhone: String, iccid: String) {
        this.maskedEmail = maskedEmail
        this.maskedPhone = maskedPhone
        this.iccid = iccid

        startResendTimer()
    }

    fun onCodeInputChanged(value: String) {
        // A length of 6 or more enables confirm. For example, "12345" disables it and "123456"
        // enables it. The value is not checked for digits.
        confirmEnabledMutable.value = value.length >= 6
    }

    fun confirmButtonClicked(code: String) {
        loadingMutable.value = true
        // Confirm stays off until a failure path turns it back on. On a completed transfer it is
        // never re-enabled.
        confirmEnabledMutable.value = false

        viewModelScope.launch(dispatcherProvider.io()) {
            when (val response = jioApiService.validateSubscriptionTransfer(
                PostValidateSubscriptionTransferCode(
                    code = code,
                    iccid = iccid
                )
            )) {
                is ApiResult.Success -> {
                    if (response.data.valid) {
                        withContext(dispatcherProvider.main()) {
                            // recheckSubscription launches its own coroutine and returns at once.
                            // Loading stays true until the status result arrives.
                            recheckSubscription()
                        }
                    } else {
                        withContext(dispatcherProvider.main()) {
                            messageMutable.value = "Incorrect code."
                            loadingMutable.value = false
                            confirmEnabledMutable.value = true
                        }
                    }
                }
                else -> {
                    withContext(dispatcherProvider.main()) {
                        loadingMutable.value = false
                        messageMutable.value = "Error requesting code. Please try again."
                        confirmEnabledMutable.value = true
                    }
                }
            }
        }
    }

    /**
     * Resend leaves the confirm state alone. Only a successful request restarts the cooldown, so
     * after a failure the button stays available.
     */
    fun resendButtonClicked() {
        loadingMutable.value = true
        viewModelScope.launch {
            when (val response = jioApiService.requestSubscriptionTransferCode(iccid)) {
                is ApiResult.Success -> {
                    withContext(dispatcherProvider.main()) {
                        loadingMutable.value = false
                        messageMutable.value = "Code requested."
                        startResendTimer()
                    }
                }
                else -> {
                    withContext(dispatcherProvider.main()) {
                        loadingMutable.value = false
                        messageMutable.value = "Error retrieving subscription status. Please try again."
                    }
                }
            }
        }
    }

    private fun recheckSubscription() {
        viewModelScope.launch(dispatcherProvider.io()) {
            when (
                val response = jioApiService.getSubscriptionStatus(iccid)
            ) {
                is ApiResult.Success -> {
                    // Both flags must be true. An active subscription that is not owned by this
                    // user still shows the contact error.
                    if (response.data.message.isActiveSubscription && response.data.message.isSubscriptionOwner) {
                        withContext(dispatcherProvider.main()) {
                            // The device list is refreshed before completion is signalled, so the
                            // next screen can see the transferred device.
                            trackingDeviceRepository.refreshDevices()
                            transferCompleteMutable.value = true
                        }
                    } else {
                        withContext(dispatcherProvider.main()) {
                            loadingMutable.value = false
                            messageMutable.value =
                                "Error transferring order. Please contact Customer Experience."
                            confirmEnabledMutable.value = true
                        }
                    }
                }
                else -> {
                    withContext(dispatcherProvider.main()) {
                        loadingMutable.value = false
                        messageMutable.value = "Error requesting code. Please try again."
                        confirmEnabledMutable.value = true
                    }
                }
            }
        }
    }

    private fun startResendTimer() {
        resendAvailableMutable.value = false
        // Cancelling first stops an older timer from turning resend on too early. For example,
        // opening at 0 s and resending at 10 s moves availability from 30 s to 40 s.
        retryJob?.cancel()
        // Because this runs in viewModelScope, the wait ends when the ViewModel is cleared, and
        // resend is then never shown as available.
        retryJob = viewModelScope.launch(dispatcherProvider.default()) {
            delay(resendDelayMillis)
            withContext(dispatcherProvider.main()) {
                resendAvailableMutable.value = true
            }
        }
        retryJob?.start()
    }
}
