/*
 * Turns a scanned or typed device serial into one navigation state for the retailer onboarding
 * screen. Text edits feed serialValidLiveData through a length check, and a submitted serial first
 * gets activation info to pick a path by hardware revision. Most revisions then go on to
 * checkSubscription, which may also consult the local device list and the user account. Results
 * reach the UI through viewState events, while loadingLiveData brackets the network work.
 */
package com.mirodor.app.ui.onboarding.retailer

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsHandler
import app.analytics2.AnalyticsTracker
import app.auth2.DeviceApi
import network.ApiResult
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.HwRevision
import dispatchers.DispatcherProvider
import logging.Logger
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import livedata.Event
import livedata.SingleLiveEvent
import resources.ResourceProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanBarcodeEntryViewModel(
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val jioApiService: DeviceApi,
    private val dispatcherProvider: DispatcherProvider,
    private val userAccountRepository: UserAccountRepository,
    private val resourceProvider: ResourceProvider,
    private val analyticsHandler: AnalyticsHandler,

    ) : ViewModel() {

    /**
     * Emits the length check's result on every text change, not only when the result flips.
     */
    private val _serialValid = SingleLiveEvent<Boolean>()
    val serialValidLiveData: LiveData<Boolean> get() = _serialValid
    /**
     * Read through a getter, so the backing viewState field, declared further down, is only
     * touched after construction has finished.
     */
    val viewStateLiveData: LiveData<Event<ViewState>> get() = viewState
    private val _loading = SingleLiveEvent<Boolean>()

    val loadingLiveData: LiveData<Boolean> get() = _loading
    /**
     * Assigned only after a successful subscription lookup, so it holds the last serial that
     * reached that point, or empty before then.
     */
    var serialNumber = ""
    val serialTextWatcher: TextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // A null CharSequence becomes the string "null" here, which is four characters and
                // so reports invalid.
                _serialValid.value = isValidSerialNumber(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        }

    fun isValidSerialNumber(serialNumber: String): Boolean {
        // Only length is checked, with no check on the characters: "1234567890123" (13 characters)
        // passes and a 12-character string fails.
        return serialNumber.length >= 13
    }

    fun showCheckInternet() {
        viewState.value = Event(ViewState.CheckInternet)
    }

    /**
     * Only an unchecked state triggers the dialog; a checked state emits nothing.
     */
    fun onSubscriptionChecked(checked: Boolean) {
        if (!checked) {
            viewState.value = Event(ViewState.CheckInternetDialog)
        }
    }


    /**
     * Each state is a one-off instruction for the screen; OrderMismatch carries the serial as its
     * iccid, and WebView2 carries a subscription id that may be null.
     */
    sealed class ViewState {
        object Idle : ViewState()
        object Loading : ViewState()
        object MiroDorInUseDialog : ViewState()
        object ShowError : ViewState()
        object CheckInternetDialog : ViewState()
        object CheckInternet : ViewState()
        object SomethingWentWrong : ViewState()
        object SomethingWentWrongState : ViewState()
        class WebView2(val subscriptionId: String?) : ViewState()
        object DashboardPairing : ViewState()
        class OrderMismatch(val maskedEmail: String, val maskedPhone: String, val iccid: String) : ViewState()

    }

    private val _errorMessage = SingleLiveEvent<String>()
    private val viewState = SingleLiveEvent<Event<ViewState>>()

    /**
     * The caller supplies the validity flag, so a serial is not rechecked here; an invalid one
     * only sets the error message and never starts loading.
     */
    fun onSerialSubmitted(valid: Boolean, serialNumber: String) {
        return if (valid)
            processSerialNumber(serialNumber)
        else {
            _errorMessage.value = resourceProvider.getString(R.string.invalid_imei)
        }
    }

    private fun processSerialNumber(serial: String) {
        // Loading stays true for the revisions that go on to checkSubscription, which clears it
        // when that lookup finishes; every other branch clears it here.
        _loading.value = true
        viewModelScope
            .launch(dispatcherProvider.main()) {
                val ldeviceActivation = jioApiService.getActivationInfo(serial)
                val deviceActivation = ldeviceActivation
                when (deviceActivation) {
                    is ApiResult.Success -> {

                        // HAWKING, DARWIN, REVISION_1, REVISION_3 and REVISION_4 all continue to
                        // the subscription check. TILE shows an error, REVISION_2 emits the
                        // Loading state, and any other revision shows the generic failure state.
                        when (deviceActivation.data.info.hwRevision) {
                            HwRevision.HAWKING -> {
                                checkSubscription(serial)

                            }
                            HwRevision.TILE -> {
                                _loading.value = false
                                viewState.value =
                                    Event(ViewState.ShowError)
                            }
                            HwRevision.DARWIN -> {
                                checkSubscription(serial)

                            }
                            HwRevision.REVISION_3, HwRevision.REVISION_4, HwRevision.REVISION_1 -> {
                                checkSubscription(serial)

                            }
                            HwRevision.REVISION_2 -> {
                                _loading.value = false
                                viewState.value =
                                    Event(ViewState.Loading)
                            }
                            else -> {
                                _loading.value = false
                                viewState.value =
                                    Event(ViewState.SomethingWentWrongState)

                            }
                        }
                        // Logged on every successful activation lookup after the revision branch
                        // has run, including the TILE and fallback branches, with the revision's
                        // enum name as device_type.
                        analyticsHandler
                            .logEventWithParams(
                                AnalyticsTracker.AnalyticsEvent.app_retail_checkout_scanned_qr_device,
                                object : HashMap<String, Any>() {
                                    init {
                                        put("device_type", deviceActivation.data.info.hwRevision.name)
                                    }
                                }
                            )
                    }
                    is ApiResult.Error -> {
                        _loading.value = false
                        viewState.value =
                            Event(ViewState.SomethingWentWrongState)
                    }
                    else -> {
                        _loading.value = false
                        viewState.value =
                            Event(ViewState.CheckInternet)
                    }

                }
            }
    }

    // A serial counts as registered when a registered device's ICCID contains it or it contains the device's LFID.
    private fun isRegisteredSerial(serial: String): Boolean {
        // Returns on the first registered match, so an empty device list, or one with no
        // registered device, yields false.
        val devices = trackingDeviceRepository.getDevices()
        devices.forEach {
            if (!it.iccid.isNullOrBlank()) {
                // The ICCID must contain the serial, so serial "12345" matches ICCID
                // "8991000012345".
                if (it.iccid!!.contains(serial)) {
                    if (it.registered) {
                        return true
                    }
                }
            }
            if (!it.lfid.isNullOrBlank()) {
                // The direction is reversed from the ICCID check: here the serial must contain the
                // LFID, so serial "ABC123XYZ" matches LFID "123".
                if (serial.contains(it.lfid!!)) {
                    if (it.registered) {
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun checkSubscription(serialNumber: String) {
        // Runs as its own coroutine, separate from the one in processSerialNumber that launched
        // it.
        viewModelScope.launch(dispatcherProvider.main()) {
            Logger.AppLogger.debug("getting device subscription status")
            val electronicDeviceRegistrationResponse =
                jioApiService.getSubscriptionStatus(serialNumber)
            withContext(dispatcherProvider.main()) {

                // Cleared before any branch runs, so every outcome, including an error, ends the
                // loading indicator.
                _loading.value = false

                when (electronicDeviceRegistrationResponse) {
                    is ApiResult.Success -> {
                        Logger
                            .AppLogger
                            .debug("got device subscription status success with ${electronicDeviceRegistrationResponse.data}")

                        _loading.value = false

                        this@ScanBarcodeEntryViewModel.serialNumber = serialNumber
                        val subscriptionStatus = electronicDeviceRegistrationResponse.data
                        // Decision tree for an active subscription: the owner's serial is either
                        // already in use or goes to pairing. A non-owner gets an order mismatch
                        // screen when a hint exists, and the generic failure otherwise.
                        if (subscriptionStatus.message.isActiveSubscription) {
                            Logger.AppLogger.info("is active subscription")

                            if (subscriptionStatus.message.isSubscriptionOwner) {
                                Logger.AppLogger.info("is subscription owner")

                                // Checks against the locally held device list, with no further
                                // network call, to decide between the in-use dialog and pairing.
                                if (this@ScanBarcodeEntryViewModel.isRegisteredSerial(
                                        serialNumber
                                    )
                                ) {

                                    Logger.AppLogger.info("already registered serial number $serialNumber, going to showMirodorInUseDiallog")

                                    viewState.value =
                                        Event(ViewState.MiroDorInUseDialog)
                                } else {
                                    Logger.AppLogger.info("not registered serial number, going to dashboard pairing")

                                    viewState.value =
                                        Event(ViewState.DashboardPairing)
                                }
                            } else {
                                Logger.AppLogger.info("is not subscription owner")
                                // Logged for every non-owner result, before the hint is examined.
                                analyticsHandler
                                    .logEvent(AnalyticsTracker.AnalyticsEvent.app_order_mismatch)
                                if (subscriptionStatus.message.hint != null) {
                                    Logger.AppLogger.info("hint not null, going to order validation")

                                    // A missing masked email or phone becomes an empty string, so
                                    // OrderMismatch always gets non-null text.
                                    val maskedEmail =
                                        subscriptionStatus.message.hint?.masked_email ?: ""
                                    val maskedPhone =
                                        subscriptionStatus.message.hint?.masked_phone_number ?: ""
                                    viewState.value =
                                        Event(
                                            ViewState.OrderMismatch(
                                                maskedEmail,
                                                maskedPhone,
                                                serialNumber
                                            )
                                        )
                                } else {
                                    Logger.AppLogger.info("hint is null, going to somethingwentwrong")

                                    viewState.value =
                                        Event(ViewState.SomethingWentWrong)
                                }
                            }
                        } else {
                            // For an inactive subscription, the user's account decides which
                            // subscription id, if any, the web view receives.
                            Logger.AppLogger.info("is not active subscription")
                            withContext(dispatcherProvider.main()) {
                                Logger.AppLogger.info("getting user account")

                                val userResponse = userAccountRepository.getUserAccount()
                                withContext(dispatcherProvider.main()) {

                                    when (userResponse) {
                                        is ApiResult.Success -> {
                                            Logger.AppLogger.info("got useraccount success with ${userResponse.data}")


                                            // A null list and an empty list lead to the same
                                            // result: WebView2 with a null id.
                                            val subscriptions = userResponse.data.user.subscriptions
                                            if (subscriptions != null) {
                                                Logger.AppLogger.info("useraccount subscriptions not null")

                                                if (subscriptions.isEmpty()) {
                                                    Logger.AppLogger.info("useraccount subscriptions empty, going to webview with null sub id")

                                                    viewState.value =
                                                        Event(ViewState.WebView2(null))
                                                } else {
                                                    // Only the first subscription in the list is used;
                                                    // any others are ignored.
                                                    Logger.AppLogger.info("useraccount has existing subscriptions, going to webview with existing subid ${subscriptions[0].subscriptionId} ")

                                                    viewState
                                                        .value = Event(
                                                        ViewState
                                                            .WebView2(subscriptions[0].subscriptionId)
                                                    )
                                                }
                                            } else {
                                                Logger.AppLogger.info("subscriptions was null, going to webview with null sub id")

                                                viewState.value = Event(ViewState.WebView2(null))
                                            }
                                        }
                                        else -> {
                                            Logger.AppLogger.info("get user account error, going to checkInternetDialog")

                                            viewState.value =
                                                Event(ViewState.CheckInternet)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    is ApiResult.Error -> {
                        // A server error from the subscription lookup leaves serialNumber
                        // unchanged and shows the generic failure state.
                        viewState.value = Event(ViewState.SomethingWentWrongState)
                    }
                    is ApiResult.NetworkError,
                    is ApiResult.UnknownError -> {
                        viewState.value = Event(ViewState.CheckInternet)
                    }
                }
            }
        }
    }

    /**
     * Emits the invalid-serial message resource when a serial is submitted as invalid; exposed
     * through a getter like the other streams.
     */
    val errorMessageLiveData: SingleLiveEvent<String> get() = _errorMessage

}
