package app.repository;

import entities.DeviceStatusEntity;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface DeviceStatusRepository {

    /**
     * A failed update comes back as a failed kotlin.Result rather than as a thrown exception.
     */
    Object updateBatteryLevel(
            String deviceId,
            int batteryPercentage,
            boolean isCharging,
            Continuation<? super Result<Boolean>> continuation
    );

    Flow<DeviceStatusEntity> getDeviceStatus(String deviceId);
}
