/*
 * Drives LocationPublisher against the BackendRule backend, with each DeviceApi call going through
 * a reflective proxy that records publishLocation requests before relaying them to backend.api.
 * Setup resets DeviceLocationStandIn, sets the secure Android ID and signs up an account. The test
 * then builds the publisher's collaborators and asks for a non-priority update. It checks that
 * nothing is sent before a fix exists, supplies a fix and polls the main looper until one request
 * is recorded. That request is compared field by field with the account and the fix.
 */
package com.mirodor.app.backservices

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import app.auth2.DeviceApi
import app.repository.TrustedPlaceRepository
import app.repository.UserAccountRepository
import com.google.android.gms.location.DeviceLocationStandIn
import com.google.android.gms.location.LocationServices
import com.mirodor.app.BackendRule
import com.mirodor.app.appPreferences
import com.mirodor.app.backend.servermodels.PublishLocationRequest
import com.mirodor.app.backend.servermodels.User
import com.mirodor.app.bluetoothManager
import com.mirodor.app.devicesOf
import com.mirodor.app.quiet
import devices.DeviceType
import devoptions.storage.RemoteAlertManager
import dispatchers.DispatcherProvider
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.flow.emptyFlow
import network.ApiResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * A publish asked for by the location manager waits for the phone's next fix and sends it,
 * through the server request facade, to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationPublisherTest {
    @get:Rule val backend = BackendRule()
    /**
     * Synchronized because the proxy adds requests on whichever thread calls DeviceApi, while the
     * test thread polls isEmpty and reads single().
     */
    private val published = Collections.synchronizedList(mutableListOf<PublishLocationRequest>())
    /**
     * The phone number given here is asserted as the request's device_id at the end of the test.
     */
    private val user = User(null, "u-1", "Dana", true, "+15550100", null, "dana@example.org", null, false)

    @Before
    fun setUp() {
        DeviceLocationStandIn.reset()
        // This Android ID is what the request must carry as phoneAccId.
        Settings.Secure.putString(backend.app.contentResolver, Settings.Secure.ANDROID_ID, "phone-1")
        // The assertion stops the test at setup if sign-up fails, instead of letting it fail later
        // at the publish.
        assertTrue(backend.signUp("Dana", "dana@example.org") is ApiResult.Success)
        // Every DeviceApi method is relayed to backend.api by reflection; publishLocation is also
        // recorded, by its first argument, before it is relayed.
        api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DeviceApi::class.java)) { _, method, args ->
            if (method.name == "publishLocation") published.add(args[0] as PublishLocationRequest)
            try {
                // Reflection passes null args for methods without parameters, hence the empty
                // array fallback.
                method.invoke(backend.api, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                // Unwrapping rethrows the backend's own exception, so callers see the same error
                // as without the proxy.
                throw e.targetException
            }
        } as DeviceApi
    }

    /**
     * Assigned in setUp; the publisher is given this proxy rather than backend.api, so its
     * publishes reach the recorded list.
     */
    private lateinit var api: DeviceApi

    @After
    fun tearDown() {
        DeviceLocationStandIn.reset()
    }

    @Test
    fun requestedPublishSendsTheNextFix() {
        val app = backend.app
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val dispatchers = DispatcherProvider()
        val users = quiet<UserAccountRepository>("getUser" to user)
        val devices = devicesOf()
        val source = backend.dataSource(users, devices, api, dispatchers)
        val prefs = appPreferences()
        val devOptions = quiet<RemoteAlertManager>("devOptionsFlow" to emptyFlow<Any>())
        val manager = bluetoothManager(source, devices, users, prefs, dispatchers, api, devOptions, backend.scope)
        val publisher = LocationPublisher(app, users, quiet(),
            quiet<TrustedPlaceRepository>("getGalriVik" to ArrayList<Any>(), "getPlacesSnapshot" to ArrayList<Any>()),
            quiet(), manager, quiet(), prefs, api, dispatchers, backend.scope,
            LocationServices.getFusedLocationProviderClient(app), LocationServices.getSettingsClient(app),
            app.getSystemService(Context.LOCATION_SERVICE) as LocationManager, quiet())

        // No fix exists yet, so after idling the main looper the recorded list must still be
        // empty.
        publisher.performLocationUpdate(isPriority = false, justConnected = false)
        ShadowLooper.idleMainLooper()
        assertTrue(published.isEmpty())

        // Supplying a fix lets the pending update go on; these coordinates are checked against the
        // request below.
        DeviceLocationStandIn.get(app).setLocation(Location("fused").apply {
            latitude = 52.52
            longitude = 13.40
            accuracy = 12f
        })
        // Polls for at most 20 seconds, idling the main looper every 20 ms, because the publish
        // finishes outside the test thread.
        val deadline = System.currentTimeMillis() + 20_000
        while (published.isEmpty() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        // single() also fails if more than one publish was recorded.
        val report = published.single()
        assertEquals("+15550100", report.device_id)
        assertEquals(DeviceType.PHONE, report.deviceType)
        // The 1e-9 delta means the coordinates must arrive as given, with no rounding.
        assertEquals(52.52, report.latitude, 1e-9)
        assertEquals(13.40, report.longitude, 1e-9)
        assertEquals("phone-1", report.phoneAccId)
    }
}
