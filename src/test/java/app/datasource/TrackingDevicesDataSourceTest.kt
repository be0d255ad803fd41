package app.datasource

import android.app.Application
import com.mirodor.app.BackendRule
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.devicesOf
import com.mirodor.app.quiet
import com.mirodor.app.tracker1
import devices.DeviceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import network.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The data source the screens read trackers and locations from: locations asked from the backend
 * stand-in through the app's DeviceApi, kept per device, stored in the app's database and read
 * back from it on the next start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingDevicesDataSourceTest {
    @get:Rule val backend = BackendRule()

    /** The device list as the repository holds it; the data source only reads it. */
    private val devices = devicesOf(tracker1(DeviceType.MIRODOR))

    private fun newSource() = backend.dataSource(quiet(), devices, backend.api)

    @Test
    fun locationsComeFromTheServerAreStoredAndAnswerWhereTheTrackerIs() = runBlocking {
        assertTrue(backend.signUp("Dana", "dana@example.org") is ApiResult.Success)
        backend.addLocatedTracker()

        val source = newSource()
        assertEquals(listOf("tracker-1"), source.getDeviceIds())
        source.fetchDevices(TrackingDevicesDataSource.RequestType.List, null)
        withTimeout(20_000) { source.observeLocations().first { list -> list.any { it.deviceId == "tracker-1" } } }
        val location = source.getDeviceLocation("tracker-1")!!
        assertEquals(52.52, location.latitude, 1e-9)
        assertEquals(64, location.batteryLevel)

        assertTrue(source.isDeviceAtPlace("tracker-1", TrustedPlaceEntity(latitude = 52.5203, longitude = 13.4003, radius = 100f)))
        assertFalse(source.isDeviceAtPlace("tracker-1", TrustedPlaceEntity(latitude = 48.13, longitude = 11.57, radius = 100f)))

        // Stored in deviceLocationData, so the next start has the location before asking the server.
        withTimeout(20_000) {
            while (withContext(Dispatchers.IO) { backend.db.deviceLocationDao().all }.none { it.deviceId == "tracker-1" }) delay(50)
        }
        val restarted = newSource()
        val restored = withTimeout(20_000) { restarted.observeLocations().first { it.isNotEmpty() } }
        assertEquals(52.52, restored.single().latitude, 1e-9)
    }
}
