/*
 * Declares a suspend call that sends a device's battery percentage and charging flag and answers
 * with a Result of Boolean, plus a per-device status Flow.
 */
package app.repository;

import app.config.model.LocationHistoryEntity;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface DeviceStatusRepository {

    Object updateBatteryLevel(
            String deviceId,
            int batteryPercentage,
            boolean isCharging,
            Continuation<? super Result<Boolean>> continuation
    );

    Flow<LocationHistoryEntity> getDeviceStatus(String deviceId);
}
