package com.mirodor.app.ui.dashboard

import com.mirodor.app.storedRows
import android.bluetooth.BluetoothAdapter
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.location.DeviceLocationStandIn
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.tapComposeButton
import com.mirodor.app.composeNode
import com.mirodor.app.backservices.ble.scanner.ScannedMirodor
import com.mirodor.app.ui.JioMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The trackers on the map, a care team invitation accepted, the card's separation alarm and its range, and the help center, from the app's start: a signed-in user's launch opens the one-map dashboard,
 * and the dashboard's own actions (its menu, or its view model as the screen's cards call it) act
 * on the stand-in backend or open the next screen through the app's navigation.
 */
abstract class DashboardJobs : AppRun() {

    /** The user has let the app use location, Bluetooth and Wi-Fi scans (else the dashboard asks for them first); launches the app. */
    protected fun launchWithPermissions() {
        val app = RuntimeEnvironment.getApplication()
        allowLocationAndScans()
        launch()
    }

    /**
     * The tracker's admin invites Alex (+15550111) to its care team; Alex signs in and launches the app, whose
     * dashboard shows the invitation's card; returns the dashboard's view model.
     */
    protected fun invitedToTheTrackerOnTheDashboard(): OneMapDashboardViewModel {
        signedInWithTracker()
        call("POST", "create-care-team-member", "care_team_member_phone_number", "+15550111", "device_ids", listOf("tracker-1"))
        FirebaseAuth.getInstance().signOut()
        account("Alex", "alex@example.org", "secret-pass", "+15550111")
        launchWithPermissions()
        return dashboard()
    }

    /** Waits for the dashboard and the tracker's card; returns the dashboard's view model. */
    protected fun dashboard(deviceId: String = "tracker-1"): OneMapDashboardViewModel {
        waitForDestination(R.id.oneMapDashboardFragment)
        val model = ViewModelProvider(fragment()!!)[OneMapDashboardViewModel::class.java]
        // The device list reloads after a debounce on the main looper's clock: let that clock run too.
        waitUntil("the card of $deviceId") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            model.devicesView.value.any { it.displayName == deviceId }
        }
        return model
    }

    /** The phone's Bluetooth on, the app started, and its mock tracker (tracker-1) connected, as its card shows. */
    protected fun connectedTrackerOnTheDashboard(): OneMapDashboardViewModel {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        launchWithPermissions()
        val model = dashboard()
        val manager = (activity as JioMainActivity).jioBluetoothManager
        waitUntil("the tracker connected") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            manager.onMirodorScanned(ScannedMirodor("tracker-1", adapter.getRemoteDevice("00:11:22:33:44:55"), -50, false))
            manager.bleDevicesMap["tracker-1"]?.batteryLevel == "50"
        }
        waitUntil("the card connected") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            model.devicesView.value.single().isConnected
        }
        return model
    }

    /**
     * A signed-in user whose own phone is an account device (it has no card), with a subscribed tracker that is the
     * app's mock tracker, last seen at 52.52, 13.40.
     */
    protected fun accountWithThePhoneAndMockTracker() {
        account("Dana", "dana@example.org", "Secret-pass1", "+15550100")
        call("POST", "register-mirodor-device", "device_id", "phone-1", "device_name", "Dana", "profile_type", "ADULT",
            "tracking_myself", true)
        call("POST", "edit-mirodor-device", "device_id", "phone-1", "device_type", "PHONE")
        // A tracker with a plan: the dashboard follows the phone only for a subscribed account.
        backend().provisionTracker("tracker-1", "8901260123456789012", "QR-1", null, true)
        tracker("tracker-1", "Kid", "CHILD")
        call("POST", "verify-subscription-zip-code", "zip_code", "94105")
        // The app's mock tracker, which the phone reaches over Bluetooth.
        call("POST", "edit-mirodor-device", "device_id", "tracker-1", "device_type", "MOCK", "ble_secret", "tracker-1",
            "iccid", "8901260123456789012")
        seenAt(52.52, 13.40)
    }

    /** The phone reports its position, as the fused provider does while the dashboard listens, until the dashboard has the connected tracker. */
    protected fun phoneAt(model: OneMapDashboardViewModel, latitude: Double, longitude: Double) {
        val phone = DeviceLocationStandIn.get(RuntimeEnvironment.getApplication())
        waitUntil("the phone's position with the tracker on the dashboard") {
            phone.setLocation(Location("fused").apply { this.latitude = latitude; this.longitude = longitude; accuracy = 10f })
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            model.mapInfoStateFlow.value?.connectedDevices?.isNotEmpty() == true
        }
    }

    protected fun seenAt(latitude: Double, longitude: Double) {
        call("POST", "publish-device-location", "device_id", "tracker-1", "battery_level", "64", "latitude", latitude,
            "longitude", longitude, "accuracy", 8.0, "device_type", "MIRODOR", "timestamp", System.currentTimeMillis())
    }

    protected fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    protected fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    protected fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** Robolectric runs no new layout pass when the pager's page count changes; a device's next frame would: ask for one. */
    protected fun relayout() {
        (find(fragment()!!.requireView()) { it is ViewRootForTest } as View).requestLayout()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** Clicks the clickable node that holds this text (a button's label sits in its button). */
    protected fun click(text: String) {
        val root = find(fragment()!!.requireView()) { it is ViewRootForTest } as ViewRootForTest
        nodes(root.semanticsOwner.rootSemanticsNode).first { node ->
            node.config.contains(SemanticsActions.OnClick) &&
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun theTrackerIsOnTheMapWhereItWasLastSeen() {
        signedInWithTracker()
        seenAt(52.52, 13.40)
        launchWithPermissions()
        dashboard()

        var map: GoogleMap? = null
        find(fragment()!!.requireView(), MapView::class.java)!!.getMapAsync { map = it }
        // A card that came before the tracker's location moves its marker on a later reload (after the debounce).
        waitUntil("the tracker's marker") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            map?.markers?.any { it.isVisible } == true
        }
        val marker = map!!.markers.single { it.isVisible }
        assertEquals(52.52, marker.position.latitude, 1e-9)
        assertEquals(13.40, marker.position.longitude, 1e-9)
        // Where the app stored it.
        waitUntil("the tracker's position stored") {
            storedRows("SELECT latitude, longitude FROM deviceLocationData WHERE device_id = ?", "tracker-1")
                .map { row -> row.map { it!!.toDouble() } } == listOf(listOf(52.52, 13.40))
        }
    }

    fun acceptingACareTeamInvitationJoinsTheTracker() {
        val model = invitedToTheTrackerOnTheDashboard()

        // What the invitation card's accept button calls.
        model.acceptCareTeamInvitation("tracker-1", null, null)

        waitForDestination(R.id.careTeamNotificationOOBEFragment)
        val linked = call("GET", "get-tracking-devices?include_invitations=false&include_linked=true")["tracking_devices"] as List<*>
        assertEquals(listOf("tracker-1"), linked.map { (it as Map<*, *>)["device_id"] })
        // The app stores the tracker as one the user follows (no longer an invitation).
        waitUntil("the followed tracker stored") {
            storedRows("SELECT device_type, account_role FROM trackingDeviceData WHERE device_id = ?", "tracker-1") ==
                listOf(listOf("MIRODOR", "WATCHER"))
        }
    }

    /** The follow-me range slider's node on the dashboard, or null while it isn't shown. */
    private fun rangeSlider(): SemanticsNode? {
        val root = find(fragment()!!.requireView()) { it is ViewRootForTest } as ViewRootForTest
        return nodes(root.semanticsOwner.rootSemanticsNode).firstOrNull { it.config.contains(SemanticsActions.SetProgress) }
    }

    fun theFollowMeRangeIsSetOnTheDashboard() {
        signedInWithTracker()
        // The app's mock tracker, which the phone reaches over Bluetooth.
        call("POST", "edit-mirodor-device", "device_id", "tracker-1", "device_type", "MOCK", "ble_secret", "tracker-1",
            "iccid", "8901260123456789012")
        seenAt(52.52, 13.40)
        val model = connectedTrackerOnTheDashboard()

        // The card's separation alarm turns follow-me on; the card then offers its range, which opens the range picker over the map.
        tapComposeButton(activity.getString(R.string.separation_alarm))
        tapComposeButton(activity.getString(R.string.separation_alarm_range))
        waitUntil("the range slider") { rangeSlider() != null }
        val range = rangeSlider()!!.config[SemanticsProperties.ProgressBarRangeInfo].range
        val chosen = range.start + (range.endInclusive - range.start) / 4
        rangeSlider()!!.config[SemanticsActions.SetProgress].action!!.invoke(chosen)
        idle()

        // Asked again, the picker starts from the range just set.
        tapComposeButton(activity.getString(R.string.separation_alarm_range))
        waitUntil("the range shown again") { rangeSlider()?.config?.get(SemanticsProperties.ProgressBarRangeInfo)?.current == chosen }

        // Closed, the picker goes; asked again, it comes back.
        composeNode("the picker's close button", { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Close") == true })
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil("the range slider closed") { rangeSlider() == null }
        tapComposeButton(activity.getString(R.string.separation_alarm_range))
        waitUntil("the range slider once more") { rangeSlider() != null }
    }

    fun theHelpCenterOpensTheConfiguredHelpPage() {
        signedInWithTracker()
        seenAt(52.52, 13.40)
        launchWithPermissions()
        dashboard()

        // The menu's "Get help" entry.
        val root = find(fragment()!!.requireView()) { it is ViewRootForTest } as ViewRootForTest
        nodes(root.semanticsOwner.rootSemanticsNode).single { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == activity.getString(R.string.menu_button_label) } == true
        }.config[SemanticsActions.OnClick].action!!.invoke()

        waitForDestination(R.id.helpCenterWebViewFragment)
        val page = find(fragment()!!.requireView(), WebView::class.java)!!
        assertEquals(FirebaseRemoteConfig.getInstance().getString("get_help_url"), shadowOf(page).lastLoadedUrl)
    }
}

// One job a class: each class runs in a JVM of its own (app/pom.xml), where Compose starts fresh.
class DashboardLastSeenMarkerJobsTest : DashboardJobs() { @Test fun job() = theTrackerIsOnTheMapWhereItWasLastSeen() }
class DashboardInvitationAcceptedJobsTest : DashboardJobs() { @Test fun job() = acceptingACareTeamInvitationJoinsTheTracker() }
class DashboardFollowMeRangeJobsTest : DashboardJobs() { @Test fun job() = theFollowMeRangeIsSetOnTheDashboard() }
class DashboardHelpCenterJobsTest : DashboardJobs() { @Test fun job() = theHelpCenterOpensTheConfiguredHelpPage() }
