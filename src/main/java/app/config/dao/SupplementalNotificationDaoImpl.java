/*
 * Stores and reads per-device supplemental notification flags in the
 * supplemental_notifications_data table through Room. One insertion adapter writes each entity as
 * five columns: the device id and four booleans stored as 1 or 0. Both readers map rows back by
 * treating any nonzero integer as true. insertAll and deleteByDeviceId run inside a database
 * transaction, and the blocking methods throw if called inside a suspending transaction.
 * observeAll returns a flow that runs its query again each time the table changes.
 */
package app.config.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.model.SupplementalNotificationsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SupplementalNotificationDaoImpl implements SupplementalNotificationDao {
  // Database shared by every query, transaction and statement holder in this class.
  private final RoomDatabase __db;

  // Reused insert statement; insertAll binds it once for each entity in the list.
  private final EntityInsertionAdapter<SupplementalNotificationsEntity> __insertionAdapterOfSupplementalNotificationsEntity;

  // Compiled once and reused by deleteByDeviceId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDeviceId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SupplementalNotificationDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSupplementalNotificationsEntity = new EntityInsertionAdapter<SupplementalNotificationsEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE turns a key clash with an existing row into an overwrite rather than an
        // error, so no conflict exception reaches the caller.
        return "INSERT OR REPLACE INTO `supplemental_notifications_data` (`device_id`,`email_enabled`,`sms_enabled`,`email_allowed`,`sms_allowed`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final SupplementalNotificationsEntity entity) {
        // A null device id is stored as SQL NULL rather than being rejected here.
        if (entity.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDeviceId());
        }
        // Each flag becomes 1 or 0; placeholders 2 to 5 follow the order email_enabled,
        // sms_enabled, email_allowed, sms_allowed, so reordering only one side swaps the flags.
        statement.bindLong(2, entity.getEmailEnabled() ? 1L : 0L);
        statement.bindLong(3, entity.getSmsEnabled() ? 1L : 0L);
        statement.bindLong(4, entity.getEmailAllowed() ? 1L : 0L);
        statement.bindLong(5, entity.getSmsAllowed() ? 1L : 0L);
      }
    };
    this.__preparedStmtOfDeleteByDeviceId = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // A null id binds NULL, which matches no row, so nothing is deleted.
        final String _query = "DELETE FROM supplemental_notifications_data WHERE device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM supplemental_notifications_data";
        return _query;
      }
    };
  }

  // Reports no converter classes; every column here is either text or an integer flag.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long[] insertAll(final List<SupplementalNotificationsEntity> notifications) {
    // Room's guard: throws if called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One row id per notification in list order; an empty list gives an empty array.
      final long[] _result = __insertionAdapterOfSupplementalNotificationsEntity.insertAndReturnIdsArray(notifications);
      // Without this mark, endTransaction rolls back on any failure, so the batch is stored
      // completely or not at all.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<SupplementalNotificationsEntity>> observeAll() {
    final String _sql = "SELECT * FROM supplemental_notifications_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs the callable when the flow is collected and again whenever
    // supplemental_notifications_data is written, emitting a new full list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"supplemental_notifications_data"}, new Callable<List<SupplementalNotificationsEntity>>() {
      @Override
      @NonNull
      public List<SupplementalNotificationsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name before reading; a missing column throws rather
          // than misreading a flag.
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfEmailEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "email_enabled");
          final int _cursorIndexOfSmsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_enabled");
          final int _cursorIndexOfEmailAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "email_allowed");
          final int _cursorIndexOfSmsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_allowed");
          final List<SupplementalNotificationsEntity> _result = new ArrayList<SupplementalNotificationsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SupplementalNotificationsEntity _item;
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final boolean _tmpEmailEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEmailEnabled);
            // For example, a stored 1 or 2 reads as true, and 0 reads as false.
            _tmpEmailEnabled = _tmp != 0;
            final boolean _tmpSmsEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSmsEnabled);
            _tmpSmsEnabled = _tmp_1 != 0;
            final boolean _tmpEmailAllowed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEmailAllowed);
            _tmpEmailAllowed = _tmp_2 != 0;
            final boolean _tmpSmsAllowed;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSmsAllowed);
            _tmpSmsAllowed = _tmp_3 != 0;
            _item = new SupplementalNotificationsEntity(_tmpDeviceId,_tmpEmailEnabled,_tmpSmsEnabled,_tmpEmailAllowed,_tmpSmsAllowed);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the query stays bound for later runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this callable is garbage-collected, once the flow
        // no longer holds it.
        _statement.release();
      }
    });
  }

  @Override
  public void deleteByDeviceId(final String deviceId) {
    __db.assertNotSuspendingTransaction();
    // Hands out the one shared compiled statement; the finally block returns it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDeviceId.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL, which never equals a device_id, so the call deletes nothing.
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    // Only the execution runs inside the transaction; binding was done before it started.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is returned even when the delete throws.
      __preparedStmtOfDeleteByDeviceId.release(_stmt);
    }
  }

  @Override
  public List<SupplementalNotificationsEntity> getAll() {
    final String _sql = "SELECT * FROM supplemental_notifications_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfEmailEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "email_enabled");
      final int _cursorIndexOfSmsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_enabled");
      final int _cursorIndexOfEmailAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "email_allowed");
      final int _cursorIndexOfSmsAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_allowed");
      // Sized to the row count; an empty table returns an empty list, never null.
      final List<SupplementalNotificationsEntity> _result = new ArrayList<SupplementalNotificationsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SupplementalNotificationsEntity _item;
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final boolean _tmpEmailEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEmailEnabled);
        _tmpEmailEnabled = _tmp != 0;
        final boolean _tmpSmsEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSmsEnabled);
        _tmpSmsEnabled = _tmp_1 != 0;
        final boolean _tmpEmailAllowed;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEmailAllowed);
        _tmpEmailAllowed = _tmp_2 != 0;
        final boolean _tmpSmsAllowed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSmsAllowed);
        _tmpSmsAllowed = _tmp_3 != 0;
        _item = new SupplementalNotificationsEntity(_tmpDeviceId,_tmpEmailEnabled,_tmpSmsEnabled,_tmpEmailAllowed,_tmpSmsAllowed);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the pooled query is handed back, on every exit path.
      _cursor.close();
      _statement.release();
    }
  }
}
