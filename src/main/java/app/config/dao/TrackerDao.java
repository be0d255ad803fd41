package app.config.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.config.model.CareTeamDeviceEntity;
import app.config.model.CareTeamEntity;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import galrivik.model.PlaceDeviceState;

import java.util.List;

/**
 * Apart from getById, which suspends, these calls block the caller; observeAll instead emits the
 * current list as a Flow.
 *
 * Implemented by CareTeamDaoImpl. getById suspends and observeAll streams updates; every other
 * method blocks the calling thread.
 */
@Dao
public interface TrackerDao {
    // Primary Data
    @Query("DELETE FROM care_team_data WHERE care_team_member_id = :id")
    void deleteById(long id);

    @Query("SELECT * FROM care_team_data WHERE care_team_member_id LIKE :id LIMIT 1")
    Object getById(long id, Continuation<? super PlaceDeviceState> $completion);

    @Query("SELECT * FROM care_team_data  ORDER BY care_team_user_name ASC")
    Flow<List<PlaceDeviceState>> observeAll();

    @Query("SELECT * FROM care_team_data")
    List<PlaceDeviceState> getAll();

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateItem(CareTeamEntity item);

    /**
     * An existing member keeps its stored row, and the call returns -1 in that case.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertItem(CareTeamEntity item);

    // Child Data
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int updateChild(CareTeamDeviceEntity list);

    /**
     * Same rule for devices: a conflicting row is kept and the call returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertChild(CareTeamDeviceEntity list);

    @Query("SELECT * FROM care_team_device_data WHERE care_team_id_link = :itemId")
    List<CareTeamDeviceEntity> getChildrenOf(long itemId);
}
