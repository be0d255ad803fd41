/*
 * Builds the map dashboard's device cards and trusted-place clusters, and turns user actions into
 * one-shot events, alert commands and analytics. Device, place, BLE and ring/light alert flows,
 * network changes, a one-minute ticker and resume-time setting reloads all emit into one trigger
 * flow. That flow is debounced and then calls loadDevices. loadDevices runs under rebuildMutex,
 * reads the repositories, builds a card per shown device, folds each location into clustersMap
 * through updateClusters, and publishes cards, connected indexes and clusters together on the main
 * dispatcher. Lifecycle callbacks from the observing owner start and stop the network collector,
 * attach the location handler and run a pending deep link on resume.
 */
package com.mirodor.app.ui.dashboard

import app.alertmanager.AlertManager
import app.repository.RemoteAlertRepository.AlertType
import analytics.AnalyticsHandler
import android.bluetooth.BluetoothAdapter
import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MapType
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backend.servermodels.HwRevision
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.Status
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.handlers.SurveyHandler
import com.mirodor.app.handlers.location.MyLocationHandlerOneMap
import com.mirodor.app.model.data.DeviceLocationData
import com.mirodor.app.ui.common.ConnectionLabels
import com.mirodor.app.ui.common.TrackingDeviceViewModel
import com.mirodor.app.ui.common.DeviceModel
import com.mirodor.app.ui.common.deviceStatusInfo
import com.mirodor.app.ui.dashboard.DashboardInfoLabel
import com.mirodor.app.ui.dashboard.DashboardInfoStates
import com.mirodor.app.ui.dashboard.OneMapDashboardUIState as DashboardUiState
import com.mirodor.app.ui.permissions.WifiScanGate
import app.settings.AppPreferences
import config.JioEnvironment
import app.settings.LocationFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import datasource.DeviceCapability
import app.datasource.TrackingDevicesDataSource
import model.AccountRole
import devices.DeviceType
import devoptions.storage.RemoteAlertManager
import dispatchers.DispatcherProvider
import featureflags.FeatureFlagHandler
import app.nav.directions.ForegroundTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.Logger
import network.ApiResult
import remoteconfig.RemoteConfigKey
import app.remotelogging.RemoteLogging
import app.repository.CareTeamRepository
import app.repository.RemoteAlertRepository
import app.repository.TrackingDeviceRepository
import app.repository.TrustedPlaceRepository
import app.repository.UserAccountRepository
import repository.containsDevice
import resources.ResourceProvider
import app.auth.AuthHandler as AuthenticationHandler
import app.auth.NetworkAvailabilityHandler
import app.auth.RefreshTimeoutHandlerImpl
import app.analytics2.AnalyticsTracker.AnalyticsEvent
import utils.isBluetoothOff
import util.tickerFlow
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * Two AlertManager instances are injected; ringManager serves ring alerts and lightManager serves
 * light alerts throughout, including the card state and the toggle in onRemoteAlertClicked.
 */
@HiltViewModel
class OneMapDashboardViewModel @Inject constructor(
	private val trackingDevicesDataSource: TrackingDevicesDataSource,
	private val trackingDevicesRepository: TrackingDeviceRepository,
	private val userAccountRepository: UserAccountRepository,
	private val refreshTimeoutHandler: RefreshTimeoutHandlerImpl,
	private val galriVikRepository: TrustedPlaceRepository,
	private val networkAvailabilityHandler: NetworkAvailabilityHandler,
	private val remoteLogging: RemoteLogging,
	private val sharedPrefsStorage: AppPreferences,
	private val jioBluetoothManager: JioBluetoothManager,
	private val surveyHandler: SurveyHandler,
	private val featureFlagHandler: FeatureFlagHandler,
	private val dispatcherProvider: DispatcherProvider,
	private val analyticsHandler: AnalyticsHandler,
	private val foreground: ForegroundTracker,
	private val developerOptionsStorage: RemoteAlertManager,
	private val resourceProvider: ResourceProvider,
	private val jioEnvironment: JioEnvironment,
	private val careTeamRepository: CareTeamRepository,
	private val authenticationHandler: AuthenticationHandler,
	private val ringManager: AlertManager,
	private val lightManager: AlertManager,
	private val remoteStateRepository: RemoteAlertRepository,
	private val myLocationHandler: MyLocationHandlerOneMap,
	private val locationPermissionViewModelHelper: WifiScanGate,
	private val bluetoothAdapter: BluetoothAdapter?,
) : ViewModel(), DefaultLifecycleObserver {

	/**
	 * Set by setPendingDeepLink and consumed once by handleDeepLink on resume. While it holds a
	 * uri, onResume skips the location permission check.
	 */
	private var pendingDeepLink: DeeplinkData? = null

	/**
	 * Gate for loadDevices, which returns early until this is true. It becomes true when the
	 * repository emits a non-empty list, or after a server fetch in refreshDevices ends, whether
	 * or not that fetch succeeded. Nothing sets it back to false.
	 */
	private var hasLoadedDevices = false

	/**
	 * A fresh collector is assigned on every resume and cancelled on pause, so network changes
	 * only trigger rebuilds while the owner is resumed.
	 */
	private var networkObserverJob: Job? = null

	private val _devices = MutableStateFlow<List<TrackingDeviceViewModel>>(emptyList())
	/**
	 * The same flow object as _devices. Each rebuild replaces its value with a new list on the
	 * main dispatcher.
	 */
	val devicesView: MutableStateFlow<List<TrackingDeviceViewModel>> = _devices


	private val _clusters = MutableStateFlow<List<TpCluster>>(emptyList())
	/**
	 * A snapshot of clustersMap's values, republished after each rebuild and after each cluster
	 * rotation.
	 */
	val clustersView: MutableStateFlow<List<TpCluster>> = _clusters


	private val _uiState = MutableStateFlow(DashboardUiState())
	val uiState: StateFlow<DashboardUiState> = _uiState.asStateFlow()


	/**
	 * Events are sent with tryEmit. With no collector, an event is dropped. With a collector that
	 * has not taken the previous event, the single buffer slot is full, tryEmit fails and the new
	 * event is lost.
	 */
	private val _events = MutableSharedFlow<UiEvent>(extraBufferCapacity = 1)
	val eventsView: SharedFlow<UiEvent> = _events

	/**
	 * Sheet and alert commands for the screen. They are dropped the same way as _events when
	 * nobody collects them.
	 */
	private val _alertCommands = MutableSharedFlow<DashboardInfoStates>(extraBufferCapacity = 1)
	val alertCommandsView: SharedFlow<DashboardInfoStates> = _alertCommands

	/**
	 * The Boolean value is ignored; only the emission matters. The debounce in init collapses a
	 * burst of emissions from many sources into one loadDevices call.
	 */
	private val _refreshTrigger = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

	/**
	 * Reloaded from preferences on every resume, and copied into each card built afterwards. Until
	 * the first resume it holds UNIT_SYSTEM_CUSTOMARY.
	 */
	private var unitSystem: Int = UNIT_SYSTEM_CUSTOMARY

	/**
	 * 1 × 60 × 1000 = 60,000 ms between ticker-driven rebuild requests.
	 */
	private val refreshIntervalMillis: Long = 1 * 60 * 1000L // 1 min
	private val staleLocationMillis: Long = 5 * 60 * 1000L

	/**
	 * Keyed by safe-zone id. It persists across rebuilds, so clusters change incrementally.
	 * updateClusters mutates this map in place and returns it.
	 */
	private var clustersMap: ConcurrentHashMap<Long, TpCluster> = ConcurrentHashMap()

	/** Serialises card rebuilds and cluster rotation over clustersMap and its device queues. */
	private val rebuildMutex = Mutex()

	/**
	 * Emitted for each non-null location fix. It carries the deviceIndexes current at that moment,
	 * so a later rebuild only reaches the map with the next fix.
	 */
	private val _mapInfo = MutableStateFlow<ConnectedDeviceLocation?>(null)
	val mapInfoStateFlow: MutableStateFlow<ConnectedDeviceLocation?> = _mapInfo

	/**
	 * Card index to scroll to, emitted when the repository's selected id matches a card.
	 */
	private val _scrollToIndex = MutableSharedFlow<Int>(extraBufferCapacity = 1)
	val scrollToIndex: SharedFlow<Int> = _scrollToIndex

	/**
	 * Pairs of (index in the card list, card) for devices that are BLE-connected and outside a
	 * trusted place; the screen compares the index with its current card's.
	 */
	private var deviceIndexes: List<Pair<Int, TrackingDeviceViewModel>> = emptyList()

	init {
		// Any change in the data source's device flow requests a rebuild.
		trackingDevicesDataSource.getTrackingDevicesFlow()
			.onEach {
				_refreshTrigger.tryEmit(true)
			}
			.launchIn(viewModelScope)
		// Only a non-empty list opens the hasLoadedDevices gate; an empty list still requests a
		// rebuild, which loadDevices ignores until the gate is open.
		trackingDevicesRepository.observeDevices()
			.onEach { deviceList ->
				if (deviceList.isNotEmpty()) {
					hasLoadedDevices = true
				}
				_refreshTrigger.tryEmit(true)
			}
			.launchIn(viewModelScope)
		// The selection is a scroll request. Empty ids are filtered out because the handler below
		// writes an empty id to clear the request. The 1 s debounce keeps only the last of quick
		// successive selections.
		val selectedDeviceId = trackingDevicesRepository.observeSelectedDeviceId()
		selectedDeviceId
			.filter { it.isNotEmpty() }
			.debounce(1000L)
			.onEach { deviceId ->
				var devices = _devices.value
				// If no cards exist yet, this waits 2 s once and re-reads. If the list is still
				// empty, indexOfFirst gives -1 and no scroll is emitted.
				if (devices.isEmpty()) {
					// the device list may not be loaded yet
					delay(2000L)
					devices = _devices.value
				}
				// Cards carry the device id in displayName, which is how this class matches cards
				// to devices everywhere.
				val indexToScroll = devices.indexOfFirst { it.displayName == deviceId }
				if (indexToScroll != -1) {
					_scrollToIndex.tryEmit(indexToScroll)
				}
				// Clearing the selection makes each request handled once. The empty value it
				// writes is dropped by the filter above.
				trackingDevicesRepository.selectDevice("")
			}
			.launchIn(viewModelScope)
		// Equal consecutive place lists are skipped, so only a real change in places requests a
		// rebuild.
		galriVikRepository.observePlaces()
			.distinctUntilChanged()
			.onEach {
				_refreshTrigger.tryEmit(true)
			}
			.launchIn(viewModelScope)
		// A survey that should not be shown sets the title to null.
		surveyHandler.getSurveyViewModelFlow()
			.onEach { surveyViewModel ->
				_uiState.update { state -> state.copy(surveyTitle = surveyViewModel.takeIf { it.show }?.title) }
			}
			.launchIn(viewModelScope)
		jioBluetoothManager.bleDevicesFlow
			.onEach {
				_refreshTrigger.tryEmit(true)
			}
			.launchIn(viewModelScope)
		ringManager.getAlertStatesFlow()
			.onEach {
				_refreshTrigger.tryEmit(true)
			}
			.launchIn(viewModelScope)
		lightManager.getAlertStatesFlow()
			.onEach {
				_refreshTrigger.tryEmit(true)
			}
			.launchIn(viewModelScope)
		// The debounce window comes from the environment. A single loadDevices call runs once the
		// triggers pause for that long.
		_refreshTrigger
			.debounce(jioEnvironment.getRefreshDebounceMillis())
			.onEach {
				loadDevices()
			}
			.launchIn(viewModelScope)
		// Started once here, in viewModelScope, so it keeps running across pause and resume.
		subscribeToPeriodicUpdates()
		// Null fixes are ignored, so the map keeps the last known position.
		myLocationHandler.getLocation()
			.onEach { loc ->
				if (loc != null) {
					_mapInfo.value = ConnectedDeviceLocation(
						deviceIndexes,
						loc.latitude,
						loc.longitude,
						loc.accuracy
					)
				}
			}
			.launchIn(viewModelScope)
	}


	/**
	 * A null params map logs the bare event; any map, even an empty one, goes through
	 * logEventWithParams.
	 */
	private fun trackAnalytics(event: AnalyticsEvent, params: Map<String, Any>?) {
		if (params == null) {
			analyticsHandler.logEvent(event)
		} else {
			analyticsHandler.logEventWithParams(event, params)
		}
	}


	/**
	 * Emits after 2 s on the io dispatcher. If the screen is not collecting at that point, the
	 * request is dropped.
	 */
	private fun navigateToLocationPermission() {
		viewModelScope.launch(dispatcherProvider.io()) {
			delay(2000)
			_events.tryEmit(UiEvent.LocationPermissionRequested)
		}
	}

	fun onMenuClicked() {
		trackAnalytics(
			AnalyticsEvent.app_menu, hashMapOf(
				"card_on_map" to true
			)
		)
	}

	/**
	 * The query is stored as lastVisibleDeviceId. The rebuild is called directly, so it does not
	 * wait for the trigger's debounce.
	 */
	fun setSearchQuery(query: String?) {
		_uiState.update { it.copy(lastVisibleDeviceId = query) }
		loadDevices()
	}

	fun onAccountMenuClicked() {
		trackAnalytics(AnalyticsEvent.app_menu_account, hashMapOf("card_on_map" to true))
		_events.tryEmit(UiEvent.AccountMenuClicked)
	}

	fun onAddDeviceClicked(deviceId: String? = null) {
		_events.tryEmit(UiEvent.AddDeviceClicked(deviceId))
	}

	fun onSheetDismissedEvent() {
		_events.tryEmit(UiEvent.SheetDismissed)
	}

	fun onSettingsClicked() {
		trackAnalytics(AnalyticsEvent.app_menu_settings, hashMapOf("card_on_map" to true))
		_events.tryEmit(UiEvent.SettingsMenuClicked)
	}

	fun onNotificationsClicked() {
		trackAnalytics(AnalyticsEvent.app_menu_notifications, hashMapOf("card_on_map" to true))
		_events.tryEmit(UiEvent.NotificationsMenuClicked)
	}

	fun onCareTeamMenuClicked() {
		trackAnalytics(AnalyticsEvent.app_menu_care_team, hashMapOf("card_on_map" to true))
		_events.tryEmit(UiEvent.CareTeamMenuClicked)
	}

	fun onTrustedPlaceMenuClicked() {
		trackAnalytics(AnalyticsEvent.app_menu_trusted_place, hashMapOf("card_on_map" to true))
		_events.tryEmit(UiEvent.TrustedPlaceMenuClicked)
	}

	fun onHelpCenterClicked() {
		trackAnalytics(AnalyticsEvent.app_help_center_open, hashMapOf("card_on_map" to true))
		_events.tryEmit(UiEvent.HelpCenterOpened)
	}

	/**
	 * The menu's survey entry: the screen opens the survey the handler holds.
	 */
	fun onSurveyClicked() {
		_events.tryEmit(UiEvent.SurveyOpened)
	}

	/**
	 * Only the exact string DEBUG_COMMAND_MOCK_DARWIN does anything; null and any other command
	 * are ignored.
	 */
	fun onDebugCommand(command: String?) {
		if (command == DEBUG_COMMAND_MOCK_DARWIN) {
			_events.tryEmit(UiEvent.MockDarwinSelected)
		}
	}

	/**
	 * Reads the handler's current value at call time; loadDevices copies it into each card.
	 */
	private fun isNetworkAvailable(): Boolean {
		return networkAvailabilityHandler.isNetworkAvailable.value
	}

	/**
	 * With cached devices and no re-request, only remote states of MIRODOR/MOCK devices are
	 * refreshed and null is returned. Otherwise a server fetch runs on io and its Job is returned.
	 * Both paths also ask the data source for a list refresh.
	 */
	fun refreshDevices(
		isReRequest: Boolean,
	): Job? {
		// An empty cache, or a re-request, forces the server path below.
		val hasNoCachedDevices = trackingDevicesRepository.getDevices().isEmpty()
		var job: Job? = null
		if (!hasNoCachedDevices && !isReRequest) {
			val deviceIds = trackingDevicesRepository.getDevices().filter {
				it.deviceType == DeviceType.MIRODOR || it.deviceType == DeviceType.MOCK
			}.map { it.deviceId }
			// Only MIRODOR or MOCK device types have remote alert states, so other types are left
			// out of the id list.
			remoteStateRepository.refreshStates(deviceIds)
		} else {
			job = viewModelScope.launch(dispatcherProvider.io()) {
				val apiResult = trackingDevicesRepository.fetchDevicesFromServer()
				if (apiResult is ApiResult.Success) {
					val deviceList = apiResult.value.trackingDevices.filter {
						it.deviceType == DeviceType.MIRODOR || it.deviceType == DeviceType.MOCK
					}.map { it.deviceId }
					Logger.d("refresh Devices Called")
					remoteStateRepository.refreshStates(deviceList)
				}
				// Set even when the fetch failed, so loadDevices can build cards from whatever the
				// repository holds.
				hasLoadedDevices = true
				loadDevices()
			}
		}
		// Runs on both paths right away, without waiting for the server job.
		trackingDevicesDataSource.refreshDevices(TrackingDevicesDataSource.RequestType.List, null)
		return job
	}

	/**
	 * Called once from onCreate. When the home place's access point is flagged invalid and
	 * Bluetooth is off, Loading is emitted after 1 s.
	 */
	private fun checkHomeWifiHealth(scope: CoroutineScope) {
		scope.launch(dispatcherProvider.io()) {
			if (isWifiInvalid() && isBluetoothOff(bluetoothAdapter)) {
				delay(1000L)
				_events.tryEmit(UiEvent.Loading)
			}
		}
	}

	/**
	 * Without a home place this returns false, so the health check does nothing.
	 */
	private suspend fun isWifiInvalid(): Boolean {
		val homePlace = galriVikRepository.getHomePlace()
		return homePlace != null && homePlace.trustedPlace.associatedApInvalid
	}

	/**
	 * Clusters with zero or one device are left unchanged and not republished. Otherwise the first
	 * device moves to the end, so a tap on the cluster focuses the next one.
	 */
	fun onClusterRefresh(tpId: Long) {
		viewModelScope.launch {
			// The mutex keeps the rotation from interleaving with loadDevices, which mutates the
			// same deques. For example, [A, B, C] becomes [B, C, A] and the cluster list is
			// republished.
			rebuildMutex.withLock {
				if (clustersMap.get(tpId)?.devicesInTp != null) {
					// The null check above makes the non-null assertion hold for this read.
					if (clustersMap.get(tpId)?.devicesInTp?.size!! <= 1) {
						return@withLock
					}
					val tempDevice = clustersMap.get(tpId)?.devicesInTp?.removeFirstOrNull()
					tempDevice?.let { temp ->
						clustersMap.get(tpId)?.devicesInTp?.addLast(temp)
					}
					_clusters.value = clustersMap.values.toList()
				}
			}
		}
	}

	/**
	 * isLoading is set at once and cleared at the end on both outcomes. On success,
	 * refreshDevices(true) forces a server fetch and places are refreshed.
	 */
	fun acceptCareTeamInvitation(deviceId: String, inviterName: String?, deviceName: String?) {
		_uiState.update { it.copy(isLoading = true) }
		viewModelScope.launch {
			val apiResult = careTeamRepository.respondToInvitation(deviceId, true)
			if (apiResult is ApiResult.Success) {
				refreshDevices(true)
				refreshGalriVik()
				var name = deviceName
				var inviter = inviterName
				// The repository device fills the names only when either one is missing. If the
				// device is not found, the values passed in stay, null included.
				if (name == null || inviter == null) {
					val device = trackingDevicesRepository.getDeviceById(deviceId)
					if (device != null) {
						name = device.deviceName
						inviter = device.inviterUserName
					}
				}
				// emit suspends until the event is taken into the buffer, unlike the tryEmit calls
				// elsewhere, so this event is not dropped while a collector is waiting.
				_events.emit(
					UiEvent.CareTeamInvitationAccepted(
						deviceId = deviceId,
						inviterName = inviter,
						deviceName = name,
					),
				)
			} else {
				withContext(dispatcherProvider.main()) {
					_uiState.update { it.copy(message = DashboardError.CARE_TEAM_INVITE_ERROR) }
				}
			}
			withContext(dispatcherProvider.main()) {
				_uiState.update { it.copy(isLoading = false) }
			}
		}
	}

	/**
	 * The same flow as accepting, but without the accepted event.
	 */
	fun onRejectCareTeamInvitation(deviceId: String) {
		_uiState.update { it.copy(isLoading = true) }
		viewModelScope.launch {
			val apiResult = careTeamRepository.respondToInvitation(deviceId, false)
			if (apiResult is ApiResult.Success) {
				refreshDevices(true)
				refreshGalriVik()
			} else {
				withContext(dispatcherProvider.main()) {
					_uiState.update { it.copy(message = DashboardError.CARE_TEAM_INVITE_ERROR) }
				}
			}
			withContext(dispatcherProvider.main()) {
				_uiState.update { it.copy(isLoading = false) }
			}
		}
	}

	/**
	 * Every emission of the availability flow requests a rebuild, so cards pick up the new network
	 * state.
	 */
	private fun observeNetworkAvailability() {
		networkObserverJob = viewModelScope.launch(dispatcherProvider.default()) {
			networkAvailabilityHandler.isNetworkAvailable.collect {
				_refreshTrigger.tryEmit(true)
			}
		}
	}

	/**
	 * Does nothing when no collector was started or it is already cancelled.
	 */
	private fun cancelNetworkObserver() {
		networkObserverJob?.cancel()
	}


	/**
	 * Reloads the device list every [refreshIntervalMillis].
	 */
	private fun subscribeToPeriodicUpdates() {
		// Runs on the default dispatcher for the ViewModel's whole life; each tick goes through
		// the debounced trigger.
		viewModelScope.launch(dispatcherProvider.default()) {
			tickerFlow(refreshIntervalMillis).collect {
				_refreshTrigger.tryEmit(true)
			}
		}
	}

	/**
	 * One stored integer serves as both the unit system and the map type. The map type is the
	 * MapType whose value equals it, or NORMAL when none matches. The trigger then rebuilds cards
	 * with the new unit system.
	 */
	private fun refreshUnitSystem() {
		unitSystem = sharedPrefsStorage.getConfigValue()
		val storedMapType = unitSystem
		_uiState.update { state ->
			state.copy(mapType = MapType.values().firstOrNull { it.value == storedMapType } ?: MapType.NORMAL)
		}
		_refreshTrigger.tryEmit(true)
	}

	/**
	 * Returns the repository's user as is; it may be absent when logged out.
	 */
	fun getCurrentUser() = userAccountRepository.getUser()

	/**
	 * The screen reports the card it shows. The repository's selection is a request to scroll the
	 * cards (init), so the report keeps nothing: a scroll to the card shown would move the map back.
	 */
	fun selectDevice(deviceId: String) {
	}

	/** The repository keeps the selection; init scrolls the cards to it and clears it again. */
	fun scrollToDevice(deviceId: String) {
		trackingDevicesRepository.selectDevice(deviceId)
	}

	/**
	 * Passing null clears a link that has not been handled yet.
	 */
	fun setPendingDeepLink(deepLinkData: DeeplinkData?) {
		pendingDeepLink = deepLinkData
	}

	/**
	 * A link without a uri counts as not pending; handleDeepLink drops it as well.
	 */
	private fun hasPendingDeepLink(): Boolean = pendingDeepLink?.uri != null

	/**
	 * The current value of the auth state; it can be null before any state is set.
	 */
	fun getAuthenticationState(): AuthenticationHandler.AuthState? {
		return authenticationHandler.authState.value
	}

	fun observeAuthenticationState(
		viewLifecycleOwner: LifecycleOwner,
		observer: Observer<AuthenticationHandler.AuthState>
	) {
		// The observer is bound to the owner's lifecycle and is removed when that owner is
		// destroyed.
		authenticationHandler.authState.observe(viewLifecycleOwner, observer)
	}

	/**
	 * Runs on each resume in the owner's scope. The link is cleared before it is checked, so each
	 * link is handled at most once, even when it is invalid. A missing uri, authority or device id
	 * ends it silently.
	 */
	private suspend fun handleDeepLink() {
		val pendingDeepData = pendingDeepLink ?: return
		pendingDeepLink = null
		val uri = pendingDeepData.uri ?: return
		val host = uri.authority ?: return
		val deviceId = pendingDeepData.deviceId ?: return
		// An id the repository does not know shows an error instead of navigating.
		if (!trackingDevicesRepository.containsDevice(deviceId)) {
			setUiErrorMessage(DashboardError.INVALID_DEEPLINK_DEVICE)
			return
		}
		when (host) {
			"dashboard" -> {
				// Writes the selection, which the init handler turns into a card scroll and then
				// clears.
				trackingDevicesRepository.selectDevice(deviceId)
				trackDeviceEvent(
					AnalyticsEvent.app_launch_dashboard,
					deviceId,
					pendingDeepData.origin
				)
			}

			"livemode" -> {
				// Waits 1.5 s before asking the screen to open live mode. Hosts other than the two
				// listed do nothing.
				delay(1500)
				_events.tryEmit(UiEvent.LiveModeChanged(deviceId, true))

				trackDeviceEvent(
					AnalyticsEvent.app_launch_livemode,
					deviceId,
					pendingDeepData.origin
				)
			}
		}
	}

	/**
	 * Switches to the main dispatcher before updating the state.
	 */
	private suspend fun setUiErrorMessage(message: DashboardError) {
		withContext(dispatcherProvider.main()) {
			_uiState.update { it.copy(message = message) }
		}
	}

	/**
	 * Resets the message to NONE so the screen stops showing it.
	 */
	fun clearUiError() {
		_uiState.update { it.copy(message = DashboardError.NONE) }
	}

	/**
	 * Sends the device's profile type as text, or an empty string when the device or its type is
	 * unknown.
	 */
	private fun trackDeviceEvent(
		event: AnalyticsEvent,
		deviceId: String,
		origin: String?
	) {
		analyticsHandler.logEventWithParams(
			event,
			hashMapOf(
				"card_on_map" to true,
				"deviceType" to (getProfileTypeOf(deviceId)?.toString() ?: ""),
				"origin" to (origin ?: "")
			)
		)
	}


	private fun getProfileTypeOf(deviceId: String): ProfileType? {
		val device = trackingDevicesRepository.getDeviceById(deviceId)
		return device?.profileType
	}

	/**
	 * Folds one device's location into the cluster map. The map passed in is changed in place and
	 * returned. Outside a trusted place, the device leaves every cluster. For a zone with no
	 * cluster yet, the device leaves the others and a new cluster is created with only this
	 * device. For an existing zone, it leaves other clusters, the zone's center and radius are
	 * updated, and it is appended if absent. Emptied clusters are removed in each case.
	 */
	fun updateClusters(
		copy: ConcurrentHashMap<Long, TpCluster>,
		deviceId: String,
		currentTpId: String?,
		userName: String?,
		deviceInTp: Boolean,
		deviceLocation: DeviceLocationData
	): ConcurrentHashMap<Long, TpCluster> {
		var mutCopy = copy
		if (!deviceInTp) {
			// Remove the device from every cluster once it is out of its trusted place
			var deviceIdsToRemove = mutableSetOf<Pair<Long?, String>>()
			mutCopy.entries.iterator()
				.let { iterator ->
					while (iterator.hasNext()) {
						val cluster = iterator.next().value
						cluster.devicesInTp.iterator().let { devIterator ->
							while (devIterator.hasNext()) {
								if (devIterator.next().deviceId == deviceId) {
									Logger.d("Add to deviceIds to remove that left TP: $deviceId")
									deviceIdsToRemove.add(Pair(cluster.tpId, deviceId))
								}
							}
						}
						// Drops a cluster that is already empty; one the removals below empty is
						// dropped there.
						if (cluster.devicesInTp.isEmpty()) {
							Logger.d("Cluster is now empty, removing cluster from map")
							iterator.remove()
						}
					}
				}
			// For example, with D in cluster 5 [D] and in cluster 7 [D, E], the pairs are (5, D)
			// and (7, D). Cluster 5 ends empty and is removed, and cluster 7 becomes [E].
			deviceIdsToRemove.forEach { (tpId, deviceIdToRemove) ->
				mutCopy[tpId]?.devicesInTp?.removeAll { it.deviceId == deviceIdToRemove }
				if (tpId != null && mutCopy[tpId]?.devicesInTp?.isEmpty() == true) mutCopy.remove(tpId)
			}
			return mutCopy
		}
		// A device counts as in a place when its location has a place label; its safeZoneId picks
		// the cluster.
		if (!mutCopy.containsKey(deviceLocation.safeZoneId)) {
			// A device that moved here from another place leaves that place's cluster, as below.
			mutCopy.values.forEach { cluster -> cluster.devicesInTp.removeAll { it.deviceId == deviceId } }
			mutCopy.entries.removeAll { it.value.devicesInTp.isEmpty() }
			// The cluster's center and radius come from the trusted place in the location, not
			// from the device's own fix.
			mutCopy[deviceLocation.safeZoneId!!] = TpCluster(
				deviceLocation.safeZoneId,
				deviceLocation.trustedPlaceRadius,
				LatLng(deviceLocation.trustedPlaceLat, deviceLocation.trustedPlaceLong),
				ArrayDeque(
					listOf(
						TpDevice(
							deviceId,
							currentTpId.orEmpty(),
							userName.orEmpty()
						)
					)
				)
			)
		} else {
			// Removes the device from every other cluster first, so a device is in at most one
			// cluster.
			for (entry in mutCopy.entries) {
				if (entry.key != deviceLocation.safeZoneId) {
					if (entry.value.devicesInTp.any { tpDevice -> tpDevice.deviceId == deviceId }) {
						entry.value.devicesInTp.removeAll { tpDevice -> tpDevice.deviceId == deviceId }
					}
				}
			}
			val newTpCenter =
				LatLng(deviceLocation.trustedPlaceLat, deviceLocation.trustedPlaceLong)
			// The existing cluster's center and radius are taken as present because its key was
			// just found. A change in either value replaces both.
			if (!isSameLocation(
					mutCopy.get(deviceLocation.safeZoneId)?.tpCenter!!,
					mutCopy.get(deviceLocation.safeZoneId)?.tpRadius!!,
					newTpCenter,
					deviceLocation.trustedPlaceRadius
				)
			) {
				mutCopy[deviceLocation.safeZoneId]?.tpCenter = newTpCenter
				mutCopy[deviceLocation.safeZoneId]?.tpRadius = deviceLocation.trustedPlaceRadius
			}
			val existingDevice =
				mutCopy[deviceLocation.safeZoneId]?.devicesInTp?.firstOrNull { tpDevice -> tpDevice.deviceId == deviceId }
			// A device already in the cluster keeps its position, so the rotation order from
			// onClusterRefresh is kept across rebuilds.
			if (existingDevice == null) {
				mutCopy[deviceLocation.safeZoneId]?.devicesInTp?.add(
					TpDevice(
						deviceId,
						currentTpId.orEmpty(),
						userName.orEmpty()
					)
				)
			}
			//Removing the cluster if there is no device in cluster
			mutCopy
				.entries
				.removeAll { it.value.devicesInTp.isEmpty() }

		}
		return mutCopy
	}

	/**
	 * Exact comparison with no tolerance: any difference in latitude, longitude or radius counts
	 * as a change.
	 */
	private fun isSameLocation(
		center1: LatLng,
		radius1: Double,
		center2: LatLng,
		radius2: Double,
	): Boolean = center1.latitude == center2.latitude &&
			center1.longitude == center2.longitude &&
			radius1 == radius2

	/**
	 * The places flow in init then requests a rebuild once the refreshed list differs from the
	 * last one.
	 */
	fun refreshGalriVik() {
		galriVikRepository.refresh()
	}

	override fun onStart(owner: LifecycleOwner) {
	}

	/**
	 * Order on each resume: show the survey, reload the unit system and map type (which triggers a
	 * rebuild), start a new network collector, fetch feature flags, run the permission check
	 * unless a deep link waits, then handle the deep link in the owner's scope.
	 */
	override fun onResume(owner: LifecycleOwner) {
		super.onResume(owner)

		surveyHandler.show()

		refreshUnitSystem()
		observeNetworkAvailability()
		featureFlagHandler.fetchFlags(false)

		if (!hasPendingDeepLink()) {
			checkLocationPermission(owner.lifecycleScope)
		}

		owner.lifecycleScope.launch { handleDeepLink() }
	}

	/**
	 * Suspends until the first non-empty card list, so nothing happens while there are no cards.
	 * It runs in the owner's scope, so it is cancelled with the owner.
	 */
	private fun checkLocationPermission(scope: CoroutineScope) {
		scope.launch {
			devicesView.first { it.isNotEmpty() }
			if (locationPermissionViewModelHelper.shouldScan()) {
				navigateToLocationPermission()
			}
		}
	}

	/**
	 * Only the network collector stops; the ticker and the other init collectors keep running in
	 * viewModelScope.
	 */
	override fun onPause(owner: LifecycleOwner) {
		super.onPause(owner)
		cancelNetworkObserver()
	}

	/**
	 * Pairs with onCreate, which attached the location handler to the same owner's lifecycle.
	 */
	override fun onDestroy(owner: LifecycleOwner) {
		super.onDestroy(owner)
		owner.lifecycle.removeObserver(myLocationHandler)
	}

	/**
	 * The location handler follows the owner's lifecycle from here on. The home Wi-Fi check runs
	 * once per creation.
	 */
	override fun onCreate(owner: LifecycleOwner) {
		super.onCreate(owner)
		owner.lifecycle.addObserver(myLocationHandler)
		checkHomeWifiHealth(owner.lifecycleScope)
	}

	/**
	 * Returns without work when logged out or before devices have loaded. Each call launches a
	 * coroutine on the default dispatcher, and the mutex runs rebuilds one at a time in call
	 * order.
	 */
	private fun loadDevices() {
		if (!userAccountRepository.isLoggedIn()) {
			return
		}
		if (!hasLoadedDevices) {
			return
		}

		val connectedIndexes = ArrayList<Pair<Int, TrackingDeviceViewModel>>()
		viewModelScope.launch(dispatcherProvider.default()) {
			rebuildMutex.withLock {
			val devices = ArrayList<TrackingDeviceViewModel>()
			val deviceEntities = trackingDevicesRepository.getDevices()
			deviceEntities.forEachIndexed { index, entity ->
				val (deviceId, deviceName, ownerName, role, deviceType, _, photoUrl, _, _, _, _, registered) = entity
				val features = entity.component29()
				val hwRevision = entity.component42()
				val bleDevice = jioBluetoothManager.getConnectedDevice(deviceId)
				val isBleConnected = bleDevice?.isConnected ?: false
				// Own devices, phones and unregistered Jiobits of an admin get no card
				if (role == AccountRole.SELF || deviceType == DeviceType.PHONE ||
					!registered && role == AccountRole.ADMIN && deviceType == DeviceType.MIRODOR && deviceType != DeviceType.INVITATION
				) {
					return@forEachIndexed
				}

				val location = trackingDevicesDataSource.getDeviceLocation(deviceId)
				// TextUtils.isEmpty treats both null and "" as empty, so a missing place label
				// means outside a trusted place.
				val isInTp = location != null && !TextUtils.isEmpty(location.placeLabel)
				// Without a location the battery is -1.
				val battery = when {
					location == null -> -1
					role == AccountRole.SELF -> trackingDevicesDataSource.getPhoneBatteryLevel()
					else -> location.batteryLevel
				}
				val timestamp = location?.timestamp ?: 0L
				val address = location?.locationName
				// Inside a trusted place, the card shows the place's center, with its radius as
				// accuracy, in place of the raw fix. For example, a place radius of 150 gives an
				// accuracy of 150f. With no location, the coordinates and accuracy are 0.
				val accuracy = if (location == null) 0f else if (isInTp) location.trustedPlaceRadius.toFloat() else location.accuracy
				val latitude = if (location == null) 0.0 else if (isInTp) location.trustedPlaceLat else location.latitude
				val longitude = if (location == null) 0.0 else if (isInTp) location.trustedPlaceLong else location.longitude
				val locationLabel = location?.placeName
				val isCharging = location?.isCharging ?: false
				val isLowPower = location?.isInVehicle ?: false
				// Both flags are false when the id they compare is missing on either side.
				val isReportedByThisPhone = location?.sourcePhoneId != null &&
						location.sourcePhoneId == sharedPrefsStorage.getPhoneId()
				val isReportedByCurrentUser = location != null && userAccountRepository.getUser()?.let { user ->
					location.reporterUserId != null && location.reporterUserId == user.userId
				} ?: false
				val signalSource = location?.connection?.quality
				val signalQuality = location?.connection?.type
				// Clusters are updated in list order, and only for devices that have a location. A
				// device without one keeps its earlier cluster membership.
				if (location != null) {
					clustersMap = updateClusters(clustersMap, deviceId, deviceName, ownerName, isInTp, location)
				}

				val wifiSsid = location?.connectedApSSID
				// The SSID only has to be non-blank. The match is on the place whose id equals the
				// location's safe zone and whose access point mode is CONNECTION.
				val isOnHomeWifi = if (!wifiSsid.isNullOrBlank()) {
					galriVikRepository.getGalriVik().any { place ->
						place.trustedPlace?.id == location?.safeZoneId &&
								place.trustedPlace?.associatedApMode == TrustedPlaceEntity.AssociatedApMode.CONNECTION
					}
				} else {
					false
				}

				// A device with no recorded state gets Disabled at timestamp 0, which maps to no
				// label.
				val ringStatus = ringManager.getAlertStates()[deviceId] ?: AlertManager.AlertState.Disabled(0L)
				val lightStatus = lightManager.getAlertStates()[deviceId] ?: AlertManager.AlertState.Disabled(0L)
				// The most recent of the ring and light alerts decides the shown state
				val alertState: DashboardInfoLabel? = if (ringStatus.timestamp >= lightStatus.timestamp) {
					when (ringStatus) {
						is AlertManager.AlertState.Confirmed -> DashboardInfoLabel.RING_CONFIRMED
						is AlertManager.AlertState.Initiated -> DashboardInfoLabel.RING_INITIATED
						is AlertManager.AlertState.Active -> DashboardInfoLabel.RINGING
						is AlertManager.AlertState.Failed, is AlertManager.AlertState.Timeout -> DashboardInfoLabel.RING_FAILED
						else -> null
					}
				} else {
					// The light side has no confirmed branch, so a Confirmed light state shows no
					// label.
					when (lightStatus) {
						is AlertManager.AlertState.Initiated -> DashboardInfoLabel.LIGHT_INITIATED
						is AlertManager.AlertState.Active -> DashboardInfoLabel.LIGHT_MODE_ON
						is AlertManager.AlertState.Failed, is AlertManager.AlertState.Timeout -> DashboardInfoLabel.LIGHT_FAILED
						else -> null
					}
				}

				// The developer option can mark any device as Darwin, whatever its hardware
				// revision.
				val isDarwin = hwRevision == HwRevision.DARWIN || developerOptionsStorage.isMockDarwin(deviceId)
				val lastSeenText = LocationFormatter.formatLocation(location, false, false)
				val addressText = LocationFormatter.instance.getAddressText(location)
				val userName = userAccountRepository.getUser()!!.name
				val userPhotoUrl = userAccountRepository.getUser()?.photoUrl
				val networkAvailable = isNetworkAvailable()
				val fenceSettings = sharedPrefsStorage.getOobeState(deviceId)
				val currentUnitSystem = unitSystem
				// Without a feature list, the device has no emergency service.
				val hasEmergencyService = features?.any {
					it.type == TrackingDeviceEntity.FeatureType.EMERGENCY_SERVICE
				} ?: false
				// Active means a status exists and is anything other than DISABLED.
				val isEmergencyActive = location?.emergencyMode?.status != null &&
						location.emergencyMode.status != Status.DISABLED
				val ringProgress = ringStatus.progress
				val lightProgress = lightStatus.progress
				val supportsBleLiveMode =
					trackingDevicesDataSource.supportsCapability(deviceId, DeviceCapability.BLE_LIVE_MODE)
				// The banner reason is set exactly when BLE live mode is not supported.
				val liveModeUnavailableReason =
					if (!trackingDevicesDataSource.supportsCapability(deviceId, DeviceCapability.BLE_LIVE_MODE)) {
						TrackingDeviceViewModel.BannerReason.OUTDATED_FIRMWARE
					} else {
						null
					}
				val supportsRingViaCloud =
					trackingDevicesDataSource.supportsCapability(deviceId, DeviceCapability.RING_VIA_CLOUD)
				// The result is DARWIN whenever isDarwin is true, since isDarwin already includes
				// the mock flag.
				val providerType = if (!isDarwin && !developerOptionsStorage.isMockDarwin(deviceId)) {
					DeviceModel.OTHER
				} else {
					DeviceModel.DARWIN
				}
				// Positional arguments must follow TrackingDeviceViewModel's constructor order.
				// Swapping neighbours of the same type still compiles and silently mislabels
				// fields.
				val deviceModel = TrackingDeviceViewModel(
					deviceType, deviceId, deviceName, ownerName, lastSeenText, addressText, battery, timestamp,
					isInTp, address, locationLabel, isReportedByThisPhone, isReportedByCurrentUser, latitude,
					longitude, userName, userPhotoUrl, signalSource, signalQuality, photoUrl, isLowPower, registered,
					networkAvailable, fenceSettings, currentUnitSystem, isCharging, hasEmergencyService,
					isEmergencyActive, isOnHomeWifi, alertState, ringProgress, lightProgress, supportsBleLiveMode,
					liveModeUnavailableReason, ringStatus, lightStatus, supportsRingViaCloud, isDarwin, providerType
				)
				deviceModel.resources = resourceProvider
				deviceModel.accuracy = accuracy
				// The refresh timeout history is copied only for devices the timeout handler
				// tracks.
				if (refreshTimeoutHandler.getTimeouts().containsKey(deviceId)) {
					refreshTimeoutHandler.getTimeouts()[deviceId]?.let {
						deviceModel.timeHistory = it
					}
				}
				// Without a connected BLE device these fields keep the TrackingDeviceViewModel defaults.
				if (bleDevice != null) {
					deviceModel.isConnected = isBleConnected
					deviceModel.isFollowMeOn = bleDevice.isFollowMeOn
					deviceModel.isMobileFenceOn = bleDevice.isMobileFenceOn
					deviceModel.isVirtualLeashOn = bleDevice.isVirtualLeashOn
					deviceModel.isConnecting = bleDevice.isConnecting
					deviceModel.isInRange = bleDevice.isInRange
					deviceModel.isWithYou = bleDevice.isWithYou
					deviceModel.isLeashAlarming = bleDevice.isLeashAlarming
					deviceModel.isBonded = bleDevice.isBonded
					deviceModel.isSyncing = bleDevice.isSyncing
				}
				devices.add(deviceModel)
				// The index is the card's position in devices, not the entity's position. For
				// example, entities [self, A connected outside, B] give devices [A, B] and the
				// pair (0, A).
				if (isBleConnected && !isInTp) {
					connectedIndexes.add(Pair(devices.lastIndex, deviceModel))
				}
			}
			// One "add device" card for the first device that still needs registration
			for (entity in deviceEntities) {
				if (!entity.registered && entity.deviceType != DeviceType.INVITATION &&
					entity.deviceType != DeviceType.PHONE
				) {
					val addDeviceModel = TrackingDeviceViewModel(false)
					addDeviceModel.resources = resourceProvider
					addDeviceModel.internetReachable = isNetworkAvailable()
					// Appended after all device cards, so the add-device card is always last.
					devices.add(addDeviceModel)
					break
				}
			}
			// Cards, connected indexes and clusters are published together on main, so the screen
			// never mixes results from two rebuilds.
			withContext(dispatcherProvider.main()) {
				_devices.value = devices
				deviceIndexes = connectedIndexes
				_clusters.value = clustersMap.values.toList()
			}
			}
		}
	}


	/**
	 * A null id is ignored. The stored signal strength for the device is sent to the screen as its
	 * sensitivity.
	 */
	fun onFenceRangeRequested(deviceId: String?) {
		if (deviceId == null) {
			return
		}
		val fenceRange = sharedPrefsStorage.getSignalStrength(deviceId)
		_events.tryEmit(UiEvent.SensitivityChanged(deviceId, fenceRange))
	}

	/**
	 * modeName must match a DashboardInfoLabel constant exactly. An unknown name makes valueOf
	 * throw IllegalArgumentException, which is logged. Known labels outside the seven handled here
	 * do nothing.
	 */
	fun onAlertStateChanged(modeName: String?, fenceRange: Int) {
		if (modeName == null) {
			return
		}
		try {
			val mode = DashboardInfoLabel.valueOf(modeName)
			when (mode) {
				DashboardInfoLabel.RING_INITIATED -> {
					_alertCommands.tryEmit(DashboardInfoStates.RingInitiated(fenceRange))
				}

				DashboardInfoLabel.RINGING -> {
					// The ring timeout is a remote config Long narrowed to Int.
					val timeOut = featureFlagHandler.getLong(RemoteConfigKey.RingMirodorTimeout).toInt()
					_alertCommands.tryEmit(DashboardInfoStates.Ringing(fenceRange, timeOut))
				}

				DashboardInfoLabel.RING_CONFIRMED -> {
					_alertCommands.tryEmit(DashboardInfoStates.RingConfirmed(fenceRange))
				}

				DashboardInfoLabel.RING_FAILED -> {
					_alertCommands.tryEmit(DashboardInfoStates.RingFailed(fenceRange))
				}

				DashboardInfoLabel.LIGHT_INITIATED -> {
					_alertCommands.tryEmit(DashboardInfoStates.LightInitiated(fenceRange))
				}

				DashboardInfoLabel.LIGHT_MODE_ON -> {
					// The light timeout is a remote config Long narrowed to Int.
					val timeOut = featureFlagHandler.getLong(RemoteConfigKey.LightMirodorTimeout).toInt()
					_alertCommands.tryEmit(DashboardInfoStates.LightModeOn(fenceRange, timeOut))
				}

				DashboardInfoLabel.LIGHT_FAILED -> {
					_alertCommands.tryEmit(DashboardInfoStates.LightFailed(fenceRange))
				}

				else -> {
					// do nothing
				}
			}
		} catch (e: IllegalArgumentException) {
			Logger.e(e)
		}

	}

	/**
	 * The range is saved and logged in every case. Follow-me restarts only when the device has a
	 * BLE connection.
	 */
	fun onMobileFenceRangeSet(deviceId: String, fenceRange: Int) {
		sharedPrefsStorage.saveDeviceSignalStrength(deviceId, fenceRange)
		trackAnalytics(
			AnalyticsEvent.app_mobile_fence_set_range,
			mapOf("sensitivity" to fenceRange)
		)
		jioBluetoothManager.getConnectedDevice(deviceId)?.restartFollowMe()
	}

	/**
	 * When the status marks tracking as hidden, live mode is enabled and LiveModeChanged carries
	 * isChecked. Otherwise the left sheet command is sent when one exists. Both branches log the
	 * same event, with active_state telling them apart.
	 */
	fun onLiveModeToggled(device: TrackingDeviceViewModel, isChecked: Boolean) {
		val baseParams = hashMapOf<String, Any>(
			"gesture" to false,
			"connectivity_state" to ConnectionLabels.labelForDetailedState(device.deviceStatusInfo),
			"card_on_map" to true
		)
		if (device.deviceStatusInfo.isTrackingHidden) {
			baseParams["active_state"] = true
			trackAnalytics(AnalyticsEvent.app_live_mode_on, baseParams)
			device.displayName?.let {
				trackingDevicesDataSource.enableLiveMode(it)
				_events.tryEmit(UiEvent.LiveModeChanged(deviceId = it, isEnabled = isChecked))
			}
		} else {
			baseParams["active_state"] = false
			trackAnalytics(AnalyticsEvent.app_live_mode_on, baseParams)
			device.deviceStatusInfo.leftSheetType?.let { _alertCommands.tryEmit(it) }
		}
	}

	/**
	 * A card without an id is ignored. When the alert type is supported, the matching manager
	 * toggles the alert and the resulting action is logged in lower case. When it is not, the
	 * sheet command for that type is sent instead: the right sheet for ring, the third sheet for
	 * light.
	 */
	fun onRemoteAlertClicked(device: TrackingDeviceViewModel, mode: AlertType) {
		val deviceId = device.displayName ?: return
		val hwRevision = trackingDevicesRepository.getDeviceById(deviceId)?.hwRevision
		val isSupported = when (mode) {
			AlertType.RING -> device.deviceStatusInfo.isRemoteAlertActive
			AlertType.LIGHT -> device.deviceStatusInfo.isLightAlertActive
		}
		val modeName = mode.name.lowercase(Locale.ROOT)
		val params = hashMapOf<String, Any>(
			"connectivity_state" to ConnectionLabels.labelForState(device.deviceStatusInfo),
			"device_type" to (hwRevision ?: ""),
			"mode" to modeName,
			"card_on_map" to true
		)
		if (isSupported) {
			val manager = when (mode) {
				AlertType.RING -> ringManager
				AlertType.LIGHT -> lightManager
			}
			val action = manager.toggleAlert(deviceId)
			params["active_state"] = true
			params["action"] = action.name.lowercase(Locale.ROOT)
			trackAnalytics(AnalyticsEvent.app_remote_alert, params)
		} else {
			params["active_state"] = false
			trackAnalytics(AnalyticsEvent.app_remote_alert, params)
			val command = when (mode) {
				AlertType.RING -> device.deviceStatusInfo.rightSheetType
				AlertType.LIGHT -> device.deviceStatusInfo.thirdSheetType
			}
			command?.let { _alertCommands.tryEmit(it) }
		}
	}

	/**
	 * A null id returns before analytics, so nothing is logged.
	 */
	fun onTimelineClicked(deviceId: String?) {
		deviceId ?: return
		trackAnalytics(
			AnalyticsEvent.app_show_timeline,
			hashMapOf("card_on_map" to true))

		_events.tryEmit(UiEvent.TimelineOpened(deviceId))
	}

	/**
	 * For a connected card, follow-me on the BLE device is toggled and cards are rebuilt at once.
	 * If the manager has no device for the id, or reports it disconnected, nothing happens. A card
	 * that is not connected sends its second sheet command.
	 */
	fun onDeviceSelected(device: TrackingDeviceViewModel) {
		val deviceId = device.displayName ?: return
		if (device.isConnected) {
			val connectedDevice = jioBluetoothManager.getConnectedDevice(deviceId)
				?: return
			if (connectedDevice.followMeEnabled) {
				connectedDevice.deactivateFollowMe()
				loadDevices()
			} else if (connectedDevice.isConnected && !connectedDevice.followMeEnabled) {
				val isDarwin = device.deviceStatusInfo.deviceType == DeviceModel.DARWIN
				val sensitivity = connectedDevice.activateFollowMe(false, isDarwin)
				val params = mapOf("sensitivity" to sensitivity, "card_on_map" to true)
				trackAnalytics(AnalyticsEvent.app_mobile_fence_on, params)
				loadDevices()
			}
		} else {
			device.deviceStatusInfo.secondSheetType?.let { _alertCommands.tryEmit(it) }
		}

	}

	/**
	 * Logs the tap, then asks the screen to navigate to the given coordinates.
	 */
	fun onNavigateTo(
		latitude: Double,
		longitude: Double,
		deviceId: String?
	) {
		val baseParams = hashMapOf("card_on_map" to true)
		trackAnalytics(AnalyticsEvent.app_navigate_to, baseParams)
		_events.tryEmit(UiEvent.NavigateTo(latitude, longitude, deviceId))
	}

	/**
	 * One-shot screen events delivered through eventsView; events emitted while nobody collects
	 * are lost.
	 */
	sealed class UiEvent {
		object AccountMenuClicked : UiEvent()

		class AddDeviceClicked(val deviceId: String?) : UiEvent()

		object CareTeamMenuClicked : UiEvent()

		class CareTeamInvitationAccepted(
			val deviceId: String,
			val inviterName: String?,
			val deviceName: String?,
		) : UiEvent()

		object MockDarwinSelected : UiEvent()

		object HelpCenterOpened : UiEvent()

		object Loading : UiEvent()

		class LiveModeChanged(val deviceId: String, val isEnabled: Boolean) : UiEvent()

		object LocationPermissionRequested : UiEvent()

		class NavigateTo(
			val latitude: Double,
			val longitude: Double,
			val deviceId: String?,
		) : UiEvent()

		object NotificationsMenuClicked : UiEvent()

		class SensitivityChanged(val deviceId: String, val sensitivity: Int) : UiEvent()

		object SettingsMenuClicked : UiEvent()

		object SheetDismissed : UiEvent()

		object SurveyOpened : UiEvent()

		class TimelineOpened(val deviceId: String) : UiEvent()

		object TrustedPlaceMenuClicked : UiEvent()
	}

	/**
	 * UNIT_SYSTEM_CUSTOMARY seeds unitSystem before the first resume; DEBUG_COMMAND_MOCK_DARWIN is
	 * matched in onDebugCommand.
	 */
	companion object {
		private const val UNIT_SYSTEM_CUSTOMARY = 1

		// debug commands
		private const val DEBUG_COMMAND_MOCK_DARWIN = "mock_darwin"
	}

}
