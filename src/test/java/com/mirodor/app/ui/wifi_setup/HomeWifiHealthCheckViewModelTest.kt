/*
 * Builds HomeWifiHealthCheckViewModel directly, with a java.lang.reflect.Proxy repository that
 * always returns the home place and a Proxy Wi-Fi manager that records checkHealth calls. Each
 * test first grants or withholds location permission and sets a fused position through
 * DeviceLocationStandIn. It then constructs the model, drains the main looper, and reads the final
 * message and the recorded place ids.
 */
package com.mirodor.app.ui.wifi_setup

import android.Manifest
import android.app.Application
import android.location.Location
import android.os.Looper
import app.location2.LocationProvider
import app.repository.TrustedPlaceRepository
import app.wifi.BitWifiManager
import com.google.android.gms.location.DeviceLocationStandIn
import com.mirodor.app.R
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import dispatchers.DispatcherProvider
import galrivik.model.TrustedPlaceWithDevicesModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resources.ResourceProviderImpl
import java.lang.reflect.Proxy

/** The home Wi-Fi health check (the phone at home or away, and without location permission). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeWifiHealthCheckViewModelTest {

    private val app = RuntimeEnvironment.getApplication()

    private val home = TrustedPlaceWithDevicesModel().apply {
        // The home place is centred at 52.52, 13.40 with radius 150, and the tests put the phone
        // either just inside it or far away from it.
        trustedPlace = TrustedPlaceEntity(trustedPlaceId = 12L, name = "Home", latitude = 52.52, longitude = 13.40, radius = 150f)
        associatedDevices = emptyList()
    }

    /** The selected place is home. */
    private val places = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrustedPlaceRepository::class.java)) { _, method, _ ->
        if (method.name == "getSelectedPlace") home else null
    } as TrustedPlaceRepository

    /** The places whose Wi-Fi health the screen asked the Wi-Fi manager to check. */
    private val checked = mutableListOf<Long>()
    /**
     * Every proxied call returns null, and only checkHealth is recorded, with its first argument
     * taken as the place id (12 here).
     */
    private val wifiManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BitWifiManager::class.java)) { _, method, args ->
        if (method.name == "checkHealth") checked.add(args[0] as Long)
        null
    } as BitWifiManager

    /**
     * Routes io and default work onto Dispatchers.Main, which uses the main looper. Idling that
     * looper in check() therefore runs the model's whole job synchronously.
     */
    private class MainOnly : DispatcherProvider() {
        override fun io(): CoroutineDispatcher = Dispatchers.Main
        override fun default(): CoroutineDispatcher = Dispatchers.Main
    }

    /**
     * Clears the position set through DeviceLocationStandIn so a later test, above all the
     * permission-less one, does not inherit it.
     */
    @After
    fun forgetPosition() = DeviceLocationStandIn.reset()

    private fun check(): String? {
        val model = HomeWifiHealthCheckViewModel(LocationProvider(app), places, ResourceProviderImpl(app), wifiManager, MainOnly())
        // Runs everything the constructor queued. Asserting that checking is false afterwards
        // ensures the message read next is the final one and not a value from mid-check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, model.checking.value)
        return model.message.value
    }

    private fun phoneAt(latitude: Double, longitude: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        DeviceLocationStandIn.get(app).setLocation(Location("fused").apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 10f
        })
    }

    @Test
    fun atHomeTheCheckSucceedsAndAsksTheTrackers() {
        // This is about 0.0005° of latitude and 0.0003° of longitude from the centre, roughly 60 m
        // away, well inside the radius of 150.
        phoneAt(52.5205, 13.4003)
        assertEquals(app.getString(R.string.home_wifi_health_success), check())
        assertEquals(listOf(12L), checked)
    }

    @Test
    fun awayFromHomeTheCheckFailsButStillAsks() {
        // Munich is about 500 km from the home centre, far outside the radius, yet checkHealth is
        // still expected for place 12.
        phoneAt(48.13, 11.57)
        assertEquals(app.getString(R.string.home_wifi_health_failure), check())
        assertEquals(listOf(12L), checked)
    }

    @Test
    fun withoutLocationPermissionNothingIsChecked() {
        // No permission is granted and no position is set here, so the model reaches its failure
        // message without ever calling checkHealth.
        assertEquals(app.getString(R.string.home_wifi_health_failure), check())
        assertEquals(emptyList<Long>(), checked)
    }
}
