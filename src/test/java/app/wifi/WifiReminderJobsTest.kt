package app.wifi

import android.app.NotificationManager
import android.content.Intent
import app.config.model.AssociatedDeviceEntity
import app.repository.ReminderRepository
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.ui.JioMainActivity
import galrivik.model.TrustedPlaceWithDevicesModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * From the app's start: a paying user with a tracker and a home place leaves the app; when
 * the tracker arrives home, the app (now in the background) posts the reminder to set up the home
 * Wi-Fi; tapping it brings the app back, opened on the Wi-Fi setup of that place.
 */
class WifiReminderJobsTest : AppRun() {

    @Test
    fun theReminderOpensTheWifiSetup() {
        backend().provisionTracker("tracker-1", "8901000000000000001", "QR-1", null, true)
        signedInWithTracker()
        val homeId = (call("POST", "create-trusted-place", "name", "Home", "latitude", 52.52, "longitude", 13.40, "radius", 150L,
            "type", "HOME")["trusted_place_id"] as Number).toLong()
        call("POST", "associate-trusted-place", "trusted_place_id", homeId, "device_id", "tracker-1")
        val app = RuntimeEnvironment.getApplication()
        val controller = startedAndLeft()
        val main = controller.get()

        // The tracker arrives at its home place: the hook the location publisher calls for a connected tracker there.
        main.jioBluetoothManager.onHomeArrival(placeWithTracker(homeId, "Home", TrustedPlaceEntity.PlaceType.HOME), "tracker-1")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil("the reminder") { notifications.allNotifications.isNotEmpty() }
        val reminder = notifications.allNotifications.single()
        assertEquals(app.getString(R.string.failed_to_set_wifi_home), shadowOf(reminder).contentText)
        // The app keeps the reminder (its time, shown) with the place's Wi-Fi record, so it does not remind again soon.
        val credentials = main.bitWifiManager.javaClass.getDeclaredField("wifiCredentialsRepository").apply { isAccessible = true }
            .get(main.bitWifiManager) as ReminderRepository
        waitUntil("the reminder kept") {
            runBlocking(Dispatchers.IO) { credentials.getAllForUser(homeId) }.singleOrNull()?.let { it.reminderShowing && it.reminderTimestamp > 0 } == true
        }

        // The user taps it: the one main activity comes back with the reminder's intent.
        val tap = shadowOf(reminder.contentIntent).savedIntent
        assertEquals(JioMainActivity::class.java.name, tap.component!!.className)
        controller.restart().newIntent(tap).resume()
        waitUntil("the Wi-Fi setup") { nav().currentDestination?.parent?.id == R.id.wifi_setup_nav_graph }
        waitUntil("the reminder gone") { notifications.allNotifications.isEmpty() }
    }

    /**
     * The reminder for a place other than home: the Wi-Fi sync asks for a reminder (as if the app were in
     * front) while the tracker is at a place whose network the phone does not hold; the app, in the
     * background, posts it naming the place.
     */
    @Test
    fun theReminderOfAnotherPlaceNamesIt() {
        signedInWithTracker()
        val schoolId = (call("POST", "create-trusted-place", "name", "School", "latitude", 52.52, "longitude", 13.40, "radius", 150L,
            "type", "OTHER")["trusted_place_id"] as Number).toLong()
        val app = RuntimeEnvironment.getApplication()
        val main = startedAndLeft().get()

        // The request the Wi-Fi sync makes for it (sent as from the front, so places other than home pass).
        main.bitWifiManager.emitReminder(true, placeWithTracker(schoolId, "School", TrustedPlaceEntity.PlaceType.OTHER))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil("the reminder") { notifications.allNotifications.isNotEmpty() }
        assertEquals("Wi-Fi set for School", shadowOf(notifications.allNotifications.single()).contentText)
    }

    /** The launcher starts the app (as launch() does, keeping the activity's lifecycle at hand) and the user leaves it. */
    private fun startedAndLeft(): ActivityController<JioMainActivity> {
        allowLocationAndScans()
        val controller = Robolectric.buildActivity(JioMainActivity::class.java, Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().packageName)).setup()
        val main = controller.get()
        activity = main
        waitForDestination(R.id.oneMapDashboardFragment)
        controller.pause().stop()
        waitUntil("the app in the background") { main.foregroundTracker.isInBackground }
        return controller
    }

    /** A place with the tracker at it, as the location publisher and the Wi-Fi sync hand it on. */
    private fun placeWithTracker(id: Long, name: String, type: TrustedPlaceEntity.PlaceType) = TrustedPlaceWithDevicesModel().apply {
        trustedPlace = TrustedPlaceEntity(trustedPlaceId = id, name = name, latitude = 52.52, longitude = 13.40, radius = 150f, type = type)
        associatedDevices = listOf(AssociatedDeviceEntity(1L, id, "Kid", "tracker-1", "MIRODOR", emptyList()))
    }
}
