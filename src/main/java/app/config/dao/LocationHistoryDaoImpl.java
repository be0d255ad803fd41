/*
 * Reads and writes per-device location history rows in location_history_data through Room,
 * implementing TrackingDao. The constructor builds reusable insert and update adapters that turn
 * an entity's History list into one string column via the shared TypeConverters instance.
 * observeById parses that string back into a list. insert and update block the calling thread and
 * wrap their single adapter call in a transaction. observeById returns a Flow that re-queries
 * whenever the table changes.
 */
package app.config.dao;

import kotlinx.coroutines.flow.Flow;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import app.config.model.LocationHistoryEntity;

import com.mirodor.app.backend.local.entities.TypeConverters;
import com.mirodor.app.backend.servermodels.History;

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

public final class LocationHistoryDaoImpl implements TrackingDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<LocationHistoryEntity> __insertionAdapterOfLocationHistoryEntity;

    private final EntityDeletionOrUpdateAdapter<LocationHistoryEntity> __updateAdapterOfLocationHistoryEntity;

    private final SharedSQLiteStatement __preparedStmtOfClearAll;

    /**
     * One converter instance serves both directions: fromHistoryList when binding writes and
     * toHistoryList when mapping rows in observeById.
     */
    private final TypeConverters __converters = new TypeConverters();

    public LocationHistoryDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLocationHistoryEntity = new EntityInsertionAdapter<LocationHistoryEntity>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE leaves an existing row untouched when the new row breaks a uniqueness
                // constraint, and nothing is inserted, so insert then reports -1 instead of a row
                // id.
                return "INSERT OR IGNORE INTO `location_history_data` (`device_id`,`history`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LocationHistoryEntity entity) {
                // Parameter indexes are 1-based and follow the column order in the query: 1 is
                // device_id, 2 the serialized history.
                if (entity.getDeviceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getDeviceId());
                }
                // The whole list is stored as one string; a null from the converter is bound as
                // SQL NULL instead of being passed to bindString.
                final String _tmp = __converters.fromHistoryList(entity.getHistory());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
            }
        };
        this.__updateAdapterOfLocationHistoryEntity = new EntityDeletionOrUpdateAdapter<LocationHistoryEntity>(__db) {
            @Override
            public String createQuery() {
                // device_id is bound twice, as the new value and as the WHERE argument, so an
                // update rewrites history but never changes a row's device_id.
                return "UPDATE OR REPLACE `location_history_data` SET `device_id` = ?,`history` = ? WHERE `device_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, LocationHistoryEntity entity) {
                if (entity.getDeviceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getDeviceId());
                }
                final String _tmp = __converters.fromHistoryList(entity.getHistory());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                // Index 3 is the WHERE argument; with a null id the comparison device_id = NULL
                // matches no row, so update returns 0.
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
                final String _query = "DELETE FROM location_history_data";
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
    public long insert(final LocationHistoryEntity locationHistory) {
        // Room rejects this blocking call when it is made inside a suspending transaction block.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // setTransactionSuccessful is reached only if the insert did not throw; otherwise
            // endTransaction rolls the transaction back and the exception propagates.
            final long _result = __insertionAdapterOfLocationHistoryEntity.insertAndReturnId(locationHistory);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final LocationHistoryEntity locationHistory) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int _total = 0;
            // handle returns the number of rows changed, 0 when no row has the entity's device_id,
            // so callers can tell a missing row from a performed update.
            _total +=__updateAdapterOfLocationHistoryEntity.handle(locationHistory);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flow<LocationHistoryEntity> observeById(final String deviceId) {
        // LIMIT 1 caps the result at one row; the flow emits that row as an entity, or null when
        // no row has the id.
        final String _sql = "SELECT * FROM location_history_data WHERE device_id = ? LIMIT 1";
        // The 1 is the placeholder count. The query comes from Room's pool and is kept for the
        // flow's whole life, because the flow reruns it on every table change.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (deviceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceId);
        }
        // createFlow runs the callable when collection starts and again after every write to
        // location_history_data, emitting each result; false means the read is not wrapped in a
        // transaction.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"location_history_data"}, new Callable<LocationHistoryEntity>() {
            @Override
            public LocationHistoryEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name, so the mapping does not depend on column
                    // order; a missing column throws IllegalArgumentException.
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
                    final int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
                    final LocationHistoryEntity _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpDeviceId;
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _tmpDeviceId = null;
                        } else {
                            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        final List<History> _tmpHistory;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfHistory)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfHistory);
                        }
                        // The converter is called even for a NULL column and then receives null.
                        _tmpHistory = __converters.toHistoryList(_tmp);
                        _result = new LocationHistoryEntity(_tmpDeviceId, _tmpHistory);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every run, including runs that throw while
                    // mapping, while the bound query stays available for the next rerun.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query to Room only when this callable is garbage collected,
                // since collectors may run it many times before that.
                _statement.release();
            }
        });
    }
}
