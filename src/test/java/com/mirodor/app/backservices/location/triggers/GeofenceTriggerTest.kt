/*
 * Exercises GeofenceLocationTrigger with a TrustedPlaceRepository proxy that holds one home place,
 * DeviceLocationStandIn as the location and geofencing source, and the ComponentApp application.
 * Each test sets app.component so that every GeofenceBroadcastReceiver is handed the trigger, then
 * collects observeEnabled. It places the phone away from home, starts the trigger and moves the
 * phone across the home circle, idling the main looper after each step. setUp resets the location
 * source and grants fine and background location before any of this. The second test stops and
 * restarts the trigger before moving, and checks that the restart leaves exactly one transition.
 */
package com.mirodor.app.backservices.location.triggers

import android.Manifest
import android.location.Location
import android.os.Looper
import app.repository.TrustedPlaceRepository
import com.google.android.gms.location.DeviceLocationStandIn
import com.google.android.gms.location.LocationServices
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import galrivik.model.TrustedPlaceWithDevicesModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * Geofences are registered for the trusted places; entering or leaving one comes back through
 * the manifest's GeofenceBroadcastReceiver (injected through its GeofenceReceiverInjector) and
 * triggers a location publish.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class GeofenceTriggerTest {

    private lateinit var app: ComponentApp

    /**
     * The single place both proxy methods return, so exactly one geofence is expected.
     */
    private val home = TrustedPlaceWithDevicesModel().apply {
        trustedPlace = TrustedPlaceEntity(trustedPlaceId = 7, latitude = 52.52, longitude = 13.405, name = "Home", radius = 150f)
        associatedDevices = emptyList()
    }

    /** The trusted places as the repository holds them: only the two calls the trigger makes answer. */
    private val places = Proxy.newProxyInstance(
        TrustedPlaceRepository::class.java.classLoader,
        arrayOf(TrustedPlaceRepository::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "getPlacesSnapshot" -> arrayListOf(home)
            "observePlaces" -> flowOf(listOf(home))
            else -> throw UnsupportedOperationException(method.name)
        }
    } as TrustedPlaceRepository

    @Before
    fun setUp() {
        // @Config makes Robolectric's application a ComponentApp, so the cast holds.
        app = RuntimeEnvironment.getApplication() as ComponentApp
        DeviceLocationStandIn.reset()
        // Both permissions are granted for every test in the class.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    /**
     * Builds a fix with only coordinates set; other fields keep their defaults.
     */
    private fun at(lat: Double, lng: Double) = Location("gps").apply { latitude = lat; longitude = lng }

    @Test
    fun enteringAndLeavingATrustedPlaceTriggersAPublish() {
        // The same Unconfined scope runs both the trigger and the collector.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val trigger = GeofenceLocationTrigger(places, app, scope, LocationServices.getGeofencingClient(app))
        // Set before any location change, so the receiver created for a transition gets this
        // trigger.
        app.component = object : GeofenceReceiverInjector {
            override fun injectReceiver(geofenceBroadcastReceiver: GeofenceBroadcastReceiver) {
                GeofenceReceiverDependencies.setLocationTrigger(geofenceBroadcastReceiver, trigger)
            }
        }
        val triggered = mutableListOf<Boolean>()
        trigger.observeEnabled().onEach { triggered.add(it) }.launchIn(scope)
        val location = DeviceLocationStandIn.get(app)
        // Starting outside the circle means registration alone gives no transition.
        location.setLocation(at(52.60, 13.405)) // about 9 km away

        trigger.start()
        shadowOf(Looper.getMainLooper()).idle()
        // One geofence for the one place in the repository.
        assertEquals(1, location.registeredGeofenceCount)

        location.setLocation(at(52.5205, 13.4052)) // inside the 150 m circle
        shadowOf(Looper.getMainLooper()).idle()
        location.setLocation(at(52.53, 13.405)) // about 1 km away again
        shadowOf(Looper.getMainLooper()).idle()

        // One true for the entry and one for the exit; registering from outside adds none.
        assertEquals(listOf(true, true), triggered)
    }

    /** A tracker that connects stops the trigger and one that leaves starts it again: a transition still triggers a publish. */
    @Test
    fun aTriggerStoppedAndStartedAgainStillTriggersAPublish() {
        val trigger = GeofenceLocationTrigger(places, app, CoroutineScope(Dispatchers.Unconfined), LocationServices.getGeofencingClient(app))
        app.component = object : GeofenceReceiverInjector {
            override fun injectReceiver(geofenceBroadcastReceiver: GeofenceBroadcastReceiver) {
                GeofenceReceiverDependencies.setLocationTrigger(geofenceBroadcastReceiver, trigger)
            }
        }
        val triggered = mutableListOf<Boolean>()
        trigger.observeEnabled().onEach { triggered.add(it) }.launchIn(CoroutineScope(Dispatchers.Unconfined))
        val location = DeviceLocationStandIn.get(app)
        location.setLocation(at(52.60, 13.405))

        // The stop and restart must neither emit anything themselves nor block the later entry, so
        // exactly one true is expected.
        trigger.start()
        shadowOf(Looper.getMainLooper()).idle()
        trigger.stop()
        shadowOf(Looper.getMainLooper()).idle()
        trigger.start()
        shadowOf(Looper.getMainLooper()).idle()
        location.setLocation(at(52.5205, 13.4052))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true), triggered)
    }
}
