/*
 * Backs DeviceActivityDao on a RoomDatabase: it writes activity rows into device_activity_data,
 * deletes them all, and streams one device's rows newest first. The insert adapter and the delete
 * statement are built once in the constructor and reused by every call. The notification type is
 * stored as text and goes through a TypeConverters instance in both directions. Both writes run as
 * suspending calls inside a transaction, while the read is a Flow that reruns whenever
 * device_activity_data changes.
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

import app.config.model.DeviceActivityEntity;
import com.mirodor.app.backend.local.entities.TypeConverters;
import com.mirodor.app.backend.servermodels.NotificationType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceActivityDaoImpl implements DeviceActivityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DeviceActivityEntity> __insertionAdapterOfDeviceActivityEntity;

  // One converter instance per DAO, used when binding the type on insert and when reading it back.
  private final TypeConverters __typeConverters = new TypeConverters();

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public DeviceActivityDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceActivityEntity = new EntityInsertionAdapter<DeviceActivityEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE lets a row whose key is already stored overwrite that row instead of failing
        // the insert.
        return "INSERT OR REPLACE INTO `device_activity_data` (`id`,`timestamp`,`text`,`device_id`,`type`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DeviceActivityEntity entity) {
        // A null id is bound as SQL NULL rather than as a number.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getTimestamp());
        if (entity.getText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getText());
        }
        if (entity.getDeviceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDeviceId());
        }
        // The type is stored as the converter's string, and a null string binds NULL.
        final String _tmp = __typeConverters.fromNotificationType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM device_activity_data";
        return _query;
      }
    };
  }

  // Reports that no extra converters are needed by this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // The true flag runs the callable inside a transaction. The shared delete statement is handed
    // back in finally so the next call can reuse it even after a failure.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, continuation);
  }

  @NonNull
  @Override
  public Flow<List<DeviceActivityEntity>> observeActivitiesForDevice(
      @NonNull final String deviceId) {
    final String _sql = "SELECT * FROM device_activity_data WHERE device_id = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // deviceId is declared non-null, yet a null is still bound as NULL; because device_id = NULL
    // is never true in SQL, such a flow would emit only empty lists.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Only changes to device_activity_data rerun the query; the statement is kept until finalize
    // because the flow may run it many times.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"device_activity_data"}, new Callable<List<DeviceActivityEntity>>() {
      @Override
      @NonNull
      public List<DeviceActivityEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<DeviceActivityEntity> _result = new ArrayList<DeviceActivityEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DeviceActivityEntity _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpDeviceId;
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final NotificationType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            // The stored text, or null, is turned back into a NotificationType by the converter.
            _tmpType = __typeConverters.toNotificationType(_tmp);
            _item = new DeviceActivityEntity(_tmpId,_tmpTimestamp,_tmpText,_tmpDeviceId,_tmpType);
            _result.add(_item);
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

  @Nullable
  @Override
  public Object insertAll(final List<DeviceActivityEntity> activities,
      final Continuation<? super long[]> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<long[]>() {
      @Override
      @NonNull
      public long[] call() throws Exception {
        // All rows go in under one transaction, so a failure part way rolls back every row of the
        // list.
        __db.beginTransaction();
        try {
          // Returns one row id per entity, in list order.
          final long[] _result = __insertionAdapterOfDeviceActivityEntity.insertAndReturnIdsArray(activities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
