/*
 * Declares planned-trip calls. Cancel and add-or-update return the raw Retrofit Response, and trip
 * sharing is a suspend toggle. A device's trips come either as a one-time list or, after
 * suspending, as a Flow of lists.
 */
package app.repository;

import com.mirodor.app.backend.servermodels.AddOrUpdatePlannedTripRequest;

import java.util.List;

import app.config.model.PlannedTripEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import retrofit2.Response;

public interface PlannedTripRepository {
    /**
     * Response<Void> carries status and headers but no body.
     */
    Object cancelPlannedTrip(long tripId, Continuation<? super Response<Void>> continuation);

    Object setTripSharing(boolean enabled, Continuation<? super Unit> continuation);

    Object addOrUpdatePlannedTrip(AddOrUpdatePlannedTripRequest addOrUpdatePlannedTripRequest, Continuation<? super Response<Void>> continuation);

    Object getTripsForUser(String deviceId, Continuation<? super List<PlannedTripEntity>> continuation);

    /**
     * Suspends only to obtain the Flow. The lookup is keyed by device id here, as in
     * getTripsForUser.
     */
    Object getPlannedTrips(String deviceId, Continuation<? super Flow<? extends List<PlannedTripEntity>>> continuation);
}
