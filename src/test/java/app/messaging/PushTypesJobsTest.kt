package app.messaging

import android.app.NotificationManager
import androidx.test.platform.app.InstrumentationRegistry
import app.auth.AuthHandler
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.backend.local.AppDatabase
import com.mirodor.app.deliverPush
import com.mirodor.app.storedRows
import com.mirodor.app.ui.JioMainActivity
import com.mirodor.app.ui.dashboard.DashboardJobs
import devices.DeviceType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Delivers a push to the app's messaging service as FCM does: its data parts and, for an alert, its title and text. */
private fun push(display: String?, data: String?, title: String? = null, body: String? = null) =
    deliverPush("display_push_notif_data" to display, "push_notif_data" to data, "gcm.n.title" to title, "gcm.n.body" to body)

/** The signed-in user's ID token, to act as that user on the backend while another user is signed in to the app. */
private fun idToken(): String = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!


/**
 * The push types that change what the app stores and shows, from the app's start,
 * signed in, each Compose case in a class (and JVM) of its own. Here: the care team's pushes on the admin's phone.
 */
class PushTypesJobsTest : DashboardJobs() {

    /** The admin's side: the invitee answers; the push refreshes the stored care team and is an alert. */
    @Test
    fun anAnswerRefreshesTheCareTeamAndIsAnAlert() {
        signedInWithTracker()
        call("POST", "create-care-team-member", "care_team_member_phone_number", "+15550111", "device_ids", listOf("tracker-1"))
        FirebaseAuth.getInstance().signOut()
        account("Alex", "alex@example.org", "secret-pass", "+15550111")
        val alex = idToken()
        FirebaseAuth.getInstance().signOut()
        FirebaseAuth.getInstance().signInWithEmailAndPassword("dana@example.org", "Secret-pass1")
        launchWithPermissions()
        dashboard()
        val status = { storedRows("SELECT d.status FROM care_team_device_data d JOIN care_team_data m ON d.care_team_id_link = m.care_team_member_id " +
            "WHERE m.care_team_user_name = ?", "Alex") }

        callAs(alex, "POST", "respond-invite", "device_id", "tracker-1", "response", "ACCEPTED")
        val answer = """{"type":"invite_response","device_id":"tracker-1","invitee_name":"Alex","response":"ACCEPTED"}"""
        push(answer, answer, "Care team", "Alex accepted your invitation to Kid's care team")

        waitUntil("the answer stored") { status() == listOf(listOf("ACCEPTED")) }
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        waitUntil("the answer's alert") { shadowOf(manager).allNotifications.isNotEmpty() }
        val alert = shadowOf(manager).allNotifications.single()
        assertEquals("Alex accepted your invitation to Kid's care team", shadowOf(alert).contentText)
        assertEquals("tracker-1", alert.channelId)

        // The answer's tap opens the app on its tracker.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, shadowOf(alert.contentIntent).savedIntent)
        assertEquals("tracker-1", runBlocking { (activity as JioMainActivity).trackingDevicesRepository.observeSelectedDeviceId().first() })
    }
}

/** The watcher's side on the dashboard: a class (and JVM) of its own, as the dashboard is Compose. */
class PushInvitationJobsTest : DashboardJobs() {

    /** An invitation brings its card to the dashboard; once the watching ends, the tracker leaves the dashboard. Both are alerts. */
    @Test
    fun anInvitationComesToTheDashboardAndLeavesWhenTheWatchingEnds() {
        signedInWithTracker()
        val dana = idToken()
        FirebaseAuth.getInstance().signOut()
        account("Alex", "alex@example.org", "secret-pass", "+15550111")
        tracker("tracker-2", "Sam", "CHILD")
        // Alex holds a child's tracker, so the app asks for parental consent first: Alex has given it.
        call("POST", "verify-subscription-zip-code", "zip_code", "94105")
        launchWithPermissions()
        val model = dashboard("tracker-2")
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        val stored = { storedRows("SELECT device_type FROM trackingDeviceData WHERE device_id = ?", "tracker-1") }

        callAs(dana, "POST", "create-care-team-member", "care_team_member_phone_number", "+15550111", "device_ids", listOf("tracker-1"))
        val invitation = """{"type":"watcher_invitation","device_id":"tracker-1","mirodor_nickname":"Kid"}"""
        push(invitation, invitation, "Care team", "Dana invited you to Kid's care team")

        waitUntil("the invitation's card") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            model.devicesView.value.any { it.displayName == "tracker-1" }
        }
        assertEquals(listOf(listOf(DeviceType.INVITATION.name)), stored())
        assertEquals(DeviceType.INVITATION, model.devicesView.value.single { it.displayName == "tracker-1" }.deviceSource)
        assertEquals(listOf("Dana invited you to Kid's care team"), notifications.allNotifications.map { shadowOf(it).contentText })

        // Alex accepts (on his other phone); Dana then takes him off the care team.
        call("POST", "respond-invite", "device_id", "tracker-1", "response", "ACCEPTED")
        val member = (callAs(dana, "GET", "get-care-team-members")["care_team_members"] as List<*>).single() as Map<*, *>
        callAs(dana, "POST", "delete-care-team-member", "care_team_member_id", member["care_team_member_id"]!!)
        val ended = """{"type":"watching_ended","device_id":"tracker-1","mirodor_nickname":"Kid"}"""
        push(ended, ended, "Care team", "You are no longer in Kid's care team")

        waitUntil("the tracker gone") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            stored().isEmpty() && model.devicesView.value.none { it.displayName == "tracker-1" }
        }
        assertTrue(notifications.allNotifications.any { shadowOf(it).contentText == "You are no longer in Kid's care team" })
    }
}

/** The tracker's configuration push: a class (and JVM) of its own, as the dashboard is Compose. */
class PushConfigurationJobsTest : DashboardJobs() {

    /** The tracker took the stored settings: the push clears the stored configuration's pending changes, and sets them again. */
    @Test
    fun aConfigurationPushSetsThePendingChanges() {
        signedInWithTracker()
        launchWithPermissions()
        dashboard()
        // The configuration the SOS settings' save stores, changes still pending on the tracker.
        waitUntil("the app's tables") { storedRows("SELECT name FROM sqlite_master WHERE name = ?", "device_config_data").isNotEmpty() }
        val db = RuntimeEnvironment.getApplication().openOrCreateDatabase(AppDatabase.databaseName, 0, null)
        db.execSQL("INSERT INTO device_config_data VALUES (?, ?, ?, ?, ?)", arrayOf<Any>("tracker-1", 1, "ENABLE_2_BUTTON_CLICK", 60, 1))
        db.close()
        val pending = { storedRows("SELECT changes_pending, sos_mode, tracking_interval FROM device_config_data WHERE device_id = ?", "tracker-1") }

        for (changesPending in listOf(false, true)) {
            push(null, """{"type":"device_configuration_update","device_id":"tracker-1","changes_pending":$changesPending}""")
            val flag = if (changesPending) "1" else "0"
            waitUntil("changes pending $changesPending") { pending() == listOf(listOf(flag, "ENABLE_2_BUTTON_CLICK", "60")) }
        }
    }
}

/** The account-authorized push on the consent screen of a gifted plan: a class (and JVM) of its own. */
class PushAccountAuthorizedJobsTest : AppRun() {

    /** The parent's consent given elsewhere, the push makes the waiting screen check again and move on. */
    @Test
    fun theAuthorizedAccountLeavesTheGiftedConsentScreen() {
        val uid = account("Dana", "dana@example.org", "Secret-pass1", "+15550100")
        backend().provisionTracker("tracker-1", "8901000000000000001", "QR-1", null, true)
        tracker("tracker-1", "Kid", "CHILD")
        launch()
        waitForDestination(R.id.coppaCompliancyFragment)
        // The screen a gifted plan's consent leads to (its own action), which waits for the account to be authorized.
        nav().navigate(R.id.action_coppaCompliancyFragment_to_giftedFragment)
        waitForDestination(R.id.giftedFragment)
        waitUntil("the screen's own check") { fragment()!!.isResumed }

        call("POST", "verify-subscription-zip-code", "zip_code", "94105")
        assertEquals(true, backend().account(uid)!!["parental_consent"])
        push(null, """{"type":"account_authorized"}""")

        // Back on the dashboard, which stays once the app holds the account as authorized.
        waitUntil("the dashboard, authorized") {
            destination() == R.id.oneMapDashboardFragment &&
                (activity as JioMainActivity).authenticationHandler.authState.value == AuthHandler.AuthState.AUTHENTICATED
        }
        idle()
        assertEquals(R.id.oneMapDashboardFragment, destination())
        assertEquals("Verification complete. Thank you.", ShadowToast.getTextOfLatestToast())
    }
}

/** A tracker deleted elsewhere: a class (and JVM) of its own, as the dashboard is Compose. */
class PushDeviceDeletedJobsTest : DashboardJobs() {

    /** The backend's data-change push for a deleted tracker takes it off what the app stores and off the dashboard. */
    @Test
    fun aDeletedTrackerLeavesTheDashboard() {
        signedInWithTracker()
        tracker("tracker-2", "Sam", "CHILD")
        launchWithPermissions()
        val model = dashboard("tracker-2")

        // Deleted on the user's other phone.
        call("POST", "delete-mirodor-device", "device_id", "tracker-2")
        push(null, """{"type":"data_change","change_type":"device_deleted","device_id":"tracker-2"}""")

        waitUntil("the tracker gone") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            storedRows("SELECT device_id FROM trackingDeviceData").map { it[0] } == listOf("tracker-1") &&
                model.devicesView.value.map { it.displayName } == listOf("tracker-1")
        }
    }
}
