/*
 * Declares storage for remote logging entries: suspend insert, batch delete and clear-all, with
 * observeAll streaming the whole table as a Flow.
 */
package app.config.dao;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import app.config.model.RemoteLoggingEntity;

import java.util.List;

public interface RemoteLoggingDao {
    Object insert(RemoteLoggingEntity log, Continuation<? super Long> continuation);

    Flow<List<RemoteLoggingEntity>> observeAll();

    Object clearAll(Continuation<? super Unit> continuation);

    Object delete(List<RemoteLoggingEntity> logs, Continuation<? super Unit> continuation);
}
