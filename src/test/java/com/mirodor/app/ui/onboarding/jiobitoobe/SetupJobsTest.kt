package com.mirodor.app.ui.onboarding.jiobitoobe

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.settings.AppPreferences.Companion.OobeState as ActivationStep
import com.mirodor.app.AppRun
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.backservices.ble.scanner.ScannedMirodor
import com.mirodor.app.ui.dashboard.DashboardFragmentDirections
import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Jobs 15-18 from the app's start: the signed-in user taps the dashboard's add-tracker card, the
 * setup manager opens the pairing graph, and the set-up runs on the graph's view model. The tracker
 * is the app's own mock tracker (device type MOCK), found by the app's Bluetooth manager. The first
 * commit's pairing screen only animates (nothing calls the view model's startScan) and no code moves
 * between the pairing graph's later screens on the view model's states, so the test starts the scan
 * and opens those screens by their graph ids.
 */
class SetupJobsTest : AppRun() {

    /** Signed in with one tracker; the add-tracker card opens the pairing screen; returns the graph's view model. */
    private fun onPairingScreen(): MirodorOobeViewModel {
        signedInWithTracker()
        call("POST", "edit-mirodor-device", "device_id", "tracker-1", "device_type", "MOCK", "ble_secret", "tracker-1",
            "iccid", "8901260123456789012")
        launch()
        waitForDestination(R.id.oneMapDashboardFragment)
        // What the add-tracker card's click leads to (OneMapDashboardFragment's goToAddAMirodor).
        nav().navigate(DashboardFragmentDirections.toDeviceFlow(""))
        waitForDestination(R.id.mirodorPairingFragment)
        val graph = nav().getBackStackEntry(R.id.oobe_navigation_graph)
        return ViewModelProvider(graph, HiltViewModelFactory(activity, graph)).get(MirodorOobeViewModel::class.java)
    }

    /** The tracker comes into Bluetooth range while the pairing screen scans; returns once it is claimed. */
    private fun paired(): MirodorOobeViewModel {
        val setup = onPairingScreen()
        setup.startScan()
        val manager = MirodorOobeViewModel::class.java.getDeclaredField("jioBluetoothManager")
            .apply { isAccessible = true }.get(setup) as JioBluetoothManager
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        manager.onMirodorScanned(ScannedMirodor("tracker-1", adapter.getRemoteDevice("00:11:22:33:44:55"), -50, false))
        // The mock tracker answers after seconds of its own (real time, on the app's background
        // scope), so the main looper's clock is moved on in step with it.
        val deadline = System.currentTimeMillis() + 30_000
        while (setup.deviceId != "tracker-1") {
            check(System.currentTimeMillis() < deadline) { "the tracker was not claimed" }
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return setup
    }

    @Test
    fun job15TrackerInRangeIsClaimedForItsProfile() {
        val setup = paired()
        assertEquals(ProfileType.CHILD, setup.profileType)
    }

    @Test
    fun job16EmptyNameIsRefusedThenTheWearerIsRegistered() {
        paired()
        nav().navigate(R.id.universalWearerProfileFragment, bundleOf("deviceId" to "tracker-1"))
        waitForDestination(R.id.universalWearerProfileFragment)
        val form = UniversalWearerProfileFragment.getUniversalViewModel(fragment() as UniversalWearerProfileFragment)
        form.onNameChanged("")
        form.onNextClicked()
        idle()
        assertTrue(form.uiStateFlow.value.nameError)

        form.onNameChanged("Alex")
        form.onBirthMonthChanged(form.monthNames[4])
        form.onBirthYearChanged("1990")
        form.onSpecialNeedChanged(form.specialNeedsOptions[0])
        idle()
        form.onNextClicked()
        waitUntil("the wearer saved on the server") { device("tracker-1")["device_name"] == "Alex" }
        assertEquals("ADULT", device("tracker-1")["profile_type"])
    }

    @Test
    fun job17WithoutAHomePlaceTheSetupAsksForOneForThisTracker() {
        val setup = paired()
        setup.saveOobeState("tracker-1", ActivationStep.Activated)
        setup.onDeviceSelected("tracker-1")
        waitUntil("home place asked for") { setup.viewState.value is MirodorOobeViewModel.OobeState.AssociateDevices }
        val ask = setup.viewState.value as MirodorOobeViewModel.OobeState.AssociateDevices
        assertEquals(setOf("tracker-1"), ask.devicesToAssociate)

        // The home place made (no Wi-Fi given yet), the set-up goes on to the ready trackers.
        setup.homeTpCreated()
        waitUntil("trackers ready") { setup.viewState.value is MirodorOobeViewModel.OobeState.DevicesReady }
    }

    @Test
    fun job18SkippingTheCareTeamFinishesTheSetup() {
        val setup = paired()
        nav().navigate(R.id.careTeamIntroFragment, bundleOf("list" to arrayOf<Parcelable>()))
        waitForDestination(R.id.careTeamIntroFragment)
        activity.findViewById<View>(R.id.button1).performClick()
        waitForDestination(R.id.setupCompleteFragment)
        activity.findViewById<View>(R.id.startNowKidsButton).performClick()
        idle()
        assertEquals(null, setup.deviceId)
        assertEquals(MirodorOobeViewModel.OobeState.SetupComplete, setup.viewState.value)
    }

    private fun device(id: String): Map<*, *> =
        (call("GET", "get-tracking-devices")["tracking_devices"] as List<*>).map { it as Map<*, *> }.single { it["device_id"] == id }
}
