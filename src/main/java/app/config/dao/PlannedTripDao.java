/*
 * Declares planned-trip storage per device. The methods that take a Continuation and return Object
 * are Kotlin suspend functions seen from Java, while observeByDeviceId streams results as a Flow.
 */
package app.config.dao;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import app.config.model.PlannedTripEntity;

import java.util.List;

public interface PlannedTripDao {
    Flow<List<PlannedTripEntity>> observeByDeviceId(String deviceId);

    Object getByDeviceId(String deviceId, Continuation<? super List<PlannedTripEntity>> continuation);

    Object insert(PlannedTripEntity plannedTrip, Continuation<? super Long> continuation);

    Object clearAll(Continuation<? super Unit> continuation);
}
