/*
 * Declares the Room queries for device activity rows: a suspending bulk insert that replaces rows
 * on conflict, a per-device Flow ordered newest first, and a suspending delete of every row.
 */
package app.config.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.config.model.DeviceActivityEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

@Dao
public interface DeviceActivityDao {
    /**
     * Returns the row ids through the continuation.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertAll(List<DeviceActivityEntity> activities, Continuation<? super long[]> continuation);

    @Query("SELECT * FROM device_activity_data WHERE device_id = :deviceId ORDER BY timestamp DESC")
    Flow<List<DeviceActivityEntity>> observeActivitiesForDevice(String deviceId);

    @Query("DELETE FROM device_activity_data")
    Object deleteAll(Continuation<? super Unit> continuation);
}
