/*
 * Reads the device's last known position from the fused location client and turns coordinates into
 * a readable address with the platform geocoder. The constructor builds a high-accuracy request,
 * then a callback that stores the newest fix and its time, then a settings request that carries
 * the location request. The last location is offered three ways: a suspending await, a completion
 * listener, and a one-shot flow that checks GPS and permission first. Reverse geocoding joins
 * address lines with commas and returns null when there is no result or an error.
 */
package app.location2

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber
import com.mirodor.util.LocationUtils
import java.util.Locale
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

class LocationProvider(private val context: Context) {

    private var settingsRequest: LocationSettingsRequest? = null
    private var locationCallback: LocationCallback? = null
    private var lastLocation: Location? = null
    private var lastUpdateTime: Long = 0
    private val updateIntervalMillis: Long = 1000
    /**
     * Half the update interval, 500 ms, so fixes may arrive up to twice as often as the requested
     * one per second.
     */
    private val fastestIntervalMillis: Long = 1000 / 2
    private val fusedClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    private var locationRequest: LocationRequest = LocationRequest.create()

    companion object {}

    /**
     * configureLocationRequest must run before createSettingsRequest, because the settings builder
     * takes locationRequest with its interval and priority already set.
     */
    init {
        configureLocationRequest()
        createLocationCallback()
        createSettingsRequest()
    }

    private fun createSettingsRequest() {
        val builder = LocationSettingsRequest.Builder().setAlwaysShow(true)
        builder.addLocationRequest(locationRequest)
        this.settingsRequest = builder.build()
    }

    private fun createLocationCallback() {
        this.locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // Results without a location are ignored, so the previous fix and its update time
                // are kept.
                if (locationResult.lastLocation != null) {
                    lastLocation = locationResult.lastLocation
                    lastUpdateTime = System.currentTimeMillis()
                }
            }
        }
    }

    private fun configureLocationRequest() {
        this.locationRequest.apply {
            interval = updateIntervalMillis
            fastestInterval = fastestIntervalMillis
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    fun reverseGeocode(latitude: Double, longitude: Double): String? {
        try {
            val geocoder = Geocoder(context, Locale.getDefault())
            val addressList: List<Address?>? =
                geocoder.getFromLocation(latitude, longitude, 1)
            // Only the first match is read because maxResults is 1; a null or empty list logs a
            // warning and falls through to return null.
            if (addressList != null && addressList.size > 0) {
                val address: Address = addressList[0]!!
                val sb = StringBuilder()
                var i = 0
                // maxAddressLineIndex is the last index in use, so it is included
                while (i <= address.maxAddressLineIndex) {
                    // The separator goes only between lines, so "1 Main St" and "Springfield"
                    // become "1 Main St, Springfield".
                    if (sb.isNotEmpty()) sb.append(", ")
                    sb.append(address.getAddressLine(i))
                    i++
                }
                return sb.toString()
            } else {
                Timber.w("Cannot determine address.")
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return null
    }

    /**
     * Suspends until the last-location task completes; the result is null when no fix is cached.
     */
    suspend fun getLastKnownLocation(): Location? =
        fusedClient?.lastLocation?.await()

    @SuppressLint("MissingPermission")
    fun requestLastLocation(callback: OnCompleteListener<Location>) {
        fusedClient?.lastLocation?.addOnCompleteListener(callback)
    }

    /**
     * Emits at most one location; after a successful emit the flow stays open until the collector
     * cancels it.
     */
    fun getLastKnownLocationFlow(): Flow<Location> = callbackFlow {
        // These checks throw inside the producer, so the collector gets the exception before the
        // location task is started.
        if (!LocationUtils.isGpsEnabled(context)) {
            throw GpsDisabledException()
        }

        if (!hasLocationPermission()) {
            throw NoLocationPermissionException()
        }

        // Add the listener to the task
        fusedClient?.lastLocation?.addOnCompleteListener { task -> emitLastLocation(task = task) }
        // Keeps the producer suspended until the completion listener fires and either sends or
        // closes the channel.
        awaitClose()
    }

    private fun ProducerScope<Location>.emitLastLocation(task: Task<Location>) {
        // A failed task closes the flow with the task's exception, which reaches the collector as
        // an error.
        if (!task.isSuccessful) {
            close(task.exception)
            return
        }
        val location = task.result
        if (location != null) {
            // Emit the location
            trySend(location)
        } else {
            // A successful task can still hold no cached location; that case ends the flow with
            // NoLocationAvailableException.
            close(NoLocationAvailableException())
        }
    }

    /**
     * True only when fine location permission is granted and LocationUtils reports location as
     * enabled; a grant of coarse location alone gives false.
     */
    fun hasLocationPermission(): Boolean {

        return (
                ContextCompat.checkSelfPermission(
                    context,
                    ACCESS_FINE_LOCATION
                )
                        == PackageManager.PERMISSION_GRANTED) && LocationUtils.isLocationEnabled(
            context
        )
    }
}
