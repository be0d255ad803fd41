/*
 * Drives BitWifiManagerImpl on the main looper, with each repository it uses replaced by a proxy
 * that answers chosen methods by name and null otherwise. The place is a single home with network
 * OldNet and one tracker; Tracker records each request the manager makes so the tests can compare
 * the sequence. manager() builds the data source on an already-cancelled scope, and MainOnly sends
 * io and default work to the main dispatcher, so queued work runs when idle() drains the looper.
 * One test checks that a health check with no stored credentials asks for another sync and posts
 * one notification; the other, that removing credentials while NewNet is stored removes OldNet
 * from the tracker.
 */
package app.wifi

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.room.Room
import app.auth.NotificationHelper
import app.auth2.DeviceApi
import app.config.model.AssociatedDeviceEntity
import app.config.model.WifiCredentialEntity
import app.datasource.TrackingDevicesDataSource
import app.nav.directions.ForegroundTracker
import app.repository.ReminderRepository
import app.repository.TrackingDeviceRepository
import app.repository.TrustedPlaceRepository
import app.repository.UserAccountRepository
import app.repository2.DeviceLocationRepository
import com.mirodor.app.backend.local.AppDatabase
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backservices.ble.BleTrackerDevice
import dispatchers.DispatcherProvider
import galrivik.model.TrustedPlaceWithDevicesModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * The home Wi-Fi health check and the Wi-Fi set-up as the Wi-Fi manager runs them: the health check asks the place's trackers to
 * sync and reminds the user when the place's credentials are gone; a newly set-up network takes
 * the old one's place on the trackers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BitWifiManagerImplTest {
    /**
     * Under Robolectric, Dispatchers.Main runs on the main looper, so this scope's work waits for
     * idle(); it is cancelled in tearDown.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val scope = MainScope()

    /**
     * Place id 12 matches the stored credential record and the ids passed to checkHealth and
     * removeCredentials.
     */
    private val home = TrustedPlaceWithDevicesModel().apply {
        trustedPlace = TrustedPlaceEntity(trustedPlaceId = 12L, name = "Home", latitude = 52.52, longitude = 13.40, radius = 150f).apply {
            type = TrustedPlaceEntity.PlaceType.HOME
            associatedApSSID = "OldNet"
        }
        // The device id tracker-1 here matches Tracker's, which ties the tracker to this place.
        associatedDevices = listOf(AssociatedDeviceEntity(1L, 12L, "Kid", "tracker-1", "MOCK", emptyList()))
    }

    /** A tracker of the place: what it was asked to do. */
    private class Tracker : BleTrackerDevice {
        /**
         * Each request method only appends a line here, e.g. removeWifi("OldNet") adds "remove
         * OldNet".
         */
        val asked = mutableListOf<String>()
        override val trackingDevice = TrackingDeviceEntity().apply { deviceId = "tracker-1" }
        override fun supportsMultipleWifi() = true
        override fun requestWifiSync() { asked.add("sync") }
        override fun removeWifi(ssid: String) { asked.add("remove $ssid") }
        override fun clearWifiParams() { asked.add("clear") }
        override fun sendWifiCredentials(ssid: String, password: String, securityType: Int, isTest: Boolean, rssi: Int) { asked.add("send $ssid") }
        override fun updateConnectRssi(ssid: String, rssi: Int) { asked.add("rssi $ssid") }
    }

    /**
     * The proxy returns the answer registered under the called method's name, whatever the
     * arguments; unlisted names get null. For example "getPlaceById" to home makes every
     * getPlaceById call return home.
     */
    private inline fun <reified T> quiet(vararg answers: Pair<String, Any?>): T {
        val byName = answers.toMap()
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            byName[method.name]
        } as T
    }

    /**
     * Both dispatchers are Main, so work sent to io or default queues on the looper that idle()
     * runs.
     */
    private class MainOnly : DispatcherProvider() {
        override fun io(): CoroutineDispatcher = Dispatchers.Main
        override fun default(): CoroutineDispatcher = Dispatchers.Main
    }

    @After
    fun tearDown() = scope.cancel()

    private fun manager(stored: WifiCredentialEntity?): BitWifiManagerImpl {
        val places = quiet<TrustedPlaceRepository>("getPlaceById" to home, "getPlacesSnapshot" to arrayListOf(home))
        val credentials = quiet<ReminderRepository>("findMemberByPhone" to stored, "getAllForUser" to listOfNotNull(stored),
            "fetchLastSyncTime" to 0L)
        // The Job is cancelled before use, so coroutines launched in this scope do not run.
        val stopped = CoroutineScope(Job().apply { cancel() })
        val source = TrackingDevicesDataSource(quiet<UserAccountRepository>(),
            DeviceLocationRepository(MainOnly(), Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build(), stopped),
            app, quiet<TrackingDeviceRepository>(), stopped, MainOnly(), quiet<DeviceApi>())
        return BitWifiManagerImpl(app, NotificationHelper(app), places, credentials, source,
            quiet<UserAccountRepository>("isSubscriptionActive" to true), MainOnly(), ForegroundTracker(app, scope), quiet(), scope)
    }

    /**
     * Runs every task queued on the main looper, including those from MainScope and MainOnly.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun healthCheckWithoutCredentialsAsksTheTrackerAndReminds() {
        val tracker = Tracker()
        val manager = manager(stored = null)
        manager.updatePlacesAndRequestWifiSync(listOf(tracker))
        idle()
        // The first sync request comes from updatePlacesAndRequestWifiSync alone, before any
        // health check.
        assertEquals(listOf("sync"), tracker.asked)

        manager.checkHealth(12L)
        idle()

        // The health check adds a second sync request for the same tracker.
        assertEquals(listOf("sync", "sync"), tracker.asked)
        // The app is in the background here, so the reminder is a notification.
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // With findMemberByPhone answering null and getAllForUser empty, exactly one notification
        // is posted.
        assertEquals(1, posted.size)
    }

    @Test
    fun newNetworkTakesTheOldOnesPlaceOnTheTracker() {
        val tracker = Tracker()
        // The stored record names NewNet for place 12, while the place's associated network is
        // still OldNet.
        val manager = manager(stored = WifiCredentialEntity(12L, "hash", "NewNet", "pw", 0, 0L, false))
        manager.updatePlacesAndRequestWifiSync(listOf(tracker))
        idle()

        // runBlocking waits for the suspend call to finish before the recorded requests are read.
        runBlocking { manager.removeCredentials(12L) }

        assertEquals(listOf("sync", "remove OldNet"), tracker.asked)
    }
}
