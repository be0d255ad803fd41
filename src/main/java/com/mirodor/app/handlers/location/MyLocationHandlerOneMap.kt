/*
 * Keeps a high-accuracy location fix in a StateFlow while the observed lifecycle is active and at
 * least one BLE device is attempting a connection or has an alarm active. onCreate collects the
 * Bluetooth manager's device flow in the owner's lifecycleScope, and each emission or onStart
 * re-evaluates the devices to start or stop updates. Starting is asynchronous: a settings check
 * must succeed before updates are requested on the main looper. The resumed and updatesStarted
 * flags are shared between the lifecycle callbacks and the task listeners. onStop and onDestroy
 * clear resumed and remove the callback.
 */
package com.mirodor.app.handlers.location

import android.content.Context
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.mirodor.app.backservices.ble.JioBluetoothDevice
import com.mirodor.app.backservices.ble.JioBluetoothManager
import app.nav.directions.ForegroundTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import app.repository.UserAccountRepository
class MyLocationHandlerOneMap(
    private val context: Context,
    private val userAccountRepository: UserAccountRepository,
    private val foreground: ForegroundTracker,
    private val jioBluetoothManager: JioBluetoothManager,
    private val fusedLocationProviderClient: FusedLocationProviderClient,
) : DefaultLifecycleObserver {

    private var settingsClient: SettingsClient? = null

    private var locationRequest: LocationRequest? = null
    private var settingsRequest: LocationSettingsRequest? = null
    /**
     * Set true only after requestLocationUpdates succeeds and reset only after removal succeeds,
     * so repeated device emissions do not register the callback twice.
     */
    private var updatesStarted = false
    /**
     * Set true in onCreate as well as onStart and cleared in onStop and onDestroy. It gates device
     * handling and is checked again inside the asynchronous success listeners.
     */
    private var resumed = false
    private val interval = 4000L // MILLISECONDS
    private val fastestInterval = 4000L // MILLISECONDS

    data class MyLocation(val latitude: Double, val longitude: Double, val accuracy: Float)

    /**
     * Null until the first fix arrives. getLocation returns this MutableStateFlow itself rather
     * than a read-only view.
     */
    private val location = MutableStateFlow<MyLocation?>(null)
    fun getLocation() = location

    private val locationCallback =
        object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // A result without a last location is ignored, so the previously published fix
                // stays in place.
                val lastLocation = locationResult.lastLocation ?: return
                location.value =
                    MyLocation(
                        lastLocation.latitude,
                        lastLocation.longitude,
                        lastLocation.accuracy,
                    )
            }

            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                super.onLocationAvailability(locationAvailability)
            }
        }

    private fun logIncorrectSettings(exception: Exception) {
        // Location settings are not satisfied.
        Logger.appLogger.info("Cannot start location updates. Incorrect location settings.")
    }

    private fun stopLocationUpdates() {
        fusedLocationProviderClient
            ?.removeLocationUpdates(locationCallback)
            ?.addOnCompleteListener { onRemoveComplete(it) }
            ?.addOnSuccessListener {
                // Fields are reset only on success. If removal fails, updatesStarted stays true
                // and later start calls return early.
                Logger.appLogger.debug("Stopped Location updates")
                settingsClient = null
                updatesStarted = false
                // Clearing the request means the next start builds a fresh one through
                // createLocationRequest.
                locationRequest = null
            }
    }

    private fun onRemoveComplete(task: Task<Void>) {
    }

    /**
     * setAlwaysShow(true) is passed to the settings check. The location request is created here on
     * demand because the settings request needs it.
     */
    private fun buildSettingsRequest() {
        val builder = LocationSettingsRequest.Builder().setAlwaysShow(true)
        if (locationRequest == null) {
            createLocationRequest()
        }
        builder.addLocationRequest(locationRequest!!)
        settingsRequest = builder.build()
    }

    private fun createLocationRequest() {
        locationRequest = LocationRequest.create()?.apply {
            // Sets the desired interval for active location updates. This interval is
            // inexact. You may not receive updates at all if no location sources are available, or
            // you may receive them slower than requested. You may also receive updates faster than
            // requested if other applications are requesting location at a faster interval.
            interval = this@MyLocationHandlerOneMap.interval

            // 10 * 60 * 1000 = 600,000 ms, after which the provider ends this request.
            setExpirationDuration(10 * 60 * 1000L) // 10 minutes

            // Sets the fastest rate for active location updates.
            fastestInterval = this@MyLocationHandlerOneMap.fastestInterval

            // interval and fastestInterval are both 4000 ms, so updates are asked for about every
            // 4 seconds and no faster.
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    /**
     * Any single device with isConnectionAttemptedFlag or alarmActive keeps updates running. An
     * empty list falls to the stop branch.
     */
    private fun onDevicesChanged(devices: List<JioBluetoothDevice>) {
        if (!resumed) return

        if (devices.any { it.isConnectionAttemptedFlag || it.alarmActive }){
            // at least one device is attempting a connection or in alarm, so start the location updates if we haven't already
            startLocationUpdates()
        } else {
            // no device needs the phone's location, so stop location updates
            stopLocationUpdates()
        }
    }

    private fun startLocationUpdates() {

        // Without an active subscription this returns before requesting anything. It does not stop
        // updates that are already running.
        if(!userAccountRepository.isSubscriptionActive()) return

        // already requested
         if (updatesStarted) return

        // The settings request is rebuilt on every call that gets past the guards above.
        buildSettingsRequest()

        if (settingsClient == null) {
            settingsClient = LocationServices.getSettingsClient(context)
        }

        // The request is made only after the settings check succeeds. Foreground state and resumed
        // are re-read in the callback because the lifecycle may have changed while the check ran.
        settingsClient
            ?.checkLocationSettings(settingsRequest!!)
            ?.addOnCompleteListener { onSettingsChecked(it) }
            ?.addOnSuccessListener { locationSettingsResponse ->
                // All location settings are satisfied. The client can initialize
                // location requests here.
                // only request when app is in foreground and the owner is started
                if (foreground.isInForeground && resumed) {
                    if (locationRequest == null) {
                        createLocationRequest()
                    }
                    fusedLocationProviderClient

                        .requestLocationUpdates(
                            locationRequest!!,
                            locationCallback,
                            Looper.getMainLooper(),
                        )
                        .addOnSuccessListener {
                            Logger.appLogger.info("Started location updates")
                            updatesStarted = true
                            // If onStop or onDestroy ran between the request and its success, the
                            // new registration is removed at once.
                            if (!resumed) stopLocationUpdates()
                        }
                        .addOnFailureListener { e ->
                            Logger.appLogger.error(e)
                            Logger.appLogger.info("Failed to start location updates")
                            // A failure leaves updatesStarted false, so the next device change or
                            // onStart tries again.
                            updatesStarted = false
                        }
                }
            }
            ?.addOnFailureListener { logIncorrectSettings(it) }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        resumed = true
        // The collection runs in the owner's lifecycleScope and ends with it. Each emission is a
        // map, and only its values are passed on.
        jioBluetoothManager.getBleDevicesFlow()
            .onEach {
                // we just grab the devices
                onDevicesChanged(it.values.toList())
            }
            .launchIn(owner.lifecycleScope)
    }

    private fun onSettingsChecked(task: Task<LocationSettingsResponse>) {
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        resumed = true
        // This re-evaluates the manager's current map directly, so updates can restart after
        // onStop without waiting for a new flow emission.
        onDevicesChanged(jioBluetoothManager.bleDevicesMap.values.toList())
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        resumed = false

        // Removal also runs if updates were never started. Its success listener still resets the
        // fields.
        stopLocationUpdates()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        resumed = false
        stopLocationUpdates()
    }
}
