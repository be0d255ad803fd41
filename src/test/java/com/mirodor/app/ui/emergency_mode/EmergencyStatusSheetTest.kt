package com.mirodor.app.ui.emergency_mode

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import analytics.AnalyticsHandler
import app.repository.UserAccountRepository
import com.mirodor.app.BackendRule
import com.mirodor.app.appPreferences
import com.mirodor.app.backend.servermodels.Status
import com.mirodor.app.backend.servermodels.User
import com.mirodor.app.devicesOf
import com.mirodor.app.idle
import com.mirodor.app.quiet
import com.mirodor.app.tracker1
import com.mirodor.app.ui.dashboard.EmergencyModeViewModel
import com.mirodor.customviews.emergency_slider.SwipeToSOSView
import devices.DeviceType
import dispatchers.DispatcherProvider
import java.lang.reflect.Proxy
import network.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.ResourceProviderImpl

/**
 * Job 57: the emergency sheet's slider turns emergency mode on for the chosen tracker through the
 * backend stand-in, and sliding it back turns it off again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmergencyStatusSheetTest {
    @get:Rule val backend = BackendRule()
    private var signedIn: User? = null

    private val devices = devicesOf(tracker1(DeviceType.MIRODOR))

    private val users = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAccountRepository::class.java)) { _, method, _ ->
        if (method.name == "getUser") signedIn else null
    } as UserAccountRepository

    @Test
    fun slidingTheSheetActivatesThenCancelsEmergencyMode() {
        val app = backend.app
        assertTrue(backend.signUp("Dana", "dana@example.org") is ApiResult.Success)
        backend.addLocatedTracker()
        signedIn = User(null, backend.auth.currentUser!!.uid, "Dana", false, "+15550100", null, "dana@example.org", null, false)
        val dispatchers = DispatcherProvider()
        val source = backend.dataSource(users, devices, backend.api, dispatchers)
        val prefs = appPreferences()
        val model = EmergencyModeViewModel(source, devices, users, dispatchers, prefs, backend.api, quiet<AnalyticsHandler>(),
            ResourceProviderImpl(app), backend.scope)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { EmergencyStatusOneMapBottomSheetKt.EmergencyStatusOneMapBottomSheet(model, currentComposer, 0) }
        idle()
        model.emergencyModeButtonClicked("tracker-1", false)

        // A completed swipe to the end asks the server to turn emergency mode on for the tracker.
        slider(activity).listener!!.onSosTriggered()
        awaitUntil { source.getDeviceLocation("tracker-1")?.emergencyMode?.status == Status.ACTIVATED }
        awaitUntil { model.state.value == EmergencyModeViewModel.EmergencyState.ACTIVATED }

        // Sliding back to the start cancels it again.
        slider(activity).listener!!.onSosCancelled()
        awaitUntil { model.state.value == EmergencyModeViewModel.EmergencyState.DEACTIVATED }
        assertEquals(false, prefs.isEmergencyModeActivated())
    }

    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idle()
        }
    }

    private fun slider(activity: ComponentActivity): SwipeToSOSView =
        find(activity.findViewById(android.R.id.content), SwipeToSOSView::class.java)!!

    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }
}
