/*
 * Declares batch insert, a varargs delete, and a continuously observed list for tracking device
 * records.
 */
package app.config.dao;

import com.mirodor.app.backend.local.entities.TrackingDeviceEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface TrackingDeviceDao {

    public void insertAll(List<TrackingDeviceEntity> trackingDeviceEntity);

    public void delete(TrackingDeviceEntity... trackingDeviceEntity);

    public Flow<List<TrackingDeviceEntity>> observeAll();
}
