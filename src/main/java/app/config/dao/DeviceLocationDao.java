/*
 * Stores and reads device location snapshots in the deviceLocationData table through Room's SQLite
 * layer. The constructor builds one statement holder per operation, and all of them are tied to
 * the same database: an insert-or-replace adapter, a delete adapter and an update adapter keyed on
 * device_id, and a shared delete-all statement. insertAll is a suspend call that runs inside one
 * transaction. clear is blocking and wraps the delete-all in its own transaction. getAll maps
 * every row back into a DeviceLocationEntity, column by column. Writes and reads share one
 * positional column layout and one TypeConverters instance, which maps the emergency mode to and
 * from text.
 */
package app.config.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirodor.app.backend.local.entities.TypeConverters;
import com.mirodor.app.model.data.DeviceLocationData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.config.model.DeviceLocationEntity;

/**
 * Room-backed implementation of ConfigItemDao. Callers reach the table only through clear,
 * insertAll and getAll, which all work on whole sets of rows rather than single devices.
 */
public final class DeviceLocationDao implements ConfigItemDao {
  /**
   * Database that every statement is compiled against. Its beginTransaction,
   * setTransactionSuccessful and endTransaction calls bracket each write, so a failure partway
   * through leaves the table unchanged.
   */
  private final RoomDatabase __db;

  /**
   * Shared converter for the emergency_mode column. Both bind methods call fromEmergencyMode to
   * turn the enum into text, and getAll calls toEmergencyMode to turn the text back, so the two
   * directions must stay inverse.
   */
  private final TypeConverters __typeConverters = new TypeConverters();

  /**
   * Holds the INSERT OR REPLACE statement and the bind logic that copies one entity into its 38
   * placeholders. insertAll reuses this one adapter for every entity in its list.
   */
  private final EntityInsertionAdapter<DeviceLocationEntity> __insertionAdapterOfDeviceLocationEntity;

  /**
   * Statement holder that deletes a single row by device_id. It binds only the key and none of the
   * other 37 columns.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceLocationEntity> __deletionAdapterOfDeviceLocationEntity;

  /**
   * Statement holder that rewrites all 38 columns of the row whose device_id matches the entity's
   * own id.
   */
  private final EntityDeletionOrUpdateAdapter<DeviceLocationEntity> __updateAdapterOfDeviceLocationEntity;

  /**
   * Shared DELETE statement for the whole table. acquire and release let repeated clear calls
   * reuse one compiled statement instead of preparing a new one each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds each holder once per DAO instance. Every adapter captures __db, so all of them run on
   * the same connection pool and take part in the same transactions.
   */
  public DeviceLocationDao(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceLocationEntity = new EntityInsertionAdapter<DeviceLocationEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes placeholder positions 1 to 38 in bind below, and both lists must
        // change together. OR REPLACE means that when a new row conflicts with an existing one on
        // a unique or primary key, SQLite deletes the old row and inserts the new one. If
        // device_id is that key, inserting the same device again overwrites its snapshot instead
        // of failing.
        return "INSERT OR REPLACE INTO `deviceLocationData` (`device_id`,`latitude`,`longitude`,`accuracy`,`place_name`,`place_address`,`connected_to_account_id`,`connected_to_name`,`connected_to_phone`,`connected_to_phone_account_id`,`connected_to_phone_photo_url`,`is_in_vehicle`,`battery_level`,`time_stamp`,`safe_zone_id`,`safe_zone_name`,`trusted_place_longitude`,`trusted_place_latitude`,`trusted_place_radius`,`trusted_place_ssid`,`trusted_place_type`,`connected_ap_ssid`,`overheated`,`location_time_stamp`,`is_low_accuracy`,`last_refresh_request_timestamp`,`sos_alert_mode_active`,`mqtt_connected`,`mqtt_connected_changed_time`,`is_stationary`,`stationary_changed_time`,`stationary_allowed_till`,`firmware_version_app`,`firmware_version_wifi`,`firmware_version_cellular`,`bit_state`,`emergency_mode`,`location_from_bit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DeviceLocationEntity entity) {
        // Android's SQLite bindString does not accept null, so each nullable text column is
        // checked first and bound as SQL NULL instead. Index 1 is device_id, the first column in
        // the INSERT list.
        if (entity.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDeviceId());
        }
        // Latitude, longitude and accuracy are primitives, so they are always bound as numbers and
        // never as NULL. The float accuracy is widened to double here, and getAll narrows it back
        // with getFloat.
        statement.bindDouble(2, entity.getLatitude());
        statement.bindDouble(3, entity.getLongitude());
        statement.bindDouble(4, entity.getAccuracy());
        if (entity.getPlaceName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPlaceName());
        }
        if (entity.getPlaceAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPlaceAddress());
        }
        if (entity.getConnectedToAccountId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getConnectedToAccountId());
        }
        if (entity.getConnectedToName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getConnectedToName());
        }
        if (entity.getConnectedToPhone() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getConnectedToPhone());
        }
        if (entity.getConnectedToPhoneAccountId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getConnectedToPhoneAccountId());
        }
        if (entity.getConnectedToPhonePhotoUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getConnectedToPhonePhotoUrl());
        }
        // Non-null booleans are stored as integers: true binds 1 and false binds 0. getAll treats
        // any nonzero value as true.
        final int _tmp = entity.isInVehicle() ? 1 : 0;
        statement.bindLong(12, _tmp);
        // Battery level and the main timestamp are primitives, so these two columns always receive
        // a value from this path.
        statement.bindLong(13, entity.getBatteryLevel());
        statement.bindLong(14, entity.getTimeStamp());
        // safeZoneId is a nullable Long. The null check has to come first, because passing a null
        // Long to bindLong would throw when it is auto-unboxed.
        if (entity.getSafeZoneId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getSafeZoneId());
        }
        if (entity.getSafeZoneName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSafeZoneName());
        }
        // The trusted place coordinates and radius are primitive doubles, so a number is always
        // written for them, even where the trusted place fields that are strings are null.
        statement.bindDouble(17, entity.getTrustedPlaceLongitude());
        statement.bindDouble(18, entity.getTrustedPlaceLatitude());
        statement.bindDouble(19, entity.getTrustedPlaceRadius());
        if (entity.getTrustedPlaceSsid() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getTrustedPlaceSsid());
        }
        if (entity.getTrustedPlaceType() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getTrustedPlaceType());
        }
        if (entity.getConnectedApSsid() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getConnectedApSsid());
        }
        // overheated is placeholder 23 and is stored as a 1/0 integer, the same scheme used for
        // is_in_vehicle.
        final int _tmp_1 = entity.isOverheated() ? 1 : 0;
        statement.bindLong(23, _tmp_1);
        statement.bindLong(24, entity.getLocationTimeStamp());
        final int _tmp_2 = entity.isLowAccuracy() ? 1 : 0;
        statement.bindLong(25, _tmp_2);
        // Nullable Long timestamps follow the same pattern as safeZoneId: NULL when absent,
        // otherwise the unboxed value.
        if (entity.getLastRefreshRequestTimestamp() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getLastRefreshRequestTimestamp());
        }
        // Nullable booleans are stored as nullable 0/1 integers.
        final Integer _tmp_3;
        // sos_alert_mode_active keeps three states. null binds NULL, true binds 1 and false binds
        // 0, so "unknown" survives a round trip through getAll instead of collapsing to false.
        final Boolean _tmp_4 = entity.getSosAlertModeActive();
        if (_tmp_4 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_4 ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_3);
        }
        final Integer _tmp_5;
        // mqtt_connected uses the same three-state mapping at placeholder 28. Its change time, at
        // placeholder 29, is handled separately and may be NULL while the flag itself is set.
        final Boolean _tmp_6 = entity.getMqttConnected();
        if (_tmp_6 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_6 ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_5);
        }
        if (entity.getMqttConnectedChangedTime() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getMqttConnectedChangedTime());
        }
        final Integer _tmp_7;
        // is_stationary is a nullable Boolean even though its getter is named isStationary, so it
        // takes the three-state path rather than the plain 1/0 path.
        final Boolean _tmp_8 = entity.isStationary();
        if (_tmp_8 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_8 ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, _tmp_7);
        }
        if (entity.getStationaryChangedTime() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.getStationaryChangedTime());
        }
        if (entity.getStationaryAllowedTill() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getStationaryAllowedTill());
        }
        // The three firmware version strings, at positions 33 to 35, and bit_state, at 36, are
        // stored as given, or as NULL when missing.
        if (entity.getFirmwareVersionApp() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getFirmwareVersionApp());
        }
        if (entity.getFirmwareVersionWifi() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getFirmwareVersionWifi());
        }
        if (entity.getFirmwareVersionCellular() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getFirmwareVersionCellular());
        }
        if (entity.getBitState() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getBitState());
        }
        // Whatever string fromEmergencyMode produces is written. A null result becomes SQL NULL,
        // which getAll later hands back to toEmergencyMode unchanged.
        final String _tmp_9 = __typeConverters.fromEmergencyMode(entity.getEmergencyMode());
        if (_tmp_9 == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, _tmp_9);
        }
        // location_from_bit is the last column and placeholder 38. It is a plain boolean, so it is
        // never NULL.
        final int _tmp_10 = entity.isLocationFromBit() ? 1 : 0;
        statement.bindLong(38, _tmp_10);
      }
    };
    // In the delete adapter, the WHERE clause compares device_id, and the entity's id is its only
    // bound value.
    this.__deletionAdapterOfDeviceLocationEntity = new EntityDeletionOrUpdateAdapter<DeviceLocationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `deviceLocationData` WHERE `device_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DeviceLocationEntity entity) {
        // In SQL, `device_id = NULL` is never true, so deleting an entity whose id is null removes
        // no rows rather than failing.
        if (entity.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDeviceId());
        }
      }
    };
    // Has 39 placeholders: the 38 SET values in insert order, followed by the key for the WHERE
    // clause.
    this.__updateAdapterOfDeviceLocationEntity = new EntityDeletionOrUpdateAdapter<DeviceLocationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo just this statement and raise an error.
        // Unlike the insert, it never replaces a conflicting row.
        return "UPDATE OR ABORT `deviceLocationData` SET `device_id` = ?,`latitude` = ?,`longitude` = ?,`accuracy` = ?,`place_name` = ?,`place_address` = ?,`connected_to_account_id` = ?,`connected_to_name` = ?,`connected_to_phone` = ?,`connected_to_phone_account_id` = ?,`connected_to_phone_photo_url` = ?,`is_in_vehicle` = ?,`battery_level` = ?,`time_stamp` = ?,`safe_zone_id` = ?,`safe_zone_name` = ?,`trusted_place_longitude` = ?,`trusted_place_latitude` = ?,`trusted_place_radius` = ?,`trusted_place_ssid` = ?,`trusted_place_type` = ?,`connected_ap_ssid` = ?,`overheated` = ?,`location_time_stamp` = ?,`is_low_accuracy` = ?,`last_refresh_request_timestamp` = ?,`sos_alert_mode_active` = ?,`mqtt_connected` = ?,`mqtt_connected_changed_time` = ?,`is_stationary` = ?,`stationary_changed_time` = ?,`stationary_allowed_till` = ?,`firmware_version_app` = ?,`firmware_version_wifi` = ?,`firmware_version_cellular` = ?,`bit_state` = ?,`emergency_mode` = ?,`location_from_bit` = ? WHERE `device_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DeviceLocationEntity entity) {
        // Positions 1 to 38 repeat the insert binding exactly, so any change to the column list
        // must be made in both bind methods and in both SQL strings.
        if (entity.getDeviceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDeviceId());
        }
        statement.bindDouble(2, entity.getLatitude());
        statement.bindDouble(3, entity.getLongitude());
        statement.bindDouble(4, entity.getAccuracy());
        if (entity.getPlaceName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPlaceName());
        }
        if (entity.getPlaceAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPlaceAddress());
        }
        if (entity.getConnectedToAccountId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getConnectedToAccountId());
        }
        if (entity.getConnectedToName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getConnectedToName());
        }
        if (entity.getConnectedToPhone() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getConnectedToPhone());
        }
        if (entity.getConnectedToPhoneAccountId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getConnectedToPhoneAccountId());
        }
        if (entity.getConnectedToPhonePhotoUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getConnectedToPhonePhotoUrl());
        }
        // Booleans are stored as 1/0 and nullable values as NULL, the same as in the insert path.
        // For example, isInVehicle true binds 1 at position 12.
        final int _tmp = entity.isInVehicle() ? 1 : 0;
        statement.bindLong(12, _tmp);
        statement.bindLong(13, entity.getBatteryLevel());
        statement.bindLong(14, entity.getTimeStamp());
        if (entity.getSafeZoneId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getSafeZoneId());
        }
        if (entity.getSafeZoneName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSafeZoneName());
        }
        statement.bindDouble(17, entity.getTrustedPlaceLongitude());
        statement.bindDouble(18, entity.getTrustedPlaceLatitude());
        statement.bindDouble(19, entity.getTrustedPlaceRadius());
        if (entity.getTrustedPlaceSsid() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getTrustedPlaceSsid());
        }
        if (entity.getTrustedPlaceType() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getTrustedPlaceType());
        }
        if (entity.getConnectedApSsid() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getConnectedApSsid());
        }
        final int _tmp_1 = entity.isOverheated() ? 1 : 0;
        statement.bindLong(23, _tmp_1);
        statement.bindLong(24, entity.getLocationTimeStamp());
        final int _tmp_2 = entity.isLowAccuracy() ? 1 : 0;
        statement.bindLong(25, _tmp_2);
        if (entity.getLastRefreshRequestTimestamp() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, entity.getLastRefreshRequestTimestamp());
        }
        // The same three-state conversion as the insert path: null binds NULL, true binds 1 and
        // false binds 0.
        final Integer _tmp_3;
        final Boolean _tmp_4 = entity.getSosAlertModeActive();
        if (_tmp_4 == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _tmp_4 ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, _tmp_3);
        }
        final Integer _tmp_5;
        final Boolean _tmp_6 = entity.getMqttConnected();
        if (_tmp_6 == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _tmp_6 ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, _tmp_5);
        }
        if (entity.getMqttConnectedChangedTime() == null) {
          statement.bindNull(29);
        } else {
          statement.bindLong(29, entity.getMqttConnectedChangedTime());
        }
        final Integer _tmp_7;
        final Boolean _tmp_8 = entity.isStationary();
        if (_tmp_8 == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _tmp_8 ? 1 : 0;
        }
        if (_tmp_7 == null) {
          statement.bindNull(30);
        } else {
          statement.bindLong(30, _tmp_7);
        }
        if (entity.getStationaryChangedTime() == null) {
          statement.bindNull(31);
        } else {
          statement.bindLong(31, entity.getStationaryChangedTime());
        }
        if (entity.getStationaryAllowedTill() == null) {
          statement.bindNull(32);
        } else {
          statement.bindLong(32, entity.getStationaryAllowedTill());
        }
        if (entity.getFirmwareVersionApp() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getFirmwareVersionApp());
        }
        if (entity.getFirmwareVersionWifi() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getFirmwareVersionWifi());
        }
        if (entity.getFirmwareVersionCellular() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getFirmwareVersionCellular());
        }
        if (entity.getBitState() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getBitState());
        }
        // The emergency mode is converted with the same shared converter as on insert, so updated
        // rows store the same text form.
        final String _tmp_9 = __typeConverters.fromEmergencyMode(entity.getEmergencyMode());
        if (_tmp_9 == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, _tmp_9);
        }
        final int _tmp_10 = entity.isLocationFromBit() ? 1 : 0;
        statement.bindLong(38, _tmp_10);
        // WHERE clause key
        if (entity.getDeviceId() == null) {
          // The row is found by the entity's current id, so device_id is set to the value it
          // already has. An entity with a null id matches no row, and the update changes nothing.
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getDeviceId());
        }
      }
    };
    // Has no WHERE clause, so executing it removes every row in deviceLocationData.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM deviceLocationData";
        return _query;
      }
    };
  }

  /**
   * Returns an immutable empty list, so no converter classes are reported as needing to be
   * supplied from outside this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins, and it is released in finally so it
    // returns to the shared holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marks the transaction to commit. If an exception skips this call, endTransaction rolls the
      // delete back and the table stays as it was.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Kotlin suspend contract as seen from Java: the continuation receives the result, and the
   * Object return carries either Unit or the suspension marker.
   */
  @Override
  public Object insertAll(final List<DeviceLocationEntity> entities,
      final Continuation<? super Unit> continuation) {
    // Passing true tells Room to run the callable in a transaction context. The explicit begin and
    // end inside make every entity in the list commit together, or none of them commit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds and executes the shared insert statement once per entity. An empty list inserts
          // nothing and commits an empty transaction. If two entities share a key, the later one
          // replaces the earlier one.
          __insertionAdapterOfDeviceLocationEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Returns every row of the table as a new list. The query has no ORDER BY, so the order of the
   * rows is left to SQLite.
   */
  @Override
  public List<DeviceLocationEntity> getAll() {
    final String _sql = "SELECT * from deviceLocationData";
    // A pooled query with zero bind arguments. It is released in finally so that it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is returned directly and not copied, and null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. getColumnIndexOrThrow fails
      // immediately if the table lacks an expected column, rather than reading wrong data.
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "place_name");
      final int _cursorIndexOfPlaceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "place_address");
      final int _cursorIndexOfConnectedToAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "connected_to_account_id");
      final int _cursorIndexOfConnectedToName = CursorUtil.getColumnIndexOrThrow(_cursor, "connected_to_name");
      final int _cursorIndexOfConnectedToPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "connected_to_phone");
      final int _cursorIndexOfConnectedToPhoneAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "connected_to_phone_account_id");
      final int _cursorIndexOfConnectedToPhonePhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "connected_to_phone_photo_url");
      final int _cursorIndexOfIsInVehicle = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_vehicle");
      final int _cursorIndexOfBatteryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "battery_level");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final int _cursorIndexOfSafeZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "safe_zone_id");
      final int _cursorIndexOfSafeZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "safe_zone_name");
      final int _cursorIndexOfTrustedPlaceLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted_place_longitude");
      final int _cursorIndexOfTrustedPlaceLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted_place_latitude");
      final int _cursorIndexOfTrustedPlaceRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted_place_radius");
      final int _cursorIndexOfTrustedPlaceSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted_place_ssid");
      final int _cursorIndexOfTrustedPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted_place_type");
      final int _cursorIndexOfConnectedApSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "connected_ap_ssid");
      final int _cursorIndexOfOverheated = CursorUtil.getColumnIndexOrThrow(_cursor, "overheated");
      final int _cursorIndexOfLocationTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "location_time_stamp");
      final int _cursorIndexOfIsLowAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "is_low_accuracy");
      final int _cursorIndexOfLastRefreshRequestTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_refresh_request_timestamp");
      final int _cursorIndexOfSosAlertModeActive = CursorUtil.getColumnIndexOrThrow(_cursor, "sos_alert_mode_active");
      final int _cursorIndexOfMqttConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "mqtt_connected");
      final int _cursorIndexOfMqttConnectedChangedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "mqtt_connected_changed_time");
      final int _cursorIndexOfIsStationary = CursorUtil.getColumnIndexOrThrow(_cursor, "is_stationary");
      final int _cursorIndexOfStationaryChangedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stationary_changed_time");
      final int _cursorIndexOfStationaryAllowedTill = CursorUtil.getColumnIndexOrThrow(_cursor, "stationary_allowed_till");
      final int _cursorIndexOfFirmwareVersionApp = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_version_app");
      final int _cursorIndexOfFirmwareVersionWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_version_wifi");
      final int _cursorIndexOfFirmwareVersionCellular = CursorUtil.getColumnIndexOrThrow(_cursor, "firmware_version_cellular");
      final int _cursorIndexOfBitState = CursorUtil.getColumnIndexOrThrow(_cursor, "bit_state");
      final int _cursorIndexOfEmergencyMode = CursorUtil.getColumnIndexOrThrow(_cursor, "emergency_mode");
      final int _cursorIndexOfLocationFromBit = CursorUtil.getColumnIndexOrThrow(_cursor, "location_from_bit");
      // Sized to the row count up front, so the list does not grow while rows are added.
      final List<DeviceLocationEntity> _result = new ArrayList<DeviceLocationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpDeviceId;
        // Each nullable text column is checked with isNull before it is read, so a SQL NULL
        // becomes a Java null rather than whatever getString would return.
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final float _tmpAccuracy;
        // Read back as a float to match the entity's accuracy type, which may lose precision
        // against the double that was bound.
        _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        final String _tmpPlaceName;
        if (_cursor.isNull(_cursorIndexOfPlaceName)) {
          _tmpPlaceName = null;
        } else {
          _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
        }
        final String _tmpPlaceAddress;
        if (_cursor.isNull(_cursorIndexOfPlaceAddress)) {
          _tmpPlaceAddress = null;
        } else {
          _tmpPlaceAddress = _cursor.getString(_cursorIndexOfPlaceAddress);
        }
        final String _tmpConnectedToAccountId;
        if (_cursor.isNull(_cursorIndexOfConnectedToAccountId)) {
          _tmpConnectedToAccountId = null;
        } else {
          _tmpConnectedToAccountId = _cursor.getString(_cursorIndexOfConnectedToAccountId);
        }
        final String _tmpConnectedToName;
        if (_cursor.isNull(_cursorIndexOfConnectedToName)) {
          _tmpConnectedToName = null;
        } else {
          _tmpConnectedToName = _cursor.getString(_cursorIndexOfConnectedToName);
        }
        final String _tmpConnectedToPhone;
        if (_cursor.isNull(_cursorIndexOfConnectedToPhone)) {
          _tmpConnectedToPhone = null;
        } else {
          _tmpConnectedToPhone = _cursor.getString(_cursorIndexOfConnectedToPhone);
        }
        final String _tmpConnectedToPhoneAccountId;
        if (_cursor.isNull(_cursorIndexOfConnectedToPhoneAccountId)) {
          _tmpConnectedToPhoneAccountId = null;
        } else {
          _tmpConnectedToPhoneAccountId = _cursor.getString(_cursorIndexOfConnectedToPhoneAccountId);
        }
        final String _tmpConnectedToPhonePhotoUrl;
        if (_cursor.isNull(_cursorIndexOfConnectedToPhonePhotoUrl)) {
          _tmpConnectedToPhonePhotoUrl = null;
        } else {
          _tmpConnectedToPhonePhotoUrl = _cursor.getString(_cursorIndexOfConnectedToPhonePhotoUrl);
        }
        final boolean _tmpIsInVehicle;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsInVehicle);
        // Any nonzero integer counts as true. For example, a stored 1 gives true and a stored 0
        // gives false.
        _tmpIsInVehicle = _tmp != 0;
        final int _tmpBatteryLevel;
        _tmpBatteryLevel = _cursor.getInt(_cursorIndexOfBatteryLevel);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        final Long _tmpSafeZoneId;
        if (_cursor.isNull(_cursorIndexOfSafeZoneId)) {
          _tmpSafeZoneId = null;
        } else {
          // getLong's primitive result is boxed into a Long only when the column is not NULL.
          _tmpSafeZoneId = _cursor.getLong(_cursorIndexOfSafeZoneId);
        }
        final String _tmpSafeZoneName;
        if (_cursor.isNull(_cursorIndexOfSafeZoneName)) {
          _tmpSafeZoneName = null;
        } else {
          _tmpSafeZoneName = _cursor.getString(_cursorIndexOfSafeZoneName);
        }
        final double _tmpTrustedPlaceLongitude;
        _tmpTrustedPlaceLongitude = _cursor.getDouble(_cursorIndexOfTrustedPlaceLongitude);
        final double _tmpTrustedPlaceLatitude;
        _tmpTrustedPlaceLatitude = _cursor.getDouble(_cursorIndexOfTrustedPlaceLatitude);
        final double _tmpTrustedPlaceRadius;
        _tmpTrustedPlaceRadius = _cursor.getDouble(_cursorIndexOfTrustedPlaceRadius);
        final String _tmpTrustedPlaceSsid;
        if (_cursor.isNull(_cursorIndexOfTrustedPlaceSsid)) {
          _tmpTrustedPlaceSsid = null;
        } else {
          _tmpTrustedPlaceSsid = _cursor.getString(_cursorIndexOfTrustedPlaceSsid);
        }
        final String _tmpTrustedPlaceType;
        if (_cursor.isNull(_cursorIndexOfTrustedPlaceType)) {
          _tmpTrustedPlaceType = null;
        } else {
          _tmpTrustedPlaceType = _cursor.getString(_cursorIndexOfTrustedPlaceType);
        }
        final String _tmpConnectedApSsid;
        if (_cursor.isNull(_cursorIndexOfConnectedApSsid)) {
          _tmpConnectedApSsid = null;
        } else {
          _tmpConnectedApSsid = _cursor.getString(_cursorIndexOfConnectedApSsid);
        }
        final boolean _tmpOverheated;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOverheated);
        _tmpOverheated = _tmp_1 != 0;
        final long _tmpLocationTimeStamp;
        _tmpLocationTimeStamp = _cursor.getLong(_cursorIndexOfLocationTimeStamp);
        final boolean _tmpIsLowAccuracy;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsLowAccuracy);
        _tmpIsLowAccuracy = _tmp_2 != 0;
        final Long _tmpLastRefreshRequestTimestamp;
        if (_cursor.isNull(_cursorIndexOfLastRefreshRequestTimestamp)) {
          _tmpLastRefreshRequestTimestamp = null;
        } else {
          _tmpLastRefreshRequestTimestamp = _cursor.getLong(_cursorIndexOfLastRefreshRequestTimestamp);
        }
        // Converts in two steps. A NULL column gives a null Integer and then a null Boolean, while
        // stored values give 0 → false and 1 → true. This is the inverse of the three-state
        // binding.
        final Boolean _tmpSosAlertModeActive;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSosAlertModeActive)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfSosAlertModeActive);
        }
        if (_tmp_3 == null) {
          _tmpSosAlertModeActive = null;
        } else {
          _tmpSosAlertModeActive = _tmp_3 != 0;
        }
        final Boolean _tmpMqttConnected;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfMqttConnected)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfMqttConnected);
        }
        if (_tmp_4 == null) {
          _tmpMqttConnected = null;
        } else {
          _tmpMqttConnected = _tmp_4 != 0;
        }
        final Long _tmpMqttConnectedChangedTime;
        if (_cursor.isNull(_cursorIndexOfMqttConnectedChangedTime)) {
          _tmpMqttConnectedChangedTime = null;
        } else {
          _tmpMqttConnectedChangedTime = _cursor.getLong(_cursorIndexOfMqttConnectedChangedTime);
        }
        final Boolean _tmpIsStationary;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsStationary)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsStationary);
        }
        if (_tmp_5 == null) {
          _tmpIsStationary = null;
        } else {
          _tmpIsStationary = _tmp_5 != 0;
        }
        final Long _tmpStationaryChangedTime;
        if (_cursor.isNull(_cursorIndexOfStationaryChangedTime)) {
          _tmpStationaryChangedTime = null;
        } else {
          _tmpStationaryChangedTime = _cursor.getLong(_cursorIndexOfStationaryChangedTime);
        }
        final Long _tmpStationaryAllowedTill;
        if (_cursor.isNull(_cursorIndexOfStationaryAllowedTill)) {
          _tmpStationaryAllowedTill = null;
        } else {
          _tmpStationaryAllowedTill = _cursor.getLong(_cursorIndexOfStationaryAllowedTill);
        }
        final String _tmpFirmwareVersionApp;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersionApp)) {
          _tmpFirmwareVersionApp = null;
        } else {
          _tmpFirmwareVersionApp = _cursor.getString(_cursorIndexOfFirmwareVersionApp);
        }
        final String _tmpFirmwareVersionWifi;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersionWifi)) {
          _tmpFirmwareVersionWifi = null;
        } else {
          _tmpFirmwareVersionWifi = _cursor.getString(_cursorIndexOfFirmwareVersionWifi);
        }
        final String _tmpFirmwareVersionCellular;
        if (_cursor.isNull(_cursorIndexOfFirmwareVersionCellular)) {
          _tmpFirmwareVersionCellular = null;
        } else {
          _tmpFirmwareVersionCellular = _cursor.getString(_cursorIndexOfFirmwareVersionCellular);
        }
        final String _tmpBitState;
        if (_cursor.isNull(_cursorIndexOfBitState)) {
          _tmpBitState = null;
        } else {
          _tmpBitState = _cursor.getString(_cursorIndexOfBitState);
        }
        final DeviceLocationData.EmergencyMode _tmpEmergencyMode;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfEmergencyMode)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfEmergencyMode);
        }
        // When the column is NULL, toEmergencyMode receives null, and the entity gets whatever the
        // converter returns for it.
        _tmpEmergencyMode = __typeConverters.toEmergencyMode(_tmp_6);
        final boolean _tmpLocationFromBit;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfLocationFromBit);
        _tmpLocationFromBit = _tmp_7 != 0;
        // The arguments are positional and must follow the DeviceLocationEntity constructor's
        // parameter order, which matches the column order used by the writes.
        _result.add(new DeviceLocationEntity(_tmpDeviceId,_tmpLatitude,_tmpLongitude,_tmpAccuracy,_tmpPlaceName,_tmpPlaceAddress,_tmpConnectedToAccountId,_tmpConnectedToName,_tmpConnectedToPhone,_tmpConnectedToPhoneAccountId,_tmpConnectedToPhonePhotoUrl,_tmpIsInVehicle,_tmpBatteryLevel,_tmpTimeStamp,_tmpSafeZoneId,_tmpSafeZoneName,_tmpTrustedPlaceLongitude,_tmpTrustedPlaceLatitude,_tmpTrustedPlaceRadius,_tmpTrustedPlaceSsid,_tmpTrustedPlaceType,_tmpConnectedApSsid,_tmpOverheated,_tmpLocationTimeStamp,_tmpIsLowAccuracy,_tmpLastRefreshRequestTimestamp,_tmpSosAlertModeActive,_tmpMqttConnected,_tmpMqttConnectedChangedTime,_tmpIsStationary,_tmpStationaryChangedTime,_tmpStationaryAllowedTill,_tmpFirmwareVersionApp,_tmpFirmwareVersionWifi,_tmpFirmwareVersionCellular,_tmpBitState,_tmpEmergencyMode,_tmpLocationFromBit));
      }
      return _result;
    } finally {
      // Runs even if a column lookup or conversion throws, so the cursor is always closed and the
      // pooled query is always returned.
      _cursor.close();
      _statement.release();
    }
  }
}
