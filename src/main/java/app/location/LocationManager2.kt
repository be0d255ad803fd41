/*
 * Decides whether the app runs a foreground service or falls back to background location triggers,
 * based on whether any BLE device is connected, and publishes locations through two rate-limited
 * request streams. BLE device changes and trigger events call updateForegroundService, which
 * starts the service and sets up the system-state monitors once per foreground session, or tears
 * them down and restarts the background triggers. Location requests enter priorityUpdateFlow or
 * locationUpdateFlow, and both lead to checkInternet. checkInternet runs the permission and
 * phone-state checks, then publishes with retries. Failures are logged remotely and usually wake
 * the devices.
 */
package app.location

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.PowerManager
import androidx.core.content.ContextCompat
import app.auth.NetworkAvailabilityHandler
import app.auth2.retryOperation
import app.device.PhoneState
import app.location2.GpsDisabledException as LocationDisabledException
import com.mirodor.app.backservices.LocationPublisher
import logging.Logger
import app.remotelogging.RemoteLogEvent
import app.remotelogging.RemoteLogging
import app.trace.PerformanceTracer
import com.mirodor.app.backservices.JioService
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.backservices.location.triggers.LocationTrigger
import com.mirodor.app.workers.NotifyWatcherStateWorker
import com.mirodor.util.LocationUtils
import com.mirodor.util.registerReceiverAsFlow
import app.util.throttleFirst
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.UUID

class LocationManager2(
    private val locationPublisher: LocationPublisher,
    private val geofenceLocationTrigger: LocationTrigger,
    private val backgroundLocationTrigger: LocationTrigger,
    private val jioBluetoothManager: JioBluetoothManager,
    private val scope: CoroutineScope,
    private val externalScope: CoroutineScope,
    private val context: Context,
    private val networkAvailabilityHandler: NetworkAvailabilityHandler,
    private val remoteLogging: RemoteLogging,
    private val metricsHandler: PerformanceTracer
) {
    /**
     * Carries priority requests. With one extra buffer slot, tryEmit succeeds without suspending;
     * an emission is lost only when a collector exists and the slot is already full.
     */
    private val priorityUpdateFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    private val locationUpdateFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    /**
     * Interval, in milliseconds, passed to throttleFirst for non-priority requests.
     */
    private val updateIntervalMillis = 20_000L
    /**
     * Guards the one-time launch of the monitors and the trace session. It is reset on disable, so
     * the next enable launches them again.
     */
    private var foregroundStarted = false
    private var connectedDevicePresent = false
    private var internetCheckJob: Job? = null

    /**
     * Counts the metric only while a trace session is open. Before the first enable and after a
     * disable, the event is silently skipped.
     */
    private fun reportSessionEvent(metric: PerformanceTracer.TraceMetric) {
        sessionId?.let {
            metricsHandler.incrementMetric2(it, metric)
        }
    }

    init {
        // The publisher's throttled triggers (its ON_CREATE set-up) start with its one owner.
        locationPublisher.initialize()
        // Priority requests that arrive within 5 seconds of each other collapse into one check,
        // which runs 5 seconds after the last request.
        priorityUpdateFlow
            .debounce(5_000)
            .onEach {
                Logger.info("Priority Update Flow called")
                checkInternet(true)
            }
            .launchIn(externalScope)

        // Non-priority requests are limited by throttleFirst over the 20-second interval. The
        // emitted Boolean is ignored; the justConnected field carries that state instead.
        locationUpdateFlow
            .throttleFirst(updateIntervalMillis)
            .onEach {
                Logger.info("Update location flow called")
                checkInternet(false)
            }
            .launchIn(externalScope)

        // A device counts only if it is both connected and has its connection-attempted flag set.
        // Every emission re-runs the service decision with the new value.
        jioBluetoothManager
            .getBleDevicesFlow()
            .onEach { devices ->
                connectedDevicePresent = devices.values.any { it.isConnected && it.isConnectionAttemptedFlag }
                Logger.warning("Connected device present : $connectedDevicePresent")
                updateForegroundService()
            }
            .launchIn(externalScope)

        // A first connection always takes the priority path, so it is only debounced and never
        // throttled.
        jioBluetoothManager.getFirstConnectFlow().onEach { justConnected ->
            Logger.info("Request for new location, justConnected: $justConnected")
            requestLocationUpdate(true, justConnected)
        }.launchIn(externalScope)
    }

    /**
     * The default argument reads connectedDevicePresent at call time, so calls with no arguments
     * follow the latest BLE state.
     */
    private fun updateForegroundService(enable: Boolean = connectedDevicePresent) {
        val intent = Intent(context, JioService::class.java)
        if (enable) {
            try {
                context.startForegroundService(intent)
            } catch (throwable: IllegalStateException) {
                // A rejected start is only logged. The finally block still stops the background
                // triggers and sets up monitoring as if the service were running.
                Logger.info("Start foreground error: $throwable")
            } finally {
                if (!foregroundStarted) {
                    // All of these collectors are launched in scope, which is why cancelChildren
                    // on the disable path stops them.
                    monitorLocationTriggers()
                    monitorNetworkConnectivity()
                    monitorGpsChanges()
                    monitorAirplaneMode()
                    monitorBatterySaver()
                    foregroundStarted = true
                    sessionId = metricsHandler.startTrace(PerformanceTracer.TraceName.background_location_session)
                }
                // Make sure background locations are off when we have a foreground service running.
                geofenceLocationTrigger.stop()
                backgroundLocationTrigger.stop()
                NotifyWatcherStateWorker.schedule(context)
            }
        } else {
            geofenceLocationTrigger.start()
            backgroundLocationTrigger.start()
            // Cancels every monitor launched in scope. Collectors started in init run in
            // externalScope and are unaffected.
            scope.coroutineContext.cancelChildren()
            foregroundStarted = false
            // Closes the trace and clears sessionId, so later reportSessionEvent calls do nothing
            // until the next enable.
            sessionId?.let {
                metricsHandler.stopTrace(it, null)
                sessionId = null
            }
            NotifyWatcherStateWorker.cancelWork(context)
            // The service keeps running while follow-me is active, even with no connected device,
            // though the monitors stay cancelled.
            if (jioBluetoothManager.isFollowMeActive()) {
                try {
                    context.startForegroundService(intent)
                } catch (throwable: IllegalStateException) {
                    Logger.info("Start foreground error: $throwable")
                }
            } else {
                context.stopService(intent)
            }
        }
    }

    private fun checkInternet(isPriority: Boolean) {
        // At most one check runs at a time. Requests that arrive while a check is active are
        // dropped, not queued.
        if (internetCheckJob?.isActive == true) {
            Logger.warning("Not starting internet check job since already in progress")
            return
        }
        internetCheckJob = externalScope.launch {
            retryOperation(maxAttempts = 5, initialDelay = 5_000) { val retryIteration = this
                try {
                    checkPermissionsState()
                    // Reads the justConnected field and clears it only after a successful publish,
                    // so a failed attempt keeps the flag for the next try.
                    locationPublisher.performLocationUpdate(isPriority, justConnected)
                    if (justConnected) justConnected = false
                } catch (throwable: Throwable) {
                    Logger.warning("Error: ${throwable.message}, Try number: ${retryIteration.attempts}")
                    // Only a disabled-location error on attempts below 4 is retried via
                    // operationFailed. Any other exception, or a disabled-location error from
                    // attempt 4 on, goes to handleLocationFailure and then cancel().
                    if (throwable is LocationDisabledException && retryIteration.attempts < 4) {
                        retryIteration.operationFailed()
                    } else {
                        handleLocationFailure(throwable)
                        cancel()
                    }
                }
            }
        }
        internetCheckJob?.start()
    }

    /**
     * The checks run in a fixed order and the first match wins. For example, with both battery
     * saver and airplane mode on, BatterySaverException is thrown. The background-location
     * permission is checked only on Android 10 (API 29) and later.
     */
    private fun checkPermissionsState() {
        if (PhoneState.isBatterySaverOn(context)) {
            throw BatterySaverException()
        } else if (PhoneState.isAirplaneModeOn(context)) {
            throw AirplaneModeException()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            throw BackgroundLocationPermissionException()
        } else if (!PhoneState.isLocationOn(context)) {
            throw LocationDisabledException()
        }
    }

    private fun handleLocationFailure(throwable: Throwable?) {
        val params = hashMapOf<String, String>()
        // A null throwable or a null message is reported as "No error specified".
        params["reason"] = throwable?.message ?: "No error specified"
        remoteLogging.logEvent(RemoteLogEvent.LocationPublishFail, params)
        // In airplane mode, waking devices is skipped. Every other failure wakes them.
        if (throwable !is AirplaneModeException) {
            Logger.warning("No internet, waking up bits!")
            JioBluetoothManager.setDebugEnabled(true)
            jioBluetoothManager.wakeUpDevices()
        } else {
            Logger.info("Airplane mode on, not waking up bits.")
        }
    }

    /**
     * Airplane mode on always restarts the background trigger. Turning it off stops the trigger
     * only while a connected device is present; otherwise the trigger is left as it was.
     */
    private fun monitorAirplaneMode() {
        context
            .registerReceiverAsFlow(Intent.ACTION_AIRPLANE_MODE_CHANGED)
            .onEach { intent ->
                Logger.info("Airplane mode setting changed")
                if (PhoneState.isAirplaneModeOn(context)) {
                    backgroundLocationTrigger.start()
                    reportSessionEvent(PerformanceTracer.TraceMetric.airplane_mode_enabled)
                } else if (connectedDevicePresent) {
                    backgroundLocationTrigger.stop()
                    reportSessionEvent(PerformanceTracer.TraceMetric.airplane_mode_disabled)
                }
            }
            .launchIn(scope)
    }

    private fun monitorBatterySaver() {
        context.registerReceiverAsFlow(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
            .onEach { intent ->
                Logger.info("Power saver changed")
                // Battery saver on wakes the devices and restarts the background trigger. Turning
                // it off stops the trigger only when a device is connected.
                if (PhoneState.isBatterySaverOn(context)) {
                    Logger.info("Waking up jiobits because power saver mode turned on!")
                    JioBluetoothManager.setDebugEnabled(true)
                    jioBluetoothManager.wakeUpDevices()
                    backgroundLocationTrigger.start()
                    reportSessionEvent(PerformanceTracer.TraceMetric.battery_saver_on)
                } else if (connectedDevicePresent) {
                    backgroundLocationTrigger.stop()
                }
            }.launchIn(scope)
    }

    private fun monitorGpsChanges() {
        // Relays raw provider-change broadcasts so the 500 ms debounce below can merge a burst of
        // them into one evaluation.
        val userMode = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
        context.registerReceiverAsFlow(LocationManager.PROVIDERS_CHANGED_ACTION)
            .onEach { intent ->
                Logger.info("GPS mode changed")
                if (intent.action?.matches(LocationManager.PROVIDERS_CHANGED_ACTION.toRegex()) == true) {
                    userMode.tryEmit(true)
                }
            }
            .launchIn(scope)


        userMode.debounce(500).onEach {
            Logger.info("GPS mode setting changed")
            // GPS on stops the background trigger only with a connected device. GPS off always
            // wakes the devices and restarts the trigger.
            if (LocationUtils.isGpsEnabled(context)) {
                if (connectedDevicePresent) {
                    backgroundLocationTrigger.stop()
                    reportSessionEvent(PerformanceTracer.TraceMetric.gps_enabled)
                }
            } else {
                Logger.info("Waking up jiobits because GPS is turned off!")
                JioBluetoothManager.setDebugEnabled(true)
                jioBluetoothManager.wakeUpDevices()
                backgroundLocationTrigger.start()
                reportSessionEvent(PerformanceTracer.TraceMetric.gps_disabled_wakeup)
            }
        }.launchIn(scope)
    }

    private fun monitorLocationTriggers() {
        // Each trigger event re-runs the service decision and queues a non-priority request, which
        // therefore passes through the throttle.
        backgroundLocationTrigger.observeEnabled()
            .onEach {
                Logger.info("New background location received.")
                reportSessionEvent(PerformanceTracer.TraceMetric.received_fused_location)
                updateForegroundService(connectedDevicePresent)
                requestLocationUpdate(false, false)
            }
            .launchIn(scope)

        geofenceLocationTrigger.observeEnabled()
            .onEach {
                Logger.info("New background geofence received.")
                reportSessionEvent(PerformanceTracer.TraceMetric.received_geofence_event)
                updateForegroundService()
                requestLocationUpdate(false, false)
            }
            .launchIn(scope)
    }

    /**
     * Sticky flag: requestLocationUpdate can only set it, and checkInternet clears it after a
     * successful publish.
     */
    private var justConnected = false
    /**
     * Identifies the open trace session. It is non-null only between an enable and the following
     * disable.
     */
    private var sessionId: UUID? = null

    private fun monitorNetworkConnectivity() {
        // The try covers only building and launching the flow. An exception thrown inside onEach
        // surfaces in scope and is not caught here.
        try {
            networkAvailabilityHandler.observeAvailability()
                .debounce(25_000)
                .onEach { status ->
                    Logger.info("Network availability handler called with status: $status")

                    // Captured so that devices are woken only when the debug flag actually
                    // changes. For example, if battery saver turns on while the flag was false, it
                    // becomes true and a wake-up follows.
                    val wasDebugEnabled = JioBluetoothManager.isDebugEnabled()
                    if (PhoneState.isBatterySaverOn(context)) {
                        Logger.warning("Low phone battery.")
                        JioBluetoothManager.setDebugEnabled(true)
                    } else if (PhoneState.isAirplaneModeOn(context)) {
                        Logger.warning("Airplane mode enabled.")
                        JioBluetoothManager.setDebugEnabled(false)
                    } else if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // With fine location granted, the flag is set when background location is
                        // missing on API 29 and later. Otherwise it follows whether location is
                        // off.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            JioBluetoothManager.setDebugEnabled(true)
                        } else {
                            JioBluetoothManager.setDebugEnabled(!PhoneState.isLocationOn(context))
                        }
                    } else {
                        JioBluetoothManager.setDebugEnabled(false)
                    }

                    if (wasDebugEnabled != JioBluetoothManager.isDebugEnabled()) {
                        jioBluetoothManager.wakeUpDevices()
                        Logger.warning("Waking up mirodor because no network connectivity")
                    }
                    // The network event is logged on every debounced emission, whether or not the
                    // flag changed.
                    val eventName = if (status) {
                        RemoteLogEvent.NetworkConnected
                    } else {
                        RemoteLogEvent.NetworkNotConnected
                    }
                    remoteLogging.logEvent(eventName, null)
                }
                .launchIn(scope)
        } catch (exception: Exception) {
            Logger.error(exception)
        }

    }

    /**
     * Starts observed mode
     */
    fun startObservedMode() {
        // Runs first so that the service state matches the current BLE state before anything is
        // published.
        updateForegroundService()
        try {
            checkPermissionsState()
            if (connectedDevicePresent) {
                // With a device connected, observed mode is delegated to the publisher. Otherwise
                // a priority update is published immediately, without the debounce, throttle or
                // retries of the flow path.
                locationPublisher.requestObservedMode(true)
                reportSessionEvent(PerformanceTracer.TraceMetric.observed_mode_connected_device)
            } else {
                locationPublisher.performLocationUpdate(true, false)
                reportSessionEvent(PerformanceTracer.TraceMetric.observed_mode_connected_no_connected_device)
            }
        } catch (throwable: Throwable) {
            // Any failure, including a failed permission check, is reported and may wake the
            // devices, exactly as after exhausted retries.
            handleLocationFailure(throwable)
        }
    }

    /**
     * Throttling is applied when the flow is not priority.
     */
    fun requestLocationUpdate(isPriority: Boolean, justConnected: Boolean) {
        Logger.info("Perform location update called. isPriority: $isPriority, justConnected: $justConnected")
        // A false argument never clears a pending true, so a just-connected request cannot be lost
        // when a later ordinary request collapses it within the debounce or throttle window.
        if (justConnected) this.justConnected = true
        (if (isPriority) priorityUpdateFlow else locationUpdateFlow).tryEmit(justConnected)
    }
}
