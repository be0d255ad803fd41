/*
 * Decides when to remind the user to set up Wi-Fi for a trusted place, and keeps each tracker's
 * stored Wi-Fi networks in line with the places it belongs to. Reminder requests from
 * emitReminder, checkHealth and syncWifi go into reminderEvents, are throttled, and reach
 * checkWifiSetupNotification. That method either shows a notification or emits the place id on
 * setupWifiTrigger, which getSetupWifiEvents exposes. Each place's reminder state is one timestamp
 * in wifiCredentialsRepository: -1 turns reminders off, 0 lets the next one show at once, and any
 * other value is the last reminder time. knownTrackers is filled by updatePlacesAndRequestWifiSync
 * and syncWifi, and read by checkHealth and removeCredentials.
 */
package app.wifi

import android.content.Context
import android.content.Intent
import analytics.AnalyticsHandler
import app.analytics2.AnalyticsTracker
import app.auth.NotificationHelper
import app.datasource.TrackingDevicesDataSource
import dispatchers.DispatcherProvider
import app.nav.directions.ForegroundTracker
import app.repository.ReminderRepository
import app.repository.TrustedPlaceRepository
import app.repository.UserAccountRepository
import app.settings.AppBuildFlags
import logging.Logger
import app.util.throttleFirst
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity.AssociatedApMode
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity.PlaceType
import com.mirodor.app.backend.servermodels.SetTrustedPlaceAssociatedAP
import com.mirodor.app.backservices.ble.BleTrackerDevice
import device.command.StoredWifiInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import galrivik.model.TrustedPlaceWithDevicesModel

/**
 * All background work is launched on externalScope, so it runs only while that scope is active.
 * The repositories are the only per-place state kept outside this class.
 */
class BitWifiManagerImpl(
    private val context: Context,
    private val userNotifHandler: NotificationHelper,
    private val galriVikRepository: TrustedPlaceRepository,
    private val wifiCredentialsRepository: ReminderRepository,
    private val trackingDevicesDataSource: TrackingDevicesDataSource,
    private val userAccountRepository: UserAccountRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val foreground: ForegroundTracker,
    private val analyticsHandler: AnalyticsHandler,
    private val externalScope: CoroutineScope,
) : BitWifiManager {

    /**
     * Holds pairs of (isInForeground, place). With no replay and one spare buffer slot, tryEmit
     * can fail while the collector is busy and the slot is full. Every caller ignores the result,
     * so such a reminder request is dropped.
     */
    private val reminderEvents = MutableSharedFlow<Pair<Boolean, TrustedPlaceWithDevicesModel>>(extraBufferCapacity = 1)
    /**
     * Carries place ids whose Wi-Fi set-up the app should start. A SharedFlow without replay keeps
     * nothing, so an id emitted while nobody collects getSetupWifiEvents is lost.
     */
    private val setupWifiTrigger = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    // Minimum time between wifi setup reminders: 3 minutes in dev builds, 6 hours otherwise
    private val reminderDelayMs = when {
        // Worked values: 3 × 60 × 1000 = 180,000 ms in dev builds, and 6 × 60 × 60 × 1000 =
        // 21,600,000 ms otherwise.
        AppBuildFlags.isDevBuild() -> 3L * 60L * 1000L
        else -> 6L * 60L * 60L * 1000L
    }

    init {
        // Collection starts in the constructor and runs for the life of externalScope, so
        // reminders emitted at any time after construction are handled. Each event first passes
        // through throttleFirst(2000).
        reminderEvents.throttleFirst(2000)
            .onEach { (isInForeground, model) -> checkWifiSetupNotification(isInForeground, model) }
            .launchIn(externalScope)
    }

    /**
     * Applies the place-type rule, then the stored timestamp rule, then picks a notification or an
     * in-app set-up request depending on whether the app is currently in the background.
     */
    private fun checkWifiSetupNotification(
        isInForeground: Boolean,
        model: TrustedPlaceWithDevicesModel
    ) {

        // A reminder requested from the background is handled only for HOME places. A foreground
        // request is handled for any place type.
        if (!isInForeground && model.trustedPlace.type != PlaceType.HOME) {
            return // Otherwise only home places get a reminder
        }

        externalScope.launch(dispatcherProvider.io()) {
            val trustedPlace = model.trustedPlace
            val trustedPlaceId = trustedPlace.trustedPlaceId

            // Reads the place's reminder timestamp. disableReminder writes -1,
            // clearReminderTimestamp writes 0, and the paths below write the current time.
            val timestampFromNotificationShown = wifiCredentialsRepository.fetchLastSyncTime(trustedPlaceId)

            if (timestampFromNotificationShown == -1L) {
                Logger.appLogger.info(
                    "Not showing reminder for ${trustedPlace.name} " +
                            "because do not remind again is selected."
                )
                return@launch
            }

            // Remind again once the delay has passed since the last reminder
            if (timestampFromNotificationShown == 0L || (System.currentTimeMillis() >= (timestampFromNotificationShown + reminderDelayMs))) {
                // The choice follows the current app state, not the isInForeground argument. That
                // argument is only passed on to the notification.
                if (foreground.isInBackground) {
                    Logger.appLogger.debug("Showing wifi setup notification for tp: ${trustedPlace.name}")
                    userNotifHandler.showWifiSetupNotification(
                        isInForeground,
                        isHomeNetwork = trustedPlace.type == PlaceType.HOME,
                        trustedPlaceId,
                        trustedPlace.name
                    )
                    // Stamping the current time makes the next reminder wait reminderDelayMs. True
                    // is written only on this notification path.
                    wifiCredentialsRepository.setPrimaryFlag(
                        trustedPlaceId,
                        System.currentTimeMillis(),
                        true
                    )
                } else {
                    Logger.appLogger.debug("Starting wifi setup because in foreground for tp: ${trustedPlace.name}")
                    // The timestamp below is updated even when requestWifiSetup emits nothing
                    // because the subscription is inactive.
                    requestWifiSetup(trustedPlaceId)
                    wifiCredentialsRepository.setPrimaryFlag(
                        trustedPlaceId,
                        System.currentTimeMillis(),
                        false
                    )

                    // This foreground path logs app_wifi_intro with where_from
                    // "foreground_reminder". handleIntent logs the same event with
                    // "notification_reminder".
                    analyticsHandler.logEventWithParams(
                        AnalyticsTracker.AnalyticsEvent.app_wifi_intro,
                        ForegroundReminderParams(model)
                    )
                }
            } else {
                Logger.appLogger.info(
                    "Not reminding to set up wifi, " +
                            "since did not meet criteria to show notification."
                )
            }
        }
    }

    /**
     * Set-up is offered only to accounts whose subscription is active; otherwise the request is
     * silently skipped.
     */
    private fun requestWifiSetup(trustedPlaceId: Long) {
        if (userAccountRepository.isSubscriptionActive()) {
            setupWifiTrigger.tryEmit(trustedPlaceId)
        }
    }

    /**
     * Handles an intent that carries "setup_wifi". A missing "tp_id" reads as 0, and 0 ends
     * handling without any action.
     */
    override fun handleIntent(intent: Intent) {
        if (intent.hasExtra("setup_wifi")) {
            Logger.appLogger.debug("Set up wifi from Intent")
            val trustedPlaceId = intent
                .getLongExtra("tp_id", 0L)

            if (trustedPlaceId != 0L) {
                // The shown reminder is dismissed first, then set-up is requested. Analytics are
                // logged after that on the io dispatcher, because looking up the place is done off
                // the caller's thread.
                removeWifiSetupNotificationForTrustedPlace(trustedPlaceId)
                requestWifiSetup(trustedPlaceId)

                externalScope.launch(dispatcherProvider.io()) {
                    val trustedPlace = galriVikRepository.getPlaceById(trustedPlaceId)
                    // getPlaceById may return null here. NotificationReminderParams then reports
                    // reset as false.
                    analyticsHandler.logEventWithParams(
                        AnalyticsTracker.AnalyticsEvent.app_wifi_intro,
                        NotificationReminderParams(trustedPlace)
                    )
                }
            }
        }
    }

    /**
     * Launching the app does the same work as a new intent.
     */
    override fun onApplicationOpened(intent: Intent) {
        Logger.appLogger.debug("On application opened called")
        handleIntent(intent)
    }

    override fun disableReminder(trustedPlaceId: Long) {
        // -1 makes checkWifiSetupNotification return early for this place. This lasts until
        // clearReminderTimestamp writes 0 or updateReminderTimestamp writes a time.
        wifiCredentialsRepository.setFlagFor(trustedPlaceId, -1L, false)
    }

    /** The trackers this manager was last given, by device id. */
    private val knownTrackers = java.util.concurrent.ConcurrentHashMap<String, BleTrackerDevice>()

    /**
     * Keeps only trackers that are associated with the place and were already handed to this
     * manager. Associated devices never seen here are skipped.
     */
    private fun trackersOf(model: TrustedPlaceWithDevicesModel): List<BleTrackerDevice> =
        model.associatedDevices.orEmpty().mapNotNull { knownTrackers[it.deviceId] }

    /**
     * A failed fetch is only logged, and the check goes on with the last snapshot. A place missing
     * from the snapshot ends the check.
     */
    override fun checkHealth(trustedPlaceId: Long) {
        externalScope.launch(dispatcherProvider.io()) {
            try {
                galriVikRepository.fetchPlaces()
            } catch (e: Exception) {
                Logger.appLogger.error(e)
            }
            val model = galriVikRepository.getPlaceById(trustedPlaceId) ?: return@launch
            val ssid = model.trustedPlace.associatedApSSID
            // With no SSID, stored stays null, so a place with no network also gets a reminder
            // request.
            val stored = if (ssid.isNullOrEmpty()) null else wifiCredentialsRepository.findMemberByPhone(ssid)
            if (model.trustedPlace.associatedApInvalid || stored == null) {
                Logger.appLogger.info("Wifi of ${model.trustedPlace.name} needs setting up again")
                reminderEvents.tryEmit(Pair(true, model))
            }
            // Trackers are asked to sync whether or not a reminder was requested.
            trackersOf(model).forEach { it.requestWifiSync() }
        }
    }

    /**
     * Example: the previous SSID is "A" and the first saved record is "B", so "A" is removed from
     * each multi-network tracker of the place. If the saved record is also "A", or there was no
     * previous SSID, nothing is removed.
     */
    override suspend fun removeCredentials(trustedPlaceId: Long) {
        // The places are not fetched yet, so the snapshot still holds the previous network.
        val model = galriVikRepository.getPlaceById(trustedPlaceId) ?: return
        val previousSsid = model.trustedPlace.associatedApSSID
        // The first record for the place is taken as the newly saved network.
        val savedSsid = wifiCredentialsRepository.getAllForUser(trustedPlaceId).firstOrNull()?.ssid
        if (previousSsid.isNullOrEmpty() || previousSsid == savedSsid) {
            return
        }
        // A single-slot tracker's new credentials already took the old network's place.
        trackersOf(model).filter { it.supportsMultipleWifi() }.forEach { device ->
            Logger.appLogger.info("Removing $previousSsid of ${model.trustedPlace.name} from ${device.trackingDevice.deviceId}")
            device.removeWifi(previousSsid)
        }
    }

    override fun updatePlacesAndRequestWifiSync(list: List<BleTrackerDevice>) {
        // Trackers are registered before the fetch, so checkHealth and removeCredentials can find
        // them right away.
        list.forEach { knownTrackers[it.trackingDevice.deviceId] = it }
        externalScope.launch(dispatcherProvider.io()) {
            // Sync requests go out only after the places fetch returns.
            galriVikRepository.fetchPlaces()

            list.forEach { device ->
                device.requestWifiSync()
            }
        }
    }

    override fun removeWifiSetupNotificationForTrustedPlace(trustedPlaceId: Long) {
        externalScope.launch(dispatcherProvider.io()) {
            // Only the first record is checked. Its timestamp is written back unchanged, so the
            // reminder delay still counts from when the notification was shown.
            val allForUser = wifiCredentialsRepository.getAllForUser(trustedPlaceId)

            if (allForUser.isNotEmpty() && allForUser[0].reminderShowing) {
                wifiCredentialsRepository.setPrimaryFlag(
                    trustedPlaceId,
                    allForUser[0].reminderTimestamp,
                    false
                )
                NotificationHelper.cancelNotification(context, trustedPlaceId.hashCode())
            }
        }
    }

    /**
     * Synchronize wifi across trusted places
     * When sync is triggered we provide credentials for all associated ap's
     */
    @Synchronized
    override fun syncWifi(
        storedWifi: HashMap<String, StoredWifiInfo>,
        device: BleTrackerDevice
    ) {
        // Runs under the instance lock, so two trackers' syncs never interleave. The steps are:
        // register the tracker, drop networks on it that match no place, then push credentials it
        // lacks or fix its connect RSSI. The caller's storedWifi map is changed in place.
        Logger.appLogger.debug("Starting wifi sync for: ${device.trackingDevice.deviceId}")
        knownTrackers[device.trackingDevice.deviceId] = device

        // An empty snapshot leaves the tracker untouched, rather than treating every network
        // stored on it as stale.
        if (galriVikRepository.getPlacesSnapshot().isEmpty()) {
            Logger.appLogger.info("Trusted places list is empty! Not running wifi sync")
            return
        }

        // Only places that have both an SSID and a password hash, and list this tracker among
        // their devices, count for this tracker.
        val filteredGalriVik = galriVikRepository.getPlacesSnapshot().filter {
            !it.trustedPlace.associatedApSSID.isNullOrEmpty()
                    && !it.trustedPlace.associatedAPPassHash.isNullOrEmpty()
                    && it.associatedDevices.any { assocDevice ->
                assocDevice.deviceId == device.trackingDevice.deviceId
            }
        }.toList()

        val bitWifiStaleSsidList = ArrayList<String>()

        // remove stale wifi credentials stored on tracker
        storedWifi.values.forEach { storedWifiInfo ->
            val found = filteredGalriVik.firstOrNull {
                // Both SSID and hash must match. Example: the tracker holds "Home" with hash h1
                // but the place has "Home" with h2. The entry is stale, is removed, and is then
                // re-sent below because it is gone from the map.
                it.trustedPlace.associatedAPPassHash == storedWifiInfo.passwordHash &&
                        it.trustedPlace.associatedApSSID == storedWifiInfo.ssid
            }
            if (found == null) {
                Logger.appLogger.info(
                    "Clearing wifi params for: $storedWifiInfo because wifi not set up or hash is incorrect."
                )

                if (device.supportsMultipleWifi()) {
                    device.removeWifi(storedWifiInfo.ssid)
                } else {
                    // A single-network tracker has no per-SSID removal, so all of its Wi-Fi
                    // parameters are cleared.
                    device.clearWifiParams()
                }

                bitWifiStaleSsidList.add(storedWifiInfo.ssid)
            }
        }

        // Stale keys are removed after the loop because removing them from the HashMap while
        // iterating its values would throw ConcurrentModificationException.
        bitWifiStaleSsidList.forEach {
            storedWifi.remove(it)
        }

        // sync local wifi credentials from app to tracker
        filteredGalriVik.forEach { placeWithAssocDevices ->
            if (device.supportsMultipleWifi() ||
                placeWithAssocDevices.trustedPlace.type == PlaceType.HOME
            ) {
                // Only the home place is synced if the tracker does not support multiple wifi networks
                val wifiRecord = storedWifi[placeWithAssocDevices.trustedPlace.associatedApSSID]
                // Send the locally stored credentials if the tracker has none for this network
                if (wifiRecord == null) {
                    // The tracker lacks this place's network. The lookup runs on io and the send
                    // runs on default, so syncWifi returns before either finishes, and the lock
                    // does not cover them.
                    placeWithAssocDevices.run {
                        trustedPlace.associatedApSSID?.let { ssid ->
                            // Look up the stored credentials in the background
                            externalScope.launch(dispatcherProvider.io()) {
                                try {
                                    val wifiCredentials = wifiCredentialsRepository.findMemberByPhone(ssid)

                                    if (wifiCredentials != null) {
                                        Logger.appLogger.info(
                                            "Sending wifi credentials for trusted place: ${trustedPlace.name} with wifi ${wifiCredentials.ssid}"
                                        )

                                        externalScope.launch(dispatcherProvider.default()) {
                                            device.sendWifiCredentials(
                                                wifiCredentials.ssid,
                                                wifiCredentials.pw,
                                                wifiCredentials.securityType,
                                                false,
                                                rssi = if (trustedPlace.associatedApStrictMode == AssociatedApMode.CONNECTION) {
                                                    // A connect RSSI limit is sent only in CONNECTION
                                                    // mode. Any other mode, or a missing limit, sends 0.
                                                    trustedPlace.wifiModeRssiConnectLimit ?: 0
                                                } else {
                                                    0
                                                }
                                            )
                                        }
                                        // Report the associated AP again while it is marked invalid
                                        if (trustedPlace.associatedApInvalid) {
                                            // While the place's AP is marked invalid, the found
                                            // SSID and hash are reported to the server, keeping
                                            // the place's mode and sensitivity.
                                            galriVikRepository.setAssociatedAp(
                                                SetTrustedPlaceAssociatedAP(
                                                    trustedPlaceId = trustedPlace.trustedPlaceId,
                                                    ssid = wifiCredentials.ssid,
                                                    hash = wifiCredentials.pwHash,
                                                    associatedAPStrictMode = trustedPlace.associatedApStrictMode,
                                                    associatedApSensitivity = trustedPlace.associatedApSensitivity
                                                )
                                            )
                                        }
                                    } else {
                                        Logger.appLogger.info(
                                            "No wifi credentials stored locally for ${trustedPlace.name}"
                                        )

                                        // A set-up reminder is requested only when the tracker is
                                        // at the place. Otherwise the missing credentials are just
                                        // logged.
                                        if (trackingDevicesDataSource.isDeviceAtPlace(
                                                device.trackingDevice.deviceId,
                                                trustedPlace
                                            )
                                        ) {
                                            Logger.appLogger.info("Requesting notification to set up wifi again")
                                            // Request notification since we will need wifi credentials
                                            reminderEvents.tryEmit(Pair(true, placeWithAssocDevices))
                                        } else {
                                            Logger.appLogger.info("Not at ${trustedPlace.name}, not requesting notification to set up wifi again.")
                                        }
                                    }
                                } catch (e: Exception) {
                                    // A failed lookup is handled the same way as credentials not
                                    // being found.
                                    Logger.appLogger.error(e)
                                    Logger.appLogger.info(
                                        "No wifi credentials stored locally for ${trustedPlace.name}"
                                    )
                                    if (trackingDevicesDataSource.isDeviceAtPlace(
                                            device.trackingDevice.deviceId,
                                            trustedPlace
                                        )
                                    ) {
                                        Logger.appLogger.info("Requesting notification to set up wifi again")
                                        // Request notification since we will need wifi credentials
                                        reminderEvents.tryEmit(
                                            Pair(
                                                true,
                                                placeWithAssocDevices
                                            )
                                        )
                                    } else {
                                        Logger.appLogger.info("Not at ${trustedPlace.name}, not requesting notification to set up wifi again.")
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // if the tracker supports multiple wifi networks check if the connect rssi of both match
                    if (device.supportsMultipleWifi()) {
                        // Example: the server limit is -70 and the tracker holds -75, so
                        // updateConnectRssi sends -70 for that SSID. A null server limit skips the
                        // check.
                        val serverRssi =
                            placeWithAssocDevices.trustedPlace.wifiModeRssiConnectLimit?.toInt()

                        if (serverRssi != null) {
                            Logger.appLogger.info("Current connect RSSI is: $serverRssi while bit rssi is: ${wifiRecord.connectRssi}")
                            if (serverRssi != wifiRecord.connectRssi) {
                                Logger.appLogger.info("Sending updated connect rssi. Currently stored on bit [${wifiRecord.connectRssi}] compared to current rssi value of $serverRssi")
                                device.updateConnectRssi(wifiRecord.ssid, serverRssi)
                            } else {
                                Logger.appLogger.info("Wifi connect rssi in sync for ${placeWithAssocDevices.trustedPlace.name}")
                            }
                        }
                    }
                }
            }
        }
    }

    override suspend fun clearReminderTimestamp(trustedPlaceId: Long) {
        // Writing 0 lets the next reminder check show at once, whatever time was stored before.
        wifiCredentialsRepository.setPrimaryFlag(
            trustedPlaceId, 0L, false
        )
    }

    override fun updateReminderTimestamp(trustedPlaceId: Long, timestamp: Long) {
        // The next reminder can show once timestamp + reminderDelayMs has passed.
        // setTrustedPlaceId passes the current time.
        wifiCredentialsRepository.setFlagFor(trustedPlaceId, timestamp, false)
    }

    override fun getSetupWifiEvents(): Flow<Long> = setupWifiTrigger

    override fun emitReminder(isInForeground: Boolean, tp: TrustedPlaceWithDevicesModel) {
        // The request still passes the throttle, the place-type rule and the timestamp rule before
        // anything is shown.
        reminderEvents.tryEmit(Pair(isInForeground, tp))
    }

    /**
     * reset is true when the place already has a password hash. A null place gives false.
     */
    private class NotificationReminderParams(
        trustedPlace: TrustedPlaceWithDevicesModel?
    ) : HashMap<String, Any>() {

        init {
            put("where_from", "notification_reminder")
            put("reset", !trustedPlace?.trustedPlace?.associatedAPPassHash.isNullOrBlank())
        }
    }

    private class ForegroundReminderParams(
        trustedPlace: TrustedPlaceWithDevicesModel
    ) : HashMap<String, Any>() {

        init {
            put("where_from", "foreground_reminder")
            // Same reset rule as NotificationReminderParams, for a place that is never null.
            put("reset", !trustedPlace.trustedPlace?.associatedAPPassHash.isNullOrBlank())
        }
    }
}
