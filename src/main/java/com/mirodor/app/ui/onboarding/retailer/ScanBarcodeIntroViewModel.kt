/*
 * Starts account deletion through the repository and publishes the deletion state and a loading
 * flag as one-shot events. Because the work runs on the IO dispatcher, results go out with
 * postValue rather than value. A Success result maps to INITIATED and logs an analytics event
 * marked as coming from onboarding. Any other result maps to FAILED.
 */
package com.mirodor.app.ui.onboarding.retailer

import analytics.AnalyticsHandler
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import network.ApiResult
import app.repository.UserAccountRepository
import app.repository.UserAccountRepository.UserAccountState
import app.analytics2.AnalyticsTracker.AnalyticsEvent

class ScanBarcodeIntroViewModel(
    private val userAccountRepository: UserAccountRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val analyticsHandler: AnalyticsHandler,
) : ViewModel() {

    private val _deleteAccountState: SingleLiveEvent<UserAccountState> =
        SingleLiveEvent()
    val deleteAccountState: LiveData<UserAccountState> = _deleteAccountState

    private val _loading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val loading: LiveData<Boolean> = _loading

    /**
     * Loading is set with .value before the coroutine starts, so callers must be on the main
     * thread.
     */
    fun initiateDeleteAccount() {
        _loading.value = true
        viewModelScope.launch(dispatcherProvider.io()) {
            val response = userAccountRepository.deleteAccount()

            when (response) {
                is ApiResult.Success -> {
                    _deleteAccountState.postValue(
                        UserAccountState.INITIATED
                    )
                    // The anonymous HashMap subclass with an init block builds a one-entry
                    // parameter map, onboarding to true.
                    analyticsHandler.logEventWithParams(
                        AnalyticsEvent.app_account_deletion_request,
                        object : HashMap<String, Boolean>(){
                            init {
                                put("onboarding", true)
                            }
                        }
                    )
                }
                else -> {
                    _deleteAccountState.postValue(
                        UserAccountState.FAILED
                    )
                }
            }

            // Sits after the when block, so loading is cleared whether deletion succeeded or
            // failed.
            _loading.postValue(false)

        }
    }
}
