/*
 * Drives a screen that follows one tracking device live, exposing its marker, battery, progress
 * countdown, rotating messages and connection state as LiveData. onResumed starts several
 * coroutines. One relays observed locations for this device into a shared flow, and another
 * filters that flow for fixes newer than the one cached at construction and draws them. Tickers
 * request fresh locations, advance the progress value, show heading hints and cycle
 * remote-configured messages until the first new fix arrives. onPaused cancels them and starts a
 * one-minute timeout, so the two calls are expected to alternate. loadLastLocation draws the
 * cached fix and starts a performance trace that the first drawn new fix stops.
 */
package com.mirodor.app.ui.livemode

import android.location.Location
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backservices.ble.JioBluetoothDevice
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.model.data.DeviceLocationData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.datasource.TrackingDevicesDataSource
import dispatchers.DispatcherProvider
import featureflags.FeatureFlagHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.SingleLiveEvent
import app.logging.AppLogger
import org.joda.time.DateTime
import remoteconfig.RemoteConfigKey
import app.repository.TrackingDeviceRepository
import app.trace.PerformanceTracer
import util.tickerFlow
import java.util.UUID

class LiveModeViewModel(
    private val trackingDevicesDataSource: TrackingDevicesDataSource,
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val jioBluetoothManager: JioBluetoothManager,
    private val featureFlagHandler: FeatureFlagHandler,
    private val moshi: Moshi,
    private val dispatcherProvider: DispatcherProvider,
    private val metricsHandler: PerformanceTracer,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Set only through replaceActiveJob; it holds the pause timeout, which cancelJobs leaves
     * running and onResumed cancels.
     */
    private var activeJob: Job? = null
    private var newLocationJob: Job? = null
    private var messagesJob: Job? = null
    private var progressJob: Job? = null
    private var refreshLocationJob: Job? = null
    private var locationFlowJob: Job? = null
    private var locationHeadingHintJob: Job? = null
    private var warningJob: Job? = null
    /**
     * Set by loadLastLocation and cleared by cancelJobs, so a trace is stopped only if the first
     * new fix arrives before the next pause.
     */
    private var firstLocationTraceId: UUID? = null
    var firstLocationTraced: Boolean = false
        private set
    /**
     * Becomes true on the first accepted new fix and is never reset, so later resumes never replay
     * messages and the progress ticker keeps counting.
     */
    private var newLocationReceived: Boolean = false
    var progress: Float = 0f
    private var messageIndex: Int = 0
    private var bleDevice: JioBluetoothDevice? = null
    private var locationError: Boolean = false
    val isLocationError: Boolean
        get() = locationError
    /**
     * With no replay and no buffer, emit suspends until every current subscriber has taken the
     * value, and a value is dropped when nothing collects, so fixes emitted while newLocationJob
     * is not running are lost.
     */
    private val deviceLocationFlow = MutableSharedFlow<DeviceLocationData>(0, 0)
    /**
     * History of drawn points; its last element is published as lastLatLng before each new point
     * is appended.
     */
    private val latLngs = mutableListOf<LatLng>()
    /**
     * Starts at construction time, so a resume within the first minute delays the first refresh by
     * one second.
     */
    private var lastRefresh: DateTime = DateTime.now()

    /**
     * Throws at construction when the saved state has no deviceId.
     */
    val deviceId: String = savedStateHandle["deviceId"]!!

    /**
     * Captured once; addNewLocationJob ignores any fix not newer than this, so the cached fix
     * drawn by loadLastLocation is not drawn again as a new one.
     */
    private val latestLocationTimestamp =
        trackingDevicesDataSource.getDeviceLocation(deviceId)?.locationTimestamp

    /**
     * Entries are read with the keys message (String), duration (seconds, as Double) and
     * displayOnce. displayOnce entries are removed after being shown, and because this list and
     * messageIndex outlive pause and resume, they stay removed.
     */
    var messages: MutableList<Map<String, Any>> = mutableListOf()
        private set
    private val _uiState = MutableLiveData<LiveModeUIState>()
    val uiState: LiveData<LiveModeUIState> = _uiState
    private val _messageText = MutableLiveData<String?>()
    val messageText: LiveData<String?> = _messageText
    private val _batteryLevel = MutableLiveData<Int>()
    val batteryLevel: LiveData<Int> = _batteryLevel
    private val _progressState = MutableLiveData<ProgressState>()
    val progressState: LiveData<ProgressState> = _progressState
    private val _viewState = SingleLiveEvent<ViewState>()
    val viewState: LiveData<ViewState> = _viewState
    private val _lastLatLng = SingleLiveEvent<LatLng>()
    val lastLatLng: LiveData<LatLng> = _lastLatLng
    private val _markers = SingleLiveEvent<Triple<LatLng, Float, Boolean>>()
    val markers: LiveData<Triple<LatLng, Float, Boolean>> = _markers
    private val _headingHint = SingleLiveEvent<Boolean>()
    val headingHint: LiveData<Boolean> = _headingHint
    private val _location = SingleLiveEvent<Location>()
    val location: LiveData<Location> = _location
    private val _warning = SingleLiveEvent<Boolean>()
    val warning: LiveData<Boolean> = _warning

    init {
        // The header state is set only when the repository knows the device; otherwise uiState
        // holds no value.
        trackingDeviceRepository.getDeviceById(deviceId)?.let { trackingDeviceEntity ->
            _uiState.value = LiveModeUIState(
                trackingDeviceRepository.hasFeature(
                    deviceId,
                    TrackingDeviceEntity.FeatureType.EMERGENCY_SERVICE
                ),
                trackingDeviceEntity.deviceName,
                trackingDeviceEntity.avatarUrl
            )
        }
        messages = getMessages()
    }

    @JvmName("loadMessages")
    private fun getMessages(): MutableList<Map<String, Any>> {
        val listType = Types.newParameterizedType(
            MutableList::class.java,
            Map::class.java,
            String::class.java,
            Int::class.javaObjectType
        )
        // A null result from fromJson becomes an empty list, which addMessagesJob treats as having
        // no messages.
        val messagesAdapter: JsonAdapter<MutableList<Map<String, Any>>> = moshi.adapter(listType)
        return messagesAdapter.fromJson(featureFlagHandler.get(RemoteConfigKey.LiveModeMessages)) ?: mutableListOf()
    }

    /**
     * Example: a refresh 90 seconds ago gives 0, while one 40 seconds ago gives 1000 ms.
     */
    private fun refreshDelay(): Long {
        // initial delay of the refresh ticker, depending on the time of the last refresh
        return if (lastRefresh.plusMinutes(1).isBeforeNow) 0 else 1000L
    }

    private fun addLocationHeadingJob(): Job {
        // Posts the heading hint again on every tick of a 1500 ms ticker until cancelJobs stops
        // it.
        return viewModelScope.launch {
            tickerFlow(1500L).onEach {
                _headingHint.value = true
            }.collect()
        }
    }

    private fun addMessagesJob(): Job? {
        // For an empty list messagesJob stays null, so nothing clears messageText.
        return if (messages.isEmpty()) {
            null
        } else {
            viewModelScope.launch {
                if (!newLocationReceived) {
                    playCurrentMessage()
                    // Each pass moves to the next message, but a displayOnce message is removed
                    // instead, which shifts the next one into the same index; at the last index
                    // the loop wraps to 0. Example: [A once, B, C] plays A, removes it, plays B at
                    // index 0, C at index 1, then wraps back to B.
                    while (true) {
                        if (messageIndex < messages.lastIndex) {
                            if (messages[messageIndex]["displayOnce"] == true) {
                                messages.removeAt(messageIndex)
                            } else {
                                messageIndex++
                            }
                        } else {
                            // We have completed a loop through the list of messages.
                            // If on the last message in the list see if we need to remove once only messages
                            if (messageIndex == messages.lastIndex && messages[messageIndex]["displayOnce"] == true) {
                                messages.removeAt(messageIndex)
                            }
                            messageIndex = 0
                        }
                        // Ends once a new fix has arrived or every message was displayOnce and
                        // removed; otherwise a new fix cancels the job during the delay in
                        // playCurrentMessage.
                        if (newLocationReceived || messages.isEmpty()) return@launch
                        playCurrentMessage()
                    }
                }
            }.apply {
                // Cancellation, from a new fix or from cancelJobs, clears the text, while an
                // ordinary return leaves the last text in place.
                invokeOnCompletion {
                    if (it is CancellationException) {
                        // Cancellation so clear message when the job has entirely completed execution.
                        _messageText.value = null
                    }
                }
            }
        }
    }

    private suspend fun playCurrentMessage() {
        val message = (messages[messageIndex]["message"] as String)
        // Posts on the main dispatcher because LiveData.setValue must run on the main thread.
        withContext(dispatcherProvider.main) {
            _messageText.value = message
        }
        // duration is in seconds, so 2.5 becomes 2500 ms; zero or a negative value keeps the
        // message up until the job is cancelled.
        val messageDuration = ((messages[messageIndex]["duration"] as Double) * 1000).toLong()
        if (messageDuration > 0) {
            kotlinx.coroutines.delay(messageDuration)
        } else {
            kotlinx.coroutines.delay(Long.MAX_VALUE)
        }
    }

    private fun addNewLocationJob(): Job {
        AppLogger.log("Location start timestamp: $latestLocationTimestamp")
        // Only fixes newer than the construction-time timestamp pass (any positive one if none was
        // cached), and only when isStale is true; a fix repeating the previous timestamp is
        // dropped.
        return deviceLocationFlow
            .filter { it.locationTimestamp > (latestLocationTimestamp ?: 0L) }
            .filter { it.isStale }
            .distinctUntilChangedBy { it.locationTimestamp }
            .onEach {
                AppLogger.log("New live mode location timestamp: ${it.locationTimestamp}")
                // The flag is set before the messages job is cancelled, so that loop also sees it.
                newLocationReceived = true
                messagesJob?.cancel()
                handleDeviceLocation(it)
            }.launchIn(viewModelScope)
    }

    private fun addRefreshLocationJob(): Job {
        // Requests a Map-type location every 90 seconds, starting after refreshDelay; each tick
        // updates lastRefresh so the next resume can choose its delay.
        return tickerFlow(90000L, refreshDelay()).onEach {
            lastRefresh = DateTime.now()
            trackingDevicesDataSource.requestLocation(
                TrackingDevicesDataSource.RequestType.Map,
                deviceId
            )
        }.launchIn(viewModelScope)
    }

    private fun addProgressJob(): Job {
        return viewModelScope.launch {
            // Counts only after the first new fix: progress rises by 0.2 every 200 ms, and
            // handleDeviceLocation resets it to 0. Progress carries 10000 - progress*500, for
            // example 9900 after one tick and 5000 at progress 10; about 100 ticks, roughly 20
            // seconds, reach 20 and Done.
            tickerFlow(200L)
                .onEach {
                    if (newLocationReceived) {
                        progress += 0.2F
                        if (progress <= 20F) {
                            _progressState.value = ProgressState.Progress(10000 - (progress * 500).toInt())
                        }
                        if (progress >= 20F) {
                            _progressState.value = ProgressState.Done
                        }
                    }
                }
                .collect()
        }
    }

    private fun addTimeoutJob(): Job {
        return viewModelScope.launch {
            // Sixty seconds after a pause with no resume, the view switches to Loading.
            kotlinx.coroutines.delay(60000)
            _viewState.value = ViewState.Loading()
            this.cancel()
        }
    }

    private fun addWarningJob(): Job {
        return viewModelScope.launch {
            // Two minutes after onResumed the warning event fires, unless a pause cancels it
            // first.
            kotlinx.coroutines.delay(120000)
            _warning.value = true
            this.cancel()
        }
    }

    /**
     * Cancels every job except activeJob, which receives the pause timeout right after this in
     * onPaused.
     */
    private fun cancelJobs() {
        locationFlowJob?.cancel()
        locationFlowJob = null
        messagesJob?.cancel()
        messagesJob = null
        progressJob?.cancel()
        progressJob = null
        newLocationJob?.cancel()
        newLocationJob = null
        firstLocationTraceId = null // invalidate active trace
        refreshLocationJob?.cancel()
        refreshLocationJob = null
        locationHeadingHintJob?.cancel()
        locationHeadingHintJob = null
        warningJob?.cancel()
        warningJob = null
    }

    private fun DeviceLocationData.toLatLng(): LatLng {
        return LatLng(latitude, longitude)
    }

    /**
     * Cancels any previous holder before storing, so only one timeout is ever pending.
     */
    private fun replaceActiveJob(job: Job?) {
        activeJob?.cancel()
        activeJob = job
    }

    private fun handleDeviceLocation(locationData: DeviceLocationData) {
        // An error fix only flags the error and shows Loading; it is not drawn and does not stop
        // the trace.
        if (locationData.updateStatus.state == DeviceLocationData.UpdateStatus.UpdateState.Error) {
            locationError = true
            _viewState.value = (ViewState.Loading())
            return
        }
        // A null bleDevice is not equal to false, so this applies only when a known BLE device is
        // disconnected and the fix is Stationary.
        if (bleDevice?.isConnected == false && locationData.updateStatus.state == DeviceLocationData.UpdateStatus.UpdateState.Stationary) {
            _viewState.value = (ViewState.Loading())
            return
        }
        // Marked as traced even when no trace id is active, so later fixes never try to stop a
        // trace.
        if (!firstLocationTraced) {
            firstLocationTraceId?.let {
                val model = trackingDeviceRepository.getDeviceById(deviceId)?.hwRevision?.name ?: "OTHER"
                val firmware = locationData.extraDeviceInfo?.fwApp ?: ""
                metricsHandler.stopTrace(it, mutableMapOf("hw_revision" to model, "fw_version" to firmware))
            }
            firstLocationTraced = true
        }
        // Publishes the previous point before appending the new one, so observers receive the
        // point preceding this fix.
        latLngs.lastOrNull()?.let {
            _lastLatLng.value = (it)
        }
        // New fixes are never marked as a trusted place, and the marker radius is the fix
        // accuracy.
        _markers.value = Triple(locationData.toLatLng(), locationData.accuracy, false)
        _batteryLevel.value = (locationData.batteryLevel)
        // Restarts the progress countdown from its full value.
        progress = 0F
        _progressState.value = ProgressState.Ready
        latLngs.add(locationData.toLatLng())
    }

    fun refreshDeviceConnection() {
        // initial is true here, unlike in loadLastLocation; the connection flag is whether any
        // connected BLE device has this id.
        _viewState.value = (
            ViewState.Connected(
                initial = true,
                deviceConnected = jioBluetoothManager.getConnectedBleDevices().any { it.deviceId == deviceId }
            )
            )
    }

    fun onLocationReceived(location: Location) {
        _location.value = location
    }

    fun loadLastLocation() {
        val lastLocation = trackingDevicesDataSource.getDeviceLocation(deviceId)
        // safeZoneName comes from a second lookup of the same cached location; a null or empty
        // name means no trusted place.
        val safeZoneName = trackingDevicesDataSource.getDeviceLocation(deviceId)?.safeZoneName
        val isTrustedPlace = !TextUtils.isEmpty(safeZoneName)
        val isBleConnected = jioBluetoothManager.getConnectedBleDevices().any { it.deviceId == deviceId }
        // A trace starts on every call; handleDeviceLocation stops it on the first accepted fix
        // unless a pause has cleared the id first.
        firstLocationTraceId = metricsHandler.startTrace(PerformanceTracer.TraceName.app_live_mode_first_location_update)
        metricsHandler.putAttribute2(firstLocationTraceId!!, "ble_connected", isBleConnected)
        metricsHandler.putAttribute2(firstLocationTraceId!!, "mqtt_connected", lastLocation?.extraDeviceInfo?.mqttConnected ?: false)

        lastLocation?.let {
            latLngs.add(it.toLatLng())
            // A trusted position needs both a BLE connection and a safe zone name. In that case
            // the marker sits at the trusted place centre with its radius (a radius of 50 becomes
            // 50f); otherwise it sits at the fix with its accuracy.
            val trustedPosition = isBleConnected && isTrustedPlace
            _markers.value = Triple(
                if (trustedPosition) LatLng(it.trustedPlaceLat, it.trustedPlaceLong) else it.toLatLng(),
                if (trustedPosition) it.trustedPlaceRadius.toFloat() else it.accuracy,
                trustedPosition
            )

            // Posted only when a cached location exists.
            _viewState.value = ViewState.Connected(
                false,
                isBleConnected,
                trustedPosition
            )
        }
    }

    fun setLocationError(value: Boolean) {
        locationError = value
    }

    fun onResumed() {
        // Cancels the pending pause timeout.
        activeJob?.cancel()
        replaceActiveJob(null)
        // Looked up once per resume; both handleDeviceLocation and the relay below read this
        // snapshot.
        bleDevice = jioBluetoothManager.getConnectedDevice(deviceId)
        bleDevice?.apply {
            if (isConnected) sendLocateRequest()
        }
        val locationsFlow = trackingDevicesDataSource.observeLocations()
        // Relays this device's entry from every emitted list. Unlike handleDeviceLocation it does
        // not return on Error or Stationary, so the battery level is still updated and the fix is
        // still emitted.
        locationFlowJob = locationsFlow.onEach { locations ->
            locations.firstOrNull { it.deviceId == deviceId }?.let { locationData ->
                if (locationData.updateStatus.state == DeviceLocationData.UpdateStatus.UpdateState.Error) {
                    locationError = true
                    _viewState.value = (ViewState.Loading())
                }
                if (bleDevice?.isConnected == false && locationData.updateStatus.state == DeviceLocationData.UpdateStatus.UpdateState.Stationary) {
                    _viewState.value = (ViewState.Loading())
                }
                _batteryLevel.value = (locationData.batteryLevel)
                deviceLocationFlow.emit(locationData)
            }
        }.launchIn(viewModelScope)

        // Job references are overwritten without being cancelled, so each resume relies on the
        // preceding onPaused having called cancelJobs.
        newLocationJob = addNewLocationJob()
        refreshLocationJob = addRefreshLocationJob()
        progressJob = addProgressJob()
        messagesJob = addMessagesJob()
        locationHeadingHintJob = addLocationHeadingJob()
        warningJob = addWarningJob()
    }

    fun onPaused() {
        cancelJobs()
        // Sends a debug request to a still-connected device after the jobs have stopped.
        bleDevice?.apply {
            if (isConnected) sendDebugRequest()
        }
        // Starts the 60 second timeout that the next onResumed cancels.
        replaceActiveJob(addTimeoutJob())
    }

    sealed class ViewState {
        /**
         * active defaults to false, and no call in this class passes it.
         */
        class Loading(val active: Boolean = false) : ViewState()
        /**
         * initial is true from refreshDeviceConnection and false from loadLastLocation; only
         * loadLastLocation sets trustedPlace.
         */
        class Connected(
            val initial: Boolean,
            val deviceConnected: Boolean,
            val trustedPlace: Boolean = false
        ) : ViewState()
    }
}
