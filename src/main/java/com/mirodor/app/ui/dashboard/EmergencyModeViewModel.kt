/*
 * Drives emergency mode for tracking devices on the dashboard. It turns user actions into activate
 * or cancel requests to the device API, and it mirrors the emergency status that the server
 * reports back into UI state. Device location updates flow into handleDeviceLocations, which picks
 * the current user's active device and moves the EmergencyState. A permanent observer on that
 * state rewrites the title, subtitle, button text and active flag. An activation normally runs
 * emergencyModeButtonClicked, which stores the pending device and raises loading, and then
 * onSlideCompleted, which sends the request while a synthetic progress value climbs.
 * pendingDeviceId and activeDeviceId are the shared state that retries, cancellation and the
 * slider fall back on.
 */
package com.mirodor.app.ui.dashboard

import analytics.AnalyticsHandler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.DeviceApi
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.servermodels.EmergencyModeRequest
import com.mirodor.app.backend.servermodels.Status
import com.mirodor.app.model.data.DeviceLocationData
import dagger.hilt.android.lifecycle.HiltViewModel
import app.datasource.TrackingDevicesDataSource
import dispatchers.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import network.ApiResult
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import resources.ResourceProvider
import app.settings.AppPreferences
import app.analytics2.AnalyticsTracker.AnalyticsEvent
import kotlin.math.abs
import kotlin.math.log10
import com.mirodor.app.R

@HiltViewModel
class EmergencyModeViewModel @Inject constructor(
    private val trackingDevicesDataSource: TrackingDevicesDataSource,
    private val trackingDeviceRepository: TrackingDeviceRepository,
    private val userAccountRepository: UserAccountRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val sharedPrefsStorage: AppPreferences,
    private val jioApiService: DeviceApi,
    private val analyticsHandler: AnalyticsHandler,
    private val resourceProvider: ResourceProvider,
    private val externalScope: CoroutineScope
) : ViewModel() {

    /**
     * A single-shot event rather than plain state. Several methods set it false and then true
     * after a short delay so that observers fire again even when it is already true.
     */
    private val _loading = SingleLiveEvent<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /**
     * Fraction from 0 to 1 written only by startProgress, from a background dispatcher through
     * postValue.
     */
    private val _progress = MutableLiveData<Float>()
    val progress: LiveData<Float> = _progress

    private val _active = MutableLiveData<Boolean>()
    val active: LiveData<Boolean> = _active

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title

    private val _subtitle = MutableLiveData<String>()
    val subtitle: LiveData<String> = _subtitle

    private val _buttonText = MutableLiveData<String>()
    val buttonText: LiveData<String> = _buttonText

    /**
     * Only the two error states write this, and they write a fixed error string into it rather
     * than a real device id.
     */
    private val _deviceId = MutableLiveData<String>()
    val deviceId: LiveData<String> = _deviceId

    private val _alertVisible = SingleLiveEvent<Boolean>()
    val alertVisible: LiveData<Boolean> = _alertVisible

    private val _card = MutableLiveData<Boolean>()
    val card: LiveData<Boolean> = _card

    /**
     * The device the user picked but has not yet had confirmed. It is cleared on a successful
     * request or on cancel, and retryActivation and onSlideCompleted read it.
     */
    private var pendingDeviceId: String? = null
    private var progressJob: Job? = null

    /**
     * The first device whose emergency mode is enabled and whose activatedBy equals the current
     * user's id. It is recomputed on every location update, and deactivation and retries target
     * it.
     */
    var activeDeviceId: String? = null
        private set

    /**
     * Keeps the startup alert in handleDeviceLocations to one showing per view model instance.
     */
    private var alertShown: Boolean = false

    /**
     * Sent with the activation request and logged with the success event. Each button click resets
     * it to true.
     */
    val notifyCareTeam = MutableLiveData(true)

    /**
     * The initial DEACTIVATED value means the state observer in init runs right away, so the
     * inactive texts are set and active becomes false before any device data arrives.
     */
    private val _state = MutableLiveData<EmergencyState>(EmergencyState.DEACTIVATED)
    val state: LiveData<EmergencyState> = _state

    init {
        // The collection runs in viewModelScope, so it stops when the view model is cleared; each
        // emitted list is handled on the collector's dispatcher.
        trackingDevicesDataSource.observeDeviceLocations()
            .onEach { handleDeviceLocations(it) }
            .launchIn(viewModelScope)

        // Translates every state change into texts. Because it is registered with observeForever
        // and no matching removal appears in this class, it stays attached regardless of any
        // lifecycle owner.
        state.observeForever {
            when (it) {
                EmergencyState.ACTIVATED -> {
                    _title.value = resourceProvider.getString(R.string.emergency_mode_active_title)
                    _subtitle.value = resourceProvider.getString(R.string.emergency_mode_active_subtitle)
                    _buttonText.value = resourceProvider.getString(R.string.emergency_mode_active_button)

                    // Setting active only on a real change avoids re-notifying its observers on
                    // every repeated ACTIVATED from location updates. A null initial value also
                    // counts as a change.
                    if (_active.value != true) _active.value = true
                }

                EmergencyState.ACTIVATING -> {
                    _title.value = resourceProvider.getString(R.string.emergency_mode_activating_title)
                    _subtitle.value = resourceProvider.getString(R.string.emergency_mode_activating_subtitle)
                    _buttonText.value = resourceProvider.getString(R.string.emergency_mode_activating_button)
                }

                EmergencyState.DEACTIVATED -> {

                    _title.value = resourceProvider.getString(R.string.emergency_mode_inactive_title)
                    _subtitle.value = resourceProvider.getString(R.string.emergency_mode_inactive_subtitle)
                    _buttonText.value = resourceProvider.getString(R.string.emergency_mode_inactive_button)
                    if (_active.value != false) _active.value = false
                }

                EmergencyState.DEACTIVATING -> {
                    _title.value = resourceProvider.getString(R.string.emergency_mode_deactivating_title)
                    _subtitle.value = resourceProvider.getString(R.string.emergency_mode_deactivating_subtitle)
                    _buttonText.value = resourceProvider.getString(R.string.emergency_mode_deactivating_button)
                }

                EmergencyState.DEACTIVATING_ERROR -> {
                    _title.value = resourceProvider.getString(R.string.emergency_mode_deactivating_error_title)
                    _subtitle.value =
                        resourceProvider.getString(R.string.emergency_mode_deactivating_error_subtitle)
                    _buttonText.value = resourceProvider.getString(R.string.emergency_mode_deactivating_error_button)
                    _deviceId.value = resourceProvider.getString(R.string.emergency_mode_deactivating_error_device)
                }

                EmergencyState.ACTIVATING_ERROR -> {
                    _title.value = resourceProvider.getString(R.string.emergency_mode_activating_error_title)
                    _subtitle.value =
                        resourceProvider.getString(R.string.emergency_mode_activating_error_subtitle)
                    _buttonText.value = resourceProvider.getString(R.string.emergency_mode_activating_error_button)
                    _deviceId.value = resourceProvider.getString(R.string.emergency_mode_activating_error_device)
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    private fun cancelProgressJob() {
        progressJob?.cancel()
    }

    /**
     * Reconciles the UI with the server's view. A device counts only if its emergency status is
     * present and not DISABLED, and it belongs to this user when activatedBy equals the user id.
     * If both ids are null, that equality holds too.
     */
    private fun handleDeviceLocations(it: List<DeviceLocationData>) {
        val devices = it.filter { deviceLocationData ->
            deviceLocationData.emergencyMode?.status != null && deviceLocationData.emergencyMode?.status != Status.DISABLED
        }

        val user = devices.filter { device ->
            device.emergencyMode?.activatedBy == userAccountRepository.user?.userId
        }

        activeDeviceId = if (user.isNotEmpty()) user[0].deviceId else null

        activeDeviceId?.let { deviceId ->
            if (state.value == EmergencyState.ACTIVATING) {
                viewModelScope.launch(dispatcherProvider.main) {
                    _loading.value = false
                    delay(100L)
                    _loading.value = true
                }
            }

            // The update does not overwrite an in-flight or failed deactivation; otherwise a stale
            // location list would flip the screen back to ACTIVATED mid-request.
            if (state.value != EmergencyState.DEACTIVATING_ERROR && state.value != EmergencyState.DEACTIVATING) {
                _state.value = EmergencyState.ACTIVATED
            }

        } ?: kotlin.run {
            // Likewise, an activation in progress or failed is kept instead of being reset to
            // DEACTIVATED before the server reports the device.
            if (state.value != EmergencyState.ACTIVATING_ERROR && state.value != EmergencyState.ACTIVATING) {
                _state.value = EmergencyState.DEACTIVATED
            }

            if (pendingDeviceId != null) {
                // If the picked device already has emergency mode on without being this user's,
                // loading is turned off.
                if (devices.any { it.deviceId == pendingDeviceId }) {
                    _loading.value = false
                }
            }
        }

        // Shows the startup prompt once, 200 ms later, when the user has an active device and the
        // stored flag says emergency mode was turned on from this app.
        if (!alertShown && activeDeviceId != null && sharedPrefsStorage.isEmergencyModeActivated()) {
            viewModelScope.launch(dispatcherProvider.main) {
                delay(200L)
                _loading.value = true
                alertShown = true
            }
        }
    }

    /**
     * Maps a linear counter onto 1 - |log10(p)|, so the bar rises fast and then flattens. The
     * counter starts at 0.08 and the bar at 0. Each 500 ms tick adds 0.03: at 0.11 the bar shows
     * about 0.04, at 0.5 about 0.70, and at the 0.98 cap about 0.99. The cap is reached after
     * about 30 ticks, roughly 15 s.
     */
    private fun startProgress() {
        var progressValue = 0.08
        _progress.value = 0f
        // Cancelling before relaunching keeps a single ticker running when activation and
        // deactivation start back to back.
        progressJob?.cancel()
        progressJob = viewModelScope.launch(dispatcherProvider.default) {
            // Creeps toward 0.98 and keeps posting until the job is cancelled
            while (progressValue <= 1.0) {
                delay(500L)
                progressValue += 0.03
                if (progressValue >= 0.98) progressValue = 0.98
                _progress.postValue((1 - abs(log10(progressValue))).toFloat())
            }
        }
    }

    /**
     * Runs on externalScope rather than viewModelScope, so the request continues even if the view
     * model is cleared. On success the state stays ACTIVATING; the refresh it triggers leads
     * handleDeviceLocations to set ACTIVATED.
     */
    private fun activateEmergencyMode(k: String) {
        _state.value = EmergencyState.ACTIVATING
        startProgress()
        externalScope.launch(dispatcherProvider.io) {
            val body = EmergencyModeRequest(
                null,
                notifyCareTeam.value,
            )

            // Any result other than ApiResult.Success, whatever its kind, is handled as a failure.
            when (val response = jioApiService.activateEmergencyMode(k, body)) {
                is ApiResult.Success -> {
                    // This is a child of the outer IO coroutine. Switching to main is needed
                    // because the LiveData setValue calls and the progress job handling below must
                    // run on the main thread.
                    launch(dispatcherProvider.main) {
                        cancelProgressJob()
                        trackingDevicesDataSource.refresh(
                            TrackingDevicesDataSource.RequestType.List,
                            k
                        )
                        // Persisting this flag is what lets handleDeviceLocations show the startup
                        // alert on a later launch.
                        sharedPrefsStorage.setEmergencyModeActivated(true)
                        analyticsHandler.logEventWithParams(
                            AnalyticsEvent.app_sos_activation,
                            object : HashMap<String, Any>() {
                                init {
                                    put("device_id", k)
                                    put("notify_care_team", notifyCareTeam.value ?: false)
                                }
                            })

                        pendingDeviceId = null
                    }
                }

                else -> {
                    launch(dispatcherProvider.main) {
                        cancelProgressJob()
                        _state.value = EmergencyState.ACTIVATING_ERROR
                        // Raises loading again so that the error texts set by the state observer
                        // are surfaced.
                        _loading.value = true
                        analyticsHandler.logEventWithParams(
                            AnalyticsEvent.app_sos_error,
                            object : HashMap<String, Any>() {
                                init {
                                    put("device_id", k)
                                }
                            })
                    }
                }
            }
        }
    }

    /**
     * Returns false while the user already has any device in emergency mode, so only one
     * activation is offered at a time. An unknown device or missing features also gives false.
     */
    fun hasEmergencyServiceFeature(deviceId: String): Boolean {
        if (activeDeviceId != null) return false

        return trackingDeviceRepository.getDeviceById(deviceId)?.features?.any {
            it.featureId == TrackingDeviceEntity.FeatureType.EMERGENCY_SERVICE
        } ?: false
    }

    fun isActivatedByCurrentUser(deviceId: String): Boolean {
        // Reads the cached location data. A device with no location or no emergency data compares
        // null with the user id, so it is true only when the user id is null as well.
        return trackingDevicesDataSource.getDeviceLocation(deviceId)?.emergencyMode?.activatedBy == userAccountRepository.user?.userId
    }

    /**
     * Unlike activation, success sets DEACTIVATED here directly and clears the stored flag,
     * without waiting for the refresh.
     */
    private fun deactivateEmergencyMode(k: String) {
        _state.value = EmergencyState.DEACTIVATING
        startProgress()
        externalScope.launch(dispatcherProvider.io) {
            val body = EmergencyModeRequest(null, null)
            when (val response = jioApiService.cancelEmergencyMode(k, body)) {
                is ApiResult.Success -> {
                    launch(dispatcherProvider.main) {
                        cancelProgressJob()
                        analyticsHandler.logEventWithParams(
                            AnalyticsEvent.app_sos_deactivation,
                            object : HashMap<String, Any>() {
                                init {
                                    put("device_id", k)
                                }
                            })
                        pendingDeviceId = null
                        _loading.value = false
                        _state.value = EmergencyState.DEACTIVATED
                        sharedPrefsStorage.setEmergencyModeActivated(false)
                        trackingDevicesDataSource.refresh(
                            TrackingDevicesDataSource.RequestType.List,
                            k
                        )
                    }
                }

                else -> {
                    launch(dispatcherProvider.main) {
                        cancelProgressJob()
                        _state.value = EmergencyState.DEACTIVATING_ERROR
                        _loading.value = true
                    }
                }
            }
        }
    }

    /**
     * The order of the checks matters. An activation error first becomes DEACTIVATED, so the next
     * check then logs a cancelled initiation for the pending device. A deactivation error returns
     * to ACTIVATED and logs nothing.
     */
    fun cancelEmergencyMode() {
        if (state.value == EmergencyState.ACTIVATING_ERROR) {
            _state.value = EmergencyState.DEACTIVATED
        }

        if (state.value == EmergencyState.DEACTIVATING_ERROR) {
            _state.value = EmergencyState.ACTIVATED
        }

        if (state.value == EmergencyState.DEACTIVATED && pendingDeviceId != null) {
            analyticsHandler.logEventWithParams(
                AnalyticsEvent.app_sos_initiation_cancelled,
                object : HashMap<String, Any>() {
                    init {
                        put(
                            "device_id",
                            pendingDeviceId.orEmpty()
                        )
                    }
                })
        }

        _loading.value = false
        pendingDeviceId = null
    }

    fun showAlert() {
        _alertVisible.value = true
    }

    /**
     * Re-sends for pendingDeviceId. If a cancel has already cleared it, only the loading pulse
     * happens.
     */
    fun retryActivation() {
        viewModelScope.launch(dispatcherProvider.main) {
            _loading.value = false
            delay(100L)
            _loading.value = true
        }
        pendingDeviceId?.let { activateEmergencyMode(it) }
    }

    /**
     * Targets the device the location data currently reports as the user's. If none is reported,
     * nothing is sent.
     */
    fun retryDeactivation() {
        viewModelScope.launch(dispatcherProvider.main) {
            _loading.value = false
            delay(100L)
            _loading.value = true
        }
        activeDeviceId?.let { deactivateEmergencyMode(it) }
    }

    /**
     * Does nothing unless the state is one of the two error states.
     */
    fun retryFailedAction() {
        when {
            state.value == EmergencyState.ACTIVATING_ERROR -> retryActivation()
            state.value == EmergencyState.DEACTIVATING_ERROR -> retryDeactivation()
        }
    }

    /**
     * With delayLoading, loading is raised 500 ms later through postValue; otherwise it is raised
     * immediately. Either way the device is stored as pending first, so a later slide knows its
     * target.
     */
    fun emergencyModeButtonClicked(deviceId: String, delayLoading: Boolean, cardOnMap: Boolean = false) {
        pendingDeviceId = deviceId
        notifyCareTeam.value = true
        analyticsHandler.logEventWithParams(AnalyticsEvent.app_sos_initiation, object : HashMap<String, Any>() {
            init {
                put("device_id", deviceId)
                put("card_on_map", cardOnMap)
            }
        })
        if (delayLoading) {
            viewModelScope.launch {
                delay(500)
                _loading.postValue(true)
            }
        } else {
            _loading.value = true
        }

    }

    /** The user slid the emergency slider to the end: emergency mode is requested for the chosen device. */
    fun onSlideCompleted() {
        // Without a prior button click, pendingDeviceId is null and nothing is sent.
        pendingDeviceId?.let { activateEmergencyMode(it) }
    }

    /** The user slid it back: emergency mode is cancelled for the device it is on for. */
    fun onReverseSlideCompleted() {
        (activeDeviceId ?: pendingDeviceId)?.let { deactivateEmergencyMode(it) }
    }

    // ---- the names JioDashboardFragment reads this view model under; each is the member of that meaning

    /** The status sheet's alert request flips the help sheet open or closed. */
    val toggleHelpSheet: LiveData<Boolean> get() = alertVisible
    /** A started emergency request opens the help sheet. */
    val openHelpSheet: LiveData<Boolean> get() = loading
    /** The help sheet stays open while emergency mode is on. */
    val showHelpSheet: LiveData<Boolean> get() = active
    val emergencyState: LiveData<EmergencyState> get() = state

    /** Closing the help sheet drops a request that was never confirmed. */
    fun onHelpSheetCollapsed() = cancelEmergencyMode()
    /**
     * Inherits the rule that it is false while any device is active for this user.
     */
    fun canActivate(deviceId: String): Boolean = hasEmergencyServiceFeature(deviceId)
    fun canDeactivate(deviceId: String): Boolean = isActivatedByCurrentUser(deviceId)
    /**
     * Sends directly for the given id and leaves pendingDeviceId unchanged, unlike the slider
     * path.
     */
    fun setEmergencyMode(deviceId: String, enabled: Boolean) =
        if (enabled) activateEmergencyMode(deviceId) else deactivateEmergencyMode(deviceId)

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * The two in-progress values guard the state against location updates, and the two error
     * values enable retryFailedAction and the reverting branches of cancelEmergencyMode.
     */
    enum class EmergencyState {
        ACTIVATED,
        ACTIVATING,
        DEACTIVATED,
        DEACTIVATING,
        DEACTIVATING_ERROR,
        ACTIVATING_ERROR
    }
}
