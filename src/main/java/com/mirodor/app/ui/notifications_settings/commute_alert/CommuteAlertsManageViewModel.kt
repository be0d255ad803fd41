/*
 * Drives the commute alert management screen: it watches the planned trips for deviceId and the
 * places list, and on each change rebuilds the device's places and trip list under one mutex, then
 * publishes the trips through tripsState. Set deviceId before init, since both the observation and
 * updateList read it. Loading states are posted around the sharing and delete calls, and
 * HttpException failures are logged.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.PlannedTripRepository
import app.repository.TrustedPlaceRepository
import com.mirodor.app.backend.servermodels.PlannedTrip
import livedata.Event
import livedata.SingleLiveEvent
import resources.ResourceProvider
import logging.Logger
import retrofit2.HttpException
import galrivik.model.TrustedPlaceWithDevicesModel
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * View model for plannedTrip management views
 */
class CommuteAlertsManageViewModel(
    private val plannedTripRepository: PlannedTripRepository,
    private val galriVikRepository: TrustedPlaceRepository,
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {
    /**
     * The states published on tripsState, each wrapped in an Event.
     */
    sealed class UiState {
        class TripsLoadedState(val list: List<PlannedTrip>) : UiState()
        class ErrorState protected constructor() : UiState() {
            var message: String? = null
                private set
        }

        class LoadingState(val loading: Boolean) : UiState()
    }

    /**
     * Posts made from io threads arrive later on the main thread, while updateList sets the value
     * on main directly.
     */
    val tripsState = SingleLiveEvent<Event<UiState>>()

    lateinit var deviceId: String
    private var plannedTrips: List<PlannedTrip> = ArrayList()

    var tripsForDevice: List<TrustedPlaceWithDevicesModel> = ArrayList()
        private set

    // The two observations update the list one at a time, so an older read never lands last.
    private val listLock = Mutex()

    private suspend fun updateList() = listLock.withLock {
        // Keeps a place when any of its devices has this deviceId. For example, with places A
        // (devices x, y) and B (device z), deviceId y gives [A].
        tripsForDevice = galriVikRepository.getPlacesSnapshot()
            .filter { place -> place.associatedDevices.any { it.deviceId == deviceId } }

        // This local shadows the property assigned just above, so the property keeps the places
        // and this holds the trip records.
        val tripsForDevice = plannedTripRepository.getTripsForUser(deviceId)
        // A missing trip list keeps the previously loaded trips
        plannedTrips = if (tripsForDevice.isEmpty()) {
            ArrayList()
        } else {
            // Only the first record is read, and a null plannedTrip keeps the earlier list.
            tripsForDevice[0].plannedTrip ?: plannedTrips
        }

        // Set on the main thread: a posted list could be replaced by the loading state posted next.
        withContext(dispatcherProvider.main) { tripsState.value = Event(UiState.TripsLoadedState(plannedTrips)) }
    }

    /**
     * Both collectors run until viewModelScope is cancelled.
     */
    fun init() {
        viewModelScope.launch(dispatcherProvider.io) {
            // Each observation collects in a coroutine of its own, so the refresh and sharing call
            // below run while both keep watching.
            launch { plannedTripRepository.getPlannedTrips(deviceId).distinctUntilChanged().collect {
                updateList()
            } }

            launch { galriVikRepository.observePlaces().distinctUntilChanged()
                .collect {
                    updateList()
                } }

            // Places loaded here reach observePlaces, which triggers updateList.
            galriVikRepository.refreshPlaces()

            try {
                // Loading turns on before the sharing call and off after it, whether it succeeds
                // or throws HttpException.
                tripsState.postValue(Event(UiState.LoadingState(loading = true)))
                plannedTripRepository.setTripSharing(false)
                try {
                    tripsState.postValue(Event(UiState.LoadingState(loading = false)))
                } catch (exception: HttpException) {
                    Logger.d(exception)
                    tripsState.postValue(Event(UiState.LoadingState(loading = false)))
                }
            } catch (exception: HttpException) {
                Logger.d(exception)
                tripsState.postValue(Event(UiState.LoadingState(loading = false)))
            }
        }
    }

    fun onDeleteTripClicked(trip: PlannedTrip) {
        // Posted before launching so the loading state shows at once. This method does not rebuild
        // the list itself.
        tripsState.postValue(Event(UiState.LoadingState(loading = true)))

        viewModelScope.launch(dispatcherProvider.io) {
            try {
                plannedTripRepository.cancelPlannedTrip(trip.id)
            } catch (e: HttpException) {
                Logger.d(e)
            }
            // Cleared after success or a logged HttpException. Any other exception skips this
            // post.
            tripsState.postValue(Event(UiState.LoadingState(false)))
        }
    }
}
