package com.mirodor.app.ui.dashboard

import adapter.CallAdapterFactory
import analytics.AnalyticsHandler
import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.room.Room
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.repository.CareTeamRepositoryImpl
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.CreateCareTeamRequest
import app.alertmanager.RingManagerImpl
import app.auth.NotificationHelper
import app.auth.RefreshTimeoutHandlerImpl
import app.auth2.DeviceApi
import app.datasource.TrackingDevicesDataSource
import app.nav.directions.ForegroundTracker
import app.network.BackendUrl
import app.repository.RemoteAlertRepository
import app.repository.TrackingDeviceRepository
import app.repository.TrustedPlaceRepository
import app.repository.UserAccountRepository
import app.repository2.DeviceLocationRepository
import app.settings.AppPreferences
import app.settings.TransitionSpec
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.AuthProjectStandIn
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.backend.local.AppDatabase
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import com.mirodor.app.backend.servermodels.AddEditMirodorRequest
import com.mirodor.app.backend.servermodels.Gender
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.backend.servermodels.PublishLocationRequest
import com.mirodor.app.backend.servermodels.RegisterUserAccountRequest
import com.mirodor.app.backend.servermodels.User
import com.mirodor.app.backservices.ble.BleNightModeManager
import com.mirodor.app.backservices.ble.JioBluetoothManager
import com.mirodor.app.backservices.ble.scanner.BleScanner
import com.mirodor.app.handlers.SurveyHandler
import com.mirodor.app.handlers.location.MyLocationHandlerOneMap
import com.mirodor.app.ui.OneMapBitmapCache
import com.mirodor.app.ui.permissions.WifiScanGate
import com.squareup.moshi.Moshi
import config.JioEnvironmentImpl
import devices.DeviceType
import devoptions.storage.RemoteAlertManager
import dispatchers.DispatcherProvider
import featureflags.FeatureFlagHandler
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.AccountRole
import network.ApiResult
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import resources.ResourceProviderImpl
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.BackendServer

/**
 * The one-map dashboard screen (the composable OneMapDashboardFragment shows) against the stub
 * backend. Job 23: each of the user's trackers is on the map where the backend last saw it, with the
 * circle of that position's accuracy, and live mode opens for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OneMapDashboardScreenTest {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    private val auth = FirebaseAuth.getInstance()
    private lateinit var server: BackendServer

    private val tracker = TrackingDeviceEntity().apply {
        deviceId = "tracker-1"
        deviceName = "Kid"
        deviceType = DeviceType.MIRODOR
        accountRole = AccountRole.ADMIN
        registered = true
    }

    private inline fun <reified T> quiet(vararg answers: Pair<String, Any?>): T {
        val byName = answers.toMap()
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            byName[method.name]
        } as T
    }

    @After
    fun tearDown() {
        scope.cancel()
        db.openHelper.writableDatabase // lets an open still running in the background finish: closing during it deadlocks
        db.close()
        server.stop()
        System.clearProperty(BackendUrl.PROPERTY)
        AuthProjectStandIn.reset()
    }

    private lateinit var api: DeviceApi
    private val dispatchers = object : DispatcherProvider() {
        override fun io(): CoroutineDispatcher = Dispatchers.Main
        override fun default(): CoroutineDispatcher = Dispatchers.Main
    }

    private fun startServer() {
        AuthProjectStandIn.reset()
        server = BackendServer.startForApp()
        val bearer = Interceptor { chain ->
            val request = chain.request().newBuilder()
            auth.currentUser?.let { request.addHeader("authorization", "Bearer " + Tasks.await(it.getIdToken(false)).token) }
            chain.proceed(request.build())
        }
        api = Retrofit.Builder()
            .baseUrl(BackendUrl.resolve("https://backend.service.example/"))
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()).asLenient())
            .addCallAdapterFactory(CallAdapterFactory())
            .client(OkHttpClient.Builder().addInterceptor(bearer).build())
            .build()
            .create(DeviceApi::class.java)
    }

    private fun signUp(email: String, name: String, phone: String) = runBlocking {
        auth.createUserWithEmailAndPassword(email, "secret-pass").result
        assertEquals(true, api.registerUserAccount(RegisterUserAccountRequest(name, email, phone, null, null,
            "phone-1", "Android", "en", "UTC", null)) is ApiResult.Success)
    }

    private fun registerTracker() = runBlocking {
        assertEquals(true, api.registerMirodor(AddEditMirodorRequest("tracker-1", "Kid", "", Gender.GIRL, 0L, "",
            ProfileType.CHILD, false)) is ApiResult.Success)
        assertEquals(true, api.publishLocation(PublishLocationRequest("tracker-1", "64", 52.52, 13.40, 8f, "",
            DeviceType.MIRODOR, System.currentTimeMillis(), null, null)) is ApiResult.Success)
    }

    /** Navigation the screen asked for, as (where, device id). */
    private val navigations = ArrayList<Pair<String, String>>()

    /** The dashboard screen for the signed-in user whose device list is [entity], as the fragment composes it. */
    private fun openScreen(entity: TrackingDeviceEntity, user: User): Pair<OneMapDashboardViewModel, ComponentActivity> {
        val users = quiet<UserAccountRepository>("isLoggedIn" to true, "getUser" to user)
        val devices = quiet<TrackingDeviceRepository>("getDevices" to listOf(entity), "observeDevices" to flowOf(listOf(entity)),
            "observeSelectedDeviceId" to flowOf(""), "getDeviceById" to entity)
        val devOptions = quiet<RemoteAlertManager>("devOptionsFlow" to emptyFlow<Any>(), "bleConnectionBlockedFlow" to flowOf(false),
            "isBleFailureSimulated" to false, "isBleDisabled" to false, "isMockDarwin" to false)
        val source = TrackingDevicesDataSource(users, DeviceLocationRepository(DispatcherProvider(), db, scope), app, devices, scope,
            DispatcherProvider(), api)
        runBlocking {
            source.fetchDevices(TrackingDevicesDataSource.RequestType.List, null)
            if (entity.deviceType != DeviceType.INVITATION) {
                withTimeout(10_000) { source.observeLocations().first { list -> list.any { it.deviceId == "tracker-1" } } }
            }
        }
        val prefs = AppPreferences(app, Moshi.Builder().build(),
            app.getSharedPreferences("prefs", Context.MODE_PRIVATE), app.getSharedPreferences("follow_me", Context.MODE_PRIVATE))
        val foreground = ForegroundTracker(app, scope)
        val manager = JioBluetoothManager(app, source, devices, users, NotificationHelper(app), quiet(), prefs, quiet(),
            quiet(), quiet(), BleNightModeManager(app), quiet(), foreground, dispatchers, api,
            BleScanner(devices, foreground, app, devOptions, scope, users), devOptions, scope, quiet(), quiet())
        val flags = quiet<FeatureFlagHandler>("getLong" to 30L)
        val remoteStates = quiet<RemoteAlertRepository>("getAlertStates" to HashMap<Any, Any>())
        val alerts = RingManagerImpl(manager, scope, source, api, flags, quiet<TransitionSpec>("isEnabled" to false), devOptions,
            dispatchers, remoteStates)
        val model = OneMapDashboardViewModel(source, devices, users, RefreshTimeoutHandlerImpl(scope),
            quiet<TrustedPlaceRepository>("observePlaces" to flowOf(emptyList<Any>()), "getGalriVik" to ArrayList<Any>()),
            quiet<app.auth.NetworkAvailabilityHandler>("isNetworkAvailable" to MutableStateFlow(true)), quiet(), prefs, manager,
            quiet<SurveyHandler>("getSurveyViewModelFlow" to emptyFlow<Any>()), flags, dispatchers, quiet(), foreground, devOptions,
            ResourceProviderImpl(app), JioEnvironmentImpl(), CareTeamRepositoryImpl(api, db.trackerDao(), scope, dispatchers),
            quiet(), alerts, alerts, remoteStates,
            MyLocationHandlerOneMap(app, users, foreground, manager, LocationServices.getFusedLocationProviderClient(app)),
            WifiScanGate(app, app.getSystemService(WifiManager::class.java), prefs, quiet()), null)
        val emergency = EmergencyModeViewModel(source, devices, users, DispatcherProvider(), prefs, api, quiet<AnalyticsHandler>(),
            ResourceProviderImpl(app), scope)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            OneMapDashboard(model, emergency, OneMapBitmapCache(app, scope), { deviceId, _ -> navigations.add("live mode" to deviceId) },
                {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, { _, _, _ -> },
                { deviceId, _, _ -> navigations.add("care-team notifications" to deviceId) }, {}, {})
        }
        // The view model's reload runs after its debounce; the screen then seeds and draws the cards and markers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return model to activity
    }

    @Test
    fun theMapShowsTheTrackerWhereItWasLastSeen() {
        startServer()
        signUp("dana@example.org", "Dana", "+15550100")
        registerTracker()
        val (model, activity) = openScreen(tracker, User(null, "user-1", "Dana", false, "+15550100", null, "dana@example.org", null, false))

        val map = map(activity)
        val marker = map.markers.single { it.isVisible }
        assertEquals(52.52, marker.position.latitude, 1e-9)
        assertEquals(13.40, marker.position.longitude, 1e-9)
        assertEquals(8.0, map.circles.single().radius, 0.01)
        assertNotNull(marker.icon)

        // Switching the tracker's live mode on from its card takes the screen to live mode for it.
        model.onLiveModeToggled(model.devicesView.value.single(), true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("live mode" to "tracker-1"), navigations)
    }

    /** Job 24: a care-team invitation shows as a card; accepting it joins the tracker's care team on the backend. */
    @Test
    fun acceptingAnInvitationJoinsTheCareTeam() {
        startServer()
        signUp("alex@example.org", "Alex", "+15550100")
        registerTracker()
        runBlocking {
            assertEquals(true, api.createCareTeam(CreateCareTeamRequest("+15550111", listOf("tracker-1"))) is ApiResult.Success)
        }
        auth.signOut()
        signUp("dana@example.org", "Dana", "+15550111")
        val invitation = TrackingDeviceEntity().apply {
            deviceId = "tracker-1"
            deviceName = "Kid"
            deviceType = DeviceType.INVITATION
            accountRole = AccountRole.WATCHER
            inviterUserName = "Alex"
            registered = true
        }
        val (_, activity) = openScreen(invitation, User(null, auth.currentUser!!.uid, "Dana", false, "+15550111", null,
            "dana@example.org", null, false))

        click(activity, app.getString(R.string.care_team_invite_accept))
        val end = System.currentTimeMillis() + 10_000
        while (navigations.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The screen goes on to the care-team notification setup for the tracker ...
        assertEquals(listOf("care-team notifications" to "tracker-1"), navigations)
        // ... and the backend now lists it among the trackers Dana watches.
        val linked = runBlocking { api.getTrackingDevices(false, true, "") }
        assertEquals(listOf("tracker-1"), (linked as ApiResult.Success).value.trackingDevices.map { it.deviceId })
    }

    /** An invitation the backend no longer holds can't be accepted: the screen says so and stays. */
    @Test
    fun acceptingAWithdrawnInvitationShowsTheError() {
        startServer()
        signUp("dana@example.org", "Dana", "+15550111")
        val invitation = TrackingDeviceEntity().apply {
            deviceId = "tracker-1"
            deviceName = "Kid"
            deviceType = DeviceType.INVITATION
            accountRole = AccountRole.WATCHER
            registered = true
        }
        val (model, activity) = openScreen(invitation, User(null, auth.currentUser!!.uid, "Dana", false, "+15550111", null,
            "dana@example.org", null, false))

        click(activity, app.getString(R.string.care_team_invite_accept))
        val end = System.currentTimeMillis() + 10_000
        while (model.uiState.value.message == DashboardError.NONE && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(DashboardError.CARE_TEAM_INVITE_ERROR, model.uiState.value.message)
        assertEquals(true, texts(activity).contains(app.getString(R.string.error_care_team_invite)))
        assertEquals(emptyList<Pair<String, String>>(), navigations)
    }

    private fun texts(activity: ComponentActivity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        // The error dialog is a window of its own.
        val roots = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.window?.decorView)
        return roots.flatMap { root ->
            val owner = findView(root) { it is ViewRootForTest } as ViewRootForTest? ?: return@flatMap emptyList<String>()
            nodes(owner.semanticsOwner.rootSemanticsNode).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }
        }
    }

    /** Clicks the clickable node of the screen that shows [label]. */
    private fun click(activity: ComponentActivity, label: String) {
        val root = findView(activity.findViewById(android.R.id.content)) { it is ViewRootForTest } as ViewRootForTest
        val node = nodes(root.semanticsOwner.rootSemanticsNode).single { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true &&
                node.config.contains(SemanticsActions.OnClick)
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun findView(view: View, predicate: (View) -> Boolean): View? {
        if (predicate(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), predicate)?.let { return it }
        return null
    }

    private fun map(activity: ComponentActivity): GoogleMap {
        val view = find(activity.findViewById(android.R.id.content), MapView::class.java)!!
        var map: GoogleMap? = null
        view.getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        return map!!
    }

    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }
}
