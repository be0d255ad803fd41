/*
 * Declares a suspend notifications toggle answering with a kotlin Result of Boolean, and a
 * per-device Flow of DeviceActivityEntity lists.
 */
package app.repository;

import java.util.List;

import app.config.model.DeviceActivityEntity;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface DeviceSettingsRepository {

    Object setNotificationsEnabled(boolean enabled, Continuation<? super Result<Boolean>> continuation);

    Flow<List<DeviceActivityEntity>> getLocationHistory(String deviceId);
}
