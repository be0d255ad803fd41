/*
 * Declares blocking and Flow-based access to SosMsgMeEntity records by device id: single and bulk
 * inserts, lookups, full listing and deletion per device.
 */
package app.config.dao;

import kotlinx.coroutines.flow.Flow;

import app.config.model.SosMsgMeEntity;

import java.util.List;

public interface RecordDao {
    Flow<SosMsgMeEntity> observeByDeviceId(final String deviceId);

    Flow<List<SosMsgMeEntity>> observeAll();

    SosMsgMeEntity findByDeviceId(final String deviceId);

    java.util.List<SosMsgMeEntity> getAll();

    long insert(final SosMsgMeEntity record);

    long[] insertAll(java.util.List<SosMsgMeEntity> records);

    void deleteByDeviceId(final String deviceId);
}
