/*
 * Stores and reads SOS message settings in the sos_msg_me_data table through Room. Writes go
 * through one insertion adapter that maps each entity to six columns, storing the two booleans as
 * 1 or 0 and the watcher id list as text made by TypeConverters. Reads map each cursor row back
 * the same way, treating any nonzero integer as true and parsing the list text with the same
 * converter. The five blocking methods check that they are not called inside a suspending
 * transaction, and the three that write run inside a database transaction. The two observe methods
 * return flows that re-run their query each time the table changes, and every method shares the
 * one RoomDatabase given to the constructor.
 */
package app.config.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.model.SosMsgMeEntity;
import com.mirodor.app.backend.local.entities.TypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SosMsgMeDaoImpl implements RecordDao {
  // Database that every query and transaction here runs against; the insertion adapter and the
  // shared statements are bound to it as well.
  private final RoomDatabase __db;

  // Holds the insert statement used by both insert and insertAll; each call binds one entity's six
  // fields in column order.
  private final EntityInsertionAdapter<SosMsgMeEntity> __insertionAdapterOfSosMsgMeEntity;

  // Turns the watcher id list into one text column on write and back into a list on read; all four
  // readers and the adapter use this one instance.
  private final TypeConverters __converter = new TypeConverters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteByDeviceId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the statement holders; no SQL runs in the constructor.
  public SosMsgMeDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSosMsgMeEntity = new EntityInsertionAdapter<SosMsgMeEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on the table's key overwrites
        // it instead of failing, so saving an existing key again never throws a conflict error.
        return "INSERT OR REPLACE INTO `sos_msg_me_data` (`device_id`,`enabled`,`mode`,`msg_me_text`,`watcher_user_ids`,`alert_mode_enabled`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final SosMsgMeEntity entity) {
        if (entity.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDeviceId());
        }
        // Booleans are stored as integers, true as 1 and false as 0; the readers below turn any
        // nonzero value back into true.
        statement.bindLong(2, entity.getEnabled() ? 1L : 0L);
        if (entity.getMode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMode());
        }
        if (entity.getMsgMeText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMsgMeText());
        }
        // The list is first turned into one string; if the converter returns null, the column is
        // stored as SQL NULL.
        final String _tmp = __converter.fromStringList(entity.getWatcherUserIds());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        statement.bindLong(6, entity.getAlertModeEnabled() ? 1L : 0L);
      }
    };
    this.__preparedStmtOfDeleteByDeviceId = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // With a null id the WHERE clause compares against NULL, which SQL never treats as equal,
        // so such a call deletes nothing.
        final String _query = "DELETE FROM sos_msg_me_data WHERE device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sos_msg_me_data";
        return _query;
      }
    };
  }

  // Reports no converter classes to be supplied from outside; the TypeConverters instance used
  // here is created directly in the __converter field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long[] insertAll(final List<SosMsgMeEntity> entities) {
    // Room's guard: throws if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity in list order; an empty list yields an empty array.
      final long[] _result = __insertionAdapterOfSosMsgMeEntity.insertAndReturnIdsArray(entities);
      // Without this mark, endTransaction in the finally block rolls back, so a failure on any
      // entity leaves none of the list stored.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SosMsgMeEntity findByDeviceId(final String deviceId) {
    final String _sql = "SELECT * FROM sos_msg_me_data WHERE device_id = ?";
    // Takes a pooled query with one argument slot; the finally block hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, which never equals any device_id, so findByDeviceId(null) returns
    // null.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfMsgMeText = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_me_text");
      final int _cursorIndexOfWatcherUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "watcher_user_ids");
      final int _cursorIndexOfAlertModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_mode_enabled");
      final SosMsgMeEntity _result;
      // Only the first matching row is read, so if several rows share the id the rest are ignored;
      // no match yields null.
      if (_cursor.moveToFirst()) {
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final boolean _tmpEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        // For example, a stored 1, or any other nonzero value, reads as true, and 0 reads as
        // false.
        _tmpEnabled = _tmp != 0;
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        final String _tmpMsgMeText;
        if (_cursor.isNull(_cursorIndexOfMsgMeText)) {
          _tmpMsgMeText = null;
        } else {
          _tmpMsgMeText = _cursor.getString(_cursorIndexOfMsgMeText);
        }
        final List<String> _tmpWatcherUserIds;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfWatcherUserIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfWatcherUserIds);
        }
        // Goes through watcherUserIds, so list text the converter cannot parse surfaces as
        // IllegalStateException; the finally block still closes the cursor and releases the query.
        _tmpWatcherUserIds = watcherUserIds(_tmp_1);
        final boolean _tmpAlertModeEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAlertModeEnabled);
        _tmpAlertModeEnabled = _tmp_2 != 0;
        _result = new SosMsgMeEntity(_tmpDeviceId,_tmpEnabled,_tmpMode,_tmpMsgMeText,_tmpWatcherUserIds,_tmpAlertModeEnabled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is handed back, both on success and on
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByDeviceId(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and reused; acquire hands it out, and the release in
    // the finally block frees it for the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDeviceId.acquire();
    int _argIndex = 1;
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    // Binding happens before the transaction starts; only the delete itself runs inside it.
    __db.beginTransaction();
    try {
      // Removes every row whose device_id matches; matching nothing is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction, so the shared statement is returned even when the
      // delete throws.
      __preparedStmtOfDeleteByDeviceId.release(_stmt);
    }
  }

  @Override
  public Flow<List<SosMsgMeEntity>> observeAll() {
    final String _sql = "SELECT * FROM sos_msg_me_data";
    // Unlike in the blocking readers, this query is not released when the method returns, because
    // the flow runs it again later.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow runs the callable when collected and again each time Room reports a write to
    // sos_msg_me_data, emitting a fresh full list every time; false means the query does not run
    // inside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sos_msg_me_data"}, new Callable<List<SosMsgMeEntity>>() {
      @Override
      @NonNull
      public List<SosMsgMeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfMsgMeText = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_me_text");
          final int _cursorIndexOfWatcherUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "watcher_user_ids");
          final int _cursorIndexOfAlertModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_mode_enabled");
          // Sized to the row count so the list does not grow while filling; an empty table gives
          // an empty list, not null.
          final List<SosMsgMeEntity> _result = new ArrayList<SosMsgMeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SosMsgMeEntity _item;
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            final String _tmpMode;
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _tmpMode = null;
            } else {
              _tmpMode = _cursor.getString(_cursorIndexOfMode);
            }
            final String _tmpMsgMeText;
            if (_cursor.isNull(_cursorIndexOfMsgMeText)) {
              _tmpMsgMeText = null;
            } else {
              _tmpMsgMeText = _cursor.getString(_cursorIndexOfMsgMeText);
            }
            final List<String> _tmpWatcherUserIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfWatcherUserIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfWatcherUserIds);
            }
            // Null column text is passed straight to the converter, so the list for a NULL column
            // is whatever TypeConverters returns for null.
            _tmpWatcherUserIds = __converter.toStringList(_tmp_1);
            final boolean _tmpAlertModeEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAlertModeEnabled);
            _tmpAlertModeEnabled = _tmp_2 != 0;
            _item = new SosMsgMeEntity(_tmpDeviceId,_tmpEnabled,_tmpMode,_tmpMsgMeText,_tmpWatcherUserIds,_tmpAlertModeEnabled);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the bound query stays open for later runs.
          _cursor.close();
        }
      }

      // The query goes back to the pool only when this callable is garbage-collected, which ties
      // it to the flow's lifetime.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public long insert(final SosMsgMeEntity entity) {
    // Same guard as insertAll: throws inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row.
      final long _result = __insertionAdapterOfSosMsgMeEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<SosMsgMeEntity> observeByDeviceId(final String deviceId) {
    final String _sql = "SELECT * FROM sos_msg_me_data WHERE device_id = ?";
    // The device id is bound once here, so every later run of the flow looks up the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Emits the matching row, or null when there is none, and runs the query again on every change
    // to the table, including changes to other devices' rows.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"sos_msg_me_data"}, new Callable<SosMsgMeEntity>() {
      @Override
      @Nullable
      public SosMsgMeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
          final int _cursorIndexOfMsgMeText = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_me_text");
          final int _cursorIndexOfWatcherUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "watcher_user_ids");
          final int _cursorIndexOfAlertModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_mode_enabled");
          final SosMsgMeEntity _result;
          // For example, after deleteByDeviceId for this id, the next emission is null.
          if (_cursor.moveToFirst()) {
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            final String _tmpMode;
            if (_cursor.isNull(_cursorIndexOfMode)) {
              _tmpMode = null;
            } else {
              _tmpMode = _cursor.getString(_cursorIndexOfMode);
            }
            final String _tmpMsgMeText;
            if (_cursor.isNull(_cursorIndexOfMsgMeText)) {
              _tmpMsgMeText = null;
            } else {
              _tmpMsgMeText = _cursor.getString(_cursorIndexOfMsgMeText);
            }
            final List<String> _tmpWatcherUserIds;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfWatcherUserIds)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfWatcherUserIds);
            }
            _tmpWatcherUserIds = __converter.toStringList(_tmp_1);
            final boolean _tmpAlertModeEnabled;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAlertModeEnabled);
            _tmpAlertModeEnabled = _tmp_2 != 0;
            _result = new SosMsgMeEntity(_tmpDeviceId,_tmpEnabled,_tmpMode,_tmpMsgMeText,_tmpWatcherUserIds,_tmpAlertModeEnabled);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SosMsgMeEntity> getAll() {
    final String _sql = "SELECT * FROM sos_msg_me_data";
    // Takes a pooled query with no argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfMsgMeText = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_me_text");
      final int _cursorIndexOfWatcherUserIds = CursorUtil.getColumnIndexOrThrow(_cursor, "watcher_user_ids");
      final int _cursorIndexOfAlertModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_mode_enabled");
      // Sized to the row count; an empty table returns an empty list.
      final List<SosMsgMeEntity> _result = new ArrayList<SosMsgMeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SosMsgMeEntity _item;
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final boolean _tmpEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp != 0;
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        final String _tmpMsgMeText;
        if (_cursor.isNull(_cursorIndexOfMsgMeText)) {
          _tmpMsgMeText = null;
        } else {
          _tmpMsgMeText = _cursor.getString(_cursorIndexOfMsgMeText);
        }
        final List<String> _tmpWatcherUserIds;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfWatcherUserIds)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfWatcherUserIds);
        }
        // Uses the same parse path as findByDeviceId: bad list text throws IllegalStateException
        // and no partial list is returned.
        _tmpWatcherUserIds = watcherUserIds(_tmp_1);
        final boolean _tmpAlertModeEnabled;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAlertModeEnabled);
        _tmpAlertModeEnabled = _tmp_2 != 0;
        _item = new SosMsgMeEntity(_tmpDeviceId,_tmpEnabled,_tmpMode,_tmpMsgMeText,_tmpWatcherUserIds,_tmpAlertModeEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** The stored watcher_user_ids column is a JSON list; one that is not cannot be read back. */
  private List<String> watcherUserIds(final String value) {
    // Delegates to the shared converter; only its checked IOException is translated here, and any
    // unchecked exception passes through unchanged.
    try {
      return __converter.toStringList(value);
    } catch (java.io.IOException e) {
      // The original exception is kept as the cause, so the parse error stays visible in the stack
      // trace.
      throw new IllegalStateException("watcher_user_ids is not a JSON list", e);
    }
  }
}
