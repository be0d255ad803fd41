package com.mirodor.app.ui.wifi_setup

import android.app.Application
import app.location2.LocationProvider
import app.repository.ReminderRepository
import app.repository.TrustedPlaceRepository
import app.wifi.BitWifiManager
import com.mirodor.app.BluetoothParts
import com.mirodor.app.LocalRule
import com.mirodor.app.R
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.devicesOf
import com.mirodor.app.mockTracker
import com.mirodor.app.quiet
import com.mirodor.app.runFor
import dispatchers.DispatcherProvider
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.ResourceProviderImpl

/**
 * Job 19: the tracker is sent the Wi-Fi credentials and reports how joining the network goes.
 * The mock tracker accepts the credentials, then fails to join: the screen asks for the password
 * again instead of timing out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WifiConnectViewModelTest {
    @get:Rule val local = LocalRule(MainScope(), mainThreadQueries = true)
    private val app = local.app

    private val tracker = mockTracker("8901260000000000001")

    /** The manager with the mock tracker connected, as after the app's start. */
    private fun connectedManager(): JioBluetoothManager {
        val ble = BluetoothParts(local, devicesOf(tracker))
        // The trackers of the account are loaded, as at the app's start.
        ble.source.getTrackingDevices()
        runFor(100)
        ble.scanMockTracker()
        return ble.manager
    }

    @Test
    fun trackerThatCannotJoinAsksForThePasswordAgain() {
        val manager = connectedManager()
        val model = WifiConnectViewModel(quiet<TrustedPlaceRepository>(), quiet<ReminderRepository>(), ResourceProviderImpl(app),
            manager, LocationProvider(app), quiet<BitWifiManager>(), DispatcherProvider(), quiet())

        model.startSetup("tracker-1", 12L, WifiAPModel("HomeNet", "2", 2412, -50, false), "secret-pw")
        assertEquals(true, model.connectingStateLive.value)
        runFor(10_000)

        // Status 1: the tracker took the credentials; then 2 (joining) and 5 (failed).
        assertEquals(R.drawable.custom_checkbox, model.step1IconLive.value)
        assertEquals(false, model.connectingStateLive.value)
        assertEquals(true, model.retryEventLive.value)
        assertNull(model.timeoutEventLive.value)
    }
}
