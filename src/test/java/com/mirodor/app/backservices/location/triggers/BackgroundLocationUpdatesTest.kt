/*
 * Exercises BackgroundLocationUpdatesLocationTrigger with a RemoteLogging that records each event,
 * DeviceLocationStandIn as the location source, and the ComponentApp application. trigger() builds
 * the trigger and sets app.component so that each LocationUpdatesBroadcastReceiver is handed that
 * trigger. Each test grants permissions, builds a trigger, calls reset, start or stop, and idles
 * the main looper. It then checks the logged events, whether location requests are outstanding, or
 * the values emitted by observeEnabled. trigger() has to run before a fix is delivered, so that
 * the receiver created for that fix finds this trigger in the component.
 */
package com.mirodor.app.backservices.location.triggers

import android.Manifest
import android.location.Location
import android.os.Looper
import app.remotelogging.RemoteLogEvent
import app.remotelogging.RemoteLogging
import com.google.android.gms.location.DeviceLocationStandIn
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The background location trigger keeps fused updates running; each fix comes back through
 * the manifest's LocationUpdatesBroadcastReceiver (injected through its LocationReceiverInjector)
 * and triggers a location publish.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentApp::class)
class BackgroundLocationUpdatesTest {

    /**
     * Events from both log overloads, in call order; attributes are dropped, so tests compare
     * event sequences only.
     */
    private val logged = mutableListOf<RemoteLogEvent>()

    private val remoteLogging = object : RemoteLogging {
        override fun log(event: RemoteLogEvent, attributes: Map<String, String>?) {
            logged.add(event)
        }

        override fun log(event: RemoteLogEvent) {
            logged.add(event)
        }

        // dump adds nothing, so it never changes the logged list.
        override fun dump() {}
    }

    private lateinit var app: ComponentApp

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as ComponentApp
        DeviceLocationStandIn.reset()
    }

    /**
     * Defaults to the client LocationServices returns for the app; a test passes its own client to
     * control the answer to the updates request.
     */
    private fun trigger(fused: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(app)): BackgroundLocationUpdatesLocationTrigger {
        // Dispatchers.Unconfined starts the trigger's coroutines on the calling thread, so their
        // effects show within the call or the looper idle after it.
        val trigger = BackgroundLocationUpdatesLocationTrigger(
            app,
            remoteLogging,
            CoroutineScope(Dispatchers.Unconfined),
            fused,
            LocationServices.getSettingsClient(app)
        )
        // Replacing app.component means receivers created from now on get this trigger; a later
        // trigger() call overrides it.
        app.component = object : LocationReceiverInjector {
            override fun injectReceiver(locationUpdatesBroadcastReceiver: LocationUpdatesBroadcastReceiver) {
                LocationReceiverDependencies.setLocationTrigger(locationUpdatesBroadcastReceiver, trigger)
            }
        }
        return trigger
    }

    @Test
    fun resetStartsUpdatesAndEachFixTriggersAPublish() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val trigger = trigger()
        val triggered = mutableListOf<Boolean>()
        // Collected on an Unconfined scope, so each emission is appended as soon as it happens.
        trigger.observeEnabled().onEach { triggered.add(it) }.launchIn(CoroutineScope(Dispatchers.Unconfined))

        // Not running yet: reset logs the error and restarts the updates.
        trigger.reset()
        // After idling, both the error event and an outstanding location request must be present.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(RemoteLogEvent.BackgroundLocationUpdatesError), logged)
        assertTrue(DeviceLocationStandIn.get(app).hasLocationRequests())

        // One fix must yield exactly one emission, true, by way of the receiver.
        DeviceLocationStandIn.get(app).setLocation(Location("fused").apply { latitude = 52.52; longitude = 13.405; accuracy = 20f })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true), triggered)
    }

    @Test
    fun startRequestsUpdatesAndStopRemovesThem() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val trigger = trigger()
        trigger.start()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(DeviceLocationStandIn.get(app).hasLocationRequests())

        trigger.stop()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!DeviceLocationStandIn.get(app).hasLocationRequests())
    }

    @Test
    fun withoutBackgroundPermissionNoUpdatesAreRequested() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // With fine but no background location, reset logs the error event and no request reaches
        // the location source.
        trigger().reset()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!DeviceLocationStandIn.get(app).hasLocationRequests())
        assertEquals(RemoteLogEvent.BackgroundLocationUpdatesError, logged.last())
    }

    @Test
    fun aRefusedUpdatesRequestIsReported() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // Play services answers the updates request with a failure.
        val refusing = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, _, _ ->
            Tasks.forException<Void>(IllegalStateException("Location updates refused"))
        } as FusedLocationProviderClient
        // The proxy answers every FusedLocationProviderClient method with a failed task. reset
        // therefore logs the error once because updates are not running, and once more for the
        // refused request: two events in total.
        trigger(refusing).reset()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(RemoteLogEvent.BackgroundLocationUpdatesError, RemoteLogEvent.BackgroundLocationUpdatesError), logged)
    }
}
