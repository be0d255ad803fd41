/*
 * Declares a local log store and its upload. insertLog records an entity without suspending, and
 * getRemoteLogs suspends to hand back a Flow of stored logs. uploadRemoteLog answers with an
 * ApiResult, and clearLogs removes the given entities.
 */
package app.repository;

import com.mirodor.app.backend.servermodels.ErrorResponse;
import com.mirodor.app.backend.servermodels.RemoteLogRequest;

import java.util.List;

import app.config.model.RemoteLoggingEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import network.ApiResult;

public interface RemoteLogRepository {
    void insertLog(RemoteLoggingEntity log);

    Object uploadRemoteLog(RemoteLogRequest remoteLogRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    Object clearLogs(List<RemoteLoggingEntity> logs, Continuation<? super Unit> continuation);

    Object getRemoteLogs(Continuation<? super Flow<? extends List<RemoteLoggingEntity>>> continuation);
}
