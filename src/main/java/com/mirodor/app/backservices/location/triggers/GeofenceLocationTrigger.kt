/*
 * Registers a geofence around each stored trusted place and keeps them in step with the
 * repository, and onTriggered emits true on the flow returned by observeEnabled. start() launches
 * a debounced observer of the place list and registers once at once, while stop() cancels that
 * observer and removes the geofences. geofencesAdded is shared by registration, start and stop:
 * start returns early while it is true and stop removes nothing while it is false.
 */
package com.mirodor.app.backservices.location.triggers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.repository.TrustedPlaceRepository
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import timber.log.Timber
import com.mirodor.util.BluetoothPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Triggers location updates when entering/exiting trusted places.
 */
class GeofenceLocationTrigger(
    private val galriVikRepository: TrustedPlaceRepository,
    private val context: Context,
    private val scope: CoroutineScope,
    private val geofencingClient: GeofencingClient,
) : LocationTrigger {

    /**
     * Set to true before the add completes, and back to false on an empty list, missing
     * permission, a failed add or stop().
     */
    private var geofencesAdded: Boolean = false

    /**
     * A MutableSharedFlow with no replay or buffer, so a value emitted while nothing collects is
     * dropped.
     */
    private var triggerFlow = MutableSharedFlow<Boolean>()

    private var placesJob: Job? = null

    /**
     * Lazy, so add and remove get the same PendingIntent, and removeGeofences(pendingIntent)
     * clears what was added with it.
     */
    private val geofencePendingIntent: PendingIntent by lazy {
        // From Android 12 a mutability flag is required, and mutable lets location services add
        // the geofencing event extras.
        val mutabilityFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE
        } else {
            0
        }
        val intent = Intent(context, GeofenceBroadcastReceiver::class.java)
        PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or mutabilityFlag
        )
    }

    /**
     * Registers geofences based on [galriVikRepository]
     */
    private fun registerGeofences() {
        // Each place becomes one circular geofence whose request id is the place's id as text.
        val geofences: List<Geofence> = galriVikRepository.getPlacesSnapshot()
            .map {
                return@map Geofence.Builder()
                    .setRequestId(it.trustedPlace.trustedPlaceId.toString())
                    .setCircularRegion(
                        it.trustedPlace.latitude,
                        it.trustedPlace.longitude,
                        it.trustedPlace.radius
                    )
                    .setTransitionTypes(
                        Geofence.GEOFENCE_TRANSITION_ENTER or
                            Geofence.GEOFENCE_TRANSITION_EXIT or
                            Geofence.GEOFENCE_TRANSITION_DWELL
                    )
                    .setExpirationDuration(432000000L /* 5 days */)
                    .setLoiteringDelay(2500 /* ms */)
                    .build()
            }

        // Removes any earlier geofences, so deleting the last place stops its transitions from
        // firing.
        if (geofences.isEmpty()) {
            Timber.i("No geofences. Not adding")
            geofencingClient.removeGeofences(geofencePendingIntent)
            geofencesAdded = false
            return
        }

        Timber.d("Adding geofences: $geofences")

        // The initial triggers fire an event at registration if the device is already inside,
        // outside or dwelling.
        val request = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER or
                GeofencingRequest.INITIAL_TRIGGER_EXIT or
                GeofencingRequest.INITIAL_TRIGGER_DWELL)
            .addGeofences(geofences)
            .build()

        // Both foreground and background location permission are needed, and without them nothing
        // is added.
        if (BluetoothPermissions.INSTANCE.hasLocationPermission(context) &&
            BluetoothPermissions.INSTANCE.hasBackgroundLocationPermission(context)
        ) {
            // Set before the async callbacks, so a start() call in between returns early.
            geofencesAdded = true
            // Remove the existing geofences before adding the current ones.
            geofencingClient.removeGeofences(geofencePendingIntent)
                .addOnCompleteListener {
                    // Runs after the removal finishes, whether it succeeded or failed, so the new
                    // set replaces the old one.
                    geofencingClient.addGeofences(request, geofencePendingIntent)
                        .addOnSuccessListener {
                            Timber.d("Successfully added geofences")
                            geofencesAdded = true
                        }
                        .addOnFailureListener { e: Exception ->
                            geofencesAdded = false
                            Timber.e(e)
                        }
                }
        } else {
            Timber.d("No location permission.")
            geofencesAdded = false
        }
    }

    override fun onTriggered() {
        Timber.d("Geofence triggered")
        // Emits in scope, so the caller does not suspend.
        scope.launch {
            triggerFlow.emit(true)
        }
    }

    override fun observeEnabled(): Flow<Boolean> {
        return triggerFlow
    }

    override fun stop() {
        // Cancelled first, so the observer cannot register again after the removal below.
        placesJob?.cancel()
        placesJob = null
        if (!geofencesAdded) {
            return
        }
        // Cleared before removal finishes, so a later start() sets up again.
        geofencesAdded = false
        geofencingClient.removeGeofences(geofencePendingIntent)
            .addOnSuccessListener {
                geofencesAdded = false
                Timber.d("Successfully removed geofences")
            }
            .addOnFailureListener { e: Exception ->
                Timber.e(e)
            }
    }

    override fun start() {
        if (geofencesAdded) {
            Timber.d("Geofences are already set up. Not setting up again.")
            return
        }
        placesJob?.cancel()
        // distinctUntilChanged skips an equal list, and debounce passes a list only after 5000 ms
        // with no newer one: edits at 0, 1 and 2 s give one registration at 7 s.
        placesJob = galriVikRepository.observePlaces()
            .distinctUntilChanged()
            .debounce(5000L)
            .onEach {
                // Each change of the places registers them again, also when start() found none
                // to register (the account's first place).
                if (it.isNotEmpty() || geofencesAdded) {
                    // Reads a fresh snapshot, not the emitted list, and an empty list while
                    // geofences are added takes the removal path.
                    registerGeofences()
                }
                Timber.d("Updating geofences since trusted places has changed")
            }
            .onCompletion {
                Timber.d("Trusted place flow completed in geofences")
            }
            .launchIn(scope)
        // Registers at once, because debounce holds back the flow's first list for 5 s.
        registerGeofences()
    }
}
