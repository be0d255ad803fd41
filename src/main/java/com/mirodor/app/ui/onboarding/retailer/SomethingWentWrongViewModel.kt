/*
 * Drives a retail onboarding error screen and decides when the user can move on from it. The
 * screen first calls setErrorInfo, which records why it was shown and the scanned iccid. For most
 * causes that call starts watching the tracking-device list and posts a dashboard navigation once
 * the iccid turns up there; onRetry then only refreshes devices from the server. For an order
 * mismatch, onRetry instead checks subscription info and falls back to a gift check on the user
 * account. Results reach the screen through three LiveData streams: navigation events, message
 * strings and a loading flag.
 */
package com.mirodor.app.ui.onboarding.retailer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.ErrorResponse
import com.mirodor.app.backend.servermodels.UserAccount
import com.mirodor.app.ui.onboarding.parentalconsent.SomethingWentWrongFragment
import dispatchers.DispatcherProvider
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import messaging.HelpLauncher
import network.ApiResult
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import resources.ResourceProvider
import livedata.Event
import livedata.SingleLiveEvent

class SomethingWentWrongViewModel(
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val userAccountRepository: UserAccountRepository,
    private val resourceProvider: ResourceProvider
) : ViewModel() {

    /**
     * Stays null until setErrorInfo runs, so onboardingType falls back to Retail and onRetry takes
     * the device-refresh branch.
     */
    private var errorFrom: SomethingWentWrongFragment.ErrorFrom? = null
    /**
     * Only setErrorInfo can change this, because the setter is private.
     */
    var iccid = ""
        get() = field
        private set(value) {
            field = value
        }

    /**
     * Picks the help topic from the error cause; both a null cause and any cause other than the
     * two listed map to Retail.
     */
    val onboardingType: HelpLauncher.HelpTag
        get() = when (errorFrom) {
            SomethingWentWrongFragment.ErrorFrom.OrderMismatch -> {
                HelpLauncher.HelpTag.OrderMatching
            }
            SomethingWentWrongFragment.ErrorFrom.BuyAMirodor -> {
                HelpLauncher.HelpTag.BuyAMirodor
            }
            else -> {
                HelpLauncher.HelpTag.Retail
            }
        }

    val navigationEvents = SingleLiveEvent<Event<NavigationEvent>>()
    sealed class NavigationEvent {
        object DashboardEvent : NavigationEvent()
        object CoppaCompliancyEvent : NavigationEvent()
    }

    /**
     * Carries already-resolved string resources, not resource ids, so the screen shows them as
     * given.
     */
    val messages = SingleLiveEvent<Event<String>>()

    val loadingState = MutableLiveData<Event<Boolean>>()

    /**
     * The iccid without the link prefix, if it has one.
     */
    val trimmedIccid: String
        get() = if (iccid.isEmpty()) {
            ""
        } else if (iccid.startsWith(LINK_PREFIX)) {
            iccid.removePrefix(LINK_PREFIX)
        } else {
            iccid
        }

    /**
     * Call this once before onRetry, because both the retry branch and the help topic depend on
     * the stored cause.
     */
    fun setErrorInfo(errorFrom: SomethingWentWrongFragment.ErrorFrom, iccid: String) {
        this.errorFrom = errorFrom
        this.iccid = iccid
        if (errorFrom != SomethingWentWrongFragment.ErrorFrom.OrderMismatch) {
            checkForActivation()
        }
    }

    fun onRetry() {
        if (errorFrom == SomethingWentWrongFragment.ErrorFrom.OrderMismatch) {
            checkSubscriptions()
        } else {
            refreshTrackingDevices()
        }
    }

    /**
     * Runs on the io dispatcher, so it posts navigation with postValue rather than assigning
     * value.
     */
    private fun checkForActivation() = viewModelScope.launch(dispatcherProvider.io) {
        trackingDeviceRepository.observeDevices()
            .collect { trackingDeviceList ->
                if (!TrackingDeviceRepository.matchesIccidOrLfid(iccid, trackingDeviceList)) return@collect
                // The account is fetched here but its result is not used before navigating.
                userAccountRepository.getUserAccount()
                Logger.appLogger.info("!!!!!Iccid is in tracking device list. Moving to dashboard!!!!!")
                navigationEvents.postValue(Event(NavigationEvent.DashboardEvent))
                // Cancelling the whole viewModelScope ends this collection, along with every other
                // coroutine running in that scope.
                viewModelScope.cancel() // Cancel collecting devices list.
            }
    }

    /**
     * Launched without a dispatcher, so it starts on viewModelScope's main dispatcher, which lets
     * it set loadingState.value directly.
     */
    private fun checkIfIsGift() = viewModelScope.launch {
        Logger.appLogger.debug("getting user account")
        loadingState.value = Event(true)
        val userAccountResult = userAccountRepository.getUserAccount()

        withContext(dispatcherProvider.main) {
            when (userAccountResult) {
                is ApiResult.Success<UserAccount> -> {
                    Logger.appLogger.debug("got user account success")

                    val userAccount = userAccountResult.data

                    // Only the first subscription is checked; a null or empty list counts as not a
                    // gift.
                    val isGift = if (userAccount.user.subscriptions.isNullOrEmpty()) {
                        false
                    } else {
                        if (!userAccount.user.subscriptions.isNullOrEmpty() &&
                            userAccount.user.subscriptions?.get(0)?.isGift == true
                        ) {
                            Logger.appLogger.debug("useraccount subscriptions is not null or empty and has one that is isGift true, setting isGift to true")
                            userAccount.user.subscriptions?.get(0)?.isGift
                        } else {
                            false
                        }
                    }

                    if (isGift == true) {
                        Logger.appLogger.debug("isGift is true, moving to coppacompliancyfragment")
                        navigationEvents.value = Event(NavigationEvent.CoppaCompliancyEvent)
                    } else {
                        messages.value =
                            Event(resourceProvider.getString(R.string.errMsgPurchaseWrongTileId))
                    }

                    loadingState.value = Event(false)
                }
                is ApiResult.Failure<ErrorResponse> -> {
                    Logger.appLogger.debug("server error")
                    loadingState.value = Event(false)
                    // A 404 is treated like a non-gift account and gets the wrong-tile message;
                    // any other failure code gets the general issue message.
                    if (userAccountResult.code == 404) {
                        messages.value =
                            Event(resourceProvider.getString(R.string.errMsgPurchaseWrongTileId))
                    } else {
                        messages.value =
                            Event(resourceProvider.getString(R.string.mirodor_issue_error))
                    }
                }
                else -> {
                    Logger.appLogger.debug("unknown error")
                    loadingState.value = Event(false)
                    messages.value =
                        Event(resourceProvider.getString(R.string.mirodor_issue_error))
                }
            }
        }
    }

    /**
     * Any non-success result, failures included, falls through to checkIfIsGift rather than
     * showing an error directly.
     */
    private fun checkSubscriptions() = viewModelScope.launch(dispatcherProvider.io) {
        val result = userAccountRepository.getSubscriptionInfo()
        withContext(dispatcherProvider.main) {
            when (result) {
                is ApiResult.Success -> {
                    Logger.appLogger.info("Successfully retrieved credit card info")

                    loadingState.value = Event(false)

                    // Any successful subscription lookup goes to the consent step, without the
                    // gift check.
                    navigationEvents.value = Event(NavigationEvent.CoppaCompliancyEvent)
                }
                else -> {
                    Logger.appLogger.debug("No credit card data on file")
                    checkIfIsGift()
                }
            }
        }
    }

    private fun refreshTrackingDevices() {
        // The flag is set on the caller's thread before launching, so the screen sees loading
        // right away.
        loadingState.value = Event(true)
        viewModelScope.launch {
            val result = trackingDeviceRepository.fetchDevicesFromServer()
            withContext(dispatcherProvider.main) {
                // On success only the loading flag is cleared; navigation still depends on
                // checkForActivation seeing the iccid in the observed device list.
                when (result) {
                    is ApiResult.Success -> {
                        loadingState.value = Event(false)
                    }
                    else -> {
                        loadingState.value = Event(false)
                        messages.value =
                            Event(resourceProvider.getString(R.string.error_network_request_failure))
                    }
                }
            }
        }
    }

    companion object {
        private const val LINK_PREFIX = "https://c.devicelink.example/j/"
    }
}
