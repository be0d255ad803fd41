/*
 * Turns a request for the phone's location into one server report that carries the battery level,
 * the connected device list and, when asked for, tz ids. requestLocationPublish checks the
 * location settings and starts fused updates. The fused callback filters fixes by accuracy and
 * hands one to publishLocation. publishLocation drops near-duplicates and finds which devices have
 * left their trusted place. It then either posts at once or asks a connected device for tz ids,
 * falling back to extra GPS and then network fixes before postLocationReport. The flag
 * locationUpdatesActive blocks overlapping requests, and the 60 s watchdog, a post result or
 * resetLocationUpdates clears it. initialize must run first, because it wires the throttled
 * trigger subjects and the network collector that onDestroy tears down.
 */
package com.mirodor.app.backservices

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.PowerManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backend.servermodels.BleConnectedDevice
import com.mirodor.app.backend.servermodels.PublishLocationRequest
import com.mirodor.app.backend.servermodels.User
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.backservices.ble.LocationUpdatesHandler
import app.datasource.TrackingDevicesDataSource
import dispatchers.DispatcherProvider
import app.auth.NetworkAvailabilityHandler
import app.auth.NotificationHelper as UserNotificationHandler
import logging.Logger
import model.AccountRole
import devices.DeviceType
import places.TrustedPlaceItem
import places.entity
import app.auth.NetworkAvailabilityHandlerFlow
import app.auth2.DeviceApi
import app.trace.PerformanceTracer
import com.mirodor.app.backservices.location.triggers.LocationTrigger
import com.mirodor.app.backservices.location.triggers.LocationUpdatesTrigger
import kotlinx.coroutines.CoroutineScope
import app.remotelogging.RemoteLogEvent
import app.remotelogging.RemoteLogging as RemoteLogger
import app.repository.TrustedPlaceRepository as TrustedPlacesRepository
import app.repository.UserAccountRepository
import server.ServerRequestHandler
import utils.KeyboardUtils
import utils.LocationPermissions
import app.settings.AppPreferences as SharedPrefsStorage
import app.wifi.BitWifiManager
import app.location.AirplaneModeException
import app.location.BatterySaverException as LowBatteryException
import app.location.BackgroundLocationPermissionException as BackgroundLocationDeniedException
import app.location2.GpsDisabledException as LocationBlockedException
import app.location2.NoLocationPermissionException as PermissionDeniedException
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import retrofit2.Response
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * As a LifecycleObserver, initialize runs on the owner's ON_CREATE and onDestroy runs on its
 * ON_DESTROY. Fused updates, LocationManager listeners and the status stream are only driven
 * through the public methods below.
 */
class LocationPublisher(
    private val context: Context,
    private val userAccountRepository: UserAccountRepository,
    private val locationTrigger: LocationTrigger,
    private val galriVikRepository: TrustedPlacesRepository,
    private val remoteLogging: RemoteLogger,
    private val jioBluetoothManager: JioBluetoothManager,
    private val bitWifiManager: BitWifiManager,
    private val sharedPrefsStorage: SharedPrefsStorage,
    deviceApi: DeviceApi,
    private val dispatcherProvider: DispatcherProvider,
    coroutineScope: CoroutineScope,
    fusedLocationProviderClient: FusedLocationProviderClient,
    private val settingsClient: SettingsClient,
    locationManager: LocationManager,
    performanceTracer: PerformanceTracer
) : LifecycleObserver {

    /**
     * Only postLocationReport uses this handler, to send PublishLocationRequest to the server.
     */
    private val serverRequestHandler = ServerRequestHandler(deviceApi)
    /**
     * This is the data source the Bluetooth manager holds. Every lookup of the phone's own
     * PHONE/SELF tracked device goes through it.
     */
    private val trackingDevicesDataSource = jioBluetoothManager.trackingDevicesDataSource
    /**
     * The network status flow runs in the injected scope. initialize collects it with a 25 s
     * debounce to decide whether the bits must be woken.
     */
    private val networkAvailabilityHandler: NetworkAvailabilityHandler =
        NetworkAvailabilityHandlerFlow(context, coroutineScope)

    /**
     * Sets the background trigger's update rate by where the devices are: seldom inside a trusted
     * place, often close to one, and the trigger's own rate (2 min, 20 m) elsewhere.
     */
    val locationUpdatesHandler = object : LocationUpdatesHandler {
        override fun setInTrustedPlaceMode() = setUpdateParams(10 * 60 * 1000L, 100f)

        override fun setNearTrustedPlaceMode() = setUpdateParams(60 * 1000L, 10f)

        override fun setDefaultMode() = setUpdateParams(2 * 60 * 1000L, 20f)

        override fun startLocationUpdates() = locationTrigger.start()

        // The safe cast means the three mode calls do nothing unless locationTrigger is a
        // LocationUpdatesTrigger. startLocationUpdates still starts any trigger.
        private fun setUpdateParams(intervalMs: Long, displacementMeters: Float) {
            (locationTrigger as? LocationUpdatesTrigger)?.setUpdateParams(intervalMs, displacementMeters)
        }
    }

    /**
     * This is the fused request interval at high accuracy. Fixes arrive quickly, and the callback
     * discards the inaccurate ones until one is good enough.
     */
    private val locationIntervalMs: Long = 200L
    /**
     * This counts the fixes rejected in a row for accuracy worse than 75 m. With eight already
     * rejected, the ninth poor fix is published anyway and the count returns to 0.
     */
    private var accuracyAttempts = 0

    private val fusedLocationClient: FusedLocationProviderClient? =
        fusedLocationProviderClient
    private var locationManager: LocationManager? =
        locationManager

    /**
     * This one request object is configured in init and wrapped into settingsRequest.
     * requestFusedLocationUpdates sets a 30 s expiration on it before every start.
     */
    private var locationRequest: LocationRequest = LocationRequest.create()

    /**
     * The callback is created in init. Both requestFusedLocationUpdates and removeFusedUpdates
     * dereference it with !!, so init must create it before either is called.
     */
    private var fusedLocationCallback: LocationCallback? = null
    private var gpsListener: LocationListener? = null
    private var networkListener: LocationListener? = null

    /**
     * This settings request is built once in init from locationRequest, and
     * requestLocationSettings dereferences it with !!.
     */
    private var settingsRequest: LocationSettingsRequest? = null

    /**
     * Failed posts and settings failures both add to this count. Only a successful post resets it,
     * so the bits are woken on the third failed post and on every failed post after that.
     */
    private var publishFailures = 0

    private var publishDisposable: Disposable? = null
    /**
     * This is the 60 s watchdog that startPublishTimeout arms. It is disposed when a post succeeds
     * or fails, and in resetLocationUpdates.
     */
    private var publishTimeout: Disposable? = null
    /**
     * gpsTimeout is the 15 s timer that switches from GPS to a network fix. networkTimeout is the
     * 10 s timer that finally posts the original fused fix.
     */
    private var gpsTimeout: Disposable? = null
    private var networkTimeout: Disposable? = null

    /**
     * These hold the pending status-checked jobs from the first-connect and priority subjects.
     * Each new emission disposes the previous job, so at most one of each waits for the status
     * check.
     */
    private var locationJobDisposable: Disposable? = null
    private var priorityJobDisposable: Disposable? = null
    /**
     * This is the collector launched by initialize. It is cancelled before every relaunch and in
     * onDestroy.
     */
    private var networkStatusJob: Job? = null

    /**
     * Device id to the trusted place that device was last found inside. processGalriVik
     * rebuilds it on every fix. postLocationReportsFor reads it before that rebuild to see who has
     * left.
     */
    private val trustedPlaceDevices = HashMap<String, TrustedPlaceItem>()
    /**
     * This holds the subject subscriptions and the status subscriptions from requestObservedMode.
     * initialize clears it, which also drops any observed-mode request still waiting on its status
     * check.
     */
    private val disposables = CompositeDisposable()
    /**
     * A BehaviorSubject replays its latest value to a new subscriber. A first connect emitted
     * before initialize is therefore delivered once initialize subscribes, subject to the 20 s
     * throttleFirst.
     */
    private val firstConnectSubject = BehaviorSubject.create<Boolean>()
    /**
     * markFirstConnect sets this flag. While it is set, isSameLocation never reports a duplicate
     * and publishLocation always takes the tz-id path. Only a tz-id reply clears it.
     */
    private var firstConnect = false
    private var tzIdTimeout: Disposable? = null
    /**
     * This is true when the last tz-id reply was non-empty. While no device is in a trusted place
     * and this is true, every publish asks for tz ids again.
     */
    private var inTimezone = false
    private val bitTzIdTimeoutSeconds = 30L
    /**
     * This is true from onObservedModeRequested until the observed-mode timer completes. While it
     * is true, triggerFirstConnect and triggerPriorityLocation are ignored.
     */
    private var observedMode = false
    private var observedModeTimeout: Disposable? = null

    /**
     * The stream is cold, so each subscription reruns checkLocationStatus. It emits a single
     * false, or an error. retryWhen pairs each error with an attempt index from 1 to 8, and
     * shouldRetryLocation resubscribes after 5 s only for PermissionDeniedException. With the
     * permission missing throughout, there are eight checks over about 35 s before the error
     * reaches errorHandler; any other error reaches it at once.
     */
    private val locationStatusStream: Observable<Boolean> =
        Observable.create<Boolean> { observer ->
            checkLocationStatus(observer)
        }.retryWhen { phoneLocationErrors ->
            phoneLocationErrors.zipWith(
                Observable.range(1, 8), BiFunction<Throwable, Int, Observable<Long>> { e, i ->
                    shouldRetryLocation(e, i)
                }).flatMap { it }
        }
    /**
     * Within 20 s of a first-connect emission, further ones are dropped by throttleFirst.
     */
    private val firstConnectTimeoutSeconds: Long = 20
    /**
     * This counts the requests refused while an update is active. Six refusals raise it to 6. The
     * seventh call resets everything and starts a fresh publish instead of being refused.
     */
    private var retryCount = 0
    /**
     * The last successfully posted fix is set only in onSuccess and is the reference for the 0.2 m
     * duplicate check.
     */
    private var lastLocation: Location? = null
    /**
     * requestLocationPublish sets this from its argument and a successful post clears it. While it
     * is true, isSameLocation returns false, so even an identical fix is posted.
     */
    private var forceDistanceCheck = false
    /**
     * Observed mode holds this lock. acquireWakeLock gives it a 90 s timeout, so it also lapses
     * without an explicit release.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * At or below 15 % battery, the status stream fails with LowBatteryException and the network
     * collector marks a wake as needed.
     */
    private val lowBatteryThreshold = 15
    private val maxRetries = 6
    /**
     * This subject carries the firstConnect flag from triggerPriorityLocation to
     * schedulePriorityLocationJob. throttleLatest lets at most one job through per 5 s and keeps
     * the latest value.
     */
    private val observedModeSubject = BehaviorSubject.create<Boolean>()
    /**
     * This flag is the gate that blocks a new request while one is in progress. It is set only
     * when fused updates start successfully, and cleared by posts, failures, null results, the
     * watchdog and resets.
     */
    private var locationUpdatesActive: Boolean = false

    /**
     * The interval and priority must be set on locationRequest before the settings request is
     * built from it. The callback must exist before any request can start updates.
     */
    init {
        Logger.info("Location publisher initialized")
        // Setup device location updates
        setLocationRequestInterval()
        createFusedLocationCallback()
        buildLocationSettingsRequest()
    }

    /**
     * This is the shared failure path for every locationStatusStream subscription: first connect,
     * priority and observed mode.
     */
    private val errorHandler: Consumer<Throwable> = Consumer {
        onLocationStreamError(it)
    }

    private fun ignoreTaskResult(task: Task<LocationSettingsResponse>) {
    }

    /**
     * Each new priority emission replaces the pending job. Once the status check passes, the job
     * requests a publish with shouldCheckDistance true, so the duplicate filter is skipped for
     * that fix.
     */
    private fun schedulePriorityLocationJob(isFirstConnect: Boolean) {
        priorityJobDisposable?.dispose()
        priorityJobDisposable = locationStatusStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.info("Scheduling Priority Location Job, First Connect [$isFirstConnect]")
                if (isFirstConnect) {
                    markFirstConnect()
                }
                requestLocationPublish(true)
            }, errorHandler)
    }

    private fun ignoreInitialError(it: Throwable) {
    }

    private fun ignoreFirstConnectError(it: Throwable) {
    }

    /**
     * This subscribes to firstConnectSubject. After the status check passes, it requests an
     * ordinary publish, with duplicate filtering left on.
     */
    private fun onLocationStatusEnabled(it: Boolean) {
        locationJobDisposable?.dispose()
        locationJobDisposable = locationStatusStream
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.info("Scheduling Location Job")
                requestLocationPublish(false)
            }, errorHandler)
    }

    private fun markFirstConnect() {
        Logger.info("Setting location as first connect")
        firstConnect = true
    }

    /**
     * Every status failure marks a wake as needed and logs the exception message. It also wakes
     * the bits at once, unless the failure is AirplaneModeException.
     */
    private fun onLocationStreamError(it: Throwable) {
        JioBluetoothManager.wakeNeeded = true
        val reason = HashMap<String, String>()
        reason["reason"] = it.message ?: "No error specified"
        remoteLogging.log(RemoteLogEvent.LocationPublishFail, reason)
        if (it !is AirplaneModeException) {
            Logger.debug("No internet, waking up bits!")
            jioBluetoothManager.wakeUpBits()
        } else {
            Logger.info("Airplane mode on, not waking up bits.")
        }
    }

    /**
     * i runs from 1 to 8 as the zip pairs errors with the range. Permission errors with i from 1
     * to 7 wait 5 s and resubscribe. At i = 8 the error, like every other error type, is passed on
     * and ends the stream.
     */
    private fun shouldRetryLocation(err: Throwable, i: Int): Observable<Long> {
        return when (err) {
            is PermissionDeniedException -> {
                if (i < 8) {
                    Observable.timer(5, TimeUnit.SECONDS)
                } else {
                    Observable.error(err)
                }
            }
            else -> Observable.error(err)
        }
    }

    private fun releaseWakeLock() {
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
            Logger.debug("Released WakeLock")
        }
    }

    /**
     * Releasing first means this object never holds two locks at once. The 90 000 ms timeout
     * outlasts observed mode, which runs 6 × 8 s = 48 s at most.
     */
    private fun acquireWakeLock() {
        releaseWakeLock()
        // Acquire partial WakeLock to force device to stay awake
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Tracker::LocationPublisher")
        Logger.debug("Requested WakeLock")
        wakeLock?.acquire(90000)
    }

    /**
     * This reads trustedPlaceDevices as the last processGalriVik left it, so during
     * publishLocation it reflects the previous fix. The phone's own PHONE/SELF device is appended
     * here whatever the phone tracking settings are.
     */
    private fun isBitInTrustedPlace(): Boolean {
        var bitDeviceId: String? = null
        val trackingDevices = trackingDevicesDataSource.getTrackingDevices()
        for (device in trackingDevices) {
            if (device.deviceType == DeviceType.PHONE && device.accountRole == AccountRole.SELF) {
                bitDeviceId = device.deviceId
                break
            }
        }
        // toMutableList makes a new list, so appending the phone's entry leaves the manager's list
        // unchanged.
        val connectedDevices = jioBluetoothManager.getConnectedDevices().toMutableList()
        if (bitDeviceId != null) {
            connectedDevices.add(
                BleConnectedDevice(
                    bitDeviceId,
                    "-1",
                    null, null, null, null, false
                )
            )
        }

        for (device in connectedDevices) {
            if (trustedPlaceDevices.containsKey(device.deviceId)) {
                return true
            }
        }
        return false
    }

    /**
     * This rebuilds trustedPlaceDevices for the new fix and compares each device with its previous
     * place. The comparison triggers the arrival, leave and switch callbacks, and the result sets
     * the background trigger mode. All devices are judged by the phone's position.
     */
    private fun processGalriVik(location: Location) {
        val connectedDevices = jioBluetoothManager.getConnectedDevices().toMutableList()

        // The phone's own device takes part only while phone tracking is enabled and not paused.
        if (sharedPrefsStorage.isPhoneTrackingEnabled() && !sharedPrefsStorage.isPhoneTrackingPaused()) {
            var bitDeviceId: String? = null
            val trackingDevices = trackingDevicesDataSource.getTrackingDevices()
            for (device in trackingDevices) {
                if (device.deviceType == DeviceType.PHONE && device.accountRole == AccountRole.SELF) {
                    bitDeviceId = device.deviceId
                    break
                }
            }
            if (bitDeviceId != null) {
                connectedDevices.add(
                    BleConnectedDevice(
                        bitDeviceId,
                        "-1",
                        null, null, null, null, false
                    )
                )
            }
        }
        var closeToTp = false
        // The snapshot keeps the previous mapping, because the map is cleared and rebuilt below.
        val old = HashMap<String, TrustedPlaceItem>()
        old.putAll(trustedPlaceDevices)
        trustedPlaceDevices.clear()

        // With no trusted places stored, the map stays empty and the method returns. No leave
        // callbacks fire, and the trigger mode is left as it was.
        if (galriVikRepository.getGalriVik().isEmpty()) {
            Logger.info("No trusted places in db")
            return
        }
        galriVikRepository.getGalriVik().forEach { trustedPlace ->
            // Check if phone location has entered or left a trusted place
            val distance = floatArrayOf(0f, 0f)
            // distanceBetween writes the distance in meters to distance[0]. The array only needs
            // one slot for that.
            Location.distanceBetween(
                location.latitude,
                location.longitude,
                trustedPlace.entity.latitude,
                trustedPlace.entity.longitude,
                distance
            )
            // A device is inside a place only when the fix is strictly within the radius and the
            // device is among that place's associatedDevices. If places overlap, the last match in
            // repository order is the one stored.
            if (distance[0] < trustedPlace.entity.radius) {
                connectedDevices.forEach { device ->
                    trustedPlace.associatedDevices.forEach { trustedDevice ->
                        if (trustedDevice.deviceId == device.deviceId) {
                            trustedPlaceDevices[device.deviceId] = trustedPlace
                        }
                    }
                }
            }
            // The near ring lies just outside the radius, out to 1609 m. For a 150 m radius, 800 m
            // counts as near and 2000 m as neither. Exactly 150 m is neither inside nor near,
            // because both tests are strict at the radius.
            if (distance[0] > trustedPlace.entity.radius && distance[0] <= 1609f) {
                Logger.info("Close to TP %s", trustedPlace.entity.name)
                closeToTp = true
            }
        }

        // Each device falls in one of four cases: still in the same place, switched place, left,
        // arrived, or still outside. A device missing from getDevices is skipped through
        // return@forEach, which moves on to the next device.
        connectedDevices.forEach { device ->
            if (old.containsKey(device.deviceId)) {
                if (trustedPlaceDevices.containsKey(device.deviceId)) {
                    // Check if still in same trusted place or switched trusted places
                    if (old[device.deviceId]?.entity == trustedPlaceDevices[device.deviceId]?.entity) {
                        Logger.info("Still in trusted place for id: ${device.deviceId} at ${trustedPlaceDevices[device.deviceId]?.entity?.name}")
                        val connectedDevice = jioBluetoothManager.getDevices()[device.deviceId]
                            ?: return@forEach
                        connectedDevice.setAwayFromTrustedPlace(false)
                        val filteredTp =
                            trustedPlaceDevices[device.deviceId] ?: return@forEach
                        // For the status values 19 and 20, the device is marked not away but its
                        // trusted place is not set again.
                        if (connectedDevice.status != 19 &&
                            connectedDevice.status != 20
                        ) {
                            connectedDevice.setTrustedPlace(true, filteredTp)
                        }
                    } else {
                        // Device switched trusted places
                        Logger.info("Switched trusted place for id ${device.deviceId} from ${old[device.deviceId]?.entity?.name} to ${trustedPlaceDevices[device.deviceId]?.entity?.name}")
                        val connectedDevice = jioBluetoothManager.getDevices()[device.deviceId]
                            ?: return@forEach
                        connectedDevice.setAwayFromTrustedPlace(false)
                        val filteredTp =
                            trustedPlaceDevices[device.deviceId] ?: return@forEach
                        // After a switch the device takes the new place, and a HOME place also
                        // triggers onHomeArrival. Wi-Fi handling then gets the old place's id as
                        // left.
                        connectedDevice.setTrustedPlace(true, filteredTp)
                        if (filteredTp.entity.type == TrustedPlaceEntity.PlaceType.HOME) {
                            jioBluetoothManager.onHomeArrival(filteredTp, device.deviceId)
                        }
                        val oldSetup = old[device.deviceId] ?: return@forEach
                        val oldTp = oldSetup.entity ?: return@forEach
                        bitWifiManager.onTrustedPlaceLeft(oldTp.trustedPlaceId)
                    }
                } else {
                    // Left trusted place
                    Logger.info("Left trusted place ${old[device.deviceId]?.entity?.name} for id: ${device.deviceId}")
                    val connectedDevice = jioBluetoothManager.getDevices()[device.deviceId]
                        ?: return@forEach
                    // When a device leaves, it is marked away and, if Wi-Fi is enabled, gets a
                    // wifi status command. Its place is cleared, and Wi-Fi handling gets the old
                    // place's id.
                    connectedDevice.setAwayFromTrustedPlace(true)
                    // Send wifi status command
                    if (connectedDevice.isWifiEnabled() == true) {
                        Logger.info("Sending wifi status command for: ${device.deviceId}")
                        connectedDevice.sendWifiStatusCommand()
                    }
                    connectedDevice.setTrustedPlace(false, null)
                    val oldSetup = old[device.deviceId] ?: return@forEach
                    val oldTp = oldSetup.entity ?: return@forEach
                    bitWifiManager.onTrustedPlaceLeft(oldTp.trustedPlaceId)
                }
            } else {
                // Not in a trusted place before
                if (trustedPlaceDevices.containsKey(device.deviceId)) {
                    // Arrived at a trusted place
                    Logger.info("Arrived at a trusted place for: ${device.deviceId} at ${trustedPlaceDevices[device.deviceId]?.entity?.name}")
                    val connectedDevice = jioBluetoothManager.getDevices()[device.deviceId]
                        ?: return@forEach
                    connectedDevice.setAwayFromTrustedPlace(false)
                    val filteredTp =
                        trustedPlaceDevices[device.deviceId] ?: return@forEach
                    connectedDevice.setTrustedPlace(true, filteredTp)
                    if (filteredTp.entity.type == TrustedPlaceEntity.PlaceType.HOME) {
                        jioBluetoothManager.onHomeArrival(filteredTp, device.deviceId)
                    }
                } else {
                    Logger.info("Still outside trusted place for: ${device.deviceId}")
                    // Send wifi status command
                    val connectedDevice = jioBluetoothManager.getDevices()[device.deviceId]
                        ?: return@forEach
                    // The wifi status command goes out on every processed fix while the device
                    // stays outside with Wi-Fi enabled.
                    if (connectedDevice.isWifiEnabled() == true) {
                        Logger.info("Sending wifi status command for: ${device.deviceId}")
                        connectedDevice.sendWifiStatusCommand()
                    }
                }
            }
        }
        // With no devices at all, the trigger keeps its previous rate. Otherwise being inside any
        // trusted place wins over being near one, and being near wins over the default.
        if (connectedDevices.isNotEmpty()) {
            if (isBitInTrustedPlace()) {
                locationUpdatesHandler.setInTrustedPlaceMode()
            } else if (closeToTp) {
                locationUpdatesHandler.setNearTrustedPlaceMode()
            } else {
                locationUpdatesHandler.setDefaultMode()
            }
        }
    }

    /**
     * Fused updates are stopped first, so each request yields at most one published fused fix. A
     * null user or location clears the gate and returns. A duplicate returns without posting.
     */
    private fun publishLocation(user: User?, location: Location?) {
        removeFusedUpdates()

        if (user == null) {
            Logger.info("Unable to send location for null user account")
            locationUpdatesActive = false
            return
        }
        if (location == null) {
            locationUpdatesActive = false
            return
        }
        if (lastLocation != null) {
            // Two fixes under 0.2 m apart count as the same, unless firstConnect or
            // forceDistanceCheck disables the check.
            if (isSameLocation(location, lastLocation!!, firstConnect)) {
                // Already published the location, don't publish a duplicate
                Logger.debug("Already processed location. Not processing!!")
                return
            }
        }
        Logger.info("Preliminary location: %s", location.toString())
        // Must run before processGalriVik, which overwrites trustedPlaceDevices with the new
        // fix's result.
        val changedPlaceDevices = postLocationReportsFor(location)
        Logger.debug(
            "Send location report status: exited Tp: ${changedPlaceDevices.isNotEmpty()}, first connect: $firstConnect, is Bit in a trusted place: ${isBitInTrustedPlace()}, isInTz: $inTimezone"
        )
        // Ask the Bit for tz ids only after leaving a trusted place, while in a tz or on first connect
        if (!(isBitInTrustedPlace() && changedPlaceDevices.isNotEmpty() ||
                    !isBitInTrustedPlace() && inTimezone || firstConnect)
        ) {
            processGalriVik(location)
            postLocationReport(user, location, null)
            return
        }
        // Determine which device to use for tzid list
        var validDeviceId: String? = null
        // A device that has just left is preferred, provided getConnectedTime() is at least 3.
        // Otherwise the first connected device is asked.
        for (deviceId in changedPlaceDevices) {
            // Find connected device that left trusted place
            val restored = jioBluetoothManager.getDevice(deviceId)
            if (restored != null) {
                if (restored.getConnectedTime() >= 3) {
                    validDeviceId = deviceId
                    break
                }
            }
        }
        if (validDeviceId == null) {
            // If there are no connected devices that left tp, use any connected device
            val connectedDevices = jioBluetoothManager.getConnectedDevices()
            if (connectedDevices.isNotEmpty()) {
                validDeviceId = connectedDevices[0].deviceId
            }
        }
        if (validDeviceId != null) {
            val tpDevice = jioBluetoothManager.getDevice(validDeviceId)
            if (tpDevice != null) {
                // Attempt to get bit tzids
                Logger.debug("Sending bit tp id command")
                // Any earlier tz-id request still waiting is cancelled, so only one reply is acted
                // on.
                tzIdTimeout?.dispose()
                // If no reply arrives within 30 s, timeout routes to onError, which falls back to
                // extra GPS fixes.
                tzIdTimeout = tpDevice.getTzIdsObservable()
                    .timeout(bitTzIdTimeoutSeconds, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<ArrayList<String>>() {
                        override fun onComplete() {

                        }

                        // A non-empty list is posted along with the fix. An empty list means more
                        // GPS fixes are gathered, and the fix is posted from that path instead.
                        override fun onNext(t: ArrayList<String>) {
                            inTimezone = t.isNotEmpty()
                            Logger.debug("TZ IDs from bit: %s", Arrays.toString(t.toArray()))
                            if (t.isEmpty()) {
                                // Confirming exit or first connect. Get more gps locations.
                                Logger.info("Confirming exit or first connection with empty tzids. Getting more gps location reports.")
                                startGpsLocationUpdates(location, changedPlaceDevices.isNotEmpty())
                            } else {
                                processGalriVik(location)
                                postLocationReport(
                                    user,
                                    location,
                                    t
                                )
                            }
                            // firstConnect is cleared only when a reply arrives. After a timeout
                            // it stays set, so the next publish takes the tz-id path again.
                            firstConnect = false
                            dispose()
                        }

                        override fun onError(e: Throwable) {
                            // Couldn't get response from bit, publish location with more gps location reports
                            Logger.debug("No bit tzid response in 30 seconds. Getting more gps location reports")
                            remoteLogging.log(
                                RemoteLogEvent.LocationPublishFail, object : HashMap<String, String>() {
                                    init {
                                        put(
                                            "reason",
                                            "No bit tzid response in 30 seconds. Publishing location with more gps location reports."
                                        )
                                    }
                                })
                            // On timeout the device's tz-id requested flag is cleared before the
                            // GPS fallback starts.
                            tpDevice.setTzIdRequested(false)
                            startGpsLocationUpdates(location, changedPlaceDevices.isNotEmpty())
                            dispose()
                        }

                    })
                // The timeout and observer are already in place when the command goes out. The
                // post then happens in the observer, so this path returns without posting.
                tpDevice.sendTzIdCommand()
                return
            }
            // A device id was chosen but getDevice returned nothing, so the fix is posted without
            // tz ids.
            processGalriVik(location)
            postLocationReport(user, location, null)
            return
        }
        // No connected device exists, publish location without tzids
        processGalriVik(location)
        postLocationReport(user, location, null)
        // No connected device can supply tz ids. If some device has left its place, observed mode
        // is started to follow it with repeated fixes.
        if (changedPlaceDevices.isNotEmpty()) {
            requestObservedMode(true)
        }
    }

    /**
     * The first GPS fix is skipped and the second is posted, after which the listener removes
     * itself. If no fix is posted within 15 s, the timer switches to a network fix. Without fine
     * location permission or with GPS off, the original fused fix r is posted at once.
     */
    private fun startGpsLocationUpdates(r: Location, changedPlaceDevices: Boolean) {
        // Remove any existing updates
        removeGpsUpdates()
        // Get more accurate gps locations if they're available
        var gpsUpdateCount = 0
        gpsListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                Logger.debug(location.toString())
                Logger.debug("!!Getting more accurate GPS locations!! Location counter: $gpsUpdateCount")
                gpsUpdateCount += 1
                // The counts 2 to 6 all post, but removeUpdates runs on the first of them.
                // Disposing gpsTimeout stops the network fallback, so only one post comes from
                // this path.
                if (gpsUpdateCount in 2..6) {
                    // Publish the gps location
                    locationManager?.removeUpdates(this)
                    processGalriVik(location)
                    gpsTimeout?.dispose()
                    postLocationReport(userAccountRepository.getUser(), location, null)
                    if (changedPlaceDevices) {
                        requestObservedMode(true)
                    }
                } else if (gpsUpdateCount >= 7) {
                    // Stop checking for gps locations
                    locationManager?.removeUpdates(this)
                }
            }

            override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
            }

            override fun onProviderEnabled(provider: String) {
            }

            override fun onProviderDisabled(provider: String) {
            }
        }
        // Both the permission and GPS being enabled are needed before GPS_PROVIDER updates are
        // requested with no minimum time or distance.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            && LocationPermissions.isGpsEnabled(context)
        ) {
            // Set timeout for timer to get an accurate gps location
            Logger.info("Starting more accurate GPS location updates.")
            gpsTimeout?.dispose()
            gpsTimeout =
                Observable.timer(15, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<Long>() {
                        override fun onNext(t: Long) {
                            Logger.debug("GPS Location update timed out. Getting a network location")
                            removeGpsUpdates()
                            startNetworkLocationUpdates(r, changedPlaceDevices)
                        }

                        override fun onError(e: Throwable) {}

                        override fun onComplete() {}

                    })
            // Request location updates
            locationManager?.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                0,
                0.toFloat(),
                gpsListener!!
            )
        } else {
            processGalriVik(r)
            postLocationReport(userAccountRepository.getUser(), r, null)
        }
    }

    /**
     * The first network fix is processed, posted, and may start observed mode. After 10 s with no
     * fix, the timer posts the original fused fix r instead.
     */
    private fun startNetworkLocationUpdates(r: Location, changedPlaceDevices: Boolean) {
        // Remove any existing updates
        removeNetworkUpdates()
        // Get network locations if they're available
        networkListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                Logger.info(location.toString())
                Logger.info("!!Got a network location!!")
                locationManager?.removeUpdates(this)
                processGalriVik(location)
                networkTimeout?.dispose()
                postLocationReport(userAccountRepository.getUser(), location, null)
                if (changedPlaceDevices) {
                    requestObservedMode(true)
                }
            }

            override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
            }

            override fun onProviderEnabled(provider: String) {
            }

            override fun onProviderDisabled(provider: String) {
            }
        }
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Set timeout for timer to stop listening for network locations
            Logger.info("Starting network location updates.")
            // The timer is armed before updates are requested, so a provider that never answers
            // still ends in a post.
            networkTimeout =
                Observable.timer(10, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<Long>() {
                        override fun onNext(t: Long) {
                            Logger.debug("No network locations provided. Publishing fused location")
                            removeNetworkUpdates()
                            removeGpsUpdates()
                            // The fallback post does not run processGalriVik.
                            postLocationReport(userAccountRepository.getUser(), r, null)
                        }

                        override fun onError(e: Throwable) {}

                        override fun onComplete() {}

                    })
            // Request location updates
            locationManager?.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                0,
                0.toFloat(),
                networkListener!!
            )
        }
    }

    private fun removeNetworkUpdates() {
        // Remove updates from network locations
        networkListener?.let {
            locationManager?.removeUpdates(it)
        }
    }

    private fun removeGpsUpdates() {
        // Remove updates from gps
        gpsListener?.let {
            locationManager?.removeUpdates(it)
        }
    }

    /**
     * isSameLocation returns true only when neither flag is set and the fixes are under 0.2 m
     * apart. For example, 0.15 m apart is a duplicate and 0.3 m is not.
     */
    private fun isSameLocation(
        currentLocation: Location,
        lastLocation: Location,
        firstConnect: Boolean
    ): Boolean {
        if (firstConnect || forceDistanceCheck) {
            return false
        }
        val distance = floatArrayOf(0f, 0f)
        Location.distanceBetween(
            currentLocation.latitude,
            currentLocation.longitude,
            lastLocation.latitude,
            lastLocation.longitude,
            distance
        )
        return distance[0] < 0.2f
    }

    /**
     * No request is sent here. It returns the ids of devices, the phone's own included whatever
     * its tracking settings, whose previous trusted place no longer contains the fix. For a 100 m
     * radius, a fix 120 m from the center adds the device and one 100 m away does not.
     */
    private fun postLocationReportsFor(location: Location): ArrayList<String> {
        val badPlaceDevices = ArrayList<String>()
        var bitDeviceId: String? = null
        val trackingDevices = trackingDevicesDataSource.getTrackingDevices()
        for (device in trackingDevices) {
            if (device.deviceType == DeviceType.PHONE && device.accountRole == AccountRole.SELF) {
                bitDeviceId = device.deviceId
                break
            }
        }
        val connectedDevices = jioBluetoothManager.getConnectedDevices().toMutableList()
        if (bitDeviceId != null) {
            connectedDevices.add(
                BleConnectedDevice(
                    bitDeviceId,
                    "-1",
                    null, null, null, null, false
                )
            )
        }

        connectedDevices.forEach { device ->
            if (trustedPlaceDevices.containsKey(device.deviceId)) {
                val trustedPlace = trustedPlaceDevices[device.deviceId]
                if (trustedPlace != null) {
                    val distance = floatArrayOf(0f, 0f)
                    Location.distanceBetween(
                        location.latitude,
                        location.longitude,
                        trustedPlace.entity.latitude,
                        trustedPlace.entity.longitude,
                        distance
                    )
                    Logger.info("Distance from TP center is: ${distance[0]} and tp radius is ${trustedPlace.entity.radius} for ${device.deviceId}")
                    if (distance[0] > trustedPlace.entity.radius) {
                        badPlaceDevices.add(device.deviceId)
                    }
                }
            }
        }
        return badPlaceDevices
    }

    /**
     * The gate clears before anything else, so a new request can start while this post is in
     * flight. A null user returns without posting.
     */
    private fun postLocationReport(
        user: User?,
        r: Location,
        tzIds: ArrayList<String>?
    ) {
        locationUpdatesActive = false
        if (user == null) {
            Logger.info("Unable to send location for null user account")
            return
        }
        // Get phone battery percent
        val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // The battery capacity is sent as a string percentage. The phone device id falls back to
        // the user's phone number, and the device token to an empty string.
        val batLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toString()
        // Disposing the previous post drops its result callbacks, so only the newest post updates
        // lastLocation and the failure count.
        publishDisposable?.dispose()
        publishDisposable = serverRequestHandler.publishLocation(
            PublishLocationRequest(
                trackingDevicesDataSource.getPhoneDeviceId() ?: user.phoneNumber,
                batLevel,
                r.latitude,
                r.longitude,
                r.accuracy,
                sharedPrefsStorage.getDeviceToken() ?: "",
                DeviceType.PHONE,
                System.currentTimeMillis(),
                jioBluetoothManager.getConnectedDeviceList(),
                tzIds
            )
        )
            .subscribeWith(object : DisposableSingleObserver<Response<Void>>() {
                override fun onSuccess(t: Response<Void>) {
                    Logger.info("Phone location successfully sent.")
                    // Only a successful post records the fix for duplicate checks and resets the
                    // failure count. It also wakes the bits if a wake was marked as needed, and
                    // notifies the Bluetooth manager.
                    lastLocation = r
                    forceDistanceCheck = false
                    publishFailures = 0
                    locationUpdatesActive = false
                    publishTimeout?.dispose()
                    if (JioBluetoothManager.wakeNeeded) {
                        JioBluetoothManager.wakeNeeded = false
                        jioBluetoothManager.wakeUpBits()
                    }
                    jioBluetoothManager.onLocationPublished()
                }

                override fun onError(e: Throwable) {
                    Logger.error(e, "Error publishing location ")
                    remoteLogging.log(
                        RemoteLogEvent.LocationPublishFail, object : HashMap<String, String>() {
                            init {
                                put("reason", "Failed to send location report.")
                            }
                        })
                    // Failures 1 and 2 only log. From the third failure on, each one marks a wake
                    // as needed and wakes the bits, until a success resets the count.
                    publishFailures += 1
                    if (publishFailures >= 3) {
                        Logger.info("Waking up bit")
                        // Three or more publish failures, wake up the Bit
                        JioBluetoothManager.wakeNeeded = true
                        jioBluetoothManager.wakeUpBits()
                    }
                    locationUpdatesActive = false
                    publishTimeout?.dispose()
                }
            })
    }

    /**
     * One publish as LocationManager2 asks for it: a first connect is marked, a priority request
     * goes through the throttled priority stream and any other starts a publish now.
     */
    fun performLocationUpdate(isPriority: Boolean, justConnected: Boolean) {
        // When isPriority and justConnected are both true, both subjects emit, so a first-connect
        // job and a priority job can each run a publish.
        if (justConnected) {
            triggerFirstConnect()
        }
        if (isPriority) {
            triggerPriorityLocation(justConnected)
        } else {
            requestLocationPublish(false)
        }
    }

    /**
     * The gate refuses overlapping requests and counts them. The seventh refusal in a row resets
     * all updates and retries once with duplicate filtering on. An accepted request arms the 60 s
     * watchdog before checking settings.
     */
    fun requestLocationPublish(shouldCheckDistance: Boolean) {
        forceDistanceCheck = shouldCheckDistance
        // Check if location updates are active
        if (locationUpdatesActive) {
            if (retryCount >= maxRetries) {
                retryCount = 0
                resetLocationUpdates()
                requestLocationPublish(false)
                return
            }
            retryCount += 1
            Logger.debug("Cannot send new location. A location update is in progress.")
            remoteLogging.log(RemoteLogEvent.LocationPublishFail, object : HashMap<String, String>() {
                init {
                    put("reason", "A location update is in progress.")
                }
            })
            return
        }
        retryCount = 0
        startPublishTimeout()
        requestLocationSettings()
    }

    /**
     * Success starts fused updates and failure counts as a publish failure that wakes the bits.
     * The gate is still clear until the fused request succeeds, so calls in between are not
     * refused.
     */
    private fun requestLocationSettings() {
        settingsClient.checkLocationSettings(settingsRequest!!)
            .addOnCompleteListener { task: Task<LocationSettingsResponse> ->
                ignoreTaskResult(
                    task
                )
            }
            .addOnSuccessListener { locationSettingsResponse: LocationSettingsResponse ->
                requestFusedLocationUpdates(
                    locationSettingsResponse
                )
            }
            .addOnFailureListener { onLocationSettingsFailed(it) }
    }

    /**
     * The 30 s expiration ends fused updates if no fix is accepted in time. Looper.myLooper()
     * delivers callbacks on the looper of the thread running the settings success listener.
     */
    private fun requestFusedLocationUpdates(response: LocationSettingsResponse) {
        // Start location updates
        locationRequest.setExpirationDuration(30_000)
        Logger.info("Requesting Location Updates.")
        fusedLocationClient?.requestLocationUpdates(
            locationRequest,
            fusedLocationCallback!!,
            Looper.myLooper()
        )
            ?.addOnSuccessListener { onLocationUpdatesStarted(it) }
            ?.addOnFailureListener { onLocationUpdatesFailed(it) }
    }

    private fun onLocationUpdatesStarted(it: Void?) {
        Logger.info("Success requesting location updates.")
        locationUpdatesActive = true
    }

    private fun onLocationUpdatesFailed(e: Exception) {
        Logger.info("Failed to request location updates.")
        locationUpdatesActive = false
    }

    private fun onLocationSettingsFailed(e: Exception) {
        Logger.debug("Cannot start location updates")
        Logger.exception(e)
        publishFailures += 1
        locationUpdatesActive = false
        Logger.info("Waking up bit")
        JioBluetoothManager.wakeNeeded = true
        jioBluetoothManager.wakeUpBits()
    }

    /**
     * The callback is removed from the fused client. Completion and failure are only logged.
     */
    private fun removeFusedUpdates() {
        fusedLocationClient?.removeLocationUpdates(fusedLocationCallback!!)
            ?.addOnCompleteListener { onFusedUpdatesStopped(it) }
            ?.addOnFailureListener { onFusedStopFailed(it) }
    }

    private fun onFusedUpdatesStopped(task: Task<Void>) {
        Logger.info("Stopped Location updates")
    }

    private fun onFusedStopFailed(e: Exception) {
        Logger.info("Error stopping location updates")
    }

    /**
     * First-connect requests are dropped while observed mode runs.
     */
    fun triggerFirstConnect() {
        if (observedMode) {
            return
        }
        firstConnectSubject.onNext(true)
    }

    /**
     * The status check runs first, and observed mode starts only if it passes. The subscription
     * stays in disposables until initialize or onDestroy clears it.
     */
    fun requestObservedMode(shouldCheckDistance: Boolean) {
        Logger.info("Requesting observed mode")
        disposables.add(
            locationStatusStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onObservedModeRequested(shouldCheckDistance, it) }, errorHandler)
        )
    }

    /**
     * Observed mode publishes once at once and then once per 8 s timer tick. With
     * shouldCheckDistance true it runs 3 ticks (24 s), otherwise 6 ticks (48 s). The wake lock is
     * held throughout, and observedMode blocks new triggers until completion releases the lock.
     */
    private fun onObservedModeRequested(
        shouldCheckDistance: Boolean,
        it: Boolean
    ) {
        remoteLogging.log(RemoteLogEvent.ObservedModeRequested, null)
        observedMode = true
        // Force WakeLock on when device is in Observed Mode
        acquireWakeLock()
        requestLocationPublish(false)
        // Dispose of any running observed mode timer
        observedModeTimeout?.dispose()
        observedModeTimeout =
            Observable.timer(8000, TimeUnit.MILLISECONDS)
                .repeat(if (shouldCheckDistance) 3L else 6L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<Long>() {
                    override fun onNext(t: Long) {
                        Logger.debug("Requesting next observed location!")
                        requestLocationPublish(false)
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                        observedMode = false
                        releaseWakeLock()
                        Logger.debug("Observed mode complete!")
                    }

                })
    }


    /**
     * Priority requests are dropped while observed mode runs. Otherwise the flag goes to the
     * throttled priority subject.
     */
    fun triggerPriorityLocation(firstConnect: Boolean) {
        if (observedMode) {
            return
        }
        observedModeSubject.onNext(firstConnect)
    }

    /**
     * After 60 s, the watchdog acts only if the gate is still set. It then resets all updates and
     * logs the expiry. A request already finished is left alone.
     */
    fun startPublishTimeout() {
        // Cancel the location report if it is still running after 60 seconds
        publishTimeout?.dispose()
        publishTimeout = Observable.timer(60, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Long>() {
                override fun onNext(t: Long) {
                    if (locationUpdatesActive) {
                        Logger.debug("Location publish timer expired!!! Canceling location report.")
                        resetLocationUpdates()
                        remoteLogging.log(
                            RemoteLogEvent.LocationPublishFail,
                            object : HashMap<String, String>() {
                                init {
                                    put(
                                        "reason",
                                        "Location update expired"
                                    )
                                }
                            })
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * This stops every source of fixes and clears the gate. It cancels a pending tz-id wait, drops
     * the watchdog and releases the wake lock, so the next request starts from nothing.
     */
    private fun resetLocationUpdates() {
        locationUpdatesActive = false
        removeFusedUpdates()
        removeGpsUpdates()
        removeNetworkUpdates()
        tzIdTimeout?.dispose()
        publishTimeout?.dispose()
        releaseWakeLock()
    }


    private fun createFusedLocationCallback() {
        fusedLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                if (locationResult != null) {
                    val lastLocation = locationResult.lastLocation ?: return
                    Logger.info("Got new location %s", lastLocation.toString())
                    // A fix is published when its accuracy is 75 m or better, or whenever GPS is
                    // disabled. For example, 60 m publishes at once, while 120 m waits for another
                    // fix unless eight have already been rejected.
                    if (lastLocation.accuracy <= 75f ||
                        !LocationPermissions.isGpsEnabled(context)
                    ) {
                        // Publish location when accuracy is 75 meters or better
                        // Also when gps isn't available
                        publishLocation(
                            userAccountRepository.getUser(),
                            lastLocation
                        )
                        accuracyAttempts = 0
                    } else {
                        // Allow up to 8 tries to find an accurate location
                        if (accuracyAttempts >= 8) {
                            Logger.info("Cannot get a better location. Sending location.")
                            publishLocation(
                                userAccountRepository.getUser(),
                                lastLocation
                            )
                            accuracyAttempts = 0
                        } else {
                            Logger.info("Accuracy is too large at: ${lastLocation.accuracy}. Waiting for another location.")
                            accuracyAttempts += 1
                        }
                    }
                } else {
                    // Send null location error to server
                    Logger.info("Unable to get location")
                    remoteLogging.log(RemoteLogEvent.LocationPublishFail,
                        object : HashMap<String, String>() {
                            init { put("reason", "Unable to get a location") }
                        })
                    publishLocation(userAccountRepository.getUser(), null)
                }
            }
        }
    }

    /**
     * This resets any running updates and clears old subscriptions before resubscribing. That
     * keeps a repeated ON_CREATE from leaving duplicate subscribers or a second collector.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun initialize() {
        Logger.debug("Location publisher initialize called")
        // Remove any existing location updates
        resetLocationUpdates()
        disposables.clear()
        disposables.add(firstConnectSubject
            .throttleFirst(firstConnectTimeoutSeconds, TimeUnit.SECONDS)
            .subscribe(this::onLocationStatusEnabled, ::ignoreInitialError)
        )
        disposables.add(
            observedModeSubject
                .throttleLatest(5L, TimeUnit.SECONDS)
                .subscribe(this::schedulePriorityLocationJob, ::ignoreFirstConnectError)
        )

        networkStatusJob?.cancel()
        // The collector runs on the background dispatcher. onDestroy cancels it, and a repeat of
        // this method replaces it.
        networkStatusJob = GlobalScope.launch(dispatcherProvider.background()) {
            networkAvailabilityHandler
                .getNetworkStatus()
                .debounce(25_000L)
                .collect { status ->
                    Logger.info("Network availability handler called with status: $status")
                    // The previous value is kept so the bits are woken only when the need for a
                    // wake changes.
                    val initialState = JioBluetoothManager.wakeNeeded

                    // At 15 % battery or below, a wake is needed. With airplane mode on or fine
                    // location denied, no wake is needed. On Q and later without background
                    // location, a wake is needed. Otherwise a wake is needed only when location is
                    // disabled. For example, 50 % battery, airplane off, both permissions granted
                    // and location off sets the flag true.
                    if (KeyboardUtils.getBatteryLevel(context) > lowBatteryThreshold) {
                        // If phone battery is above low threshold
                        if (!KeyboardUtils.isAirplaneModeOn(context)) {
                            // Airplane mode is off
                            if (ContextCompat.checkSelfPermission(
                                    context,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                // Fine location is granted
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    // Build version is Q or more, check background location too
                                    if (ContextCompat.checkSelfPermission(
                                            context,
                                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                                        ) == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        JioBluetoothManager.wakeNeeded =
                                            !KeyboardUtils.isLocationEnabled(context)
                                    } else {
                                        JioBluetoothManager.wakeNeeded = true
                                    }
                                } else {
                                    JioBluetoothManager.wakeNeeded = !KeyboardUtils.isLocationEnabled(context)
                                }
                            } else {
                                JioBluetoothManager.wakeNeeded = false
                            }
                        } else {
                            Logger.debug("Airplane mode enabled.")
                            JioBluetoothManager.wakeNeeded = false
                        }
                    } else {
                        Logger.debug("Low phone battery.")
                        JioBluetoothManager.wakeNeeded = true
                    }
                    if (initialState != JioBluetoothManager.wakeNeeded) {
                        jioBluetoothManager.wakeUpBits()
                    }
                    // The network state is logged remotely on every debounced change, whether or
                    // not the wake flag changed.
                    remoteLogging.log(
                        if (status)
                            RemoteLogEvent.NetworkConnected else RemoteLogEvent.NetworkNotConnected,
                        null
                    )
                }
        }
    }

    /**
     * The checks run in a fixed order: location blocked, battery, airplane mode, then permission
     * and the location setting. Whichever check fails first decides the exception, so only
     * PermissionDeniedException gets the retries in locationStatusStream. On Q and later only the
     * background permission is checked here.
     */
    private fun checkLocationStatus(observer: ObservableEmitter<Boolean>) {
        if (!KeyboardUtils.isLocationBlocked(context)) {
            if (KeyboardUtils.getBatteryLevel(context) > lowBatteryThreshold) {
                if (!KeyboardUtils.isAirplaneModeOn(context)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            if (KeyboardUtils.isLocationEnabled(context)) {
                                observer.onNext(false)
                            } else {
                                observer.onError(PermissionDeniedException())
                            }
                        } else {
                            observer.onError(BackgroundLocationDeniedException())
                        }
                    } else if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        observer.onError(PermissionDeniedException())
                    } else if (KeyboardUtils.isLocationEnabled(context)) {
                        observer.onNext(false)
                    } else {
                        observer.onError(PermissionDeniedException())
                    }
                } else {
                    observer.onError(AirplaneModeException())
                }
            } else {
                observer.onError(LowBatteryException())
            }
        } else {
            observer.onError(LocationBlockedException())
        }
    }


    private fun setLocationRequestInterval() {
        locationRequest.interval = locationIntervalMs
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    private fun buildLocationSettingsRequest() {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        settingsRequest = builder.build()
    }

    fun getContext(): Context {
        return context
    }

    /**
     * This removes every listener and timer and clears the subscriptions. It also cancels the
     * network collector, so nothing keeps calling into this object.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger.debug("Location publisher on Destroy called")
        removeGpsUpdates()
        removeFusedUpdates()
        removeNetworkUpdates()
        resetLocationUpdates()
        locationJobDisposable?.dispose()
        priorityJobDisposable?.dispose()
        publishTimeout?.dispose()
        gpsTimeout?.dispose()
        networkTimeout?.dispose()
        observedModeTimeout?.dispose()
        publishDisposable?.dispose()
        disposables.clear()
        networkStatusJob?.cancel()
    }
}
