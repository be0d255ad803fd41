package com.mirodor.app.ui.emergency_mode

import analytics.AnalyticsHandler
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resources.ResourceProviderImpl

/**
 * The emergency profile form lists each medication the user adds, and the row's close icon
 * removes it from the profile again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmergencyProfileViewTest {
    private val tracker = TrackingDeviceEntity().apply {
        deviceId = "tracker-1"
        deviceType = DeviceType.MIRODOR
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

    private fun model(): EmergencyProfileViewModel {
        val app = RuntimeEnvironment.getApplication()
        val prefs = AppPreferences(app, Moshi.Builder().build(), app.getSharedPreferences("prefs", 0), app.getSharedPreferences("follow_me", 0))
        return EmergencyProfileViewModel(devices, unused<DeviceApi>(), DispatcherProvider(), unused<UserAccountRepository>(),
            unused<AnalyticsHandler>(), ResourceProviderImpl(app), prefs, SavedStateHandle(mapOf("deviceId" to "tracker-1")))
    }

    /** A stored height of 8 ft 2 in reloads with the inch menu of 8 ft (0 to 4 in). */
    @Test
    fun storedHeightKeepsTheInchesOfItsFeet() {
        tracker.height = 98
        val model = model()

        model.loadDevice()

        assertEquals("8ft", model.heightFt.value)
        assertEquals("2in", model.heightIn.value)
        assertEquals(listOf("0in", "1in", "2in", "3in", "4in"), model.getHeightInList().value)
        assertEquals(98, model.getHeightTotalInches())
    }

    @Test
    fun addedMedicationIsListedAndCanBeRemoved() {
        val model = model()

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { EmergencyProfileView(model) }
        idle()
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        assertFalse(texts(root).contains("Ibuprofen"))

        model.addMedication("Ibuprofen")
        idle()
        assertTrue(texts(root).toString(), texts(root).contains("Ibuprofen"))

        // The row's close icon hands the item back to the view model.
        nodes(root).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Remove Ibuprofen") == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertEquals(emptyList<String>(), model.medicationsList.value)
        assertFalse(texts(root).contains("Ibuprofen"))
    }

    // Frames are posted a frame's time ahead: let the main looper's clock run past a few of them.
    // State written outside a composition reaches it once the global snapshot's changes are applied
    // (Compose's test rule does the same); an earlier test's composition may have left no one to do it.
    private fun idle() = repeat(5) {
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    }

    private fun nodes(root: ViewRootForTest): List<SemanticsNode> =
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)

    private fun texts(root: ViewRootForTest): List<String> =
        nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }.flatten().map { it.text }
}
