/*
 * Stores and observes per-device notification sound settings in notification_sound_settings_data
 * through Room. The constructor prepares a replace-on-conflict insert adapter that binds device_id
 * and sound as plain strings. insertSettings pushes a whole list through it in one transaction.
 * observeSettings maps every row back to an entity in a Flow that re-emits after each change to
 * the table, so a call to insertSettings reaches every collector.
 */
package app.config.dao;

import kotlinx.coroutines.flow.Flow;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import app.config.model.NotificationSoundEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NotificationSoundDaoImpl implements NotificationSoundDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<NotificationSoundEntity> __insertionAdapterOfNotificationSoundEntity;

    private final SharedSQLiteStatement __preparedStmtOfClearAll;

    public NotificationSoundDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationSoundEntity = new EntityInsertionAdapter<NotificationSoundEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes an existing row that conflicts on a unique constraint and
                // inserts the new one, so saving a device's setting again overwrites it instead of
                // failing.
                return "INSERT OR REPLACE INTO `notification_sound_settings_data` (`device_id`,`sound`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationSoundEntity entity) {
                // Both columns are bound by 1-based index in query order, and null values become
                // SQL NULL.
                if (entity.getDeviceId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getDeviceId());
                }
                if (entity.getSound() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSound());
                }
            }
        };
        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM notification_sound_settings_data";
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
    public void insertSettings(final List<NotificationSoundEntity> entities) {
        // Room rejects this blocking call when it is made inside a suspending transaction block.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All entities are written in one transaction. If any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch,
            // so a list of three rows is stored fully or not at all. An empty list commits with no
            // change.
            __insertionAdapterOfNotificationSoundEntity.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flow<List<NotificationSoundEntity>> observeSettings() {
        final String _sql = "SELECT * FROM notification_sound_settings_data";
        // There are no placeholders, hence 0 arguments; the pooled query is kept for the flow's
        // lifetime and released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable reruns after every write to the table, so collectors receive the full,
        // fresh list each time rather than only the changed rows.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"notification_sound_settings_data"}, new Callable<List<NotificationSoundEntity>>() {
            @Override
            public List<NotificationSoundEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
                    final int _cursorIndexOfSound = CursorUtil.getColumnIndexOrThrow(_cursor, "sound");
                    // The list is presized to the row count; an empty table yields an empty list,
                    // never null.
                    final List<NotificationSoundEntity> _result = new ArrayList<NotificationSoundEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NotificationSoundEntity _item;
                        final String _tmpDeviceId;
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _tmpDeviceId = null;
                        } else {
                            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        final String _tmpSound;
                        if (_cursor.isNull(_cursorIndexOfSound)) {
                            _tmpSound = null;
                        } else {
                            _tmpSound = _cursor.getString(_cursorIndexOfSound);
                        }
                        _item = new NotificationSoundEntity(_tmpDeviceId, _tmpSound);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even when mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returning the query to the pool here rather than after each run keeps it bound
                // for every rerun of the flow.
                _statement.release();
            }
        });
    }
}
