/*
 * Drives a device's Wi-Fi setup screen. startSetup stores the chosen network and password, sends
 * them over Bluetooth to a device the manager already reports as connected, and starts three
 * things: a timeout, a periodic sync request and a listener for WifiConfigurationResponse
 * messages. Each response code updates the step icons, texts and colours that the screen observes
 * through read-only LiveData, and code 4 ends the device phase. For a known trusted place,
 * processWifiCredential then checks the last known location, registers the SSID and password hash
 * with the server, stores the credential locally and reports through one-shot events. Because the
 * network, password and place fields are lateinit, startSetup must run before any retry.
 */
package com.mirodor.app.ui.wifi_setup

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mirodor.app.R
import app.analytics2.AnalyticsTracker
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backend.servermodels.SetTrustedPlaceAssociatedAP
import com.mirodor.app.backservices.ble.JioBluetoothDevice
import com.mirodor.app.backservices.ble.JioBluetoothManager
import app.config.model.WifiCredentialEntity
import device.command.WifiConfigurationResponse
import app.location2.LocationProvider
import app.repository.ReminderRepository
import app.repository.TrustedPlaceRepository
import galrivik.model.TrustedPlaceWithDevicesModel
import app.wifi.BitWifiManager
import com.mirodor.util.HexUtil
import util.tickerFlow
import livedata.SingleLiveEvent
import resources.ResourceProvider
import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import analytics.AnalyticsHandler
import dispatchers.DispatcherProvider
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException

class WifiConnectViewModel constructor(
    private val galriVikRepository: TrustedPlaceRepository,
    private val wifiCredentialsRepository: ReminderRepository,
    private val resourceProvider: ResourceProvider,
    private val jioBluetoothManager: JioBluetoothManager,
    private val locationProvider: LocationProvider,
    private val bitWifiManager: BitWifiManager,
    private val dispatchersProvider: DispatcherProvider,
    private val analyticsHandler: AnalyticsHandler
) : ViewModel() {

    /**
     * Set on the first status 4 and never cleared, so any later 4 from the same subscription does
     * nothing.
     */
    private var connected: Boolean = false
    /**
     * Handles of the two timers, which cancelJobs cancels and clears. The message subscription's
     * job is not kept here, so it keeps running until viewModelScope ends.
     */
    private var connectionTimeoutJob: Job? = null
    private var statusRequestJob: Job? = null
    private var deviceId: String? = null
    private lateinit var selectedWifi: WifiAPModel
    private lateinit var password: String
    private lateinit var placeToSetup: TrustedPlaceWithDevicesModel
    /**
     * Milliseconds passed to delay: 120000 ms is two minutes from sending the credentials to a
     * timeout event, unless status 4 or 5 cancels the timer first.
     */
    private val connectionTimeoutMillis: Long = 120000

    /**
     * -1 means no trusted place. Status 4 then emits the credential straight away instead of
     * calling processWifiCredential.
     */
    private var trustedPlaceId: Long = -1

    /**
     * Setting the fields to null after cancelling lets this run more than once, for example at
     * status 5 and again later, without touching a stale job.
     */
    private fun cancelJobs() {
        connectionTimeoutJob?.cancel()
        connectionTimeoutJob = null

        statusRequestJob?.cancel()
        statusRequestJob = null
    }

    private fun startConnectionTimer() {
        // The new job overwrites any earlier one without cancelling it, so only the latest timer
        // can be reached through cancelJobs.
        connectionTimeoutJob = viewModelScope.launch {
            delay(connectionTimeoutMillis)
            Logger.AppLogger.info("Connection timed out!!")
            timeoutEvent.value = true
            // Stops the sync requests but not the message subscription, so a late status 4 can
            // still complete setup after the timeout event.
            statusRequestJob?.cancel()
        }
    }

    private fun startConnectionStatusRequestTimer(device: JioBluetoothDevice) {
        // Asks the device to sync at each tick of tickerFlow(7000L) so it keeps reporting its
        // state. This continues until cancelJobs or the timeout job cancels it.
        statusRequestJob = tickerFlow(7000L).onEach {
            device.sendSyncRequest()
        }.launchIn(viewModelScope)
    }

    private fun subscribeToWifiStatusUpdates(it: JioBluetoothDevice) {
        // Status 2 is remembered so that a following failure (5) asks for a retry instead of a timeout
        var lastStatus = 0
        // Reacts only to WifiConfigurationResponse messages; any code other than 1 to 5 falls
        // through the when and changes nothing.
        it.messageFlow().onEach { msg ->
            if (msg is WifiConfigurationResponse) {
                when (msg.response) {
                    // Code 1: step 1 is ticked and steps 2 and 3 are enabled.
                    1 -> {
                        connectingState.value = false
                        step1Icon.value = R.drawable.custom_checkbox
                        step2Enabled.value = true
                        step2Icon.value = R.color.wifi_step_complete_text_color
                        step2Text.value = resourceProvider.getStringResource(R.string.wifi_connected_to)
                        step3Icon.value = R.drawable.filler_drawable
                        step3Enabled.value = true
                    }
                    2 -> lastStatus = 2
                    3 -> {
                        // Storing 3 means a following 5 is reported as a timeout, the same as a 5
                        // that arrives with no earlier status.
                        lastStatus = 3
                        step3Enabled.value = false
                        step3Icon.value = R.drawable.custom_checkbox
                        step3Visible.value = true
                        statusText.value = resourceProvider.getStringResource(R.string.wifi_connected_to)
                        step3Color.value = R.color.wifi_step_complete_text_color
                        completionIcon.value = R.drawable.filler_drawable
                        progressVisible.value = true
                    }
                    // Code 5 ends the attempt with a retry or timeout event, and both timers stop
                    // either way.
                    5 -> {
                        if (lastStatus == 2) {
                            retryEvent.value = true
                        } else {
                            timeoutEvent.value = true
                        }
                        cancelJobs()
                    }
                    4 -> {
                        if (!connected) {
                            connected = true
                            loading.value = true
                            // With a place id, the credential goes through the location check and
                            // server call with the distance check active. Without one, the entity
                            // carries id -1, and its hash is empty if encryptPassword returns
                            // null.
                            if (trustedPlaceId != -1L) {
                                retryWifiCredential(false)
                            } else {
                                setupCompleteEvent.value = WifiCredentialEntity(
                                    trustedPlaceId,
                                    encryptPassword(password) ?: "",
                                    selectedWifi.ssid,
                                    password,
                                    selectedWifi.frequency,
                                    0,
                                    false
                                )
                            }

                            completionIcon.value = R.drawable.custom_checkbox
                            primaryEnabled.value = true

                            completionText.value = resourceProvider.getStringResource(R.string.wifi_connected_to)
                            completionColor.value = R.color.wifi_step_complete_text_color
                            progressVisible.value = false
                            // Stops the timeout and sync timers once the device reports it is
                            // connected.
                            cancelJobs()
                        }

                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Location.distanceBetween writes the distance in metres into element 0, and the place counts
     * as near when that is below its radius plus 300. Example: a radius of 200 gives a limit of
     * 500, so 450 m passes and 600 m does not.
     */
    private fun isWithinTrustedPlace(
        place: TrustedPlaceWithDevicesModel,
        location: Location
    ): Boolean {
        // Index 0 receives the distance; with a length of 2, index 1 receives the initial bearing,
        // which is unused here.
        val distanceResult: FloatArray = FloatArray(2)
        Location.distanceBetween(
            location.latitude,
            location.longitude,
            place.trustedPlace.latitude,
            place.trustedPlace.longitude,
            distanceResult
        )
        Logger.AppLogger.debug("Distance from TP center is: ${distanceResult[0]} and tp radius is ${place.trustedPlace.radius}")
        return distanceResult[0] < place.trustedPlace.radius + 300
    }

    /**
     * Step and status fields are set from the message subscription, which runs in viewModelScope;
     * each is exposed to the screen as read-only LiveData.
     */
    private val step1Icon = MutableLiveData<Int>()
    val step1IconLive: LiveData<Int> = step1Icon
    private val step2Enabled = MutableLiveData<Boolean>()
    val step2EnabledLive: LiveData<Boolean> = step2Enabled
    private val step2Icon = MutableLiveData<Int>()
    val step2IconLive: LiveData<Int> = step2Icon
    private val step2Text = MutableLiveData<String>()
    val step2TextLive: LiveData<String> = step2Text
    private val step3Enabled = MutableLiveData<Boolean>()
    val step3EnabledLive: LiveData<Boolean> = step3Enabled
    private val step3Icon = MutableLiveData<Int>()
    val step3IconLive: LiveData<Int> = step3Icon
    private val step3Visible = MutableLiveData<Boolean>()
    val step3VisibleLive: LiveData<Boolean> = step3Visible
    private val step3Color = MutableLiveData<Int>()
    val step3ColorLive: LiveData<Int> = step3Color
    private val statusText = MutableLiveData<String?>()
    val statusTextLive: LiveData<String?> = statusText
    private val progressVisible = MutableLiveData<Boolean>()
    val progressVisibleLive: LiveData<Boolean> = progressVisible
    private val completionIcon = MutableLiveData<Int>()
    val completionIconLive: LiveData<Int> = completionIcon

    private val primaryEnabled = MutableLiveData<Boolean>()
    val primaryEnabledLive: LiveData<Boolean> = primaryEnabled

    private val completionColor = MutableLiveData<Int>()
    val completionColorLive: LiveData<Int> = completionColor
    private val completionText = MutableLiveData<String>()
    val completionTextLive: LiveData<String> = completionText

    /**
     * These SingleLiveEvent fields carry one-shot signals (retry, timeout, finish, messages,
     * completion) rather than lasting screen state.
     */
    private val retryEvent = SingleLiveEvent<Boolean>()
    val retryEventLive: LiveData<Boolean> = retryEvent
    private val timeoutEvent = SingleLiveEvent<Boolean>()
    val timeoutEventLive: LiveData<Boolean> = timeoutEvent

    private val loading = MutableLiveData<Boolean>()
    val loadingLive: LiveData<Boolean> = loading

    private val setupCompleteEvent = SingleLiveEvent<WifiCredentialEntity>()
    val setupCompleteEventLive: LiveData<WifiCredentialEntity> = setupCompleteEvent

    private val finishEvent = SingleLiveEvent<Boolean>()
    val finishEventLive: LiveData<Boolean> = finishEvent

    /**
     * Carries every user-facing message, including the success text set after a server 200.
     */
    private val errorMessage = SingleLiveEvent<String>()
    val errorMessageLive: LiveData<String> = errorMessage

    private val connectingState = MutableLiveData<Boolean>()
    val connectingStateLive: LiveData<Boolean> = connectingState
    /**
     * Derives a PBKDF2 key from the password and a fixed salt through HexUtil and returns its
     * encoded bytes as hex. Returns null only for the two caught exceptions; any other exception
     * propagates to the caller.
     */
    private fun encryptPassword(password: String): String? {
        return try {
            val passwordChars = password.toCharArray()

            val saltBytes = "080820181230CDT".toByteArray()
            val key = HexUtil.INSTANCE.pbkdf2Key(
                passwordChars,
                saltBytes
            )
            val bytes = key.encoded
            HexUtil.INSTANCE.toHex(bytes)

        } catch (nse: NoSuchAlgorithmException) {
            nse.printStackTrace()
            null
        } catch (ikse: InvalidKeySpecException) {
            ikse.printStackTrace()
            null
        }
    }

    /**
     * Reads selectedWifi and password, so these must already be set. If the manager has no
     * connected device for this id, only an error message is emitted and no timer or subscription
     * starts.
     */
    private fun connectToDevice(deviceId: String) {
        jioBluetoothManager.getConnectedDevice(deviceId)?.let { deviceToConnect ->
            deviceToConnect.sendWifiCredentials(
                selectedWifi.ssid,
                password,
                selectedWifi.frequency,
                true,
                null
            )
            // Timer, sync polling and subscription start after the credentials are sent. Each call
            // creates a new subscription.
            startConnectionTimer()
            startConnectionStatusRequestTimer(deviceToConnect)
            subscribeToWifiStatusUpdates(deviceToConnect)
            connectingState.value = true
            step1Icon.value = R.drawable.filler_drawable
        } ?: run {
            errorMessage.value = "Unknown Error: Please try setting up again. "
        }
    }

    /**
     * The fields must be assigned before connectToDevice, which reads the lateinit selectedWifi
     * and password and would otherwise throw UninitializedPropertyAccessException.
     */
    fun startSetup(deviceId: String, trustedPlaceId: Long, wifiModel: WifiAPModel, pw: String) {
        this.deviceId = deviceId
        this.trustedPlaceId = trustedPlaceId
        (wifiModel).let { wifi ->
            selectedWifi = wifi
            this.password = pw
            statusText.value = resourceProvider.getString(R.string.wifi_connecting, wifi.ssid)
            connectToDevice(deviceId)
        }
    }

    /**
     * Reads placeToSetup, which is assigned only inside processWifiCredential after the place
     * lookup succeeds. Called earlier, it throws UninitializedPropertyAccessException.
     */
    fun isConnectionMode() =
        placeToSetup.trustedPlace.associatedApStrictMode == TrustedPlaceEntity.AssociatedApMode.CONNECTION

    /** Setting up a place's Wi-Fi while away from it, once confirmed: no distance check. */
    fun confirmForget(dontCheckTP: Boolean) = retryWifiCredential(dontCheckTP)

    /**
     * Reuses the network and password from startSetup, so it must follow that call.
     */
    fun retryWifiCredential(dontCheckTP: Boolean) {
        processWifiCredential(dontCheckTP, password, selectedWifi)
    }

    /**
     * Sets loading on the caller's thread, then does the lookup, location check and server call on
     * the IO dispatcher. There, LiveData is changed with postValue or with value inside
     * withContext(main), because value may only be set on the main thread.
     */
    fun processWifiCredential(dontCheckTP: Boolean, pw: String, wifi: WifiAPModel) {
        loading.value = true
        viewModelScope.launch(dispatchersProvider.io()) {
            val tp = galriVikRepository.getPlaceById(trustedPlaceId)
            if (tp != null) {
                Logger.AppLogger.debug("Setting up tp: $tp")
                placeToSetup = tp

                // Starts true, so a missing location or a failing lookup does not block setup;
                // only a known location outside the range fails the check.
                var isWithinTrustedPlace = true
                try {
                    val lastKnownLocation = locationProvider.getLastKnownLocation()
                    if (lastKnownLocation != null) {
                        if (!isWithinTrustedPlace(tp, lastKnownLocation))
                            isWithinTrustedPlace = false
                    }

                } catch (e: Exception) {
                    Logger.AppLogger.error(e)
                }

                // Outside the place and not confirmed: stop here and signal finishEvent, which is
                // true only for a HOME place. confirmForget(true) can later rerun this with the
                // check skipped.
                if (!isWithinTrustedPlace && !dontCheckTP) {
                    loading.postValue(false)
                    finishEvent.postValue(placeToSetup.trustedPlace.type == TrustedPlaceEntity.PlaceType.HOME)
                    return@launch
                }

                // A null hash is sent to the server as null but stored locally as an empty string.
                val hash = encryptPassword(pw)
                Logger.AppLogger.info("Hash is : [redacted]")
                val data = SetTrustedPlaceAssociatedAP(
                    placeToSetup.trustedPlace.trustedPlaceId,
                    wifi.ssid,
                    hash, null, null
                )
                val response = galriVikRepository.setAssociatedAp(data)
                // Only code 200 counts as success; any other code, including other 2xx codes,
                // takes the error branch.
                if (response.code() == 200) {
                    wifiCredentialsRepository.saveItem(
                        WifiCredentialEntity(
                            placeToSetup.trustedPlace.trustedPlaceId,
                            hash ?: "",
                            wifi.ssid,
                            pw,
                            wifi.frequency,
                            0,
                            false
                        )
                    )
                    // After the local save, removeCredentials runs for this place id and the
                    // places are refetched, still on the IO dispatcher.
                    bitWifiManager.removeCredentials(placeToSetup.trustedPlace.trustedPlaceId)
                    galriVikRepository.fetchPlaces()
                    withContext(dispatchersProvider.main()) {
                        analyticsHandler.logEventWithParams(
                            AnalyticsTracker.AnalyticsEvent.app_wifi_setup_complete,
                            AnalyticsParams(this@WifiConnectViewModel)
                        )
                        jioBluetoothManager.refreshConnectedDevices()
                        loading.value = false
                        errorMessage.value =
                            "Wi-Fi successfully setup for ${placeToSetup.trustedPlace.name}"

                        // The completion event uses the view model's trustedPlaceId, while the
                        // saved entity above uses the id from the fetched place.
                        setupCompleteEvent.value =
                            WifiCredentialEntity(
                                trustedPlaceId,
                                encryptPassword(pw) ?: "",
                                wifi.ssid,
                                pw,
                                wifi.frequency,
                                0,
                                false
                            )
                    }
                } else {
                    // On a server failure the completion event is still emitted after the error
                    // message, with the same fields as on success.
                    withContext(dispatchersProvider.main()) {
                        loading.value = false
                        errorMessage.value = "Error. Unable to set up Wi-Fi."
                        setupCompleteEvent.value =
                            WifiCredentialEntity(
                                trustedPlaceId,
                                encryptPassword(pw) ?: "",
                                wifi.ssid,
                                pw,
                                wifi.frequency,
                                0,
                                false
                            )
                    }
                }
            } else {
                // No place found for trustedPlaceId: same error and completion event as a server
                // failure, with no location check or server call.
                withContext(dispatchersProvider.main()) {
                    loading.value = false
                    errorMessage.value = "Error. Unable to set up Wi-Fi."
                    setupCompleteEvent.value =
                        WifiCredentialEntity(
                            trustedPlaceId,
                            encryptPassword(pw) ?: "",
                            wifi.ssid,
                            pw,
                            wifi.frequency,
                            0,
                            false
                        )
                }
            }
        }
    }

    /**
     * Analytics parameters holding a single home_tp flag. It reads placeToSetup, so it is built
     * only after processWifiCredential has assigned that field.
     */
    class AnalyticsParams(viewModel: WifiConnectViewModel) : HashMap<String, Any>() {
        init {
            put(
                "home_tp",
                viewModel.placeToSetup.trustedPlace.type == TrustedPlaceEntity.PlaceType.HOME
            )

        }
    }
}
