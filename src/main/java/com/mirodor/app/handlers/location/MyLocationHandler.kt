/*
 * Requests the phone's position only while the owning lifecycle is active, the app is in the
 * foreground, the subscription is active, and some Bluetooth device has a connection attempt or an
 * active alarm. Device-list changes and lifecycle callbacks both go through updateForDevices,
 * which starts or stops updates. Starting is an asynchronous chain: build a high-accuracy request,
 * check the location settings, then request fused updates on the main looper. Each fix is
 * published to locationFlow. The flags updatesActive and lifecycleActive are shared by these
 * callbacks so that a running request is not repeated and a start that finishes after a stop is
 * undone.
 */
package com.mirodor.app.handlers.location

import android.annotation.SuppressLint
import android.content.Context
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.nav.directions.ForegroundTracker
import app.repository.UserAccountRepository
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
import logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MyLocationHandler(
    private val context: Context,
    private val userAccountRepository: UserAccountRepository,
    private val foreground:ForegroundTracker,
    private val jioBluetoothManager:JioBluetoothManager,
    private val fusedLocationProviderClient: FusedLocationProviderClient,
) : DefaultLifecycleObserver {


    private var settingsClient: SettingsClient?=null
    private var locationRequest: LocationRequest?=null
    private var settingsRequest: LocationSettingsRequest?=null
    /**
     * Set true only when requestLocationUpdates succeeds and false when removal succeeds, so later
     * starts are skipped only after that first success.
     */
    private var updatesActive:Boolean= false
    /**
     * True from onCreate or onStart until onStop or onDestroy. It is checked when devices change
     * and again in the asynchronous success callbacks.
     */
    private var lifecycleActive:Boolean=false



    /**
     * How often to get Location data.
     */
    private val updateInterval = 3_000L  // 3 seconds
    /**
     * Fastest rate at which the application will receive location updates, in milliseconds.
     */
    private val fastestInterval = 3_000L


    /**
     * Holds only the latest fix. It is null until the first result and keeps its last value after
     * updates stop.
     */
    val locationFlow= MutableStateFlow<MyLocation?>(null)

    data class MyLocation(val latitude:Double,val longitude:Double,val accuracy:Float)

    /** The phone's latest fix as a stream (null until the first one). */
    fun lastLocation(): StateFlow<MyLocation?> = locationFlow


    /**
     * Callback for Location events.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationAvailability(availability: LocationAvailability) {
            super.onLocationAvailability(availability)
        }



        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            // If the result has no last location, the previous value stays in the flow.
            locationResult.lastLocation?.let {
                locationFlow.value=MyLocation(it.latitude, it.longitude, it.accuracy)
            }

        }
    }


    private fun stopLocationUpdates() {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                ?.addOnCompleteListener(this@MyLocationHandler::onRemoveUpdatesComplete)
                ?.addOnSuccessListener(this@MyLocationHandler::invokeOnStopSuccess)
    }

    private fun onRemoveUpdatesComplete(task: Task<Void>) {
    }

    /**
     * Clearing the client and request makes the next start build them again.
     */
    private fun invokeOnStopSuccess(result: Void?){
        Logger.appLogger.debug("Stopped Location updates")
        settingsClient=null
        updatesActive=false
        locationRequest=null
    }

    private fun logStartFailure(it:Exception){
        Logger.appLogger.warn("Cannot start location updates. Incorrect location settings.")
    }

    private fun buildSettingsRequest(){
        // Build the location settings request
        val builder= LocationSettingsRequest.Builder()
            .setAlwaysShow(true)
        if (locationRequest==null){
            createLocationRequest()
        }
        // createLocationRequest above always assigns the field, so the non-null assertion holds.
        builder.addLocationRequest(locationRequest!!)
        settingsRequest= builder.build()
    }

    private fun createLocationRequest(){
        //create location request
        locationRequest=LocationRequest.create()
        locationRequest?.interval = updateInterval
        locationRequest?.setExpirationDuration(600_000) //10 mins
        locationRequest?.fastestInterval = fastestInterval

        locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

    }



    private fun updateForDevices(devices: List<JioBluetoothDevice>) {
        if(!lifecycleActive){
            return
        }
        // For example, a list where only one device has alarmActive true still starts updates. An
        // empty list matches nothing and stops them.
        if(devices.any {it.isConnectionAttemptedFlag || it.alarmActive}){
            startLocationUpdates()
        } else{
            stopLocationUpdates()
        }

    }

    /**
     * Start location updates if the app is active
     * in the foreground.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        // Without an active subscription, nothing is requested and any running updates are left as
        // they are.
        if(!userAccountRepository.isSubscriptionActive()){
            return
        }

        if(updatesActive){
            return
        }

        buildSettingsRequest()


        if(settingsClient==null) {
            settingsClient= LocationServices.getSettingsClient(context)
        }

        settingsClient?.apply {
            // buildSettingsRequest just ran, so settingsRequest is set here.
            checkLocationSettings(settingsRequest!!)
                ?.addOnCompleteListener(this@MyLocationHandler::onSettingsCheckComplete)
                ?.addOnSuccessListener(this@MyLocationHandler::invokeOnSettingsSuccess)
                ?.addOnFailureListener(this@MyLocationHandler::logStartFailure)
        }
    }

    private fun onSettingsCheckComplete(task: Task<LocationSettingsResponse>) {
    }

    private fun invokeOnSettingsSuccess(response: LocationSettingsResponse){
        // The settings check finishes asynchronously, so foreground and lifecycle state are
        // checked again at this point.
        if (foreground.isInForeground && lifecycleActive) {
            if (locationRequest==null){
                createLocationRequest()
            }
            fusedLocationProviderClient.requestLocationUpdates(locationRequest!!,
                locationCallback, Looper.getMainLooper())
                .addOnSuccessListener {
                    // onStop or onDestroy may have run while the request was pending, so updates
                    // that arrive too late are removed immediately.
                    if (!lifecycleActive) {
                        stopLocationUpdates()
                        return@addOnSuccessListener
                    }
                    Logger.appLogger.warn("Started location updates")
                    updatesActive=true
                }
                .addOnFailureListener { ex ->
                    Logger.appLogger.error(ex)
                    Logger.appLogger.warn("Failed to start location updates")
                    updatesActive=false

                }
        }
    }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        lifecycleActive=true
        // Collection runs in the owner's lifecycleScope and ends when that scope is cancelled.
        // Each emitted map is turned into a list of its values.
        jioBluetoothManager.bleDevicesFlow.onEach {
            deviceList-> updateForDevices(deviceList.values.toList())
        }.launchIn(owner.lifecycleScope)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        lifecycleActive=true
        // Uses the current map directly so updates resume on restart without waiting for a new
        // device emission.
        updateForDevices(jioBluetoothManager.bleDevicesMap.values.toList())
    }



    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        lifecycleActive=false
        // Removal is requested even if updates never started.
        stopLocationUpdates()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        lifecycleActive=false
        // Clearing lifecycleActive first makes any pending start stop itself when it completes.
        stopLocationUpdates()
    }



}
