/*
 * Persists each device's list of planned trips in planned_trip_data through Room. The PlannedTrip
 * list is serialized to one string column with TypeConverters and parsed back on read. insert,
 * clearAll and the one-shot read getByDeviceId are suspend functions: each hands a Callable to
 * CoroutinesRoom.execute, which runs it off the caller's thread and resumes the continuation with
 * its result or exception. observeByDeviceId instead returns a Flow that reruns the same query
 * after every change to the table. Both reads yield a list of zero or one entity because of LIMIT
 * 1.
 */
package app.config.dao;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.config.model.PlannedTripEntity;

import com.mirodor.app.backend.local.entities.TypeConverters;
import com.mirodor.app.backend.servermodels.PlannedTrip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PlannedTripDaoImpl implements PlannedTripDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PlannedTripEntity> __insertionAdapterOfPlannedTripEntity;

    private final EntityDeletionOrUpdateAdapter<PlannedTripEntity> __updateAdapterOfPlannedTripEntity;

    private final SharedSQLiteStatement __preparedStmtOfClearAll;

    /**
     * Shared by writes, which call fromPlannedTripList, and by both read paths, which call
     * toPlannedTripList.
     */
    private final TypeConverters __converters = new TypeConverters();

    public PlannedTripDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPlannedTripEntity = new EntityInsertionAdapter<PlannedTripEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes insert an upsert: a conflicting row is removed and the new one
                // written, so saving a device's trips again overwrites the old list instead of
                // failing.
                return "INSERT OR REPLACE INTO `planned_trip_data` (`device_id`,`planned_trip`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlannedTripEntity entity) {
                if (entity.getDeviceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getDeviceId());
                }
                // The whole trip list becomes one string in planned_trip; a null result is bound
                // as SQL NULL.
                final String _tmp = __converters.fromPlannedTripList(entity.getPlannedTrip());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
            }
        };
        this.__updateAdapterOfPlannedTripEntity = new EntityDeletionOrUpdateAdapter<PlannedTripEntity>(__db) {
            @Override
            public String createQuery() {
                // The id is bound both as the new value and as the WHERE argument, so a row keeps
                // its device_id, and a null id matches no row.
                return "UPDATE OR REPLACE `planned_trip_data` SET `device_id` = ?,`planned_trip` = ? WHERE `device_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlannedTripEntity entity) {
                if (entity.getDeviceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getDeviceId());
                }
                final String _tmp = __converters.fromPlannedTripList(entity.getPlannedTrip());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                if (entity.getDeviceId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDeviceId());
                }
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM planned_trip_data";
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
        // The true flag runs the Callable on Room's transaction dispatcher; the Callable opens and
        // commits the transaction itself, and the suspend call resumes after endTransaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The compiled DELETE is shared. acquire hands it out, and release in finally
                // returns it even when the delete throws, so the next clearAll can reuse it.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
                __db.beginTransaction();
                try {
                    // Removes the rows of every device, not just one; the affected-row count is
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
    public Flow<List<PlannedTripEntity>> observeByDeviceId(final String deviceId) {
        // Same query as getByDeviceId, but each change to planned_trip_data reruns it and the flow
        // emits a new list of zero or one entity.
        final String _sql = "SELECT * FROM planned_trip_data WHERE device_id = ? LIMIT 1";
        // The pooled query stays bound for the flow's lifetime and goes back to the pool only in
        // finalize, because every rerun needs it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (deviceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceId);
        }
        return CoroutinesRoom.createFlow(__db, false, new String[] {"planned_trip_data"}, new Callable<List<PlannedTripEntity>>() {
            @Override
            public List<PlannedTripEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name; a missing column throws
                    // IllegalArgumentException instead of reading the wrong data.
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
                    final int _cursorIndexOfPlannedTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "planned_trip");
                    final List<PlannedTripEntity> _result = new ArrayList<PlannedTripEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PlannedTripEntity _item;
                        final String _tmpDeviceId;
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _tmpDeviceId = null;
                        } else {
                            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        final List<PlannedTrip> _tmpPlannedTrip;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPlannedTrip)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPlannedTrip);
                        }
                        // The converter is called even when the column is NULL and then receives
                        // null.
                        _tmpPlannedTrip = __converters.toPlannedTripList(_tmp);
                        _item = new PlannedTripEntity(_tmpDeviceId, _tmpPlannedTrip);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every run, including runs that throw during
                    // mapping.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releases the query only when this callable is garbage collected, after the flow
                // can no longer rerun it.
                _statement.release();
            }
        });
    }

    @Override
    public Object getByDeviceId(final String deviceId,
            final Continuation<? super List<PlannedTripEntity>> continuation) {
        final String _sql = "SELECT * FROM planned_trip_data WHERE device_id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (deviceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceId);
        }
        // The signal lets Room cancel the running SQLite query if the calling coroutine is
        // cancelled before the read finishes.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag picks Room's query dispatcher, since this only reads and needs no
        // transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PlannedTripEntity>>() {
            @Override
            public List<PlannedTripEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                try {
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
                    final int _cursorIndexOfPlannedTrip = CursorUtil.getColumnIndexOrThrow(_cursor, "planned_trip");
                    // The list is presized to the row count, which is 0 or 1 here; no match yields
                    // an empty list, not null.
                    final List<PlannedTripEntity> _result = new ArrayList<PlannedTripEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PlannedTripEntity _item;
                        final String _tmpDeviceId;
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _tmpDeviceId = null;
                        } else {
                            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        final List<PlannedTrip> _tmpPlannedTrip;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPlannedTrip)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPlannedTrip);
                        }
                        _tmpPlannedTrip = __converters.toPlannedTripList(_tmp);
                        _item = new PlannedTripEntity(_tmpDeviceId, _tmpPlannedTrip);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Unlike the Flow reads, this one-shot read releases its pooled query right
                    // after its single run, in finally so a failed read still returns it.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final PlannedTripEntity plannedTrip,
            final Continuation<? super Long> continuation) {
        // The true flag runs the Callable on Room's transaction dispatcher; the continuation is
        // resumed with the new row id.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // insertAndReturnId yields the SQLite row id; if it throws,
                    // setTransactionSuccessful is skipped and endTransaction rolls back before the
                    // exception reaches the caller.
                    final Long _result = __insertionAdapterOfPlannedTripEntity.insertAndReturnId(plannedTrip);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
