/*
 * Keeps remote logging events in remote_logging_data through Room until they are deleted or
 * cleared. Each entry is stored as id, event, timestamp and an attributes map; TypeConverters
 * turns the map into a string on insert and back into a map in observeAll. insert, delete and
 * clearAll are suspend functions that pass a transactional Callable to CoroutinesRoom.execute on
 * Room's transaction dispatcher. observeAll returns a Flow that re-emits the full table after
 * every change, so entries removed by delete are missing from the next emission.
 */
package app.config.dao;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import app.config.model.RemoteLoggingEntity;

import com.mirodor.app.backend.local.entities.TypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RemoteLoggingDaoImpl implements RemoteLoggingDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<RemoteLoggingEntity> __insertionAdapterOfRemoteLoggingEntity;

    private final EntityDeletionOrUpdateAdapter<RemoteLoggingEntity> __deletionAdapterOfRemoteLoggingEntity;

    private final SharedSQLiteStatement __preparedStmtOfClearAll;

    /**
     * One converter instance serializes attributes on insert and parses them back in observeAll.
     */
    private final TypeConverters __converters = new TypeConverters();

    public RemoteLoggingDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRemoteLoggingEntity = new EntityInsertionAdapter<RemoteLoggingEntity>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes an insert that breaks a uniqueness constraint, such as a repeated
                // key, throw a constraint exception instead of replacing or skipping the row.
                return "INSERT OR ABORT INTO `remote_logging_data` (`id`,`event`,`timestamp`,`attributes`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RemoteLoggingEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getEvent() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getEvent());
                }
                // timestamp is a nullable Long; bindLong unboxes it only after the null check, so
                // a missing timestamp becomes SQL NULL instead of throwing a NullPointerException.
                if (entity.getTimestamp() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getTimestamp());
                }
                // The attribute map is stored as one string in the attributes column; a null
                // result is bound as SQL NULL.
                final String _tmp = __converters.fromStringMap(entity.getAttributes());
                if (_tmp == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, _tmp);
                }
            }
        };
        this.__deletionAdapterOfRemoteLoggingEntity = new EntityDeletionOrUpdateAdapter<RemoteLoggingEntity>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched by id only, so the other fields of the passed entity do not
                // affect which row is deleted.
                return "DELETE FROM `remote_logging_data` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RemoteLoggingEntity entity) {
                statement.bindString(1, entity.getId());
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM remote_logging_data";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object clearAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The compiled DELETE is shared; release in finally returns it even when execution
                // throws, so later clearAll calls can reuse it.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
                __db.beginTransaction();
                try {
                    // Empties the whole table in one statement; the deleted-row count is
                    // discarded.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClearAll.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final List<RemoteLoggingEntity> logs, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handleMultiple binds and runs the DELETE once per entity inside this single
                    // transaction, so the batch is removed fully or rolled back. An entity whose
                    // id is no longer stored deletes nothing and causes no error.
                    __deletionAdapterOfRemoteLoggingEntity.handleMultiple(logs);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final RemoteLoggingEntity log, final Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // Returns the new SQLite row id. A constraint conflict throws before
                    // setTransactionSuccessful, so endTransaction rolls back and the suspend call
                    // resumes with that exception.
                    final Long _result = __insertionAdapterOfRemoteLoggingEntity.insertAndReturnId(log);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<RemoteLoggingEntity>> observeAll() {
        final String _sql = "SELECT * FROM remote_logging_data";
        // There are no placeholders; the pooled query stays in use for the flow's lifetime and is
        // released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable reruns after every write to remote_logging_data, so each insert, delete or
        // clearAll yields a fresh full list for collectors.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"remote_logging_data"}, new Callable<List<RemoteLoggingEntity>>() {
            @Override
            public List<RemoteLoggingEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
                    // The list is presized to the row count; an empty table yields an empty list,
                    // never null.
                    final List<RemoteLoggingEntity> _result = new ArrayList<RemoteLoggingEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RemoteLoggingEntity _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpEvent;
                        if (_cursor.isNull(_cursorIndexOfEvent)) {
                            _tmpEvent = null;
                        } else {
                            _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
                        }
                        final Long _tmpTimestamp;
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmpTimestamp = null;
                        } else {
                            // getLong returns a primitive that is boxed into the Long, while the
                            // isNull check above keeps a NULL column as null instead of 0.
                            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        }
                        final Map<String, String> _tmpAttributes;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAttributes)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAttributes);
                        }
                        // The converter is called even for a NULL column and then receives null.
                        _tmpAttributes = __converters.toStringMap(_tmp);
                        _item = new RemoteLoggingEntity(_tmpId, _tmpEvent, _tmpTimestamp, _tmpAttributes);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the query only when this callable is garbage collected, since the flow
                // may rerun it until then.
                _statement.release();
            }
        });
    }
}
