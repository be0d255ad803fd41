/*
 * Stores and reads device configuration rows in the device_config_data table through Room. Writes
 * go through one insertion adapter that binds the five entity fields in column order and
 * overwrites a conflicting row. Reads turn each cursor row back into a DeviceConfigurationEntity;
 * the boolean flags are stored as 0 or 1 and read back as non-zero checks. The blocking calls
 * assert they are not inside a suspending transaction, while observeEvents returns a Flow that
 * re-runs its query whenever Room reports a change to the table.
 */
package app.config.dao;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import app.config.model.DeviceConfigurationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeviceConfigDaoImpl implements EventDao{
  /**
   * Shared by the adapter, the delete statement and every query, so all of them run on the same
   * connection pool and transactions.
   */
  private final RoomDatabase database;

  /**
   * Compiled once per DAO and reused for each insert; createQuery and bind must agree on column
   * order.
   */
  private final EntityInsertionAdapter <DeviceConfigurationEntity> insertionAdapter;

  /**
   * Holds a DELETE of every device_config_data row as a shared statement that Room can reuse
   * instead of recompiling it.
   */
  private final SharedSQLiteStatement clearStatement;

  public DeviceConfigDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<DeviceConfigurationEntity>(database) {
      @Override
      public String createQuery() {
        // The five placeholders are bound by index 1 to 5 in this column order; OR REPLACE makes a
        // conflicting insert overwrite the existing row instead of failing.
        return "INSERT OR REPLACE INTO `device_config_data` (`device_id`,`changes_pending`,`sos_mode`,`tracking_interval`,`tracking_active_enabled`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final DeviceConfigurationEntity entity) {
        // A null id is bound as SQL NULL, because bindString does not accept null.
        if (entity.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDeviceId());
        }
        // SQLite has no boolean type, so true is written as 1 and false as 0.
        final int _tmp = entity.getChangesPending() ? 1 : 0;
        statement.bindLong(2, (long)(_tmp));
        if (entity.getSosMode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSosMode());
        }
        statement.bindLong(4, entity.getTrackingInterval());
        final int _tmp_1 = entity.isTrackingActiveEnabled() ? 1 : 0;
        statement.bindLong(5, (long)(_tmp_1));
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_config_data";
        return _query;
      }
    };
  }

  @Override
  public long insertEvent(final DeviceConfigurationEntity events) {
    // Blocking call; Room throws here if the thread is inside a suspending transaction, where this
    // call could deadlock.
    this.database.assertNotSuspendingTransaction();
    // setTransactionSuccessful must run before endTransaction; otherwise endTransaction rolls the
    // insert back.
    this.database.beginTransaction();
    try {
      // Returns the row id of the inserted row.
      final long _result = this.insertionAdapter.insertAndReturnId(events);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even when the insert throws; the success flag is then unset, so the insert is rolled
      // back.
      this.database.endTransaction();
    }
  }

  @Override
  public List<DeviceConfigurationEntity> getEventsForDevice(String deviceId) {
    // LIMIT 1 means the list holds at most one entry. An unknown id gives an empty list, and so
    // does a null id, because device_id = NULL never matches in SQL.
    final String _sql = "SELECT * FROM device_config_data WHERE device_id = ? LIMIT 1";
    // The argument count, here 1, sizes a pooled query object that must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (deviceId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, deviceId);
    }
    this.database.assertNotSuspendingTransaction();
    // The cursor is not copied into memory, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // The column indexes are resolved by name once, before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfChangesPending = CursorUtil.getColumnIndexOrThrow(_cursor, "changes_pending");
      final int _cursorIndexOfSosMode = CursorUtil.getColumnIndexOrThrow(_cursor, "sos_mode");
      final int _cursorIndexOfTrackingInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_interval");
      final int _cursorIndexOfTrackingActiveEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_active_enabled");
      // Sized from getCount, so the list does not grow during the loop.
      final List<DeviceConfigurationEntity> _result = new ArrayList<DeviceConfigurationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeviceConfigurationEntity _item;
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final boolean _tmpChangesPending;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChangesPending);
        // Any non-zero value reads as true: 1 and 2 both give true, and only 0 gives false.
        _tmpChangesPending = _tmp != 0;
        final String _tmpSosMode;
        if (_cursor.isNull(_cursorIndexOfSosMode)) {
          _tmpSosMode = null;
        } else {
          _tmpSosMode = _cursor.getString(_cursorIndexOfSosMode);
        }
        final int _tmpTrackingInterval;
        _tmpTrackingInterval = _cursor.getInt(_cursorIndexOfTrackingInterval);
        final boolean _tmpTrackingActiveEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTrackingActiveEnabled);
        _tmpTrackingActiveEnabled = _tmp_1 != 0;
        // The constructor arguments follow the same order as the insert's columns.
        _item = new DeviceConfigurationEntity(_tmpDeviceId,_tmpChangesPending,_tmpSosMode,_tmpTrackingInterval,_tmpTrackingActiveEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanups run even if mapping throws; release returns the query to Room's pool, so
      // _statement must not be used after this.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<DeviceConfigurationEntity>> observeEvents() {
    final String _sql = "SELECT * FROM device_config_data";
    // This single query object is captured by the callable and reused for every emission of the
    // Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs the callable whenever device_config_data is written; false means each run is
    // not wrapped in a transaction.
    return CoroutinesRoom.createFlow(this.database, false, new String[] {"device_config_data"}, new Callable<List<DeviceConfigurationEntity>>() {
      @Override
      public List<DeviceConfigurationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(DeviceConfigDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfChangesPending = CursorUtil.getColumnIndexOrThrow(_cursor, "changes_pending");
          final int _cursorIndexOfSosMode = CursorUtil.getColumnIndexOrThrow(_cursor, "sos_mode");
          final int _cursorIndexOfTrackingInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_interval");
          final int _cursorIndexOfTrackingActiveEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_active_enabled");
          final List<DeviceConfigurationEntity> _result = new ArrayList<DeviceConfigurationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceConfigurationEntity _item;
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final boolean _tmpChangesPending;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfChangesPending);
            _tmpChangesPending = _tmp != 0;
            final String _tmpSosMode;
            if (_cursor.isNull(_cursorIndexOfSosMode)) {
              _tmpSosMode = null;
            } else {
              _tmpSosMode = _cursor.getString(_cursorIndexOfSosMode);
            }
            final int _tmpTrackingInterval;
            _tmpTrackingInterval = _cursor.getInt(_cursorIndexOfTrackingInterval);
            final boolean _tmpTrackingActiveEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTrackingActiveEnabled);
            _tmpTrackingActiveEnabled = _tmp_1 != 0;
            _item = new DeviceConfigurationEntity(_tmpDeviceId,_tmpChangesPending,_tmpSosMode,_tmpTrackingInterval,_tmpTrackingActiveEnabled);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the query stays alive because later emissions run it
          // again.
          _cursor.close();
        }
      }

      // The query is shared by every emission, so it is released only when the callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The mapping uses only strings and integers, so no converter classes are listed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
