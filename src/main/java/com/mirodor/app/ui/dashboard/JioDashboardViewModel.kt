/*
 * Drives the device dashboard by turning stored tracking devices, their latest location data,
 * Bluetooth state and ring and light alert states into a list of TrackingDeviceViewModel cards
 * published through LiveData. Most flows collected in init only emit into reloadRequests, whose
 * one collector calls getDevices. getDevices rebuilds the list on the default dispatcher and
 * publishes it on the main dispatcher, cancelling any older rebuild. Rebuilding stays off until
 * the user is logged in and waitingForRefresh has been set, either by a non-empty repository list
 * or by refreshDevices. Lifecycle callbacks start and stop the network observer, request data
 * updates and throttle a periodic request to once per three hours, while a one-minute ticker
 * refreshes the followed device in the foreground. Card actions (live mode, fence, ring, light,
 * swipe items) act through the Bluetooth and alert managers, or emit sheet content into
 * infoLabelEvents and deviceWaitEvents.
 */
package com.mirodor.app.ui.dashboard

import app.alertmanager.AlertManager
import analytics.AnalyticsHandler
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import network.ApiResult
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backend.servermodels.HwRevision
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.Status
import com.mirodor.app.backend.servermodels.TrackingDevice
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.handlers.SurveyHandler
import com.mirodor.app.ui.common.DeviceModel
import com.mirodor.app.ui.common.TrackingDeviceViewModel
import com.mirodor.app.ui.common.deviceStatusInfo
import com.mirodor.customviews.DashboardSwipeView
import datasource.DeviceCapability
import app.datasource.TrackingDevicesDataSource
import devoptions.storage.RemoteAlertManager
import dispatchers.DispatcherProvider
import featureflags.FeatureFlagHandler
import app.nav.directions.ForegroundTracker
import livedata.SingleLiveEvent
import app.remotelogging.RemoteLogEvent
import app.remotelogging.RemoteLogging
import model.AccountRole
import devices.DeviceType
import app.auth.NetworkAvailabilityHandler
import app.auth.RefreshTimeoutHandlerImpl
import remoteconfig.RemoteConfigKey
import app.repository.RemoteAlertRepository
import app.repository.TrackingDeviceRepository
import app.repository.TrustedPlaceRepository
import app.repository.UserAccountRepository
import app.repository.userAccountNameEmail
import resources.ResourceProvider
import com.mirodor.util.TimeProvider
import util.tickerFlow
import timber.log.Timber
import app.analytics2.AnalyticsTracker.AnalyticsEvent
import app.settings.AppPreferences
import util.DeviceRefreshTracker
import app.settings.LocationFormatter
import config.JioEnvironment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Also a DefaultLifecycleObserver: onStart and onStop run only once an owner adds it as an
 * observer. Until then, init starts the flows and the ticker, but not the network observer or the
 * first update request.
 */
class JioDashboardViewModel(
    private val trackingDevicesDataSource: TrackingDevicesDataSource,
    private val trackingDevicesRepository: TrackingDeviceRepository,
    private val mUserAccountRepository: UserAccountRepository,
    private val refreshTimeoutHandler: RefreshTimeoutHandlerImpl,
    private val galriVikRepository: TrustedPlaceRepository,
    private val networkAvailabilityHandler: NetworkAvailabilityHandler,
    private val remoteLogging: RemoteLogging,
    private val sharedPrefsStorage: AppPreferences,
    private val jioBluetoothManager: JioBluetoothManager,
    private val surveyHandler: SurveyHandler,
    private val featureFlagHandler: FeatureFlagHandler,
    internal val dispatcherProvider: DispatcherProvider,
    private val analyticsHandler: AnalyticsHandler,
    private val foreground: ForegroundTracker,
    private val resourceProvider: ResourceProvider,
    private val ringManager: AlertManager,
    private val lightManager: AlertManager,
    private val developerOptionsStorage: RemoteAlertManager,
    private val jioEnviroment: JioEnvironment,
    private val remoteStateRepository: RemoteAlertRepository,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Device id that the minute ticker refreshes. It changes only when refreshDeviceData gets a
     * non-null id; while it is null, the refresh request is sent with a null id.
     */
    private var refreshDeviceId: String? = null
    /**
     * Gate for getDevices. It starts false and is set true by a non-empty repository list or by
     * refreshDevices; no shown code resets it, so once open it stays open.
     */
    private var waitingForRefresh: Boolean = false
    /**
     * Holds the network-availability observer from observeNetworkAvailability; onStop cancels it
     * through cancelPeriodicUpdates.
     */
    private var refreshJob: Job? = null
    /**
     * The rebuild currently running, kept so the next getDevices call can cancel it.
     */
    private var rebuildJob: Job? = null

    private val devicesLiveData : MutableLiveData<List<TrackingDeviceViewModel>> =
        MutableLiveData()

    val devices : LiveData<List<TrackingDeviceViewModel>> = devicesLiveData
    /**
     * Copied into every card and onto the unregistered placeholder at rebuild time. It stays true
     * until the network observer reports a change.
     */
    private var internetReachable = true

    /**
     * Copied into every card. It stays 1 until onStart reads the stored preference.
     */
    private var refreshInterval = 1


    private val refreshTimeoutMillis = TimeUnit.MINUTES.toMillis(5)
    /**
     * One minute, used as the tick period of the periodic device refresh.
     */
    private val pollIntervalMillis = TimeUnit.MINUTES.toMillis(1)

    /**
     * Set true in init and set false only when a rebuild publishes, so it reports whether any list
     * has been published yet.
     */
    private val connectingMutable = MutableLiveData<Boolean>()
    val connecting : LiveData<Boolean> = connectingMutable

    private val flaggedMutable = MutableLiveData<Boolean>()
    val flagged : LiveData<Boolean> = flaggedMutable

    private val swipeHintMutable = MutableLiveData<Boolean>()
    val swipeHint : LiveData<Boolean> = swipeHintMutable

    private val infoTitleMutable = MutableLiveData<String>()
    val infoTitle : LiveData<String> = infoTitleMutable

    private val userNameMutable = MutableLiveData<String>()
    val userName : LiveData<String> = userNameMutable

    private val userEmailMutable = MutableLiveData<String>()
    val userEmail : LiveData<String> = userEmailMutable

    private val notWatchingOnlyMutable = MutableLiveData<Boolean>()
    val notWatchingOnly : LiveData<Boolean> = notWatchingOnlyMutable

    private val photoNameMutable = MutableLiveData<String>()
    val photoName : LiveData<String> = photoNameMutable

    private val surveyVisibleEvents = SingleLiveEvent<Boolean>()
    val surveyVisible : LiveData<Boolean> = surveyVisibleEvents

    private val infoLabelEvents = SingleLiveEvent<DashboardInfoStates>()
    val infoLabelEvent : LiveData<DashboardInfoStates> = infoLabelEvents
    /**
     * replay = 1 lets a collector that subscribes late still receive the most recent request.
     */
    private val refreshRequests = MutableSharedFlow<Boolean>(replay = 1, extraBufferCapacity = 1)

    val refreshRequestsFlow : Flow<Boolean>
        get() =  refreshRequests


    private val deviceWaitEvents = SingleLiveEvent<Pair<String, Boolean>>()
    val deviceWait : LiveData<Pair<String, Boolean>> = deviceWaitEvents

    private val poorSignalUrl by lazy {
        featureFlagHandler.getString(RemoteConfigKey.PoorSignalUrl)
    }

    /**
     * Starts at construction time, so the first periodic request can come only three hours after
     * the view model was created.
     */
    private var lastPeriodicCheck = TimeProvider.now()

    /**
     * Starts as an empty string. It is written by the sectionFlow collector, by selectDevice and
     * by anyone holding the MutableLiveData returned from getSelectedDeviceName.
     */
    private val selectedDeviceName = MutableLiveData("")

    // Signals that the device list has to be rebuilt
    private val reloadRequests = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    init{
        Timber.d("DEBUG - DashboardViewModel Init")

        // Shows progress until the first rebuild publishes; while getDevices returns early at its
        // guards, this stays true.
        connectingMutable.value = true

        // Consume flow from Data Source
        viewModelScope.launch {
            // Each data-source update calls getDevices directly instead of going through
            // reloadRequests, so it still passes the same login and waitingForRefresh guards.
            trackingDevicesDataSource.streamMirodorUpdates()
                .collect {
                    getDevices()
                }
        }

        // Consume flow from the device repository
        viewModelScope.launch {
            // A non-empty list opens the rebuild gate. An empty list still requests a rebuild,
            // which does nothing until the gate has been opened elsewhere; after that, it rebuilds
            // to an empty list.
            trackingDevicesRepository.deviceLst.collect { devices ->
                if (devices.isNotEmpty())
                    waitingForRefresh = true

                reloadRequests.tryEmit(true)
            }
        }

        viewModelScope.launch {
            // distinctUntilChanged reloads the profile only when the name/email value differs from
            // the previous one.
            mUserAccountRepository.userAccountNameEmail.distinctUntilChanged().collect {
                loadUserProfile()
            }
        }

        viewModelScope.launch {
            trackingDevicesRepository.sectionFlow.collect {
                // Writes through the same holder that selectDevice writes, so whichever comes last
                // wins.
                getSelectedDeviceName().value = it
            }
        }

        // Consume flow from Trusted Place Handler
        viewModelScope.launch {
            // Only a changed places value requests a rebuild, because placement at a trusted place
            // is recomputed from the cached places.
            galriVikRepository.observePlaces().distinctUntilChanged().collect {
                reloadRequests.tryEmit(true)
            }
        }

        viewModelScope.launch {
            surveyHandler.surveyUpdateFlow.collect {
                // The survey update feeds both infoTitle and swipeHint, which the fragment reads
                // as surveyText and showSurvey.
                infoTitleMutable.value = it.title
                swipeHintMutable.value = it.show
            }
        }

        viewModelScope.launch(dispatcherProvider.io()) {
            // Runs on the IO dispatcher, so the result is posted with postValue rather than
            // assigned to value.
            surveyVisibleEvents.postValue(isWifiInvalid())
        }

        // Consume flow from Bluetooth Manager
        viewModelScope.launch {
            jioBluetoothManager.scanResults()
                .collect {
                    reloadRequests.tryEmit(true)
                }
        }

        // Consume flow from the Remote Alert Manager
        viewModelScope.launch {
            ringManager.alertsStream().collect {
                reloadRequests.tryEmit(true)
            }
        }

        viewModelScope.launch {
            lightManager.alertsStream().collect {
                reloadRequests.tryEmit(true)
            }
        }

        viewModelScope.launch {
            // The only collector of reloadRequests. Both reload signals and environment changes
            // end in getDevices, and the extra buffer of one keeps a single request while a
            // rebuild call is in progress.
            merge(reloadRequests, jioEnviroment.getEnviromentChangeStream()).collect {
                getDevices()
            }
        }

        // Started from init, so the ticker runs for the whole life of the view model; the
        // foreground check inside it is what pauses work.
        subscribeToPeriodicUpdates()
    }

    /**
     * False when there is no current place; otherwise it is the current trusted place's
     * isWifiInvalid flag.
     */
    private suspend fun isWifiInvalid(): Boolean {
        val currentPlace = galriVikRepository.getCurrentPlace()
        return currentPlace != null && currentPlace.trustedPlace.isWifiInvalid
    }


    /**
     * Looks up the repository entity and asks the Bluetooth manager for the entity's deviceId, so
     * deviceId must name a stored device. The fence starts only on a device that is connected and
     * has it off, and then the call logs manual=force with the returned state and rebuilds. A
     * missing, disconnected or already fenced device leaves everything unchanged, with no
     * analytics.
     */
    private fun enableMobileFence(deviceId: String, force: Boolean, ignoreIfHost: Boolean = false) {
        // Look up the device entity to get its id for the bluetooth manager
        val trackingDevice = trackingDevicesRepository.getDevice(deviceId)
        val linkedDeviceId = trackingDevice?.deviceId

        val bleDevice = jioBluetoothManager.getDevice(linkedDeviceId!!)

        // Turn on the mobile fence if the device is connected and the fence is off
        if (bleDevice != null && bleDevice.isConnected && !bleDevice.isMobileFenceOn) {
            val bleManagerState = bleDevice.startMobileFence(false, ignoreIfHost)

            analyticsHandler.logEventWithParams(AnalyticsEvent.app_mobile_fence_on) {
                param("manual", force.toString())
                param("status", bleManagerState.toLong())
            }

            getDevices()
        }
    }


    /**
     * Uses deviceId directly as the Bluetooth key. It stops the fence, lets the manager update its
     * scan mode and rebuilds; nothing happens when the manager has no device under that id.
     */
    private fun disableMobileFence(deviceId: String, ignoreIfHost: Boolean) {
        // Turn off the mobile fence on the bluetooth device
        val device = jioBluetoothManager.getDevice(deviceId)
        if (device != null) {
            device.stopMobileFence()
            jioBluetoothManager.updateScanMode()
            getDevices()
        }
    }

    // Rebuilds the dashboard list from the stored devices, their latest locations and alert states
    private fun getDevices() {
        // Both guards return before any work, so the list keeps its last value and connecting
        // stays true until login and until the gate opens.
        if (!mUserAccountRepository.isLoggedIn())
            return

        if (!waitingForRefresh)
            return

        DeviceRefreshTracker.markRequested()
        // Cancellation is cooperative: a cancelled rebuild stops at its next suspension or
        // cancellation check, not at once.
        rebuildJob?.cancel()
        rebuildJob = viewModelScope.launch(dispatcherProvider.default()) {
            val deviceViewModels = ArrayList<TrackingDeviceViewModel>()
            val entities = trackingDevicesRepository.getAllDevices()
            for (entity in entities) {
                // Positional destructuring through the entity's componentN functions. Reordering
                // or inserting properties in the entity's primary constructor silently changes
                // which values land in these names, so the underscores must track that constructor
                // exactly.
                val (deviceId, deviceName, deviceLabel, accountRole, deviceType, _, deviceDetail, _, _, _, _, isSharing,
                    _, _, _, _, _, _, _, _, _, _, _, _, _, _, _, _,
                    features,
                    _, _, _, _, _, _, _, _, _, _, _, _,
                    hwRevision) = entity

                // Skips the user's own entries (SELF), phones, and MIRODOR devices held as ADMIN
                // that are not being shared. Every other entry gets a card.
                if (accountRole == AccountRole.SELF || deviceType == DeviceType.PHONE ||
                    (!isSharing && accountRole == AccountRole.ADMIN && deviceType == DeviceType.MIRODOR &&
                        deviceType != DeviceType.INVITATION)
                ) {
                    continue
                }

                val locationData = trackingDevicesDataSource.getLocationData(deviceId)
                var reportedByMe = false
                var wifiConnected = false
                val hasWifiLocation: Boolean
                val batteryLevel: Int
                val timestamp: Long
                val locationName: String?
                val accuracy: Float
                val latitude: Double
                val longitude: Double
                val placeName: String?
                val isCharging: Boolean
                val fromThisPhone: Boolean
                // When wifiLocationId is non-empty, the Wi-Fi fix replaces the GPS one. For
                // example, GPS (10.0, 20.0, accuracy 50) with Wi-Fi (10.1, 20.1, accuracy 30)
                // gives latitude 10.1, longitude 20.1 and accuracy 30f.
                if (locationData != null) {
                    hasWifiLocation = !TextUtils.isEmpty(locationData.wifiLocationId)
                    batteryLevel = if (accountRole == AccountRole.SELF) {
                        trackingDevicesDataSource.getPhoneBatteryLevel()
                    } else {
                        locationData.batteryLevel
                    }
                    timestamp = locationData.timestamp
                    locationName = locationData.locationName
                    accuracy = if (hasWifiLocation) locationData.wifiAccuracy.toFloat() else locationData.accuracy
                    longitude = if (hasWifiLocation) locationData.wifiLongitude else locationData.longitude
                    latitude = if (hasWifiLocation) locationData.wifiLatitude else locationData.latitude
                    placeName = locationData.placeName
                    isCharging = locationData.isCharging
                    // wifiConnected stays false when connectivity or its wifiConnected flag is
                    // null.
                    locationData.connectivity?.let {
                        wifiConnected = it.wifiConnected ?: false
                    }
                    // A null source phone id never counts as this phone.
                    fromThisPhone = locationData.sourcePhoneId != null &&
                        locationData.sourcePhoneId == sharedPrefsStorage.getPhoneId()
                    // Stays false when there is no user or no reporter id.
                    mUserAccountRepository.getUser()?.let { user ->
                        if (locationData.reporterUserId != null && locationData.reporterUserId == user.userId) {
                            reportedByMe = true
                        }
                    }
                } else {
                    // With no location data, the defaults are battery -1, coordinates and accuracy
                    // 0 and timestamp 0; wifiConnected and reportedByMe keep their false starting
                    // values.
                    latitude = 0.0
                    longitude = 0.0
                    batteryLevel = -1
                    accuracy = 0.0F
                    timestamp = 0L
                    hasWifiLocation = false
                    locationName = null
                    placeName = null
                    fromThisPhone = false
                    isCharging = false
                }
                // Both values are null when there is no location data or no connection info.
                val connectionQuality = locationData?.connection?.quality
                val connectionType = locationData?.connection?.type

                // The device counts as at a trusted place only when that place is matched by connection
                val placeLabel = locationData?.placeLabel
                val isAtConnectedPlace = !placeLabel.isNullOrBlank() &&
                    galriVikRepository.getCachedPlaces().any { place ->
                        place.trustedPlace?.id == locationData?.trustedPlaceId &&
                            place.trustedPlace?.associatedApMode == TrustedPlaceEntity.AssociatedApMode.CONNECTION
                    }

                // A device with no entry in an alert map is treated as Idle with timestamp 0, so
                // it never outranks a real state.
                val ringState = ringManager.getAlertStates()[deviceId] ?: AlertManager.AlertState.Idle(0L)
                val lightState = lightManager.getAlertStates()[deviceId] ?: AlertManager.AlertState.Idle(0L)

                // The most recent of the ring and light states decides the label
                val infoLabel = if (ringState.timestamp >= lightState.timestamp) {
                    // Ties go to the ring: with both states at Idle(0) the ring branch runs, and
                    // Idle maps to null. For example, ring Active at 100 and light Initiated at
                    // 150 gives LIGHT_INITIATED.
                    when (ringState) {
                        is AlertManager.AlertState.Confirmed -> DashboardInfoLabel.RING_CONFIRMED
                        is AlertManager.AlertState.Initiated -> DashboardInfoLabel.RING_INITIATED
                        is AlertManager.AlertState.Active -> DashboardInfoLabel.RINGING
                        is AlertManager.AlertState.Failed, is AlertManager.AlertState.Timeout -> DashboardInfoLabel.RING_FAILED
                        else -> null
                    }
                } else {
                    // Any light state other than Initiated, Active, Failed or Timeout yields no
                    // label; only the ring side has a Confirmed label.
                    when (lightState) {
                        is AlertManager.AlertState.Initiated -> DashboardInfoLabel.LIGHT_INITIATED
                        is AlertManager.AlertState.Active -> DashboardInfoLabel.LIGHT_MODE_ON
                        is AlertManager.AlertState.Failed, is AlertManager.AlertState.Timeout -> DashboardInfoLabel.LIGHT_FAILED
                        else -> null
                    }
                }

                // True for DARWIN hardware, or when the developer option turns it on for this
                // device id.
                val isDarwin = hwRevision == HwRevision.DARWIN || developerOptionsStorage.isDarwinEnabled(deviceId)

                val locationText = LocationFormatter.formatLocation(locationData, false, false)
                val timeText = LocationFormatter.formatTime(locationData)
                val currentUserName = mUserAccountRepository.getUser()!!.name
                val currentUserPhotoUrl = mUserAccountRepository.getUser()?.photoUrl
                val displayMode = sharedPrefsStorage.getDeviceDisplayMode(deviceId)
                // Null features count as no emergency service.
                val hasEmergencyService = features?.any {
                    it.type == TrackingDeviceEntity.FeatureType.EMERGENCY_SERVICE
                } ?: false
                val emergencyStatus = locationData?.emergencyMode?.status
                // A null status or DISABLED is inactive; any other status is active.
                val isEmergencyActive = emergencyStatus != null && emergencyStatus != Status.DISABLED
                val ringProgress = ringState.progress
                val lightProgress = lightState.progress
                val supportsBleLive = trackingDevicesDataSource.supports(deviceId, DeviceCapability.BLE_LIVE_MODE)
                // OUTDATED_FIRMWARE is set exactly when supportsBleLive is false, so the banner
                // and that flag always disagree.
                val warning = if (!trackingDevicesDataSource.supports(deviceId, DeviceCapability.BLE_LIVE_MODE)) {
                    TrackingDeviceViewModel.BannerReason.OUTDATED_FIRMWARE
                } else {
                    null
                }
                val supportsRingViaCloud = trackingDevicesDataSource.supports(deviceId, DeviceCapability.RING_VIA_CLOUD)
                // DARWIN whenever isDarwin is true, because isDarwin already includes the
                // developer option.
                val deviceModel = if (!isDarwin && !developerOptionsStorage.isDarwinEnabled(deviceId)) {
                    DeviceModel.OTHER
                } else {
                    DeviceModel.DARWIN
                }

                // Every argument is positional and many neighbours share a type (Boolean, Double,
                // String). Swapping two of them compiles, so this order must follow the
                // TrackingDeviceViewModel constructor exactly.
                val viewModel = TrackingDeviceViewModel(
                    deviceType, deviceId, deviceName, deviceLabel, locationText, timeText, batteryLevel, timestamp,
                    hasWifiLocation, locationName, placeName, fromThisPhone, reportedByMe, latitude, longitude,
                    currentUserName, currentUserPhotoUrl, connectionQuality, connectionType, deviceDetail, wifiConnected,
                    isSharing, internetReachable, displayMode, refreshInterval, isCharging, hasEmergencyService,
                    isEmergencyActive, isAtConnectedPlace, infoLabel, ringProgress, lightProgress, supportsBleLive,
                    warning, ringState, lightState, supportsRingViaCloud, isDarwin, deviceModel
                )
                viewModel.resources = resourceProvider
                viewModel.accuracy = accuracy
                // timeHistory is set only when the timeout handler holds an entry for this device;
                // otherwise it keeps the card's own default.
                if (refreshTimeoutHandler.getTimeouts().containsKey(deviceId)) {
                    refreshTimeoutHandler.getTimeouts()[deviceId]?.let {
                        viewModel.timeHistory = it
                    }
                }

                // The Bluetooth flags override the card's defaults only when the manager knows
                // this device id.
                jioBluetoothManager.getDevice(deviceId)?.let { bleDevice ->
                    viewModel.isConnected = bleDevice.isConnected
                    viewModel.isMobileFenceOn = bleDevice.isMobileFenceOn
                    viewModel.isVirtualLeashOn = bleDevice.isVirtualLeashOn
                    viewModel.isLeashAlarming = bleDevice.isLeashAlarming
                    viewModel.isConnecting = bleDevice.isConnecting
                    viewModel.isBonded = bleDevice.isBonded
                    viewModel.isInRange = bleDevice.isInRange
                    viewModel.isWithYou = bleDevice.isWithYou
                    viewModel.isFollowMeOn = bleDevice.isFollowMeOn
                    viewModel.isSyncing = bleDevice.isSyncing
                }

                deviceViewModels.add(viewModel)
            }

            // Add a single entry for the first device that is not registered yet
            for (entity in entities) {
                if (!entity.registered && entity.deviceType != DeviceType.INVITATION &&
                    entity.deviceType != DeviceType.PHONE
                ) {
                    // The placeholder is built by the single-Boolean constructor; it gets only
                    // internetReachable and always comes after every device card.
                    val unregistered = TrackingDeviceViewModel(false)
                    unregistered.internetReachable = internetReachable
                    deviceViewModels.add(unregistered)
                    // Stops at the first match, so there is at most one placeholder however many
                    // devices are unregistered.
                    break
                }
            }

            // LiveData.value is set on the main thread. Each call cancels the previous rebuild,
            // so only the latest one publishes its list.
            withContext(dispatcherProvider.main()) {
                devicesLiveData.value = deviceViewModels
                // Clearing connecting here hides the progress state as soon as any rebuild has
                // published.
                connectingMutable.value = false
            }
        }.apply {
            // Logs any failure except cancellation, which is the normal end of a rebuild replaced
            // by a newer call.
            invokeOnCompletion { throwable ->
                if (throwable !is CancellationException) throwable?.let { Timber.e(it) }
            }
        }
    }

    /**
     * Runs from the network observer on the default dispatcher. It acts only on a change: it logs
     * NetworkConnected or NetworkNotConnected and requests a rebuild so that every card carries
     * the new value. A repeated value does nothing.
     */
    internal fun updateInternetReachability(connected: Boolean) {
        if (internetReachable != connected) {
            internetReachable = connected

            remoteLogging.log(
                when (connected) {
                    true -> RemoteLogEvent.NetworkConnected
                    else -> RemoteLogEvent.NetworkNotConnected
                },
                null
            )

            reloadRequests.tryEmit(true)
        }
    }

    private fun initRefreshInterval() {
        // Read again on every onStart, then a rebuild is requested so that the cards carry the
        // stored interval.
        refreshInterval = sharedPrefsStorage.getRefreshInterval()
        reloadRequests.tryEmit(true)
    }

    /**
     * With no user, every profile field keeps its previous value.
     */
    private fun loadUserProfile() {
        val user = mUserAccountRepository.getUser()

        if (user != null) {
            userNameMutable.value = user.name
            userEmailMutable.value = user.email
            notWatchingOnlyMutable.value = !user.watchingOnly
            // An empty URL or the literal text "null" counts as no photo, and the user's name is
            // used instead.
            photoNameMutable.value = if (!user.photoUrl.isNullOrEmpty() && user.photoUrl != "null") {
                user.photoUrl
            }
            else {
                user.name
            }
        }
    }

    private fun cancelPeriodicUpdates() {
        // Cancels only the network observer kept in refreshJob; the minute ticker and the init
        // collectors keep running.
        refreshJob?.cancel()
    }

    private fun refreshSurvey(){
        surveyHandler.checkSurvey()
    }

    private fun requestPeriodicRefreshIfDue() {
        // Throttles to one request per three hours. For example, created at time t with onStart at
        // t+10 min, nothing is emitted; an onStart at t+3 h 5 min emits and restarts the window
        // from then.
        if (TimeProvider.now() - lastPeriodicCheck >= PERIODIC_CHECK_INTERVAL_MS) {
            refreshRequests.tryEmit(true)
            lastPeriodicCheck = TimeProvider.now()
        }
    }

    private val devicesReadOnly : List<TrackingDeviceViewModel>
        get() {

            // The last published list, or empty before the first publish, so card lookups find
            // nothing until a rebuild has published.
            return devicesLiveData.value ?: ArrayList()
        }


    private fun subscribeToPeriodicUpdates() {
        viewModelScope.launch(dispatcherProvider.default()) {
            // On each tick of tickerFlow(pollIntervalMillis), while the app is in the foreground,
            // it refreshes refreshDeviceId; passing that field as the override keeps the current
            // id.
            tickerFlow(pollIntervalMillis)
                .collect {
                    if (foreground.isInForeground) {
                        refreshDeviceData(refreshDeviceId)
                    }
                }
        }
    }


    //Subscribe using the coroutine with an event source on network changes
    private fun observeNetworkAvailability() {
        // Launched on every onStart and cancelled on onStop, so one observer normally runs per
        // started period; distinctUntilChanged and the check inside updateInternetReachability
        // both ignore repeated values.
        refreshJob = viewModelScope.launch(dispatcherProvider.default()) {
            networkAvailabilityHandler.availability().distinctUntilChanged()
                .collect { connected ->
                    updateInternetReachability(connected)
                }
        }
    }

    fun refreshGalriVik() {
        // Any changed places value then reaches the dashboard through the observePlaces collector,
        // which requests a rebuild.
        galriVikRepository.refresh()
    }

    fun getSelectedDeviceName(): MutableLiveData<String> {
        // Returns the mutable holder itself, so callers can write the selection as well as read
        // it.
        return selectedDeviceName
    }

    fun getProfileType(deviceId: String): ProfileType? {
        val device = trackingDevicesRepository.getDevice(deviceId)
        // Null when the device is not stored.
        return device?.profileType
    }

    fun isDeviceListed(deviceId: String): Boolean {
        // Scans the whole stored list, including SELF entries and phones that never get a card.
        return trackingDevicesRepository.getAllDevices().any {
            it.deviceId == deviceId
        }
    }

    /**
     * Sheet content is built from the card's status info, so deviceId must have a card in the last
     * published list. The ring and light timeouts come from remote config as longs cut to Int, and
     * any other label emits nothing.
     */
    fun showInfoLabel(infoLabel: DashboardInfoLabel, deviceId: String) {
        val vm = devicesReadOnly.find { it.deviceId == deviceId }

        when (infoLabel) {
            DashboardInfoLabel.RING_INITIATED -> infoLabelEvents.value = DashboardInfoStates.RingInitiated(vm?.deviceStatusInfo?.pinResId!!)
            DashboardInfoLabel.RINGING -> {
                val timeout = featureFlagHandler.getLong(RemoteConfigKey.RingMirodorTimeout).toInt()
                infoLabelEvents.value = DashboardInfoStates.Ringing(vm?.deviceStatusInfo?.pinResId!!, timeout)
            }
            DashboardInfoLabel.RING_CONFIRMED -> infoLabelEvents.value = DashboardInfoStates.RingConfirmed(vm?.deviceStatusInfo?.pinResId!!)
            DashboardInfoLabel.RING_FAILED -> infoLabelEvents.value = DashboardInfoStates.RingFailed(vm?.deviceStatusInfo?.pinResId!!)

            DashboardInfoLabel.LIGHT_INITIATED -> infoLabelEvents.value = DashboardInfoStates.LightInitiated(vm?.deviceStatusInfo?.pinResId!!)
            DashboardInfoLabel.LIGHT_MODE_ON -> {
                val timeout = featureFlagHandler.getLong(RemoteConfigKey.LightMirodorTimeout).toInt()
                infoLabelEvents.value = DashboardInfoStates.LightModeOn(vm?.deviceStatusInfo?.pinResId!!, timeout)
            }
            DashboardInfoLabel.LIGHT_FAILED -> infoLabelEvents.value = DashboardInfoStates.LightFailed(vm?.deviceStatusInfo?.pinResId!!)

            else -> {}
        }
    }

    /**
     * If the card reports tracking as hidden, it forces a device refresh and emits deviceId with
     * enable on deviceWaitEvents. Otherwise it emits the card's left sheet, if any. Both paths log
     * app_live_mode_on, marked "available" or "unavailable".
     */
    fun toggleLiveMode(deviceId: String, enable: Boolean = false) {
        // Check if the device is shown but not tracking
        val viewModel = devicesReadOnly.find { it.deviceId == deviceId }
        val isTrackingHidden = viewModel?.deviceStatusInfo?.isTrackingHidden == true

        // Enable live tracking if required
        if (isTrackingHidden) {
            analyticsHandler.logEventWithParams(AnalyticsEvent.app_live_mode_on) {
                param("device_id", viewModel?.deviceId ?: "")
                param("live_mode", "available")
            }
            trackingDevicesDataSource.forceRefresh(deviceId)
            deviceWaitEvents.value = deviceId to enable
        } else {
            analyticsHandler.logEventWithParams(AnalyticsEvent.app_live_mode_on) {
                param("device_id", viewModel?.deviceId ?: "")
                param("live_mode", "unavailable")
            }
            // Emit a live mode warning event if the device has issues
            viewModel?.deviceStatusInfo?.leftSheetType?.let {
                infoLabelEvents.value = it
            }
        }
    }

    /**
     * A null override keeps the last followed device, so the minute ticker and onStart reuse
     * whatever setCurrentDevice chose last.
     */
    fun refreshDeviceData(refreshDeviceIdOverride: String?) {
        if (refreshDeviceIdOverride != null) {
            refreshDeviceId = refreshDeviceIdOverride
        }

        trackingDevicesDataSource.requestUpdates(TrackingDevicesDataSource.RequestType.Refresh, refreshDeviceId)
    }

    fun onSwipeAction(item: DashboardSwipeView.PullMenuItem, deviceId: String) {
        // Matched on the item's tag (its TrackingMode name). Another tag does nothing, and FOLLOW_ME and VIRTUAL_LEASH
        // both turn the mobile fence on.
        when (item.tag) {
            "FOLLOW_ME"-> {
                enableMobileFence(deviceId, force = true)
            }
            "LIVE" -> {
                // Asks for Map updates for this one device only.
                trackingDevicesDataSource.requestUpdates(TrackingDevicesDataSource.RequestType.Map, deviceId)
            }
            "WITH_YOU" -> {
                // Turns the fence off; this is the only swipe item that does.
                disableMobileFence(deviceId, true)
            }
            "VIRTUAL_LEASH"-> {
                enableMobileFence(deviceId, force = true)
            }
        }
    }


    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        // Order: request updates for the followed device, load the interval (which requests a
        // rebuild), start the network observer, check the survey, load the profile, request one
        // more rebuild, then the throttled periodic request.
        refreshDeviceData(null)
        initRefreshInterval()
        observeNetworkAvailability()
        refreshSurvey()
        loadUserProfile()
        reloadRequests.tryEmit(true)
        requestPeriodicRefreshIfDue()
    }

    fun forceRefreshDevice(deviceId: String) {
        // Forces a refresh of this device and logs app_force_refresh; the list changes only when
        // the data source or repository flows emit.
        trackingDevicesDataSource.forceRefresh(deviceId)
        analyticsHandler.logEvent(AnalyticsEvent.app_force_refresh)
    }


    override fun onCleared() {
        super.onCleared()
        // Only logs here. The flows and jobs launched in viewModelScope end when that scope is
        // cancelled as the view model is cleared.
        Timber.d("DEBUG - DashboardViewModel onCleared")

    }



    fun refreshDevices(fullRefresh: Boolean): Job? {
        var loadTask: Job? = null


        // Local extension on the server model. Only MIRODOR and MOCK devices get remote alert
        // states fetched.
        fun TrackingDevice.isLegacyMirodor(): Boolean{
            return this.deviceType == DeviceType.MIRODOR ||
                    this.deviceType == DeviceType.MOCK
        }
        // Perform a refresh over the internet if required
        if (trackingDevicesRepository.getAllDevices().isEmpty() || fullRefresh) {
            // Fetch the list of devices from the server
            loadTask = viewModelScope.launch(dispatcherProvider.io()) {
                // Runs on the IO dispatcher when nothing is stored or fullRefresh is true; remote
                // alert states are fetched only for a successful result, using the returned server
                // list.
                val successfulRefresh = trackingDevicesRepository.fetchDevices()

                if (successfulRefresh is ApiResult.Success) {
                    // Collect a list of device ids and pass them to the remote state repository
                    val deviceList = successfulRefresh.data.trackingDevices
                        .filter { it.isLegacyMirodor() }
                        .map { it.deviceId }

                    Timber.d("refresh Devices Called")

                    remoteStateRepository.fetchStates(deviceList)
                }

                // Set whether the fetch succeeded or not, so a failed fetch still lets getDevices
                // rebuild from whatever is stored.
                waitingForRefresh = true
                getDevices()
            }
        }

        else {
            // Collect a list of device ids and pass them to the remote state repository
            val deviceList = trackingDevicesRepository.getAllDevices()
                .filter { it.deviceType == DeviceType.MIRODOR || it.deviceType == DeviceType.MOCK }
                .map { it.deviceId }

            // Uses the stored list with the same MIRODOR/MOCK filter, called on the caller's
            // thread without a coroutine.
            remoteStateRepository.fetchStates(deviceList)
        }

        // Subscribe to the devices from the device list
        trackingDevicesDataSource.requestUpdates(TrackingDevicesDataSource.RequestType.List, null)
        // Returns the fetch job only when a network fetch was launched, and null otherwise. The
        // List update request above goes out at once, before any fetch finishes.
        return loadTask
    }


    fun removeDevice(deviceId: String) {
        // The card disappears only when a later repository emission triggers a rebuild.
        trackingDevicesRepository.removeDevice(deviceId)
    }

    /**
     * When the card reports a remote alert as active, it toggles the ring manager and logs the
     * toggle's result. Otherwise it logs without a result and emits the card's right sheet, if
     * any.
     */
    fun onRemoteAlertRequested(deviceID: String) {
        // Fetch the device VM from the list and determine if the device is ringing
        val deviceViewModel = devicesReadOnly.find { it.deviceId == deviceID }
        val hardwareRevision = trackingDevicesRepository.getDevice(deviceID)?.hwRevision
        val isRinging = deviceViewModel?.deviceStatusInfo?.isRemoteAlertActive == true
        // Toggle the alert state accordingly
        if (isRinging) {
            val isRingingCloud = ringManager.toggle(deviceID)
            analyticsHandler.logEventWithParams(AnalyticsEvent.app_remote_alert) {
                param("alert", "ring")
                param("device_id", deviceViewModel?.deviceId ?: "")
                param("hw_revision", hardwareRevision?.toString() ?: "")
                param("result", isRingingCloud.toString())
            }
        } else {
            analyticsHandler.logEventWithParams(AnalyticsEvent.app_remote_alert) {
                param("alert", "ring")
                param("device_id", deviceViewModel?.deviceId ?: "")
                param("hw_revision", hardwareRevision?.toString() ?: "")
            }
            // Emit a ring warning event if the device has issues
            deviceViewModel?.deviceStatusInfo?.rightSheetType?.let {
                infoLabelEvents.value = it
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        // Stops only the network observer; a running rebuild still publishes.
        cancelPeriodicUpdates()
    }


    /**
     * With a trusted place on the card and a known Bluetooth device, it flips the fence;
     * automaticMode becomes ignoreIfHost when turning it on. With no Bluetooth device, nothing
     * happens. Without a trusted place, it emits the card's second sheet instead.
     */
    fun onFenceToggle(deviceId: String, automaticMode: Boolean ) {
        // Fetch the device VM from the list
        val deviceViewModel = devicesReadOnly.find { it.deviceId == deviceId }

        // Check if the device supports fences
        val isFenceEnabled = deviceViewModel?.deviceStatusInfo?.hasTrustedPlace == true

        // Enable or disable fence mode if supported
        if (isFenceEnabled) {
            val bluetoothDevice = jioBluetoothManager.getDevice(deviceId)

            if (bluetoothDevice != null) {
                if (bluetoothDevice.isMobileFenceOn)
                    disableMobileFence(deviceId, false)
                else
                    enableMobileFence(deviceId, force = false, ignoreIfHost = automaticMode)
            }
        }

        // Emit a fence warning event if the device has issues
        else {
            deviceViewModel?.deviceStatusInfo?.secondSheetType?.let {
                infoLabelEvents.value = it
            }
        }
    }

    /**
     * Light counterpart of onRemoteAlertRequested: it toggles the light manager when the card
     * reports light active, and otherwise emits the card's third sheet. Both paths log
     * alert=light.
     */
    fun onRemoteAlertRequestedForVirtual(deviceID: String) {
        // Fetch the device VM from the list and determine if the device is lighting
        val deviceViewModel = devicesReadOnly.find { it.deviceId == deviceID }
        val hardwareRevision = trackingDevicesRepository.getDevice(deviceID)?.hwRevision
        val isLighting = deviceViewModel?.deviceStatusInfo?.isLightAlertActive == true

        // Toggle the alert state accordingly
        if (isLighting) {
            val isLightingCloud = lightManager.toggle(deviceID)
            analyticsHandler.logEventWithParams(AnalyticsEvent.app_remote_alert) {
                param("alert", "light")
                param("device_id", deviceViewModel?.deviceId ?: "")
                param("hw_revision", hardwareRevision?.toString() ?: "")
                param("result", isLightingCloud.toString())
            }
        } else {
            analyticsHandler.logEventWithParams(AnalyticsEvent.app_remote_alert) {
                param("alert", "light")
                param("device_id", deviceViewModel?.deviceId ?: "")
                param("hw_revision", hardwareRevision?.toString() ?: "")
            }
            // Emit a light warning event if the device has issues
            deviceViewModel?.deviceStatusInfo?.thirdSheetType?.let {
                infoLabelEvents.value = it
            }
        }
    }

    // ---- the names JioDashboardFragment reads this view model under; each is the member of that meaning

    val infoSheetContent: LiveData<DashboardInfoStates> get() = infoLabelEvent
    /**
     * selectedDeviceName, fed by sectionFlow and selectDevice.
     */
    val selectedDevice: LiveData<String> get() = selectedDeviceName
    /**
     * Holds a photo URL, or the user's name when there is no usable URL.
     */
    val userImageUrl: LiveData<String> get() = photoName
    /** isWifiInvalid() is what the init block posts into surveyVisibleEvents. */
    val wifiInvalid: LiveData<Boolean> get() = surveyVisible
    /**
     * swipeHint carries the survey update's show flag.
     */
    val showSurvey: LiveData<Boolean> get() = swipeHint
    val surveyText: LiveData<String> get() = infoTitle
    /** The device id and whether live mode was asked for by a deep link. */
    val openLiveMode: LiveData<Pair<String, Boolean>> get() = deviceWait
    /**
     * Emits only after the first publish; the unregistered placeholder counts as an entry, so a
     * list with only the placeholder is not empty.
     */
    val showEmptyList: LiveData<Boolean> = devices.map { it.isEmpty() }
    val showProgress: LiveData<Boolean> get() = connecting
    /** Only a user who isn't watching-only administers trackers. */
    val isAdmin: LiveData<Boolean> get() = notWatchingOnly
    /** The periodic (3-hour) requests; each makes the dashboard check the location settings again. */
    val locationCheckRequests: Flow<Boolean> get() = refreshRequestsFlow

    fun hasDevice(deviceId: String): Boolean = isDeviceListed(deviceId)
    fun getDeviceType(deviceId: String): DeviceType? = trackingDevicesRepository.getDevice(deviceId)?.deviceType
    fun loadDevices(fullRefresh: Boolean): Job? = refreshDevices(fullRefresh)
    /**
     * Always passes enable = false into deviceWaitEvents.
     */
    fun startLiveMode(deviceId: String) = toggleLiveMode(deviceId)
    /**
     * enabled only travels as the second value of the deviceWait pair; the choice between the two
     * branches still depends on the card's state.
     */
    fun setDeviceEnabled(deviceId: String, enabled: Boolean) = toggleLiveMode(deviceId, enabled)
    /**
     * A later sectionFlow emission overwrites this choice.
     */
    fun selectDevice(deviceId: String) { selectedDeviceName.value = deviceId }
    fun locateDevice(deviceId: String) = forceRefreshDevice(deviceId)
    fun unlinkDevice(deviceId: String) = removeDevice(deviceId)
    fun handleInfoLabel(infoLabel: DashboardInfoLabel, deviceId: String) = showInfoLabel(infoLabel, deviceId)
    /**
     * enabled becomes automaticMode, which is passed on as ignoreIfHost when the fence is turned
     * on.
     */
    fun setDeviceStatus(deviceId: String, enabled: Boolean) = onFenceToggle(deviceId, enabled)
    /** The card in view is the device the periodic refresh follows. */
    fun setCurrentDevice(deviceId: String) = refreshDeviceData(deviceId)
    fun handleSwipeItem(item: DashboardSwipeView.PullMenuItem, deviceId: String) = onSwipeAction(item, deviceId)
    /** A care-team answer changes who shares which tracker: the list is rebuilt. */
    fun refreshCareTeam() { reloadRequests.tryEmit(true) }

    /**
     * Holds the throttle window that requestPeriodicRefreshIfDue compares against
     * lastPeriodicCheck.
     */
    companion object {
        // Minimum time between two periodic refresh requests (3 hours)
        private const val PERIODIC_CHECK_INTERVAL_MS = 10_800_000L
    }
}
