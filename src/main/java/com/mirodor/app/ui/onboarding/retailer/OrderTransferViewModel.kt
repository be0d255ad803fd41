/*
 * Requests a subscription transfer code for an ICCID and reports the outcome to the UI through
 * one-shot LiveData events. The network call runs on the IO dispatcher, and the result is then
 * handled on the main dispatcher, where analytics is logged and loading, success, error message
 * and failure are set. Observers see loading turn true, then either success or failure together
 * with an error message.
 */
package com.mirodor.app.ui.onboarding.retailer

import analytics.AnalyticsHandler
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.DeviceApi as JioApiService
import dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.SingleLiveEvent
import network.ApiResult
import app.analytics2.AnalyticsTracker.AnalyticsEvent

class OrderTransferViewModel (
    private val jioApiService: JioApiService,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsHandler: AnalyticsHandler
) : ViewModel() {

    private val _success: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val success: LiveData<Boolean> = _success

    private val _loading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val loading: LiveData<Boolean> = _loading

    private val _errorMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val errorMessage: LiveData<String> = _errorMessage

    private val _failure: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val failure: LiveData<Boolean> = _failure

    /**
     * Uses .value before launching, so this must be called on the main thread; failure is reset so
     * a retry starts from a cleared state.
     */
    fun continueClicked(iccid: String) {
        _loading.value = true
        _failure.value = false
        viewModelScope.launch(context = dispatcherProvider.io()) {
            val result = jioApiService.requestSubscriptionTransferCode(iccid)
            // LiveData only accepts .value on the main thread, which is why the result is handled
            // after this switch.
            withContext(context = dispatcherProvider.main()) {
                when (result) {

                    is ApiResult.Success -> {
                        analyticsHandler
                            .logEvent(AnalyticsEvent.app_request_subscription_transfer_code)
                        // Loading is cleared before success is raised, so a screen reacting to
                        // success does not still show a spinner.
                        _loading.value = false
                        _success.value = true
                    }

                    else -> {
                        // Any result other than Success falls here and gets the same fixed
                        // message, whatever the cause.
                        _loading.value = false
                        _errorMessage.value = "Error requesting code. Please try again."
                        _failure.value = true
                    }
                }
            }
        }
    }

}
