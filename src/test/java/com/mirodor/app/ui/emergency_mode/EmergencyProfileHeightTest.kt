package com.mirodor.app.ui.emergency_mode

import analytics.AnalyticsHandler
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.auth2.DeviceApi
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import app.settings.AppPreferences
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.squareup.moshi.Moshi
import devices.DeviceType
import dispatchers.DispatcherProvider
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resources.ResourceProviderImpl

/** Job 58: a stored height of 8 ft 2 in reloads with the inch menu of 8 ft (0 to 4 in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmergencyProfileHeightTest {
    private val tracker = TrackingDeviceEntity().apply {
        deviceId = "tracker-1"
        deviceType = DeviceType.MIRODOR
        height = 98
    }

    private val devices = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingDeviceRepository::class.java)) { _, method, args ->
        when (method.name) {
            "getDeviceById" -> tracker.takeIf { it.deviceId == args[0] }
            "hasFeature" -> false
            else -> null
        }
    } as TrackingDeviceRepository

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun storedHeightKeepsTheInchesOfItsFeet() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = AppPreferences(app, Moshi.Builder().build(), app.getSharedPreferences("prefs", 0), app.getSharedPreferences("follow_me", 0))
        val model = EmergencyProfileViewModel(devices, unused<DeviceApi>(), DispatcherProvider(), unused<UserAccountRepository>(),
            unused<AnalyticsHandler>(), ResourceProviderImpl(app), prefs, SavedStateHandle(mapOf("deviceId" to "tracker-1")))

        model.loadDevice()

        assertEquals("8ft", model.heightFt.value)
        assertEquals("2in", model.heightIn.value)
        assertEquals(listOf("0in", "1in", "2in", "3in", "4in"), model.getHeightInList().value)
        assertEquals(98, model.getHeightTotalInches())
    }
}
