package app.config.dao;

import app.config.model.PlannedTripEntity;

import java.util.List;

/**
 * Planned trips per device. The methods that take a continuation return Object rather than the
 * result type.
 */
public interface PlannedTripDao {
    kz.f_2<List<PlannedTripEntity>> observeByDeviceId(String deviceId);

    Object getByDeviceId(String deviceId, oy.d_2<? super List<PlannedTripEntity>> continuation);

    Object insert(PlannedTripEntity plannedTrip, oy.d_2<? super Long> continuation);

    Object clearAll(oy.d_2<? super jy.c0_2> continuation);
}
