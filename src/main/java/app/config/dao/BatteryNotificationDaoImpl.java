/*
 * Stores battery notification settings in the battery_notification_settings_data table and streams
 * them back. saveSettings writes one row with INSERT OR REPLACE inside its own transaction, so a
 * row that clashes on a unique key is replaced rather than duplicated. observeAllSettings returns
 * a Flow that reruns the full-table query whenever Room reports a change to that table, and maps
 * every row to a BatteryNotificationSettingEntity. Both methods work through the one RoomDatabase
 * given to the constructor.
 */
package app.config.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.model.BatteryNotificationSettingEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Keeps one battery notification setting per user in battery_notification_settings_data. Saving a
 * setting for a user that already has one replaces it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BatteryNotificationDaoImpl implements BatteryNotificationDao {
  private final RoomDatabase __db;

  // Built once in the constructor; Room compiles its statement and reuses it for every
  // saveSettings call.
  private final EntityInsertionAdapter<BatteryNotificationSettingEntity> __insertionAdapterOfBatteryNotificationSettingEntity;

  public BatteryNotificationDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBatteryNotificationSettingEntity = new EntityInsertionAdapter<BatteryNotificationSettingEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: 1 is user_id, 2 is
        // fully_charged_enabled, 3 is low_level_threshold.
        return "INSERT OR REPLACE INTO `battery_notification_settings_data` (`user_id`,`fully_charged_enabled`,`low_level_threshold`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final BatteryNotificationSettingEntity entity) {
        // A null user id is written as SQL NULL, and the read side turns a NULL user_id back into
        // null.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        // The flag is stored as 1 or 0. The read side treats any nonzero value as true, so a
        // stored 1 reads back as true and 0 as false.
        final int _tmp = entity.isFullyChargedEnabled() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getLowLevelThreshold());
      }
    };
  }

  // No type converters are needed, because every column is plain text or an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveSettings(final BatteryNotificationSettingEntity settings) {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBatteryNotificationSettingEntity.insert(settings);
      // If the insert throws, this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<BatteryNotificationSettingEntity>> observeAllSettings() {
    final String _sql = "SELECT * FROM battery_notification_settings_data";
    // The query has no arguments. One statement is acquired per Flow and reused by every re-query,
    // so it is not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs outside a transaction. The table list names the table whose
    // changes make the Flow query and emit again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"battery_notification_settings_data"}, new Callable<List<BatteryNotificationSettingEntity>>() {
      @Override
      public List<BatteryNotificationSettingEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping does not depend on the column order of
          // SELECT *. A missing column throws.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfFullyChargedEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "fully_charged_enabled");
          final int _cursorIndexOfLowLevelThreshold = CursorUtil.getColumnIndexOrThrow(_cursor, "low_level_threshold");
          final List<BatteryNotificationSettingEntity> _result = new ArrayList<BatteryNotificationSettingEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpUserId;
            // A NULL user_id stays null instead of becoming an empty string.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final boolean _tmpFullyChargedEnabled = _cursor.getInt(_cursorIndexOfFullyChargedEnabled) != 0;
            final int _tmpLowLevelThreshold = _cursor.getInt(_cursorIndexOfLowLevelThreshold);
            _result.add(new BatteryNotificationSettingEntity(_tmpUserId, _tmpFullyChargedEnabled, _tmpLowLevelThreshold));
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws. The statement stays open for the
          // next re-query.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when this callable is finalized, because every
        // emission of the Flow reuses it.
        _statement.release();
      }
    });
  }
}
