package app.config.dao;

import app.config.model.CareTeamDeviceEntity;
import app.config.model.CareTeamEntity;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import galrivik.model.PlaceDeviceState;

import java.util.List;

/**
 * Apart from getById, which suspends, these calls block the caller; observeAll instead emits the
 * current list as a Flow.
 */
public interface TrackerDao {

    void deleteById(long id);

    Flow<List<PlaceDeviceState>> observeAll();

    List<PlaceDeviceState> getAll();

    int updateItem(CareTeamEntity item);

    long insertItem(CareTeamEntity item);

    int updateChild(CareTeamDeviceEntity item);

    long insertChild(CareTeamDeviceEntity item);

    List<CareTeamDeviceEntity> getChildrenOf(long id);

    Object getById(long id, Continuation<? super PlaceDeviceState> continuation);
}
