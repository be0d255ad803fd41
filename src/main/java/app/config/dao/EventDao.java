/*
 * Declares reading events as a Flow or for one device, and inserting one event that returns a
 * long.
 */
package app.config.dao;

import app.config.model.DeviceConfigurationEntity;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface EventDao {
    Flow<List<DeviceConfigurationEntity>> observeEvents();

    List<DeviceConfigurationEntity> getEventsForDevice(String deviceId);

    long insertEvent(DeviceConfigurationEntity event);

}
