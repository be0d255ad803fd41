/*
 * Stores and looks up rows of the wifi_credential_data table through Room, with every method
 * suspending via CoroutinesRoom.execute. The constructor builds one insert-or-replace adapter and
 * one shared delete statement against the database, and insert and deleteByTpId reuse them. Each
 * read acquires a pooled RoomSQLiteQuery, maps cursor rows column by column into
 * WifiCredentialEntity objects, and releases the cursor and query in a finally block. tp_id and
 * ssid are matched with SQL LIKE rather than equality. Both writes run in an explicit transaction
 * so that a thrown exception rolls back.
 */
package app.config.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.model.WifiCredentialEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class WifiCredentialDaoImpl implements WifiCredentialDao {
  /**
   * Shared by the adapter, the delete statement and every query; writes also open their
   * transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so storing an entity whose key already exists replaces that row
   * instead of failing.
   */
  private final EntityInsertionAdapter<WifiCredentialEntity> __insertionAdapterOfWifiCredentialEntity;

  /**
   * Reused across calls through acquire and release; each caller releases it in a finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTpId;

  public WifiCredentialDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWifiCredentialEntity = new EntityInsertionAdapter<WifiCredentialEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders run 1 tp_id, 2 pw_hash, 3 ssid, 4 pw, 5 security_type, 6
        // reminder_timestamp, 7 reminder_showing, and bind below must follow that order.
        return "INSERT OR REPLACE INTO `wifi_credential_data` (`tp_id`,`pw_hash`,`ssid`,`pw`,`security_type`,`reminder_timestamp`,`reminder_showing`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final WifiCredentialEntity entity) {
        statement.bindLong(1, entity.getTpId());
        // The three text columns may be null and go through bindNull, since bindString does not
        // accept null.
        if (entity.getPwHash() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPwHash());
        }
        if (entity.getSsid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSsid());
        }
        if (entity.getPw() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPw());
        }
        // security_type and reminder_timestamp are always bound as integers, with the int widened
        // to long.
        statement.bindLong(5, entity.getSecurityType());
        statement.bindLong(6, entity.getReminderTimestamp());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0 and read back as true for
        // any nonzero value.
        _tmp = entity.getReminderShowing() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }
    };
    this.__preparedStmtOfDeleteByTpId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE compares tp_id as text against the text of the bound number: for 12 the pattern is
        // 12, which matches 12 but not 120 or 112, since digits carry no wildcards.
        final String _query = "DELETE FROM wifi_credential_data WHERE tp_id LIKE ?";
        return _query;
      }
    };
  }

  /**
   * Empty because every column is a string, an integer or a 0/1 flag handled inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getAllByTpId(final long tpId,
      final Continuation<? super List<WifiCredentialEntity>> continuation) {
    // Uses the same LIKE matching as the delete; returns every matching row in whatever order
    // SQLite yields, and an empty list when none match.
    final String _sql = "SELECT * FROM wifi_credential_data WHERE tp_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tpId);
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WifiCredentialEntity>>() {
      @Override
      public List<WifiCredentialEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are resolved by name once per query; a missing column throws before
          // any row is read.
          final int _cursorIndexOfTpId = CursorUtil.getColumnIndexOrThrow(_cursor, "tp_id");
          final int _cursorIndexOfPwHash = CursorUtil.getColumnIndexOrThrow(_cursor, "pw_hash");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfPw = CursorUtil.getColumnIndexOrThrow(_cursor, "pw");
          final int _cursorIndexOfSecurityType = CursorUtil.getColumnIndexOrThrow(_cursor, "security_type");
          final int _cursorIndexOfReminderTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_timestamp");
          final int _cursorIndexOfReminderShowing = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_showing");
          // Presized to the row count; zero rows give an empty list, never null.
          final List<WifiCredentialEntity> _result = new ArrayList<WifiCredentialEntity>(_cursor.getCount());
          // Each pass maps one row; the cursor starts before the first row.
          while (_cursor.moveToNext()) {
            final WifiCredentialEntity _item;
            final long _tmpTpId;
            _tmpTpId = _cursor.getLong(_cursorIndexOfTpId);
            final String _tmpPwHash;
            if (_cursor.isNull(_cursorIndexOfPwHash)) {
              _tmpPwHash = null;
            } else {
              _tmpPwHash = _cursor.getString(_cursorIndexOfPwHash);
            }
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            final String _tmpPw;
            if (_cursor.isNull(_cursorIndexOfPw)) {
              _tmpPw = null;
            } else {
              _tmpPw = _cursor.getString(_cursorIndexOfPw);
            }
            final int _tmpSecurityType;
            _tmpSecurityType = _cursor.getInt(_cursorIndexOfSecurityType);
            final long _tmpReminderTimestamp;
            _tmpReminderTimestamp = _cursor.getLong(_cursorIndexOfReminderTimestamp);
            final boolean _tmpReminderShowing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReminderShowing);
            // 0 maps to false; 1 or any other nonzero value maps to true.
            _tmpReminderShowing = _tmp != 0;
            _item = new WifiCredentialEntity(_tmpTpId,_tmpPwHash,_tmpSsid,_tmpPw,_tmpSecurityType,_tmpReminderTimestamp,_tmpReminderShowing);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and returns the pooled query; each call acquires its own, so nothing
          // reuses _statement afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getBySsid(final String ssid, final Continuation<? super WifiCredentialEntity> continuation) {
    // LIKE makes % and _ in the SSID act as wildcards and, by SQLite default, ignores ASCII case,
    // so HomeNet also finds homenet; with no ORDER BY, which of several matches LIMIT 1 keeps is
    // not fixed.
    final String _sql = "SELECT * FROM wifi_credential_data WHERE ssid LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ssid is bound as NULL, and NULL LIKE anything is never true, so the result is null.
    if (ssid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ssid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WifiCredentialEntity>() {
      @Override
      public WifiCredentialEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfTpId = CursorUtil.getColumnIndexOrThrow(_cursor, "tp_id");
          final int _cursorIndexOfPwHash = CursorUtil.getColumnIndexOrThrow(_cursor, "pw_hash");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfPw = CursorUtil.getColumnIndexOrThrow(_cursor, "pw");
          final int _cursorIndexOfSecurityType = CursorUtil.getColumnIndexOrThrow(_cursor, "security_type");
          final int _cursorIndexOfReminderTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_timestamp");
          final int _cursorIndexOfReminderShowing = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_showing");
          final WifiCredentialEntity _result;
          // When there is no row, moveToFirst is false and the method resumes with null.
          if (_cursor.moveToFirst()) {
            final long _tmpTpId;
            _tmpTpId = _cursor.getLong(_cursorIndexOfTpId);
            final String _tmpPwHash;
            if (_cursor.isNull(_cursorIndexOfPwHash)) {
              _tmpPwHash = null;
            } else {
              _tmpPwHash = _cursor.getString(_cursorIndexOfPwHash);
            }
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            final String _tmpPw;
            if (_cursor.isNull(_cursorIndexOfPw)) {
              _tmpPw = null;
            } else {
              _tmpPw = _cursor.getString(_cursorIndexOfPw);
            }
            final int _tmpSecurityType;
            _tmpSecurityType = _cursor.getInt(_cursorIndexOfSecurityType);
            final long _tmpReminderTimestamp;
            _tmpReminderTimestamp = _cursor.getLong(_cursorIndexOfReminderTimestamp);
            final boolean _tmpReminderShowing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReminderShowing);
            _tmpReminderShowing = _tmp != 0;
            _result = new WifiCredentialEntity(_tmpTpId,_tmpPwHash,_tmpSsid,_tmpPw,_tmpSecurityType,_tmpReminderTimestamp,_tmpReminderShowing);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getByTpId(final long tpId, final Continuation<? super WifiCredentialEntity> continuation) {
    // Single-row form of getAllByTpId with the same text matching; LIMIT 1 keeps one row when
    // several share the tpId.
    final String _sql = "SELECT * FROM wifi_credential_data WHERE tp_id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tpId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WifiCredentialEntity>() {
      @Override
      public WifiCredentialEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfTpId = CursorUtil.getColumnIndexOrThrow(_cursor, "tp_id");
          final int _cursorIndexOfPwHash = CursorUtil.getColumnIndexOrThrow(_cursor, "pw_hash");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final int _cursorIndexOfPw = CursorUtil.getColumnIndexOrThrow(_cursor, "pw");
          final int _cursorIndexOfSecurityType = CursorUtil.getColumnIndexOrThrow(_cursor, "security_type");
          final int _cursorIndexOfReminderTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_timestamp");
          final int _cursorIndexOfReminderShowing = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_showing");
          final WifiCredentialEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpTpId;
            _tmpTpId = _cursor.getLong(_cursorIndexOfTpId);
            final String _tmpPwHash;
            if (_cursor.isNull(_cursorIndexOfPwHash)) {
              _tmpPwHash = null;
            } else {
              _tmpPwHash = _cursor.getString(_cursorIndexOfPwHash);
            }
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            final String _tmpPw;
            if (_cursor.isNull(_cursorIndexOfPw)) {
              _tmpPw = null;
            } else {
              _tmpPw = _cursor.getString(_cursorIndexOfPw);
            }
            final int _tmpSecurityType;
            _tmpSecurityType = _cursor.getInt(_cursorIndexOfSecurityType);
            final long _tmpReminderTimestamp;
            _tmpReminderTimestamp = _cursor.getLong(_cursorIndexOfReminderTimestamp);
            final boolean _tmpReminderShowing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfReminderShowing);
            _tmpReminderShowing = _tmp != 0;
            _result = new WifiCredentialEntity(_tmpTpId,_tmpPwHash,_tmpSsid,_tmpPw,_tmpSecurityType,_tmpReminderTimestamp,_tmpReminderShowing);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Released in finally so that an exception while mapping still frees the cursor and the
          // pooled query.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByTpId(final long tpId, final Continuation<? super Unit> continuation) {
    // true runs the Callable inside Room's transaction context, suspending the caller until the
    // delete finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTpId.acquire();
        int _argIndex = 1;
        // Bound before the transaction opens; the finally ends the transaction, rolling back if it
        // was not marked successful, and hands the statement back for reuse.
        _stmt.bindLong(_argIndex, tpId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByTpId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final WifiCredentialEntity entity, final Continuation<? super Long> continuation) {
    // Runs in a transaction and resumes the caller with the rowid of the stored row, boxed as
    // Long; after a REPLACE on a key collision, that is the new row's id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfWifiCredentialEntity.insertAndReturnId(entity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
