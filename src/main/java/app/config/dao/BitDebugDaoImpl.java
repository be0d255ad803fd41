/*
 * Reads and writes rows of the bit_debug_data table through Room. The constructor compiles an
 * insert-or-replace adapter, a delete-by-entity adapter and pooled delete statements once against
 * one RoomDatabase, and the methods reuse them. Suspending methods wrap their work in a Callable
 * passed to CoroutinesRoom.execute, which runs it on Room's executors and resumes the Continuation
 * with the result; insertRow instead blocks the calling thread. Reads return either the newest row
 * or every row for a device, ordered by utc_timestamp descending. Writes are wrapped in
 * beginTransaction, setTransactionSuccessful and endTransaction so that a thrown exception rolls
 * back, and cursors and pooled statements are released in finally blocks.
 */
package app.config.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.model.BitDebugDataEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BitDebugDaoImpl implements AccountLinkDao {
  /**
   * The one database that every adapter and statement below is bound to; it also supplies the
   * transaction calls each write uses.
   */
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so inserting a row that collides on a unique key deletes the
   * old row and stores the new one instead of failing.
   */
  private final EntityInsertionAdapter<BitDebugDataEntity> __insertionAdapterOfBitDebugDataEntity;

  /**
   * Deletes by device_id and bit_timestamp only; any other fields of the entities handed to it are
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<BitDebugDataEntity> __deletionAdapterOfBitDebugDataEntity;

  /**
   * Reused across calls through acquire and release; each use must release it in a finally so that
   * the next acquire can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOne;

  private final SharedSQLiteStatement __preparedStmtOfDeleteForDevice;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BitDebugDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBitDebugDataEntity = new EntityInsertionAdapter<BitDebugDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `bit_debug_data` (`device_id`,`created_at`,`debug_data`,`utc_timestamp`,`bit_timestamp`,`bit_timestamp_rollovers`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final BitDebugDataEntity entity) {
        // Null strings go through bindNull because bindString rejects null; the timestamp columns
        // and the rollover count are always bound as integers.
        if (entity.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDeviceId());
        }
        // Placeholder positions must follow the column list in createQuery: 1 device_id, 2
        // created_at, 3 debug_data, 4 utc_timestamp, 5 bit_timestamp, 6 bit_timestamp_rollovers.
        statement.bindLong(2, entity.getCreatedAt());
        if (entity.getDebugData() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDebugData());
        }
        statement.bindLong(4, entity.getUtcTimestamp());
        statement.bindLong(5, entity.getBitTimestamp());
        statement.bindLong(6, entity.getBitTimestampRollover());
      }
    };
    this.__deletionAdapterOfBitDebugDataEntity = new EntityDeletionOrUpdateAdapter<BitDebugDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `bit_debug_data` WHERE `device_id` = ? AND `bit_timestamp` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final BitDebugDataEntity entity) {
        if (entity.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDeviceId());
        }
        statement.bindLong(2, entity.getBitTimestamp());
      }
    };
    this.__preparedStmtOfDeleteOne = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bit_debug_data WHERE device_id = ? AND bit_timestamp = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteForDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bit_debug_data WHERE device_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bit_debug_data";
        return _query;
      }
    };
  }

  /**
   * Empty because every column maps straight to a string or an integer, so no type converters take
   * part.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Deletes the row matching the given device id and BIT timestamp.
  @Override
  public Object updateNameById(final String name, final long id,
      final Continuation<? super Unit> continuation) {
    // true asks Room to run the Callable inside a transaction on its transaction executor; the
    // returned Object is either the result or the coroutine suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOne.acquire();
        int _argIndex = 1;
        // name is bound as device_id and id as bit_timestamp; with a null name the WHERE compares
        // device_id = NULL, which SQL never treats as true, so no row is deleted.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // The finally ends the transaction, rolling back if setTransactionSuccessful was not
        // reached, and returns the statement to the shared pool so later calls can reuse it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOne.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object findById(final String deviceId,
      final Continuation<? super BitDebugDataEntity> continuation) {
    // Newest row for the device: given rows whose utc_timestamp is 100 and 250, DESC LIMIT 1
    // returns the row with 250.
    final String _sql = "SELECT * FROM bit_debug_data WHERE device_id = ? ORDER BY utc_timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Tied to the calling coroutine, so cancelling that coroutine can abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BitDebugDataEntity>() {
      @Override
      public BitDebugDataEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are looked up by name once per query; a missing column throws rather
          // than reading the wrong field.
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfDebugData = CursorUtil.getColumnIndexOrThrow(_cursor, "debug_data");
          final int _cursorIndexOfUtcTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "utc_timestamp");
          final int _cursorIndexOfBitTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "bit_timestamp");
          final int _cursorIndexOfBitTimestampRollovers = CursorUtil.getColumnIndexOrThrow(_cursor, "bit_timestamp_rollovers");
          final BitDebugDataEntity _result;
          // An empty result leaves moveToFirst false and the method returns null; this also
          // happens for a null deviceId, since device_id = NULL matches nothing.
          if (_cursor.moveToFirst()) {
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpDebugData;
            if (_cursor.isNull(_cursorIndexOfDebugData)) {
              _tmpDebugData = null;
            } else {
              _tmpDebugData = _cursor.getString(_cursorIndexOfDebugData);
            }
            final long _tmpUtcTimestamp;
            _tmpUtcTimestamp = _cursor.getLong(_cursorIndexOfUtcTimestamp);
            final long _tmpBitTimestamp;
            _tmpBitTimestamp = _cursor.getLong(_cursorIndexOfBitTimestamp);
            final int _tmpBitTimestampRollovers;
            _tmpBitTimestampRollovers = _cursor.getInt(_cursorIndexOfBitTimestampRollovers);
            _result = new BitDebugDataEntity(_tmpDeviceId,_tmpCreatedAt,_tmpDebugData,_tmpUtcTimestamp,_tmpBitTimestamp,_tmpBitTimestampRollovers);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor and returns the query object to Room's pool; _statement must not be
          // touched after this, which is why each call acquires its own.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object findAllByUser(final String deviceId,
      final Continuation<? super List<BitDebugDataEntity>> continuation) {
    // Uses the same filter as findById but keeps every row, with the newest utc_timestamp first.
    final String _sql = "SELECT * FROM bit_debug_data WHERE device_id = ? ORDER BY utc_timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BitDebugDataEntity>>() {
      @Override
      public List<BitDebugDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfDebugData = CursorUtil.getColumnIndexOrThrow(_cursor, "debug_data");
          final int _cursorIndexOfUtcTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "utc_timestamp");
          final int _cursorIndexOfBitTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "bit_timestamp");
          final int _cursorIndexOfBitTimestampRollovers = CursorUtil.getColumnIndexOrThrow(_cursor, "bit_timestamp_rollovers");
          // Sized from the cursor's row count; zero rows give an empty list, never null.
          final List<BitDebugDataEntity> _result = new ArrayList<BitDebugDataEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while (_cursor.moveToNext()) {
            final BitDebugDataEntity _item;
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpDebugData;
            if (_cursor.isNull(_cursorIndexOfDebugData)) {
              _tmpDebugData = null;
            } else {
              _tmpDebugData = _cursor.getString(_cursorIndexOfDebugData);
            }
            final long _tmpUtcTimestamp;
            _tmpUtcTimestamp = _cursor.getLong(_cursorIndexOfUtcTimestamp);
            final long _tmpBitTimestamp;
            _tmpBitTimestamp = _cursor.getLong(_cursorIndexOfBitTimestamp);
            final int _tmpBitTimestampRollovers;
            _tmpBitTimestampRollovers = _cursor.getInt(_cursorIndexOfBitTimestampRollovers);
            _item = new BitDebugDataEntity(_tmpDeviceId,_tmpCreatedAt,_tmpDebugData,_tmpUtcTimestamp,_tmpBitTimestamp,_tmpBitTimestampRollovers);
            _result.add(_item);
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
  public long insertRow(final BitDebugDataEntity entity) {
    // Fails with an exception when a suspending transaction is open elsewhere and this thread is
    // not inside it, instead of blocking on that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the stored row; on a key collision REPLACE removes the old row
      // first, so the id belongs to the new row.
      final long _result = __insertionAdapterOfBitDebugDataEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the given entities through the deletion adapter.
  @Override
  public Object insertAll(final List<BitDebugDataEntity> entities,
      final Continuation<? super Unit> continuation) {
    // handleMultiple runs the delete once per entity inside one transaction, so either all
    // deletions commit or none do; an empty list commits nothing, and the affected-row count is
    // dropped in favour of Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfBitDebugDataEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
