package app.alertmanager

import android.app.Application
import app.repository.RemoteAlertRepository
import app.settings.TransitionSpec
import bleconnection.FindMeState
import com.mirodor.app.BluetoothParts
import com.mirodor.app.LocalRule
import com.mirodor.app.MainOnly
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.devicesOf
import com.mirodor.app.mockTracker
import com.mirodor.app.quiet
import com.mirodor.app.runFor
import featureflags.FeatureFlagHandler
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Ringing a connected (mock) tracker from the ring manager sends the ring command, the
 * alert shows as delivered, and a second toggle stops it; the alert command path is acknowledged
 * by the tracker and cleared again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RingManagerImplTest {
    @get:Rule val local = LocalRule(MainScope(), mainThreadQueries = true)

    private val tracker = mockTracker()

    private lateinit var manager: JioBluetoothManager

    /** A ring manager over a Bluetooth manager that has connected the scanned mock tracker. */
    private fun ringManager(): RingManagerImpl {
        val ble = BluetoothParts(local, devicesOf(tracker))
        manager = ble.manager
        runFor(100)
        ble.scanMockTracker()
        assertTrue(manager.getDevice("tracker-1")!!.isConnected)

        val flags = quiet<FeatureFlagHandler>("getLong" to 30L)
        val remoteStates = quiet<RemoteAlertRepository>("getAlertStates" to HashMap<Any, Any>())
        // The manager's background work runs on the main looper, whose clock the test moves.
        return RingManagerImpl(manager, local.scope, ble.source, ble.api, flags, quiet<TransitionSpec>("isEnabled" to false),
            ble.devOptions, MainOnly(), remoteStates)
    }

    @Test
    fun togglingRingsTheTrackerAndStopsIt() {
        val ring = ringManager()
        ring.getAlertStates()["tracker-1"] = AlertManager.AlertState.Disabled(0)

        assertEquals(AlertManager.AlertAction.Activate, ring.toggleAlert("tracker-1"))
        runFor(2_000)
        assertTrue(ring.getAlertStates()["tracker-1"] is AlertManager.AlertState.Delivered)
        assertEquals(FindMeState.Started, manager.getDevice("tracker-1")!!.connectionState)

        assertEquals(AlertManager.AlertAction.Disable, ring.toggleAlert("tracker-1"))
        runFor(2_000)
        assertTrue(ring.getAlertStates()["tracker-1"] is AlertManager.AlertState.Disabled)
        assertEquals(FindMeState.Stopped, manager.getDevice("tracker-1")!!.connectionState)
    }

    @Test
    fun alertCommandIsAcknowledgedAndCleared() {
        val ring = ringManager()
        val device = manager.getDevice("tracker-1")

        ring.activateAlert(device, "tracker-1", 30)
        runFor(5_000)
        assertTrue(ring.getAlertStates()["tracker-1"] is AlertManager.AlertState.Delivered)

        ring.disableAlert(device, "tracker-1")
        runFor(5_000)
        assertTrue(ring.getAlertStates()["tracker-1"] is AlertManager.AlertState.Disabled)
    }
}
