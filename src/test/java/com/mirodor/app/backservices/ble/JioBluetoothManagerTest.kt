package com.mirodor.app.backservices.ble

import android.app.Application
import com.mirodor.app.BluetoothParts
import com.mirodor.app.LocalRule
import com.mirodor.app.devicesOf
import com.mirodor.app.mockTracker
import com.mirodor.app.runFor
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The manager keeps one connection for each tracker of the account; when the scanner finds
 * the (mock) tracker it connects it and then reports it among the connected trackers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JioBluetoothManagerTest {
    /** Delays run on the main looper, whose clock the test moves forward. */
    @get:Rule val local = LocalRule(MainScope(), mainThreadQueries = true)

    private val tracker = mockTracker()

    @Test
    fun scannedTrackerIsConnectedAndReported() {
        val ble = BluetoothParts(local, devicesOf(tracker))
        val manager = ble.manager

        assertEquals(listOf(tracker), ble.source.getTrackingDevices())
        runFor(100)
        assertTrue(manager.getConnectedDevices().isEmpty())

        ble.scanMockTracker()

        val kept = manager.getDevice("tracker-1")!!
        assertTrue(kept.isConnected)
        assertEquals(listOf("tracker-1"), manager.getConnectedDevices().map { it.deviceId })
    }
}
