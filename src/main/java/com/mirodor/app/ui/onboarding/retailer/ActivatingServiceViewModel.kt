/*
 * Waits for a device matching iccid to show up in the tracking device list and reports success or
 * failure through activationResult. After a short delay, checkIfAddedToTrackingDevices starts
 * three sibling coroutines: one watches the repository's device stream, one polls the server on a
 * fixed interval, and one enforces a timeout. A match posts true and cancels the whole
 * viewModelScope. The timeout posts false and cancels only the activation coroutine. Set iccid
 * before starting, because the observer reads it on each emission.
 */
package com.mirodor.app.ui.onboarding.retailer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dispatchers.DispatcherProvider
import livedata.Event
import livedata.SingleLiveEvent
import timber.log.Timber
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import util.tickerFlow

class ActivatingServiceViewModel(
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val userAccountRepository: UserAccountRepository,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    private val pollIntervalMillis = 15_000L
    private val activationTimeoutMillis = 120_000L
    val activationResult = SingleLiveEvent<Event<Boolean>>()

    private val activating = MutableLiveData<Boolean>()
    var iccid = ""

    /**
     * Sets LiveData.value directly, which relies on running on the main dispatcher chosen in
     * checkIfAddedToTrackingDevices.
     */
    private suspend fun awaitActivatingTimeout() {
        delay(activationTimeoutMillis)
        activationResult.value = Event(false)
        activating.value = false
    }

    // Polling to check if new device was added to the server
    private suspend fun startDevicePolling() {
        Timber.d("Starting tracking device polling")
        tickerFlow(pollIntervalMillis).collect {
            refreshTrackingDevices()
        }
    }

    fun checkIfAddedToTrackingDevices() {
        viewModelScope.launch(dispatcherProvider.main()) {
            // Kept so the timeout child can cancel this parent, stopping the observer and poller
            // without cancelling the whole viewModelScope.
            val activationScope = this
            delay(3000)
            launch {

                trackingDeviceRepository.observeDevices()
                    .collect {
                        if (TrackingDeviceRepository.matchesIccidOrLfid(iccid, it)) {
                            Timber.d("!!!!!Iccid is in tracking device list. Moving to dashboard!!!!!")
                            userAccountRepository.getUserAccount()
                            activationResult.value = Event(true)
                            // This cancels the entire viewModelScope, including the timeout, so
                            // false is not posted afterwards, and this view model can launch
                            // nothing more in that scope.
                            viewModelScope.cancel()
                        }

                    }
            }.invokeOnCompletion {
                Timber.i("invoking onCompletion of child job")
            }
            launch {
                startDevicePolling()
            }
            launch {
                awaitActivatingTimeout()
                activationScope.cancel()
            }
        }.invokeOnCompletion {
            Timber.i("invoking onCompletion of parent job")
        }
    }

    suspend fun refreshTrackingDevices() {
        // Uses .value, so it must be called on the main thread.
        activating.value = true
        trackingDeviceRepository.fetchDevicesFromServer()
        activating.value = false
    }

}
