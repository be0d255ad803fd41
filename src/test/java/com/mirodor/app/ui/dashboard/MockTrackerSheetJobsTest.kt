package com.mirodor.app.ui.dashboard

import adapter.CallAdapterFactory
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.auth2.DeviceApi
import app.auth2.MockDarwinInterceptor
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.ActivateAlertRequest
import com.mirodor.app.backend.servermodels.BleConnectedDevice
import com.mirodor.app.backend.servermodels.DisableAlertRequest
import com.mirodor.app.backend.servermodels.PublishLocationRequest
import com.mirodor.app.backend.servermodels.TrackingDevicesLocation
import app.messaging.JioPushNotificationHandler
import com.mirodor.app.quiet
import com.mirodor.app.withFramesOnTheClock
import com.google.firebase.auth.FirebaseAuth
import com.squareup.moshi.Moshi
import devices.DeviceType
import devoptions.storage.RemoteAlertManager
import devoptions.storage.RemoteAlertManager.AlertContext
import featureflags.FeatureFlagHandler
import dispatchers.DispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import messaging.BrazeMessenger
import messaging.PushRouter
import network.ApiResult
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Developer options from the app's start: the dashboard's debug command opens the mock tracker's sheet, whose menu lists every
 * state the mock tracker can report; the state picked and the network-failure switch are kept in the developer
 * options (the app's RemoteAlertManager, which the mock tracker's interceptor reads) and the sheet shows them.
 * With the mock tracker on, its interceptor answers the mock tracker's ring and its stop itself (the backend doesn't
 * know the tracker), and a phone's location report that lists it goes to the backend without it.
 */
class MockTrackerSheetJobsTest : DashboardJobs() {

    /** The semantics nodes of every window shown now (the sheet's dialog and its menu's popup are windows of their own). */
    private fun shownNodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        return windows.filterIsInstance<View>().mapNotNull { find(it) { view -> view is ViewRootForTest } as ViewRootForTest? }
            .flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun clickable(text: String): SemanticsNode? = shownNodes().firstOrNull { node ->
        node.config.contains(SemanticsActions.OnClick) && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
    }

    private fun switches(): List<SemanticsNode> = shownNodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }

    @Test
    fun theMockTrackersStateAndFailureSwitchArePickedOnItsSheet() {
        signedInWithTracker()
        launchWithPermissions()
        val model = dashboard()

        // The sheet's menu, once open, polls its place on screen every frame, and Robolectric answers each frame at
        // once, so the looper would never run dry: frames go only as the clock moves.
        withFramesOnTheClock {
            model.onDebugCommand("mock_darwin")
            waitForDestination(R.id.mockDarwinDeviceDialogFragment)
            val storage = (fragment() as MockDarwinDeviceDialogFragment).developerOptionsStorage
            // The state field takes the sheet window's first focus here (Robolectric's windows are not in touch
            // mode), which opens its menu as a tap on it does: every state is offered.
            waitUntil("the sheet's states") { AlertContext.values().all { clickable(it.name) != null } }
            clickable(AlertContext.RESERVE_MODE.name)!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitUntil("the state kept and shown") {
                storage.mockDarwinDeviceLocationState == AlertContext.RESERVE_MODE && shownNodes().any { node ->
                    node.config.getOrNull(SemanticsProperties.EditableText)?.text == AlertContext.RESERVE_MODE.name
                }
            }

            // The first switch makes the mock tracker's network ring and light calls fail.
            assertEquals(false, storage.isMockDarwinDeviceFailNetworkAlertCalls)
            switches().first().config[SemanticsActions.OnClick].action!!.invoke()
            waitUntil("the network failure kept and shown") {
                storage.isMockDarwinDeviceFailNetworkAlertCalls &&
                    switches().first().config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On
            }
            assertEquals(false, storage.isMockDarwinDeviceFailBleAlertCalls)
        }
    }

    /**
     * The app's mock tracker interceptor in front of the backend, as the app puts it when the mock tracker is on; the
     * mock tracker's later state reports (its background work) are held back.
     */
    private fun apiWithTheMockTracker(): DeviceApi {
        val app = RuntimeEnvironment.getApplication()
        val noFlags = quiet<FeatureFlagHandler>("isEnabled" to false)
        val pushes = PushRouter(app, noFlags, BrazeMessenger(app), dagger.Lazy<JioPushNotificationHandler> { error("no push") })
        val heldBack = object : DispatcherProvider() {
            override fun io(): CoroutineDispatcher = object : CoroutineDispatcher() {
                override fun dispatch(context: CoroutineContext, block: Runnable) = Unit
            }
        }
        val mock = MockDarwinInterceptor(Moshi.Builder().build(), app, heldBack, quiet<RemoteAlertManager>("isEnabled" to false, "isBlocked" to false),
            CoroutineScope(heldBack.io()), noFlags, pushes)
        return Retrofit.Builder()
            .baseUrl(backend().baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()).asLenient())
            .addCallAdapterFactory(CallAdapterFactory())
            .client(OkHttpClient.Builder().addInterceptor(mock).addInterceptor { chain ->
                // The signed-in user's ID token, as the app's header interceptor adds it behind the mock tracker's
                val token = FirebaseAuth.getInstance().currentUser?.getIdToken(false)?.result?.token
                chain.proceed(chain.request().newBuilder().apply { if (token != null) header("Authorization", "Bearer $token") }.build())
            }.build())
            .build()
            .create(DeviceApi::class.java)
    }

    @Test
    fun theMockTrackersRingAndItsStopAreAnsweredByTheApp() {
        val api = apiWithTheMockTracker()
        runBlocking {
            val ring = api.activateAlert(MockDarwinInterceptor.DEVICE_ID, ActivateAlertRequest(1, 30, false, null, "RING"))
            assertTrue(ring.toString(), ring is ApiResult.Success<*>)
            val stop = api.disableAlert(MockDarwinInterceptor.DEVICE_ID, DisableAlertRequest(false, "RING"))
            assertTrue(stop.toString(), stop is ApiResult.Success<*>)
        }
    }

    @Test
    fun aPhonesLocationWithARealTrackerAndTheMockTrackerReachesTheBackendWithoutTheMock() {
        signedInWithTracker()
        val near = { id: String -> BleConnectedDevice(id, "64", null, null, null, null, false) }
        runBlocking {
            val sent = apiWithTheMockTracker().publishLocation(PublishLocationRequest("phone-1", "80", 52.52, 13.40, 8f, "",
                DeviceType.PHONE, System.currentTimeMillis(), listOf(near("tracker-1"), near(MockDarwinInterceptor.DEVICE_ID)), null))
            assertTrue(sent.toString(), sent is ApiResult.Success<*>)
        }
        assertEquals(1, backend().locations("tracker-1").size)
        assertEquals(0, backend().locations(MockDarwinInterceptor.DEVICE_ID).size)
    }

    @Test
    fun devicesLocationsAskedWithNoQueryComeBackWithTheMockTracker() {
        signedInWithTracker()
        val all = runBlocking { apiWithTheMockTracker().getDevicesLocation(null, null) }
        assertTrue(all.toString(), ((all as? ApiResult.Success<*>)?.data as TrackingDevicesLocation?)
            ?.devices.orEmpty().any { it.deviceId == MockDarwinInterceptor.DEVICE_ID })
    }
}
