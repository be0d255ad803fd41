/*
 * Runs a camera QR scan for device onboarding and turns the scanned code into a screen state for
 * the view. Two timer jobs are started together by the lifecycle callbacks: one posts to
 * cameraReady on each tick, and the other posts Scanning after pictureTimeoutMillis. Each picture
 * goes through pictureCallback to ML Kit. The first readable value cancels both timers and
 * triggers an activation lookup, then a subscription check. Each outcome is published as a
 * ScanState through liveStateEvent, with loadingEvent switched on and off around the network work.
 */
package com.mirodor.app.ui.onboarding.retailer

import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsHandler
import app.analytics2.AnalyticsTracker
import app.auth2.DeviceApi
import dispatchers.DispatcherProvider
import livedata.Event
import livedata.SingleLiveEvent
import network.ApiResult
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.mirodor.app.backend.servermodels.HwRevision
import util.tickerFlow
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * All network work runs on dispatcherProvider's io dispatcher, and results are pushed to observers
 * with postValue, so the emitters can be called from any thread.
 */
class ScanBarcodeCameraViewModel(
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val jioApiService: DeviceApi,
    private val dispatcherProvider: DispatcherProvider,
    private val userAccountRepository: UserAccountRepository,
    private val analyticsHandler: AnalyticsHandler
) : ViewModel() {
    /**
     * Job that drives the cameraReady ticks; every start path cancels the previous job before
     * replacing it.
     */
    private var pictureTimer: Job? = null
    /**
     * Job for the scan timeout; it is cancelled when a code is decoded, so a late timeout cannot
     * override a result.
     */
    private var scanningTimer: Job? = null
    /**
     * Written only when the subscription status call succeeds, so before that it still holds its
     * initial empty string or an earlier scan's value.
     */
    var serialNumber: String = ""

    /**
     * Outcomes published through liveStateEvent: lifecycle states from the camera callbacks, error
     * states from failed calls, and routing states from the activation and subscription results.
     */
    sealed class ScanState {
        object Scanning : ScanState()
        object CameraStopped : ScanState()
        object Cancelled : ScanState()
        object Suspended : ScanState()
        object Paused : ScanState()
        object NoInternet : ScanState()
        object AlreadyRegistered : ScanState()
        object UnsupportedRevision : ScanState()
        object ServerError : ScanState()
        object DashboardPairing : ScanState()
        object TileDevice : ScanState()
        object SomethingWentWrong : ScanState()
        /**
         * A null subscriptionId is posted when the user account has no subscriptions, whether the
         * list is null or empty.
         */
        class WebView2(val subscriptionId: String?) : ScanState()
        /**
         * The two masked fields fall back to empty strings when the hint lacks them, and iccid
         * carries the scanned code.
         */
        class OrderValidation(
            val maskedEmail: String,
            val maskedPhone: String,
            val iccid: String
        ) : ScanState()
    }

    // How long scanning runs before it is reported as timed out
    private val pictureTimeoutMillis = 25000L

    val serialNumberEvent = SingleLiveEvent<Event<String>>()
    val loadingEvent = SingleLiveEvent<Event<Boolean>>()
    val navigationEvent = SingleLiveEvent<Event<Any>>()
    val torchEvent = SingleLiveEvent<Event<Boolean>>()
    /**
     * Receives true on every tick of pictureTimer.
     */
    val cameraReady = MutableLiveData<Any>()
    val scanningEvent = SingleLiveEvent<Event<Boolean>>()
    /**
     * Kept private so only this class can emit states, while views observe the read-only
     * liveStateEvent.
     */
    private val stateEvent = SingleLiveEvent<Event<ScanState>>()
    val liveStateEvent: LiveData<Event<ScanState>> = stateEvent

    /**
     * Sets scanningEvent, navigationEvent and loadingEvent to true up front, so the view sees the
     * scan as handled before the activation call returns.
     */
    private fun onSerialNumberReceived(serialNumber: String) {
        scanningEvent.postValue(Event(true))
        navigationEvent.postValue(Event(true))
        loadingEvent.postValue(Event(true))
        // Every path in this coroutine posts loading false, except the supported-revision path,
        // where checkSubscription clears loading instead.
        viewModelScope.launch(dispatcherProvider.io()) {

            when (val result = jioApiService.getActivationInfo(serialNumber)) {
                is ApiResult.Success -> {
                    // The hardware revision decides the route: most revisions go on to the
                    // subscription check, REVISION_2 and TILE get their own states, and anything
                    // unmatched is shown as a server error.
                    when (result.data.info.hwRevision) {
                        HwRevision.HAWKING, HwRevision.DARWIN, HwRevision.REVISION_4, HwRevision.REVISION_3, HwRevision.REVISION_1 -> {
                            // Starts a separate coroutine, so this one goes on to the analytics
                            // call without waiting for the subscription result.
                            checkSubscription(serialNumber)
                        }
                        HwRevision.REVISION_2 -> {
                            loadingEvent.postValue(Event(false))
                            stateEvent.postValue(Event(ScanState.UnsupportedRevision))
                        }
                        HwRevision.TILE -> {
                            loadingEvent.postValue(Event(false))
                            stateEvent.postValue(Event(ScanState.TileDevice))
                        }
                        else -> {
                            loadingEvent.postValue(Event(false))
                            stateEvent.postValue(Event(ScanState.ServerError))
                        }
                    }
                    // Runs for every successful lookup, whatever the revision branch did, and
                    // records the revision's enum name as device_type.
                    analyticsHandler.logEventWithParams(
                        AnalyticsTracker.AnalyticsEvent.app_retail_checkout_scanned_qr_device,
                        object : HashMap<String, Any>() {
                            // The anonymous HashMap subclass fills itself in its initializer,
                            // giving a one-entry map.
                            init {
                                put("device_type", result.data.info.hwRevision.name)
                            }
                        }
                    )
                }
                is ApiResult.ServerError -> {
                    loadingEvent.postValue(Event(false))
                    stateEvent.postValue(Event(ScanState.ServerError))
                }
                else -> {
                    // Every result that is neither Success nor ServerError is shown as no
                    // internet.
                    loadingEvent.postValue(Event(false))
                    stateEvent.postValue(Event(ScanState.NoInternet))
                }

            }
        }
    }

    /**
     * The view registers this listener on the camera; each captured picture goes straight to
     * decodeBarcode.
     */
    val pictureCallback = object : CameraListener() {
        override fun onPictureTaken(result: PictureResult) {
            super.onPictureTaken(result)
            timber.log.Timber.i("onPictureTaken called")
            decodeBarcode(result)
        }
    }

    /**
     * If the JPEG bytes do not decode to a bitmap, or no QR code is found, nothing is posted and
     * the timers keep running, so the next tick can lead to another capture.
     */
    private fun decodeBarcode(result: PictureResult) {
        timber.log.Timber.i("running barcode scanner")
        val bytes = result.data
        val bitmap = BitmapFactory.decodeByteArray(
            bytes, 0, bytes.size
        )
        if (bitmap != null) {
            timber.log.Timber.i("got bitmap")
            // Rotation 0 is passed, so the bitmap is scanned exactly as decoded.
            val image = InputImage.fromBitmap(
                bitmap, 0
            )
            // Restricting the scanner to QR codes means other barcode formats in the frame are
            // never reported.
            val options = BarcodeScannerOptions.Builder().setBarcodeFormats(
                Barcode.FORMAT_QR_CODE
            ).build()
            // A new scanner client is created for each picture and closed in the complete
            // listener, whether the task succeeded or failed.
            val scanner = BarcodeScanning.getClient(options)
            timber.log.Timber.i("scanner built")
            val task = scanner.process(image)
            task.addOnSuccessListener { barcodes ->
                if (barcodes.isNotEmpty()) {
                    timber.log.Timber.d(
                        "Scanned iccid: %s", barcodes[0].rawValue
                    )
                    // Only the first detected code is used; if its rawValue is null, the picture
                    // is ignored as if nothing were found.
                    barcodes[0].rawValue?.let { iccid ->
                        scanningTimer?.cancel()
                        pictureTimer?.cancel()
                        onSerialNumberReceived(iccid)
                    }
                }
            }.addOnFailureListener { ex ->
                timber.log.Timber.e(ex)
            }.addOnCompleteListener { scanner.close() }
        }
    }

    private fun startPictureTimer() {
        // Each value emitted by tickerFlow(1000) posts true to cameraReady until the job is
        // cancelled.
        pictureTimer = viewModelScope.launch(dispatcherProvider.io()) {
            tickerFlow(
                1000
            ).onEach {
                cameraReady.postValue(true)
            }.collect()
        }.apply { start() }
    }

    private fun startScanningTimer() {
        // Resets the view's scanning flag to false each time a new scan window begins.
        scanningEvent.postValue(Event(false))
        scanningTimer = viewModelScope.launch(dispatcherProvider.default()) {
            // After 25000 ms with no decoded code, both jobs are cancelled. The Scanning state is
            // still posted, because postValue does not suspend and so runs even after this job has
            // cancelled itself.
            delay(pictureTimeoutMillis)
            pictureTimer?.cancel()
            scanningTimer?.cancel()
            stateEvent.postValue(
                Event(
                    ScanState.Scanning
                )
            )
        }
        // The job from launch is already started, so this call does not change when it runs.
        scanningTimer?.start()
    }

    // A device counts as registered when the scanned code matches its iccid or lfid
    private fun isDeviceRegistered(serialNumber: String) = trackingDeviceRepository.getDevices()
        .any { device ->
            device.iccid.let { iccid ->
                iccid != null && iccid.isNotBlank() && iccid.contains(serialNumber) && device.registered
            } || device.lfid.let { lfid ->
                lfid != null && lfid.isNotBlank() && serialNumber.contains(lfid) && device.registered
            }
        }

    /**
     * Called only for supported revisions, after onSerialNumberReceived has left loading on. Its
     * first step on the main dispatcher is to clear loading, whatever the result.
     */
    private fun checkSubscription(serialNumber: String) {
        viewModelScope.launch(dispatcherProvider.io()) {
            jioApiService.getSubscriptionStatus(serialNumber).let {
                withContext(dispatcherProvider.main()) {
                    loadingEvent.postValue(Event(false))
                    when (it) {
                        is ApiResult.Success -> {
                            // Stores the scanned code only after the subscription status is known,
                            // so it is never set by a failed lookup.
                            this@ScanBarcodeCameraViewModel.serialNumber = serialNumber
                            // An inactive subscription sends the user to the web view. Before
                            // that, the user account is fetched on io and the result is handled
                            // back on main.
                            if (!it.data.message.isActiveSubscription) {
                                timber.log.Timber.i("not active subscription")
                                withContext(dispatcherProvider.io()) {
                                    timber.log.Timber.i("getting user account")
                                    val userResponse = userAccountRepository.getUserAccount()
                                    withContext(dispatcherProvider.main()) {
                                        if (userResponse is ApiResult.Success) {
                                            timber.log.Timber.i("got user account success with $userResponse")
                                            // For example, an account with subscriptions [A, B]
                                            // opens the web view with A's subscriptionId; any
                                            // later entries are not used.
                                            val subscriptions = userResponse.data.user.subscriptions
                                            if (subscriptions == null) {
                                                timber.log.Timber.i("subscription was null, going to webview with null subscription")
                                                stateEvent.postValue(
                                                    Event(ScanState.WebView2(null))
                                                )
                                            } else if (subscriptions.isEmpty()) {
                                                timber.log.Timber.i("subscription was empty $subscriptions , going to webview with null subscriptionid")
                                                stateEvent.postValue(
                                                    Event(ScanState.WebView2(null))
                                                )
                                            } else {
                                                timber.log.Timber.i("subscription was not empty $subscriptions , going to webview with existing subscriptionid")
                                                stateEvent.postValue(
                                                    Event(ScanState.WebView2(subscriptions[0].subscriptionId))
                                                )
                                            }
                                        } else {
                                            // Any non-success account response, including a server
                                            // error, is shown as no internet.
                                            timber.log.Timber.i("network error, going to shownointernetdialog")
                                            stateEvent.postValue(
                                                Event(ScanState.NoInternet)
                                            )
                                        }
                                    }
                                }

                            } else {
                                // An active subscription owned by this user goes to
                                // AlreadyRegistered or DashboardPairing, depending on the local
                                // device list.
                                if (it.data.message.isSubscriptionOwner) {
                                    // A device counts as registered when its stored iccid contains
                                    // the scanned code, or when the scanned code contains its
                                    // lfid. For example, scanning "ABC123" matches iccid
                                    // "XABC123Y" and also lfid "123", but only for devices flagged
                                    // as registered.
                                    if (isDeviceRegistered(serialNumber)) {
                                        timber.log.Timber.i("was active subscription and subscription owner, was registered already, going to showjiobitinusedialog")
                                        stateEvent.postValue(
                                            Event(ScanState.AlreadyRegistered)
                                        )
                                    } else {
                                        timber.log.Timber.i("was active subscription and subscription owner, was not registered, going to dashboard pairing")
                                        stateEvent.postValue(
                                            Event(ScanState.DashboardPairing)
                                        )
                                    }
                                } else {
                                    // The order-mismatch event is logged on every non-owner
                                    // result, before checking whether a hint exists.
                                    analyticsHandler.logEvent(AnalyticsTracker.AnalyticsEvent.app_order_mismatch)
                                    timber.log.Timber.i("was active subscription but not subscription owner")
                                    // A hint is required for OrderValidation; without one the user
                                    // sees the generic error state.
                                    if (it.data.message.hint != null) {
                                        timber.log.Timber.i("has hint, going to ordervalidation")
                                        stateEvent.postValue(
                                            Event(
                                                ScanState.OrderValidation(
                                                    it.data.message.hint?.masked_email
                                                        ?: "",
                                                    it.data.message.hint?.masked_phone_number
                                                        ?: "",
                                                    serialNumber
                                                )
                                            )
                                        )
                                    } else {
                                        timber.log.Timber.i("doesnt have hint, going to somethingwentwrong")
                                        stateEvent.postValue(Event(ScanState.SomethingWentWrong))
                                    }
                                }
                            }
                        }
                        is ApiResult.ServerError -> {
                            timber.log.Timber.i("server error")
                            stateEvent.postValue(Event(ScanState.ServerError))
                        }
                        is ApiResult.NetworkError -> {
                            timber.log.Timber.i("network error")
                            stateEvent.postValue(Event(ScanState.NoInternet))
                        }
                        is ApiResult.UnknownError -> {
                            // Unknown errors use the same NoInternet state as network errors.
                            timber.log.Timber.i("unknown error")
                            stateEvent.postValue(Event(ScanState.NoInternet))
                        }
                    }
                }
            }
        }
    }

    /**
     * True restarts both timers, cancelling any running ones first so no older job is left
     * ticking. False only posts Suspended and leaves the current timers running.
     */
    fun onSuspendChanged(isActive: Boolean) {
        if (isActive) {
            pictureTimer?.cancel()
            scanningTimer?.cancel()
            startScanningTimer()
            startPictureTimer()
        } else {
            stateEvent.postValue(
                Event(
                    ScanState.Suspended
                )
            )
        }
    }

    /**
     * Posts Cancelled and leaves the timers as they are; calling cancelTimers is a separate step.
     */
    fun onCancelled() {
        stateEvent.postValue(
            Event(
                ScanState.Cancelled
            )
        )
    }

    /**
     * Stops both jobs without posting a state, so the view receives nothing further until a
     * restart.
     */
    fun cancelTimers() {
        pictureTimer?.cancel()
        scanningTimer?.cancel()
    }

    /**
     * Unlike resetTimers and the change callbacks, this starts the picture timer before the
     * scanning timer.
     */
    fun restartTimers() {
        pictureTimer?.cancel()
        scanningTimer?.cancel()
        startPictureTimer()
        startScanningTimer()

    }

    /**
     * Same restart logic as onSuspendChanged, but false posts Paused.
     */
    fun onPauseChanged(isActive: Boolean) {
        if (isActive) {
            pictureTimer?.cancel()
            scanningTimer?.cancel()
            startScanningTimer()
            startPictureTimer()

        } else {
            stateEvent.postValue(
                Event(
                    ScanState.Paused
                )
            )
        }
    }

    /**
     * Same restart logic as onSuspendChanged, but false posts CameraStopped.
     */
    fun onStopChanged(isActive: Boolean) {
        if (isActive) {
            pictureTimer?.cancel()
            scanningTimer?.cancel()
            startScanningTimer()
            startPictureTimer()
        } else {
            stateEvent.postValue(
                Event(
                    ScanState.CameraStopped
                )
            )
        }
    }

    /**
     * Cancels both jobs first, so repeated calls never leave two tickers posting to cameraReady.
     */
    fun resetTimers() {
        pictureTimer?.cancel()
        scanningTimer?.cancel()
        startScanningTimer()
        startPictureTimer()
    }

    /**
     * Posts the reverse of the flash state: ON and TORCH both post false, and every other mode
     * posts true.
     */
    fun onTorchStateChanged(state: Flash) {
        when (state) {
            Flash.ON -> {
                torchEvent.postValue(
                    Event(
                        false
                    )
                )
            }
            Flash.TORCH -> {
                torchEvent.postValue(
                    Event(
                        false
                    )
                )
            }
            else -> {
                // Reached for any flash mode other than ON and TORCH, such as OFF.
                torchEvent.postValue(
                    Event(
                        true
                    )
                )
            }
        }
    }
}
