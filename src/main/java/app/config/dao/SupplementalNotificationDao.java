/*
 * Declares the storage operations on supplemental notification settings: batch insert, a live
 * list, a delete by device, and a one-time read.
 */
package app.config.dao;

import app.config.model.SupplementalNotificationsEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface SupplementalNotificationDao {

    long[] insertAll(List<SupplementalNotificationsEntity> notifications);

    Flow<List<SupplementalNotificationsEntity>> observeAll();

    void deleteByDeviceId(String deviceId);

    List<SupplementalNotificationsEntity> getAll();
}
