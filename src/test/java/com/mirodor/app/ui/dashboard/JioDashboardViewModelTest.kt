/*
 * Runs the card-list dashboard's view model against a test backend held by BackendRule. Most
 * collaborators are made by quiet from name-to-value pairs, while the data source, Bluetooth
 * manager and ring manager are real and share the backend's API. The first test signs up a user
 * and adds a located tracker, then fetches until that tracker's location arrives. Next it moves a
 * lifecycle the model observes to STARTED, drains the main looper and reads the single card. The
 * second test attaches a presenter for an offline, unregistered card to a swipe view and reads the
 * status text in its first child.
 */
package com.mirodor.app.ui.dashboard

import android.app.Application
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.alertmanager.RingManagerImpl
import app.auth.RefreshTimeoutHandlerImpl
import app.datasource.TrackingDevicesDataSource
import app.nav.directions.ForegroundTracker
import app.repository.RemoteAlertRepository
import app.repository.TrackingDeviceRepository
import app.repository.TrustedPlaceRepository
import app.repository.UserAccountRepository
import app.settings.TransitionSpec
import com.mirodor.app.BackendRule
import com.mirodor.app.MainOnly
import com.mirodor.app.R
import com.mirodor.app.appPreferences
import com.mirodor.app.backend.servermodels.User
import com.mirodor.app.bluetoothManager
import com.mirodor.app.handlers.SurveyHandler
import com.mirodor.app.idle
import com.mirodor.app.quiet
import com.mirodor.app.tracker1
import com.mirodor.app.ui.common.TrackingDeviceViewModel
import com.mirodor.customviews.DashboardSwipeView
import config.JioEnvironmentImpl
import devices.DeviceType
import devoptions.storage.RemoteAlertManager
import featureflags.FeatureFlagHandler
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.ResourceProviderImpl

/**
 * The card list dashboard: the dashboard shows a card for each of the user's trackers,
 * where the backend last saw it and with its battery level, and stops showing its progress.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JioDashboardViewModelTest {
    /**
     * The fields below read the rule's application and scope during construction, so the rule must
     * be declared first; JUnit applies it around each test.
     */
    @get:Rule val backend = BackendRule()
    private val app = backend.app
    private val scope = backend.scope

    /**
     * This one tracker object is the answer to most of the device repository's lookups below, so
     * the repository and the data source describe the same tracker.
     */
    private val tracker = tracker1(DeviceType.MIRODOR).apply {
        deviceName = "Kid"
        registered = true
    }

    @Test
    fun theDashboardListsEachTrackerWhereItWasLastSeen() {
        val api = backend.api
        // The view model's own work runs on the main looper, which the test drains.
        val dispatchers = MainOnly()
        val user = User(null, "user-1", "Dana", false, "+15550100", null, "dana@example.org", null, false)
        val users = quiet<UserAccountRepository>("isLoggedIn" to true, "getUser" to user, "getUserDevices" to flowOf(emptyList<Any>()))
        val devices = quiet<TrackingDeviceRepository>("getDevices" to listOf(tracker), "getAllDevices" to listOf(tracker),
            "observeDevices" to flowOf(listOf(tracker)), "getDeviceLst" to flowOf(listOf(tracker)), "getSectionFlow" to flowOf(""),
            "observeSelectedDeviceId" to flowOf(""), "getDeviceById" to tracker, "getDevice" to tracker)
        val devOptions = quiet<RemoteAlertManager>("devOptionsFlow" to emptyFlow<Any>(), "bleConnectionBlockedFlow" to flowOf(false),
            "isBleFailureSimulated" to false, "isBleDisabled" to false, "isMockDarwin" to false, "isDarwinEnabled" to false,
            "isDarwinTestingEnabledForDevice" to false)
        val source = backend.dataSource(users, devices, api)
        // Checking the sign-up result makes a failed sign-up stop the test here, not later as a
        // missing card.
        assertEquals(true, backend.signUp("Dana", "dana@example.org") is ApiResult.Success)
        backend.addLocatedTracker()
        // Blocks until the data source's location stream includes tracker-1, for up to 20 seconds.
        // The model then starts with that location already known, and withTimeout throws if it
        // never arrives.
        runBlocking {
            source.fetchDevices(TrackingDevicesDataSource.RequestType.List, null)
            withTimeout(20_000) { source.observeLocations().first { list -> list.any { it.deviceId == "tracker-1" } } }
        }
        val prefs = appPreferences()
        val foreground = ForegroundTracker(app, scope)
        val manager = bluetoothManager(source, devices, users, prefs, dispatchers, api, devOptions, scope, foreground)
        val flags = quiet<FeatureFlagHandler>("getLong" to 30L)
        val remoteStates = quiet<RemoteAlertRepository>("getAlertStates" to HashMap<Any, Any>())
        // The same RingManagerImpl instance is passed to the view model below for two of its
        // constructor parameters.
        val alerts = RingManagerImpl(manager, scope, source, api, flags, quiet<TransitionSpec>("isEnabled" to false), devOptions,
            dispatchers, remoteStates)
        val model = JioDashboardViewModel(source, devices, users, RefreshTimeoutHandlerImpl(scope),
            quiet<TrustedPlaceRepository>("observePlaces" to flowOf(emptyList<Any>()), "getCachedPlaces" to emptyList<Any>()),
            quiet<app.auth.NetworkAvailabilityHandler>("availability" to flowOf(true)), quiet(), prefs, manager, quiet<SurveyHandler>("getSurveyUpdateFlow" to emptyFlow<Any>()), flags, dispatchers,
            quiet(), foreground, ResourceProviderImpl(app), alerts, alerts, devOptions, JioEnvironmentImpl(), remoteStates)

        // The dashboard screen observes the view model's lifecycle; its start asks for the list.
        val screen = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        // Adding the model as an observer and then moving to STARTED dispatches its lifecycle
        // callbacks; the idle call after that lets their main-looper work finish before the
        // asserts.
        screen.lifecycle.addObserver(model)
        screen.lifecycle.currentState = Lifecycle.State.STARTED
        idle()

        // single() throws on zero cards or more than one, so exactly one card is required; the !!
        // throws if devices was never set.
        val card = model.devices.value!!.single()
        assertEquals("tracker-1", card.displayName)
        assertEquals(52.52, card.latitude, 1e-9)
        assertEquals(13.40, card.longitude, 1e-9)
        assertEquals(64, card.batteryLevel)
        assertEquals(false, model.showProgress.value)
    }

    @Test
    fun aCardWhosePullDownOffersNoModesShowsItsStatusThere() {
        // The card of a tracker not yet registered, while the phone is offline: no modes to switch between.
        val card = TrackingDeviceViewModel(false).apply { resources = ResourceProviderImpl(app) }
        val swipe = DashboardSwipeView(app)
        swipe.switchAdapter = DashboardSwipePresenter(card)
        // The status view is looked up only after the adapter is set; the test expects the first
        // child of the first child to be the status text.
        val status = (swipe.getChildAt(0) as ViewGroup).getChildAt(0) as TextView
        assertEquals(app.getString(R.string.swipe_status_no_internet), status.text.toString())
    }
}
