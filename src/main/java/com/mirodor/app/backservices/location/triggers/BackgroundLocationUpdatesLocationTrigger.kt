/*
 * Keeps fused location updates flowing to LocationUpdatesBroadcastReceiver through a broadcast
 * PendingIntent, and restarts them when asked. Starts go through the restartRequests flow, whose
 * collector runs startLocationUpdates: it checks location settings, then permissions, then
 * requests updates, and sets locationUpdatesRunning only on success. Restarts from reset and
 * setUpdateParams go through stopLocationUpdates, which removes updates, waits 500 ms and calls
 * start again. onTriggered stamps each delivered location, and reset uses that stamp to restart
 * after two hours of silence.
 */
package com.mirodor.app.backservices.location.triggers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import permissionerrors.NoBackgroundLocationPermissionException
import app.location2.NoLocationPermissionException
import app.remotelogging.RemoteLogging
import app.remotelogging.RemoteLogEvent as RemoteLoggingEvent
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.mirodor.util.BluetoothPermissions
import logging.Logger
import app.util.throttleFirst
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BackgroundLocationUpdatesLocationTrigger(
    private val context: Context,
    private val remoteLogging: RemoteLogging,
    private val externalScope: CoroutineScope,
    private val fusedLocationClient: FusedLocationProviderClient,
    private val settingsClient: SettingsClient
) : LocationUpdatesTrigger {

    /**
     * Set to true only in the requestLocationUpdates success listener and cleared after a removal.
     * start, stop, reset and setUpdateParams all branch on it.
     */
    private var locationUpdatesRunning = false

    /**
     * Set to 0 whenever updates are removed, and to the current time by each onTriggered call.
     */
    private var lastLocationTimeMillis: Long = 0

    private val restartThresholdMillis: Long = 7_200_000 // 2 hours

    /**
     * Defaults are 120,000 ms and 20 m. They change only through setUpdateParams and are read each
     * time a LocationRequest is built.
     */
    private var updateIntervalMillis: Long = 2 * 60 * 1000
    private var minDisplacementMeters: Float = 20f

    /**
     * Has no replay, so each true emitted by onTriggered reaches only collectors already
     * subscribed; with none, the value is dropped.
     */
    private var backgroundStateFlow = MutableSharedFlow<Boolean>()

    /**
     * Lazy, so the same PendingIntent is used both to request and to remove updates. FLAG_MUTABLE
     * is needed on Android 12 and later so the fused provider can add location results to the
     * intent.
     */
    private val locationPendingIntent: PendingIntent by lazy {
        val intent = Intent(context, LocationUpdatesBroadcastReceiver::class.java)
        intent.action = "com.mirodor.app.ACTION_PROCESS_UPDATES"
        PendingIntent.getBroadcast(
            context,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
    }

    /**
     * The one-slot buffer lets tryEmit in start hand over a request without suspending. If the
     * slot is still full, the extra request is dropped.
     */
    private val restartRequests = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    init {
        // Collection starts in externalScope as soon as the object is built, so start requests are
        // handled from then on.
        restartRequests.throttleFirst(1000).onEach { startLocationUpdates() }
            .launchIn(externalScope)
    }

    /**
     * A restart is chosen when updates are off, which is also reported remotely, or when they are
     * on but the last location is at least 2 hours old. For example, a location 7,300,000 ms ago
     * exceeds the 7,200,000 ms threshold.
     */
    override fun reset() {
        // Make sure that the Background Location Updates are running.
        Logger.debug("Checking if location updates are running in background!")
        val restartUpdate: Boolean = if (!locationUpdatesRunning) {
            Logger.error("Location updates are not running. Attempting to run.")
            remoteLogging.log(RemoteLoggingEvent.BackgroundLocationUpdatesError)
            true
        } else {
            val millisSinceLastLocation = System.currentTimeMillis() - lastLocationTimeMillis
            if (millisSinceLastLocation >= restartThresholdMillis) {
                Logger.error("Restarting background location updates since haven't received a location in $restartThresholdMillis ms")
                true
            } else {
                false
            }
        }
        if (restartUpdate) {
            // Despite its name, stopLocationUpdates performs the restart: it starts directly if
            // nothing is running, otherwise it removes updates and then starts again.
            stopLocationUpdates()
        } else {
            Logger.debug("No need to restart background location updates.")
        }
    }

    /**
     * The call is skipped only when updates are running with identical values. Otherwise the new
     * values are stored before the restart, so createLocationRequest picks them up.
     */
    override fun setUpdateParams(updateIntervalMs: Long, displacementMeters: Float) {

        if (locationUpdatesRunning &&
            updateIntervalMillis == updateIntervalMs &&
            minDisplacementMeters == displacementMeters
        ) {
            Logger.debug("Not restarting location updates since the same parameters interval[$updateIntervalMs], displacement[$displacementMeters]")
            return
        }
        updateIntervalMillis = updateIntervalMs
        minDisplacementMeters = displacementMeters
        stopLocationUpdates()
    }

    /**
     * Records the delivery time for reset's staleness check and emits on externalScope so the
     * caller does not suspend.
     */
    override fun onTriggered() {
        Logger.debug("Background fused location update received.")
        lastLocationTimeMillis = System.currentTimeMillis()
        externalScope.launch {
            backgroundStateFlow.emit(true)
        }
    }

    override fun observeEnabled(): Flow<Boolean> = backgroundStateFlow

    /**
     * Unlike stopLocationUpdates, this never restarts. The completion listener clears the state
     * whether the removal succeeded or failed.
     */
    override fun stop() {
        if (!locationUpdatesRunning) {
            return
        }
        Logger.debug("Removing location updates")
        fusedLocationClient.removeLocationUpdates(locationPendingIntent)
            .addOnCompleteListener {
                locationUpdatesRunning = false

                lastLocationTimeMillis = 0
            }
            .addOnSuccessListener {
                Logger.debug("Stopped Location updates")
            }
            .addOnFailureListener { e: Exception ->
                logStopFailure(e)
            }
    }

    /**
     * The running flag is set only after an asynchronous success, so calls made before then each
     * emit a request.
     */
    override fun start() {
        if (locationUpdatesRunning) {
            return
        }
        restartRequests.tryEmit(true)
    }

    // todo: wrap around vendor datasource?
    private fun stopLocationUpdates() {
        // Nothing is registered when not running, so there is nothing to remove and it starts
        // directly.
        if (!locationUpdatesRunning) {
            start()
        } else {
            Logger.debug("Removing location updates")
            fusedLocationClient.removeLocationUpdates(locationPendingIntent)
                .addOnSuccessListener {
                    Logger.debug("Stopped Location updates")
                    // State is cleared only on a successful removal. On failure the flag stays
                    // true and no restart follows.
                    locationUpdatesRunning = false
                    lastLocationTimeMillis = 0
                    // Waits 500 ms after removal. start() then sees the flag as false and emits a
                    // restart request.
                    externalScope.launch {
                        // todo: we might be able to send an intermediate state where there is no location updates
                        delay(500)
                        start()
                    }
                }.addOnFailureListener { e: Exception ->
                    onStopFailure(e)
                }
        }
    }

    /**
     * checkLocationSettings has no failure listener here, so a failed settings check starts
     * nothing and leaves the flag unchanged.
     */
    private fun startLocationUpdates() {
        val locationRequest = createLocationRequest()

        val builder = LocationSettingsRequest.Builder()

        builder.addLocationRequest(locationRequest)
        val locationSettingsRequest = builder.build()

        settingsClient.checkLocationSettings(locationSettingsRequest)
            .addOnSuccessListener {
                // Enforce location permissions before requesting updates.
                try {
                    // Background permission is checked first, so when both are missing
                    // NoBackgroundLocationPermissionException is thrown. The catch below logs
                    // either exception.
                    if (!BluetoothPermissions.INSTANCE.hasBackgroundLocationPermission(context)) {
                        Logger.debug("No background location access, not starting updates")
                        throw NoBackgroundLocationPermissionException()
                    } else if (!BluetoothPermissions.INSTANCE.hasFineLocationPermission(context)) {
                        Logger.debug("No fine location access, not starting updates")
                        throw NoLocationPermissionException()
                    }

                    fusedLocationClient.requestLocationUpdates(
                        locationRequest,
                        locationPendingIntent
                    )
                        .addOnSuccessListener {
                            // This is the only place the running flag becomes true.
                            locationUpdatesRunning = true
                            Logger.debug("Successfully started location updates with interval $updateIntervalMillis and displacement $minDisplacementMeters")
                        }
                        .addOnFailureListener { e: Exception ->
                            locationUpdatesRunning = false
                            Logger.error("Failed to start ${updateIntervalMillis} location updates")
                            remoteLogging.log(RemoteLoggingEvent.BackgroundLocationUpdatesError, ErrorReasonMap(e))
                        }
                } catch (e: Throwable) {
                    // Catches the permission exceptions thrown above and anything thrown
                    // synchronously by requestLocationUpdates; asynchronous failures go to the
                    // failure listener instead.
                    Logger.exception(e)
                    remoteLogging.log(
                        RemoteLoggingEvent.BackgroundLocationUpdatesError,
                        ErrorReasonMap(e)
                    )
                }
            }
    }

    private fun createLocationRequest(): LocationRequest {
        // Balanced-power priority with updateIntervalMillis as the interval.
        // setMinUpdateDistanceMeters suppresses updates until the device has moved at least
        // minDisplacementMeters.
        return LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, updateIntervalMillis)
            .setMinUpdateDistanceMeters(minDisplacementMeters)
            .build()
    }

    private fun logStopFailure(e: Exception) {
        Logger.debug("Error stopping location updates: $e")
    }

    private fun onStopFailure(e: Exception) {
        Logger.debug("Error stopping location updates: $e")
    }

    /**
     * A single-entry "reason" payload for remote logging, holding an empty string when the error
     * has no message.
     */
    private class ErrorReasonMap(error: Throwable) :
        HashMap<String, String>(
        ) {
        init {
            put("reason", error.message ?: "")
        }
    }
}
