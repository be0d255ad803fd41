/*
 * Tests AddCommuteAlertViewModel with collaborators built from unused(), a dynamic proxy that
 * throws UnsupportedOperationException naming any called method. Each repository overrides only
 * the members this screen needs and delegates the rest to such a proxy, so reaching any other
 * member fails the test. Two trusted places, Home and School, are offered, both tied to device d1,
 * and every trip request is recorded in saved. One test presses done before any places are chosen
 * and expects a ShowError event and no save. The other loads a stored trip, switches the reminder
 * on and expects the 5 minutes shown to be saved.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Observer
import org.robolectric.RuntimeEnvironment
import app.auth2.DeviceApi
import app.config.model.AssociatedDeviceEntity
import app.datasource.TrackingDevicesDataSource
import app.location2.LocationProvider
import app.repository.CareTeamRepository
import app.repository.PlannedTripRepository
import app.repository.TrackingDeviceRepository
import app.repository.TrustedPlaceRepository
import app.repository.UserAccountRepository
import app.repository2.DeviceLocationRepository
import androidx.room.Room
import com.mirodor.app.backend.local.AppDatabase
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.app.backend.servermodels.AddOrUpdatePlannedTripRequest
import com.mirodor.app.backend.servermodels.CommuteType
import com.mirodor.app.backend.servermodels.PlannedTrip
import dispatchers.DispatcherProvider
import galrivik.model.PlaceDeviceState
import galrivik.model.TrustedPlaceWithDevicesModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import livedata.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resources.ResourceProviderImpl
import retrofit2.Response
import java.lang.reflect.Proxy

/** A commute alert without its start and arrival places is refused, and nothing is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddCommuteAlertViewModelTest {

    /** An interface whose members the screen does not reach: any call fails the test. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as T

    /**
     * Latitude is 40 plus the id, so Home sits at 41.0 and School at 42.0; both list d1, the
     * device each test selects.
     */
    private fun place(id: Long, name: String) = TrustedPlaceWithDevicesModel().apply {
        trustedPlace = TrustedPlaceEntity(trustedPlaceId = id, name = name, latitude = 40.0 + id, longitude = -3.0)
        associatedDevices = listOf(AssociatedDeviceEntity().apply { deviceId = "d1" })
    }

    private val home = place(1, "Home")
    private val school = place(2, "School")

    /** The trips the server was asked to store. */
    private val saved = mutableListOf<AddOrUpdatePlannedTripRequest>()

    /**
     * Only the places snapshot is answered, with a new list of Home and School on each call; any
     * other place member throws.
     */
    private val places = object : TrustedPlaceRepository by unused<TrustedPlaceRepository>() {
        override fun getPlacesSnapshot() = arrayListOf(home, school)
    }

    private val trips = object : PlannedTripRepository by unused<PlannedTripRepository>() {
        // Records the request and answers a successful response with no body; this list is what
        // the assertions read.
        override suspend fun addOrUpdatePlannedTrip(addOrUpdatePlannedTripRequest: AddOrUpdatePlannedTripRequest): Response<Void> {
            saved.add(addOrUpdatePlannedTripRequest)
            return Response.success(null)
        }
    }

    /**
     * Refreshing does nothing, and the member list emits a single empty list.
     */
    private val careTeam = object : CareTeamRepository by unused<CareTeamRepository>() {
        override fun refreshCareTeam() {}
        override fun getCareTeamMembers(): Flow<List<PlaceDeviceState>> = flowOf(emptyList())
    }

    /** Runs the view model's io work on the main looper, so the test sees each step in order. */
    private class MainOnly : DispatcherProvider() {
        /**
         * Only io is replaced, so io work waits on the main looper until the test idles it.
         */
        override fun io(): CoroutineDispatcher = Dispatchers.Main
    }

    private fun newModel(): AddCommuteAlertViewModel {
        val context = RuntimeEnvironment.getApplication()
        // This one proxy goes to both the data source and the view model, so any device repository
        // call from either of them throws.
        val devices = unused<TrackingDeviceRepository>()
        // The data source is not used by this screen; its start-up work runs on a stopped scope.
        val stopped = CoroutineScope(Job().apply { cancel() })
        // The location repository gets a fresh in-memory Room database and the cancelled scope;
        // the account repository and device api are throwing proxies.
        val dataSource = TrackingDevicesDataSource(
            unused<UserAccountRepository>(),
            DeviceLocationRepository(MainOnly(), Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build(), stopped),
            context, devices,
            stopped, MainOnly(), unused<DeviceApi>()
        )
        return AddCommuteAlertViewModel(
            dataSource, trips, places, ResourceProviderImpl(context), LocationProvider(context),
            careTeam, devices, MainOnly()
        )
    }

    /**
     * Registers a permanent observer before the test acts; getContentIfNotHandled yields each
     * event once, so every event is added to the list exactly once.
     */
    private fun AddCommuteAlertViewModel.recordEvents(): MutableList<AddCommuteAlertViewModel.UiEvent> {
        val seen = mutableListOf<AddCommuteAlertViewModel.UiEvent>()
        uiEvents.observeForever(Observer<Event<AddCommuteAlertViewModel.UiEvent>> { event ->
            event.getContentIfNotHandled()?.let { seen.add(it) }
        })
        return seen
    }

    @Test
    fun tripWithoutPlacesIsRefused() {
        val model = newModel()
        val events = model.recordEvents()
        model.onDeviceIdChanged("d1")
        model.fetchGalriVik()

        // No start or arrival place has been chosen, so done should be refused.
        model.onDoneClicked()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(saved.isEmpty())
        // single fails unless exactly one ShowError was emitted; other event kinds are ignored by
        // the filter.
        val error = events.filterIsInstance<AddCommuteAlertViewModel.UiEvent.ShowError>().single()
        assertEquals("Choose a start and an arrival place.", error.message)
    }

    /** A stored trip without a reminder: switched on, the reminder is saved with the 5 minutes the screen shows. */
    @Test
    fun reminderSwitchedOnIsSavedWithTheMinutesShown() {
        val model = newModel()
        model.onDeviceIdChanged("d1")
        model.onPlanTripChanged(PlannedTrip(7, 0, 0, null, "d1", null, 1, 2, null, null, 0, emptyList(), CommuteType.Driving, null))
        model.fetchGalriVik()
        // Before the reminder is switched on, the screen already shows the 5-minute default for a
        // trip that has none.
        assertEquals("5 min before arrival", model.etaText.value)

        // Switching the reminder on and pressing done must save the minutes that were shown.
        model.onEnabledChanged(true)
        model.onDoneClicked()
        shadowOf(Looper.getMainLooper()).idle()

        // single also proves that done sent exactly one trip request.
        assertEquals(5, saved.single().etaReminder)
    }
}
