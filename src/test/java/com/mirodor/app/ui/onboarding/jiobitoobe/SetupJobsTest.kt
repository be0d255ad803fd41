package com.mirodor.app.ui.onboarding.jiobitoobe

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import app.repository.ReminderRepository
import app.settings.AppPreferences
import ble.FakeDarwinBluetoothDeviceManager
import app.settings.AppPreferences.Companion.OobeState as ActivationStep
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.backservices.ble.scanner.ScannedMirodor
import com.mirodor.app.ui.dashboard.OneMapDashboardViewModel
import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileFragment
import com.mirodor.app.storedRows
import com.google.android.gms.location.DeviceLocationStandIn
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * The tracker's set-up from the app's start: the signed-in user taps the dashboard's add-tracker card, the
 * setup manager opens the pairing graph and moves the user from screen to screen as the graph's
 * view model goes through the set-up. The tracker is the app's own mock tracker (device type MOCK),
 * found by the app's Bluetooth manager.
 */
abstract class SetupJobs : AppRun() {

    private val adapter: BluetoothAdapter get() = BluetoothAdapter.getDefaultAdapter()

    @After
    fun forgetNetworks() = FakeDarwinBluetoothDeviceManager.accessPointPasswords.clear()

    /**
     * Signed in with the mock tracker (its wearer's profile made, or not yet, as after its purchase), the app let use
     * location and Bluetooth; launches the app on the dashboard.
     */
    protected fun launchWithTracker(bluetoothOn: Boolean = true, profileMade: Boolean = true) {
        signedInWithTracker()
        call("POST", "edit-mirodor-device", "device_id", "tracker-1", "device_type", "MOCK", "ble_secret", "tracker-1",
            "iccid", "8901260123456789012", "registered", profileMade)
        // (Else the dashboard asks for them 2 s after it shows, which a quick set-up comes back into.)
        allowLocationAndScans()
        shadowOf(adapter).setEnabled(bluetoothOn)
        launch()
        waitForDestination(R.id.oneMapDashboardFragment)
    }

    /** The app's preferences, where it keeps each tracker's set-up step (as the tracker's activation saves it). */
    protected fun preferences(): AppPreferences {
        val app = RuntimeEnvironment.getApplication()
        return AppPreferences(app, Moshi.Builder().build(), PreferenceManager.getDefaultSharedPreferences(app),
            app.getSharedPreferences("follow_me", Context.MODE_PRIVATE))
    }

    /** The dashboard's add-tracker card (for a tracker whose set-up is under way: with its id); returns the set-up's view model. */
    protected fun addTracker(deviceId: String? = null): MirodorOobeViewModel {
        val dashboard = ViewModelProvider(fragment()!!)[OneMapDashboardViewModel::class.java]
        // The dashboard's cards stand once its device list has loaded (after a debounce on the main looper's clock).
        waitUntil("the dashboard's cards") {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            dashboard.devicesView.value.isNotEmpty()
        }
        dashboard.onAddDeviceClicked(deviceId)
        waitUntil("the pairing flow") { nav().currentBackStack.value.any { it.destination.id == R.id.oobe_navigation_graph } }
        val graph = nav().getBackStackEntry(R.id.oobe_navigation_graph)
        return ViewModelProvider(graph, HiltViewModelFactory(activity, graph))[MirodorOobeViewModel::class.java]
    }

    /** The tracker comes into Bluetooth range while the pairing screen scans; returns once the set-up has claimed it. */
    protected fun trackerInRange(setup: MirodorOobeViewModel) {
        bluetooth(setup).onMirodorScanned(ScannedMirodor("tracker-1", adapter.getRemoteDevice("00:11:22:33:44:55"), -50, false))
        runUntil("the tracker claimed") { setup.deviceId == "tracker-1" }
    }

    /** The app's Bluetooth manager, as the set-up has it. */
    protected fun bluetooth(setup: MirodorOobeViewModel) = MirodorOobeViewModel::class.java.getDeclaredField("jioBluetoothManager")
        .apply { isAccessible = true }.get(setup) as JioBluetoothManager

    /** From the dashboard: the set-up started, the tracker in range and claimed, the paired screen shown. */
    protected fun pairedTracker(): MirodorOobeViewModel {
        val setup = addTracker()
        waitForDestination(R.id.mirodorPairingFragment)
        trackerInRange(setup)
        waitForDestination(R.id.mirodorPairedFragment)
        return setup
    }

    /** On the wearer's form: the user fills it in (Alex, May 1990, the first special need) and goes on to the tracker's activation. */
    protected fun wearerProfileFilledIn() {
        waitForDestination(R.id.universalWearerProfileFragment)
        val form = UniversalWearerProfileFragment.getUniversalViewModel(fragment() as UniversalWearerProfileFragment)
        form.onNameChanged("Alex")
        form.onBirthMonthChanged(form.monthNames[4])
        form.onBirthYearChanged("1990")
        form.onSpecialNeedChanged(form.specialNeedsOptions[0])
        waitUntil("the form filled in") { form.uiStateFlow.value.nextButtonEnabled }
        form.onNextClicked()
        waitForDestination(R.id.activationFragment)
    }

    /** On the paired screen of an account with no home: the set-up offers the tracker's Wi-Fi set-up; the user joins it to "wireless". */
    protected fun homeWifiJoined(password: String) {
        FakeDarwinBluetoothDeviceManager.accessPointPasswords["wireless"] = password
        activity.findViewById<View>(R.id.nextButton).performClick()
        waitForDestination(R.id.wifiSelectionFragment)
        var network: View? = null
        runUntil("the scanned networks listed") {
            network = fragment()?.view?.let { find(it) { v -> v is TextView && v.text == "wireless" } }
            network != null
        }
        while (!network!!.hasOnClickListeners()) network = network!!.parent as View
        network!!.performClick()
        waitForDestination(R.id.wifiEnterPasswordFragment)
        waitUntil("the password screen") { fragment()?.view?.findViewById<View>(R.id.connect_button) != null }
        fragment()!!.requireView().findViewById<EditText>(R.id.password_edit_text).setText(password)
        fragment()!!.requireView().findViewById<View>(R.id.connect_button).performClick()
        // The tracker joins (seconds of its own); the Wi-Fi set-up hands the network back and the set-up goes on.
        runUntil("the Wi-Fi set-up left") { nav().currentBackStack.value.none { it.destination.id == R.id.wifi_setup_nav_graph } }
    }

    /** On the paired screen of an account with no home: the user skips the tracker's Wi-Fi set-up (their network is not listed). */
    protected fun homeWifiSkipped() {
        activity.findViewById<View>(R.id.nextButton).performClick()
        waitForDestination(R.id.wifiSelectionFragment)
        waitUntil("the networks screen") { fragment()?.view?.findViewById<View>(R.id.no_network_text_view)?.hasOnClickListeners() == true }
        fragment()!!.requireView().findViewById<View>(R.id.no_network_text_view).performClick()
        waitUntil("the skip dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil("the Wi-Fi set-up left") { nav().currentBackStack.value.none { it.destination.id == R.id.wifi_setup_nav_graph } }
    }

    fun pairingWaitsForBluetoothThenClaimsTheTrackerInRange() {
        launchWithTracker(bluetoothOn = false)
        val setup = addTracker()
        waitForDestination(R.id.bluetoothOffFragment)

        // The user turns Bluetooth on: the system says so, and the pairing screen is back.
        shadowOf(adapter).setEnabled(true)
        activity.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        waitForDestination(R.id.mirodorPairingFragment)

        trackerInRange(setup)
        waitForDestination(R.id.mirodorPairedFragment)
        assertEquals(ProfileType.CHILD, setup.profileType)
        // What the pairing stores: the address the app found the tracker at (the set-up's step is stored from the activation on).
        assertEquals("{\"tracker-1\":\"00:11:22:33:44:55\"}", PreferenceManager.getDefaultSharedPreferences(activity).getString("macs", null))
    }

    fun anEmptyNameIsRefusedThenTheWearerIsRegisteredAndTheTrackerActivated() {
        launchWithTracker(profileMade = false)
        val setup = pairedTracker()
        homeWifiSkipped()
        assertEquals(null, setup.wifiCredentials)
        waitForDestination(R.id.universalWearerProfileFragment)

        val form = UniversalWearerProfileFragment.getUniversalViewModel(fragment() as UniversalWearerProfileFragment)
        form.onNameChanged("")
        form.onNextClicked()
        idle()
        assertTrue(form.uiStateFlow.value.nameError)

        wearerProfileFilledIn()
        assertEquals("Alex", device("tracker-1")["device_name"])
        assertEquals("ADULT", device("tracker-1")["profile_type"])
        // The app keeps the wearer's profile (its device list reloads after the save).
        waitUntil("the wearer's profile stored") {
            storedRows("SELECT device_name, profile_type FROM trackingDeviceData WHERE device_id = ?", "tracker-1") == listOf(listOf("Alex", "ADULT"))
        }
    }

    fun theSetUpTakesTheAccountsHomeForTheTracker() {
        launchWithTracker()
        val home = call("POST", "create-trusted-place", "name", "Home", "latitude", 52.52, "longitude", 13.40,
            "radius", 100L, "type", "HOME")["trusted_place_id"]
        // The tracker was paired and activated in an earlier run of the set-up.
        preferences().saveOobeState("tracker-1", ActivationStep.Activated)
        // The user looks at their places first (the dashboard menu's entry), then comes back.
        ViewModelProvider(fragment()!!)[OneMapDashboardViewModel::class.java].onTrustedPlaceMenuClicked()
        waitForDestination(R.id.galriVikManageFragment)
        waitUntil("the home place listed") {
            find(activity.window.decorView) { it.id == R.id.trusted_place_name && (it as TextView).text == "Home" } != null
        }
        activity.onBackPressedDispatcher.onBackPressed()
        waitForDestination(R.id.oneMapDashboardFragment)
        addTracker("tracker-1")

        waitForDestination(R.id.careTeamIntroFragment)
        val place = (call("GET", "get-trusted-places")["trusted_places"] as List<*>).map { it as Map<*, *> }
            .single { it["trusted_place_id"] == home }
        assertEquals(listOf("tracker-1"), (place["associated_devices"] as List<*>).map { (it as Map<*, *>)["device_id"] })
    }

    fun withoutAHomeTheSetUpMakesOneWhereThePhoneIs() {
        launchWithTracker(profileMade = false)
        DeviceLocationStandIn.get(activity).setLocation(Location("fused").apply { latitude = 52.52; longitude = 13.40 })
        val setup = pairedTracker()
        // No home yet: the new tracker's set-up offers its Wi-Fi set-up, where the user joins it to the home network.
        homeWifiJoined("secret-pw1")
        assertEquals(listOf("wireless", "secret-pw1"), listOf(setup.wifiCredentials?.ssid, setup.wifiCredentials?.pw))
        wearerProfileFilledIn()

        // The tracker confirms the app's registration (seconds of its own).
        runUntil("the care-team screen") { destination() == R.id.careTeamIntroFragment }
        val place = (call("GET", "get-trusted-places")["trusted_places"] as List<*>).map { it as Map<*, *> }.single()
        assertEquals("HOME", place["type"])
        assertEquals(52.52, place["latitude"] as Double, 0.0001)
        assertEquals(listOf("tracker-1"), (place["associated_devices"] as List<*>).map { (it as Map<*, *>)["device_id"] })
        assertEquals("wireless", place["associated_ap_ssid"])
        // The app keeps the home with its tracker and network, and the set-up's step (to resume it at the care team).
        // (The places are fetched again in the background after the association.)
        waitUntil("the home stored with its tracker and network") {
            storedRows("SELECT p.type, p.associated_ap_ssid, d.device_id FROM trustedPlaceData p " +
                "JOIN associated_devices_data d ON d.tp_id = p.trusted_place_id") == listOf(listOf("HOME", "wireless", "tracker-1"))
        }
        assertEquals(ActivationStep.HomeMode, preferences().getOobeState("tracker-1"))
        val credentials = MirodorOobeViewModel::class.java.getDeclaredField("wifiCredentialsRepository").apply { isAccessible = true }.get(setup) as ReminderRepository
        assertEquals(listOf("wireless" to "secret-pw1"),
            runBlocking(Dispatchers.IO) { credentials.getAllForUser((place["trusted_place_id"] as Number).toLong()) }.map { it.ssid to it.pw })
        // The set-up hands the network on to the tracker, which keeps it.
        runUntil("the tracker keeping the home network") { FakeDarwinBluetoothDeviceManager.storedNetworks["wireless"] == "secret-pw1" }
    }

    fun skippingTheCareTeamFinishesTheSetUpOnTheDashboard() {
        launchWithTracker()
        // The set-up of this tracker got as far as the home place.
        preferences().saveOobeState("tracker-1", ActivationStep.HomeMode)
        addTracker("tracker-1")

        waitForDestination(R.id.careTeamIntroFragment)
        activity.findViewById<View>(R.id.button1).performClick()
        waitForDestination(R.id.setupCompleteFragment)
        activity.findViewById<View>(R.id.startNowKidsButton).performClick()
        waitForDestination(R.id.oneMapDashboardFragment)
        assertEquals(ActivationStep.None, preferences().getOobeState("tracker-1"))
    }

    protected fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun device(id: String): Map<*, *> =
        (call("GET", "get-tracking-devices")["tracking_devices"] as List<*>).map { it as Map<*, *> }.single { it["device_id"] == id }
}

// One job a class: each class runs in a JVM of its own (app/pom.xml), where Compose starts fresh.
class SetupPairingJobsTest : SetupJobs() { @Test fun job() = pairingWaitsForBluetoothThenClaimsTheTrackerInRange() }
class SetupWearerProfileJobsTest : SetupJobs() { @Test fun job() = anEmptyNameIsRefusedThenTheWearerIsRegisteredAndTheTrackerActivated() }
class SetupExistingHomeJobsTest : SetupJobs() { @Test fun job() = theSetUpTakesTheAccountsHomeForTheTracker() }
class SetupNewHomeJobsTest : SetupJobs() { @Test fun job() = withoutAHomeTheSetUpMakesOneWhereThePhoneIs() }
class SetupCareTeamSkippedJobsTest : SetupJobs() { @Test fun job() = skippingTheCareTeamFinishesTheSetUpOnTheDashboard() }

/** The set-up's care-team step invites a number, hands its text to the SMS app and finishes on the dashboard. */
class SetupCareTeamInviteJobsTest : SetupJobs() {
    @Test fun job() {
        launchWithTracker()
        preferences().saveOobeState("tracker-1", ActivationStep.HomeMode)
        addTracker("tracker-1")
        waitForDestination(R.id.careTeamIntroFragment)
        activity.findViewById<View>(R.id.button2).performClick()
        waitForDestination(R.id.careTeamInviteFragment)
        activity.findViewById<EditText>(R.id.edit_text).setText("5550133")
        waitUntil("the number offered") { find(activity.window.decorView) { it.id == R.id.number } != null }
        (find(activity.window.decorView) { it.id == R.id.number }!!.parent as View).performClick()
        idle()
        activity.findViewById<View>(R.id.ok_button).performClick()
        waitUntil("the confirmation") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The member is on the server with the tracker; the user comes back from the SMS app.
        waitUntil("the SMS app opened") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val member = (call("GET", "get-care-team-members")["care_team_members"] as List<*>).map { it as Map<*, *> }.single()
        assertEquals(listOf("tracker-1"), (member["devices"] as List<*>).map { (it as Map<*, *>)["device_id"] })
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, null)
        waitForDestination(R.id.setupCompleteFragment)
        activity.findViewById<View>(R.id.startNowKidsButton).performClick()
        waitForDestination(R.id.oneMapDashboardFragment)
        assertEquals(ActivationStep.None, preferences().getOobeState("tracker-1"))
    }
}

/** The activation screen gets the wearer's name the user gave (for its avatar's initials). */
class SetupActivationNameJobsTest : SetupJobs() {
    @Test fun job() {
        launchWithTracker(profileMade = false)
        pairedTracker()
        homeWifiSkipped()
        wearerProfileFilledIn()
        assertEquals("Alex", (fragment() as ActivationFragment).navArgs.name)
    }
}

/** The set-up of a tracker that offers [types] of wearer profile (from the app's start to the dashboard). */
abstract class SetupJobsForTypes : SetupJobs() {
    protected fun launchWithTrackerFor(vararg types: String) {
        signedInWithTracker()
        call("POST", "edit-mirodor-device", "device_id", "tracker-1", "device_type", "MOCK", "ble_secret", "tracker-1",
            "iccid", "8901260123456789012", "registered", false, "profile_type_allowed", types.toList())
        allowLocationAndScans()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        launch()
        waitForDestination(R.id.oneMapDashboardFragment)
    }

    /** From the app's start: the tracker paired, the user chose an "other" wearer; returns the other-profile steps' host on its name step. */
    protected fun otherProfileNameStep(): NavHostFragment {
        launchWithTrackerFor("CHILD", "OTHER")
        pairedTracker()
        homeWifiSkipped()
        waitForDestination(R.id.profileSelectionFragment)
        activity.findViewById<View>(R.id.for_other_card).performClick()
        waitForDestination(R.id.otherProfileHostFragment)
        val host = fragment()!!.childFragmentManager.findFragmentById(R.id.other_profile_navigation_host) as NavHostFragment
        waitUntil("the name step") { host.view?.findViewById<View>(R.id.name_edit_text) != null }
        return host
    }

    /** The other-profile steps on to the picture step: the name "Robin" and the one use case on offer (from remote config), "Luggage". */
    protected fun otherProfilePictureStep(): NavHostFragment {
        RuntimeEnvironment.getApplication().getSharedPreferences("feature_flags", Context.MODE_PRIVATE).edit()
            .putString("other_profile_use_case_list", "[\"Luggage\"]").commit()
        val host = otherProfileNameStep()
        val steps = host.navController
        host.requireView().findViewById<EditText>(R.id.name_edit_text).setText("Robin")
        host.requireView().findViewById<View>(R.id.next_button).performClick()
        waitUntil("the use cases") { steps.currentDestination?.id == R.id.otherProfileSelectUseCaseFragment && host.view?.findViewById<ListView>(R.id.listView)?.adapter?.count == 1 }
        host.requireView().findViewById<ListView>(R.id.listView).let { it.performItemClick(it, 0, 0L) }
        waitUntil("the picture step") { steps.currentDestination?.id == R.id.otherProfileAddPicFragment && host.view?.findViewById<View>(R.id.next_button) != null }
        return host
    }
}

/** An "other" wearer: name, use case and avatar (from the avatar list) in the other-profile steps, then the tracker's activation. */
class SetupOtherWearerJobsTest : SetupJobsForTypes() {
    @Test fun job() {
        val host = otherProfilePictureStep()
        val steps = host.navController
        val title = { fragment()!!.requireView().findViewById<TextView>(R.id.title_textview).text.toString() }
        assertEquals("Add a profile picture", title())
        // Nothing is saved before the last step: no spinner over the steps.
        assertFalse(fragment()!!.requireView().findViewById<View>(R.id.progress_bar).isShown)
        // The user picks the first avatar of the list.
        host.requireView().findViewById<View>(R.id.select_avatar_frame_layout).performClick()
        waitUntil("the avatar list") {
            steps.currentDestination?.id == R.id.avatarSelectFragment && host.view?.findViewById<View>(R.id.avatar_image_view) != null
        }
        assertEquals("Choose an avatar", title())
        host.requireView().findViewById<View>(R.id.avatar_image_view).performClick()
        waitUntil("the avatar taken") {
            steps.currentDestination?.id == R.id.otherProfileAddPicFragment && host.view?.findViewById<View>(R.id.next_button)?.isEnabled == true
        }
        host.requireView().findViewById<View>(R.id.next_button).performClick()

        waitForDestination(R.id.activationFragment)
        assertEquals("Robin", (fragment() as ActivationFragment).navArgs.name)
        val device = (call("GET", "get-tracking-devices")["tracking_devices"] as List<*>).map { it as Map<*, *> }.single { it["device_id"] == "tracker-1" }
        assertEquals(listOf("Robin", "Luggage", "OTHER", "https://storage.example/avatars/ic_other_avatar_01.png"),
            listOf(device["device_name"], device["other_use_case"], device["profile_type"], device["avatar_url"]))
    }
}

/** A pet wearer: the pet's form, then the tracker's activation under the pet's name. */
class SetupPetWearerJobsTest : SetupJobsForTypes() {
    @Test fun job() {
        launchWithTrackerFor("PET")
        pairedTracker()
        homeWifiSkipped()
        waitForDestination(R.id.petWearerProfileFragment)
        val form = ViewModelProvider(fragment()!!)[com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileViewModel::class.java]
        form.onNameChanged("Rex")
        form.onPetTypeChanged(com.mirodor.app.backend.servermodels.PetType.DOG)
        form.onBreedChanged("Beagle")
        form.onSizeChanged(com.mirodor.app.backend.local.entities.TrackingDeviceEntity.PetSize.values()[0])
        form.onAgeChanged(3)
        form.onBirthMonthChanged(form.months2[2])
        form.checkAndSaveProfile()

        waitForDestination(R.id.activationFragment)
        assertEquals("Rex", (fragment() as ActivationFragment).navArgs.name)
        assertEquals("PET", (call("GET", "get-tracking-devices")["tracking_devices"] as List<*>).map { it as Map<*, *> }
            .single { it["device_id"] == "tracker-1" }["profile_type"])
    }
}
