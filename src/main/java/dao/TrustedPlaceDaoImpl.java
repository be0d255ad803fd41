/*
 * Stores and reads trusted places, and the devices attached to each place, through Room over two
 * SQLite tables, trustedPlaceData and associated_devices_data, where a device row's tp_id holds a
 * place's trusted_place_id. Writes go through insert and update adapters and shared delete
 * statements that are built once in the constructor and reused, and every write method runs in its
 * own transaction. Every reader that returns places together with their devices follows one path:
 * query the places, collect their ids into a LongSparseArray of empty lists, fill those lists with
 * loadAssociatedDevices, then rewind the cursor and build one model per place row. Enums, string
 * lists and booleans cross the database boundary through the shared converters instance and 1/0
 * integers, so bind positions and read code must stay in step with the column order of each SQL
 * string. The two Flow readers list both tables, so a change to either table makes them query
 * again.
 */
package dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mirodor.app.backend.local.entities.TrustedPlaceEntity;
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity.AssociatedApMode;
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity.AssociatedApSensitivity;
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity.PlaceType;
import com.mirodor.app.backend.local.entities.TypeConverters;

import app.config.dao.TrustedPlaceDao;
import app.config.model.AssociatedDeviceEntity;
import galrivik.model.TrustedPlaceWithDevicesModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TrustedPlaceDaoImpl implements TrustedPlaceDao {

  // The database that every adapter, shared statement, query and transaction in this class runs
  // against; the constructor builds all of them on it.
  private final RoomDatabase database;

  // Writes a whole place row with INSERT OR IGNORE, binding all seventeen columns in the order of
  // its column list; only insertPlace uses it.
  private final EntityInsertionAdapter<TrustedPlaceEntity> trustedPlaceInsertionAdapter;

  // Writes one device row into associated_devices_data, also with INSERT OR IGNORE; only
  // insertAssociatedDevice uses it.
  private final EntityInsertionAdapter<AssociatedDeviceEntity> associatedDeviceInsertionAdapter;

  // Rewrites every column of the place whose trusted_place_id equals the entity's own id; only
  // updatePlace uses it.
  private final EntityDeletionOrUpdateAdapter<TrustedPlaceEntity> trustedPlaceUpdateAdapter;

  // Rewrites every column of the device row whose associated_id equals the entity's; only
  // updateAssociatedDevice uses it.
  private final EntityDeletionOrUpdateAdapter<AssociatedDeviceEntity> associatedDeviceUpdateAdapter;

  // Deletes rows that match both a device_id and a tp_id; deleteAssociatedDevice binds and runs
  // it.
  private final SharedSQLiteStatement deleteAssociatedDeviceStatement;

  // Deletes one place by trusted_place_id; deletePlace binds and runs it. The statement itself
  // issues no delete against associated_devices_data.
  private final SharedSQLiteStatement deleteTrustedPlaceStatement;

  // Empties associated_devices_data with no WHERE clause; deleteAllAssociatedDevices runs it.
  private final SharedSQLiteStatement deleteAllAssociatedDevicesStatement;

  // Empties trustedPlaceData with no WHERE clause.
  private final SharedSQLiteStatement deleteAllGalriVikStatement;

  // One converters instance shared by every bind and every read in this class. It turns PlaceType,
  // AssociatedApMode, AssociatedApSensitivity and string lists into column text and back again.
  private final TypeConverters __converters = new com.mirodor.app.backend.local.entities.TypeConverters();

  // Builds each adapter and shared statement once for the life of this DAO. Each SQL string is
  // only compiled when its statement is first acquired, so constructing the DAO runs no SQL.
  public TrustedPlaceDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.trustedPlaceInsertionAdapter = new EntityInsertionAdapter<TrustedPlaceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Seventeen placeholders, one per listed column, so the bind positions below must follow
        // this column order exactly. Because of OR IGNORE, a row that would break a uniqueness or
        // other constraint is skipped, and the row already stored keeps its old values.
        return "INSERT OR IGNORE INTO `trustedPlaceData` (`trusted_place_id`,`address`,`latitude`,`longitude`,`name`,`radius`,`type`,`owner_name`,`is_owner`,`owner_id`,`associated_ap_ssid`,`associated_ap_pass_hash`,`associated_ap_invalid`,`associated_ap_strict_mode`,`associated_ap_sensitivity`,`wifi_mode_rssi_disconnect_limit`,`wifi_mode_rssi_connect_limit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TrustedPlaceEntity entity) {
        // Position 1 is the place id. It is a primitive long bound as given, with no null branch.
        statement.bindLong(1, entity.getTrustedPlaceId());
        // Each nullable string binds NULL explicitly, because the platform's bindString refuses a
        // null value.
        if (entity.getAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAddress());
        }
        // Latitude and longitude are written as doubles and read back with getDouble, so they keep
        // full double precision.
        statement.bindDouble(3, entity.getLatitude());
        statement.bindDouble(4, entity.getLongitude());
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        statement.bindDouble(6, entity.getRadius());
        // The converter decides what text is stored for the enum. When it returns null the column
        // is stored as NULL, and reading it back passes null to toPlaceType.
        final String _tmp = __converters.fromPlaceType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        if (entity.getOwnerName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOwnerName());
        }
        // Booleans are stored as 1 or 0. The readers treat any non-zero value as true, so a stored
        // 1 reads back as true and a stored 0 as false.
        final int _tmp_1 = entity.isOwner() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (entity.getOwnerId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getOwnerId());
        }
        if (entity.getAssociatedApSSID() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAssociatedApSSID());
        }
        if (entity.getAssociatedAPPassHash() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAssociatedAPPassHash());
        }
        // The invalid flag uses the same 1/0 encoding.
        final int _tmp_2 = entity.getAssociatedApInvalid() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        // Strict mode and sensitivity each go through their own converter, and a null result is
        // stored as NULL, the same rule as the place type.
        final String _tmp_3 = __converters.fromAssociatedApMode(entity.getAssociatedApStrictMode());
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_3);
        }
        final String _tmp_4 = __converters.fromAssociatedApSensitivity(entity.getAssociatedApSensitivity());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_4);
        }
        // The RSSI limits are boxed Integers. A null stays NULL; any other value is widened to
        // long for binding and read back with getInt, so a limit of -70 round-trips as -70.
        if (entity.getWifiModeRssiDisconnectLimit() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getWifiModeRssiDisconnectLimit());
        }
        if (entity.getWifiModeRssiConnectLimit() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getWifiModeRssiConnectLimit());
        }
      }
    };
    // Device rows: position 1 is the nullable associated_id and position 2 is tp_id, the id of the
    // owning place.
    this.associatedDeviceInsertionAdapter = new EntityInsertionAdapter<AssociatedDeviceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `associated_devices_data` (`associated_id`,`tp_id`,`device_name`,`device_id`,`device_type`,`notification_settings`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AssociatedDeviceEntity entity) {
        // associated_id is a nullable Long, so a device that has not been given one yet is bound
        // with NULL here.
        if (entity.getAssociatedId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getAssociatedId());
        }
        // tp_id is a primitive long with no null branch. It is the value that
        // loadAssociatedDevices later matches against place ids.
        statement.bindLong(2, entity.getTpId());
        if (entity.getDeviceName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDeviceName());
        }
        if (entity.getDeviceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDeviceId());
        }
        if (entity.getDeviceType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDeviceType());
        }
        // The notification list is flattened into one string column by the converter. Reads turn
        // it back into a list through notificationSettings, which throws if the stored text cannot
        // be parsed.
        final String _tmp = __converters.fromStringList(entity.getNotificationSettings());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
      }
    };
    this.trustedPlaceUpdateAdapter = new EntityDeletionOrUpdateAdapter<TrustedPlaceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Eighteen placeholders: the seventeen columns plus the id in the WHERE clause. OR REPLACE
        // means that if the new values collide with another row's uniqueness constraint, SQLite
        // removes that other row and lets this update go ahead.
        return "UPDATE OR REPLACE `trustedPlaceData` SET `trusted_place_id` = ?,`address` = ?,`latitude` = ?,`longitude` = ?,`name` = ?,`radius` = ?,`type` = ?,`owner_name` = ?,`is_owner` = ?,`owner_id` = ?,`associated_ap_ssid` = ?,`associated_ap_pass_hash` = ?,`associated_ap_invalid` = ?,`associated_ap_strict_mode` = ?,`associated_ap_sensitivity` = ?,`wifi_mode_rssi_disconnect_limit` = ?,`wifi_mode_rssi_connect_limit` = ? WHERE `trusted_place_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TrustedPlaceEntity entity) {
        // Positions 1 to 17 mirror the insert binding. A column added to the table needs the same
        // change in both adapters and in every reader.
        statement.bindLong(1, entity.getTrustedPlaceId());
        if (entity.getAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAddress());
        }
        statement.bindDouble(3, entity.getLatitude());
        statement.bindDouble(4, entity.getLongitude());
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getName());
        }
        statement.bindDouble(6, entity.getRadius());
        final String _tmp = __converters.fromPlaceType(entity.getType());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        if (entity.getOwnerName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getOwnerName());
        }
        final int _tmp_1 = entity.isOwner() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (entity.getOwnerId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getOwnerId());
        }
        if (entity.getAssociatedApSSID() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getAssociatedApSSID());
        }
        if (entity.getAssociatedAPPassHash() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAssociatedAPPassHash());
        }
        final int _tmp_2 = entity.getAssociatedApInvalid() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        final String _tmp_3 = __converters.fromAssociatedApMode(entity.getAssociatedApStrictMode());
        if (_tmp_3 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_3);
        }
        final String _tmp_4 = __converters.fromAssociatedApSensitivity(entity.getAssociatedApSensitivity());
        if (_tmp_4 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_4);
        }
        if (entity.getWifiModeRssiDisconnectLimit() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getWifiModeRssiDisconnectLimit());
        }
        if (entity.getWifiModeRssiConnectLimit() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getWifiModeRssiConnectLimit());
        }
        // Position 18 feeds the WHERE clause with the same id as position 1, so this update cannot
        // move a place to a new id. If no stored place has that id, 0 rows change.
        statement.bindLong(18, entity.getTrustedPlaceId());
      }
    };
    this.associatedDeviceUpdateAdapter = new EntityDeletionOrUpdateAdapter<AssociatedDeviceEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Seven placeholders: the six columns plus associated_id in the WHERE clause.
        return "UPDATE OR REPLACE `associated_devices_data` SET `associated_id` = ?,`tp_id` = ?,`device_name` = ?,`device_id` = ?,`device_type` = ?,`notification_settings` = ? WHERE `associated_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AssociatedDeviceEntity entity) {
        if (entity.getAssociatedId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getAssociatedId());
        }
        statement.bindLong(2, entity.getTpId());
        if (entity.getDeviceName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDeviceName());
        }
        if (entity.getDeviceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDeviceId());
        }
        if (entity.getDeviceType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDeviceType());
        }
        final String _tmp = __converters.fromStringList(entity.getNotificationSettings());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        // The WHERE key comes from the same nullable associated_id. When it is null the clause
        // becomes associated_id = NULL, which SQL never treats as true, so the update changes 0
        // rows.
        if (entity.getAssociatedId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getAssociatedId());
        }
      }
    };
    // The SQL text is fixed; deleteAssociatedDevice binds the values for each call, device_id at
    // position 1 and tp_id at position 2.
    this.deleteAssociatedDeviceStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM associated_devices_data WHERE device_id = ? AND tp_id = ?";
        return _query;
      }
    };
    // A single parameter, the place id, which deletePlace binds.
    this.deleteTrustedPlaceStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM trustedPlaceData WHERE trusted_place_id = ?";
        return _query;
      }
    };
    // No parameters; it removes the device rows of every place at once.
    this.deleteAllAssociatedDevicesStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM associated_devices_data";
        return _query;
      }
    };
    // No parameters; it removes every place row.
    this.deleteAllGalriVikStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM trustedPlaceData";
        return _query;
      }
    };
  }

  // Returns an empty list, so no converter classes are declared as required. The converters this
  // class uses come from its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the list kept for each place id with its associated devices, querying at most 999 ids at a time.
  private void loadAssociatedDevices(@NonNull final LongSparseArray<ArrayList<AssociatedDeviceEntity>> _map) {
    // An empty map would produce the SQL "IN ()", so the method returns before building any query.
    // This happens when the outer query found no place with a non-null id.
    if (_map.isEmpty()) {
      return;
    }
    // Above the bind limit, the map is cut into chunks of at most MAX_BIND_PARAMETER_CNT ids, and
    // each chunk is handled by a recursive call. For 2100 ids, the counter reaches the limit at
    // the 999th and the 1998th entries, which sends two full chunks; the last 102 ids go out after
    // the loop. Each recursive call is within the limit, so it takes the query path below.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<AssociatedDeviceEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<AssociatedDeviceEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the very same list objects as the caller's map. Devices that the
        // recursive call adds therefore appear in the caller's lists without any copying back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadAssociatedDevices(_tmpInnerMap);
          // A fresh chunk is started after each flush; reusing the flushed one would send its ids
          // a second time.
          _tmpInnerMap = new LongSparseArray<ArrayList<AssociatedDeviceEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the remainder when the size is not a multiple of the limit. For exactly 1998 ids the
      // counter is 0 here, so nothing more is sent.
      if (_tmpIndex > 0) {
        loadAssociatedDevices(_tmpInnerMap);
      }
      return;
    }
    // Builds the SELECT with a "tp_id IN (...)" clause holding one placeholder per id; for three
    // ids, appendPlaceholders writes ?,?,? between the parentheses.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `associated_id`,`tp_id`,`device_name`,`device_id`,`device_type`,`notification_settings` FROM `associated_devices_data` WHERE `tp_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The ids are the only parameters, so the argument count equals the map size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in the map's key order starting at position 1. LongSparseArray keeps its keys
    // sorted, so ids 9, 3 and 5 bind as 3, 5, 9; order has no effect on the IN list.
    for (int _item = 0; _item < _map.size(); _item++) {
      final long _item_1 = _map.keyAt(_item);
      _stmt.bindLong(_argIndex, _item_1);
      _argIndex++;
    }
    // The cursor is read in one pass here, so the copy flag is false, and no cancellation signal
    // is passed.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // The key column may be missing from the result; nothing can be attached then
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "tp_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        // A device row with a NULL tp_id belongs to no place and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        } else {
          _tmpKey = _cursor.getLong(_itemKeyIndex);
        }
        // Devices are only added for ids that are present in this map. The lookup also guards
        // against a key that is not part of the current chunk.
        final ArrayList<AssociatedDeviceEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Long _tmpAssociatedId;
          // Columns are read by the fixed positions 0 to 5 because the SELECT lists them in that
          // order. Reordering the SELECT would require changing these indexes.
          if (_cursor.isNull(0)) {
            _tmpAssociatedId = null;
          } else {
            _tmpAssociatedId = _cursor.getLong(0);
          }
          final long _tmpTpId;
          // tp_id is read without a null check because rows with a NULL key were already skipped
          // above.
          _tmpTpId = _cursor.getLong(1);
          final String _tmpDeviceName;
          if (_cursor.isNull(2)) {
            _tmpDeviceName = null;
          } else {
            _tmpDeviceName = _cursor.getString(2);
          }
          final String _tmpDeviceId;
          if (_cursor.isNull(3)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(3);
          }
          final String _tmpDeviceType;
          if (_cursor.isNull(4)) {
            _tmpDeviceType = null;
          } else {
            _tmpDeviceType = _cursor.getString(4);
          }
          final String _tmp;
          if (_cursor.isNull(5)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(5);
          }
          // Parsing goes through the wrapper, so a malformed settings value aborts the whole load
          // with an IllegalStateException rather than leaving some lists partly filled and
          // returning.
          final List<String> _tmpNotificationSettings = notificationSettings(_tmp);
          final AssociatedDeviceEntity _item = new AssociatedDeviceEntity(_tmpAssociatedId,_tmpTpId,_tmpDeviceName,_tmpDeviceId,_tmpDeviceType,_tmpNotificationSettings);
          // Devices accumulate in cursor order. The SELECT has no ORDER BY, so the order of
          // devices within a place is whatever order SQLite returns.
          _tmpRelation.add(_item);
        }
      }
    } finally {
      // Closing in finally frees the cursor even when parsing throws.
      _cursor.close();
    }
  }

  // Emits all places with their devices, sorted by name ascending, which SQLite does with NULL
  // names first. It emits a new list whenever either table changes.
  @Override
  public Flow<List<TrustedPlaceWithDevicesModel>> observeAllPlaces() {
    final String _sql = "SELECT * FROM trustedPlaceData ORDER BY name ASC";
    // The query is acquired once and kept for the life of the flow. It only goes back to the pool
    // in finalize, because each change runs call again with the same query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means each refresh runs without a surrounding transaction. Listing both tables makes a
    // device insert or delete produce a new list as well as a place change.
    return CoroutinesRoom.createFlow(database, false, new String[] {"associated_devices_data",
        "trustedPlaceData"}, new Callable<List<TrustedPlaceWithDevicesModel>>() {
      @Override
      @NonNull
      public List<TrustedPlaceWithDevicesModel> call() throws Exception {
        // The copy flag is true because the cursor is rewound and read a second time below.
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
          // Column positions are looked up by name because SELECT * gives no fixed order. If a
          // column is missing, getColumnIndexOrThrow throws an IllegalArgumentException here.
          final int _cursorIndexOfTrustedPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted_place_id");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "is_owner");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfAssociatedApSSID = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_ssid");
          final int _cursorIndexOfAssociatedAPPassHash = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_pass_hash");
          final int _cursorIndexOfAssociatedApInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_invalid");
          final int _cursorIndexOfAssociatedApStrictMode = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_strict_mode");
          final int _cursorIndexOfAssociatedApSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_sensitivity");
          final int _cursorIndexOfWifiModeRssiDisconnectLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_mode_rssi_disconnect_limit");
          final int _cursorIndexOfWifiModeRssiConnectLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_mode_rssi_connect_limit");
          // First pass: one empty list per distinct non-null place id, keyed by that id, ready for
          // loadAssociatedDevices to fill. Rows that share an id would share one list.
          final LongSparseArray<ArrayList<AssociatedDeviceEntity>> _collectionAssociatedDevices = new LongSparseArray<ArrayList<AssociatedDeviceEntity>>();
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfTrustedPlaceId)) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfTrustedPlaceId);
              ArrayList<AssociatedDeviceEntity> _tmpRelation = _collectionAssociatedDevices.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<AssociatedDeviceEntity>();
                _collectionAssociatedDevices.put(_tmpKey, _tmpRelation);
              }
            }
          }
          // Rewinds to before the first row, so the second loop's first moveToNext lands on row 0.
          // Without this, the second loop would start past the end and build nothing.
          _cursor.moveToPosition(-1);
          // Fills every list in the map before any model is built, so each model is handed out
          // with its devices already present.
          loadAssociatedDevices(_collectionAssociatedDevices);
          // Presized to the row count: one model per place row, in cursor order.
          final List<TrustedPlaceWithDevicesModel> _result = new ArrayList<TrustedPlaceWithDevicesModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TrustedPlaceEntity _item;
            // The place is set to null only when all seventeen columns are NULL. If even one
            // column has a value, the entity is built, and the fields read below without a null
            // check take whatever the cursor returns for them.
            if (_cursor.isNull(_cursorIndexOfTrustedPlaceId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRadius) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfOwnerName) && _cursor.isNull(_cursorIndexOfIsOwner) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfAssociatedApSSID) && _cursor.isNull(_cursorIndexOfAssociatedAPPassHash) && _cursor.isNull(_cursorIndexOfAssociatedApInvalid) && _cursor.isNull(_cursorIndexOfAssociatedApStrictMode) && _cursor.isNull(_cursorIndexOfAssociatedApSensitivity) && _cursor.isNull(_cursorIndexOfWifiModeRssiDisconnectLimit) && _cursor.isNull(_cursorIndexOfWifiModeRssiConnectLimit)) {
              _item = null;
            } else {
              final long _tmpTrustedPlaceId;
              _tmpTrustedPlaceId = _cursor.getLong(_cursorIndexOfTrustedPlaceId);
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              }
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final float _tmpRadius;
              // The radius is read back as a float.
              _tmpRadius = _cursor.getFloat(_cursorIndexOfRadius);
              final PlaceType _tmpType;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfType);
              }
              // The stored text goes back through the converter, and a NULL column reaches it as
              // null.
              _tmpType = __converters.toPlaceType(_tmp);
              final String _tmpOwnerName;
              if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                _tmpOwnerName = null;
              } else {
                _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
              }
              final boolean _tmpIsOwner;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
              // Any non-zero integer counts as true here.
              _tmpIsOwner = _tmp_1 != 0;
              final String _tmpOwnerId;
              if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
              }
              final String _tmpAssociatedApSSID;
              if (_cursor.isNull(_cursorIndexOfAssociatedApSSID)) {
                _tmpAssociatedApSSID = null;
              } else {
                _tmpAssociatedApSSID = _cursor.getString(_cursorIndexOfAssociatedApSSID);
              }
              final String _tmpAssociatedAPPassHash;
              if (_cursor.isNull(_cursorIndexOfAssociatedAPPassHash)) {
                _tmpAssociatedAPPassHash = null;
              } else {
                _tmpAssociatedAPPassHash = _cursor.getString(_cursorIndexOfAssociatedAPPassHash);
              }
              final boolean _tmpAssociatedApInvalid;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfAssociatedApInvalid);
              _tmpAssociatedApInvalid = _tmp_2 != 0;
              final AssociatedApMode _tmpAssociatedApStrictMode;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfAssociatedApStrictMode)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfAssociatedApStrictMode);
              }
              _tmpAssociatedApStrictMode = __converters.toAssociatedApMode(_tmp_3);
              final AssociatedApSensitivity _tmpAssociatedApSensitivity;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfAssociatedApSensitivity)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfAssociatedApSensitivity);
              }
              _tmpAssociatedApSensitivity = __converters.toAssociatedApSensitivity(_tmp_4);
              final Integer _tmpWifiModeRssiDisconnectLimit;
              if (_cursor.isNull(_cursorIndexOfWifiModeRssiDisconnectLimit)) {
                _tmpWifiModeRssiDisconnectLimit = null;
              } else {
                _tmpWifiModeRssiDisconnectLimit = _cursor.getInt(_cursorIndexOfWifiModeRssiDisconnectLimit);
              }
              final Integer _tmpWifiModeRssiConnectLimit;
              if (_cursor.isNull(_cursorIndexOfWifiModeRssiConnectLimit)) {
                _tmpWifiModeRssiConnectLimit = null;
              } else {
                _tmpWifiModeRssiConnectLimit = _cursor.getInt(_cursorIndexOfWifiModeRssiConnectLimit);
              }
              // The seventeen values are passed in the same order in which the columns were read
              // above.
              _item = new TrustedPlaceEntity(_tmpTrustedPlaceId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpName,_tmpRadius,_tmpType,_tmpOwnerName,_tmpIsOwner,_tmpOwnerId,_tmpAssociatedApSSID,_tmpAssociatedAPPassHash,_tmpAssociatedApInvalid,_tmpAssociatedApStrictMode,_tmpAssociatedApSensitivity,_tmpWifiModeRssiDisconnectLimit,_tmpWifiModeRssiConnectLimit);
            }
            final ArrayList<AssociatedDeviceEntity> _tmpAssociatedDevicesCollection;
            // The device list is looked up by the same id that was used in the first pass. A row
            // with a NULL id gets no lookup.
            if (!_cursor.isNull(_cursorIndexOfTrustedPlaceId)) {
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfTrustedPlaceId);
              _tmpAssociatedDevicesCollection = _collectionAssociatedDevices.get(_tmpKey_1);
            } else {
              _tmpAssociatedDevicesCollection = null;
            }
            // Every non-null id received a list in the first pass, so this new empty list only
            // covers a row whose id is NULL. A place with no devices gets its own empty list from
            // the map.
            final ArrayList<AssociatedDeviceEntity> _tmpAssociatedDevices = _tmpAssociatedDevicesCollection == null ? new ArrayList<AssociatedDeviceEntity>() : _tmpAssociatedDevicesCollection;
            // The model's fields are set right after construction. trustedPlace can be null in the
            // all-NULL case above.
            final TrustedPlaceWithDevicesModel _item_1 = new TrustedPlaceWithDevicesModel();
            _item_1.trustedPlace = _item;
            _item_1.associatedDevices = _tmpAssociatedDevices;
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the bound query to Room's pool once the callable is garbage-collected, at which
      // point the flow can no longer run it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches one place by id and emits it with its devices, or null when no row has that id. It
  // emits again after any change to either table, even one that only touches other places.
  @Override
  public Flow<TrustedPlaceWithDevicesModel> observePlace(final long placeId) {
    final String _sql = "SELECT * FROM trustedPlaceData WHERE trusted_place_id = ?";
    // Bound once with placeId. As in observeAllPlaces, the query is kept until finalize because
    // every refresh reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, placeId);
    return CoroutinesRoom.createFlow(database, false, new String[] {"associated_devices_data",
        "trustedPlaceData"}, new Callable<TrustedPlaceWithDevicesModel>() {
      @Override
      public TrustedPlaceWithDevicesModel call() throws Exception {
        // The copy flag is true for the same two-pass reason as in observeAllPlaces.
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
          final int _cursorIndexOfTrustedPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted_place_id");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "is_owner");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfAssociatedApSSID = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_ssid");
          final int _cursorIndexOfAssociatedAPPassHash = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_pass_hash");
          final int _cursorIndexOfAssociatedApInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_invalid");
          final int _cursorIndexOfAssociatedApStrictMode = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_strict_mode");
          final int _cursorIndexOfAssociatedApSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_sensitivity");
          final int _cursorIndexOfWifiModeRssiDisconnectLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_mode_rssi_disconnect_limit");
          final int _cursorIndexOfWifiModeRssiConnectLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_mode_rssi_connect_limit");
          // The first pass and the device loading are the same as in observeAllPlaces, even though
          // only the first row is used below.
          final LongSparseArray<ArrayList<AssociatedDeviceEntity>> _collectionAssociatedDevices = new LongSparseArray<ArrayList<AssociatedDeviceEntity>>();
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfTrustedPlaceId)) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfTrustedPlaceId);
              ArrayList<AssociatedDeviceEntity> _tmpRelation = _collectionAssociatedDevices.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<AssociatedDeviceEntity>();
                _collectionAssociatedDevices.put(_tmpKey, _tmpRelation);
              }
            }
          }
          _cursor.moveToPosition(-1);
          loadAssociatedDevices(_collectionAssociatedDevices);
          final TrustedPlaceWithDevicesModel _result;
          // Only the first row becomes the result. An empty cursor gives null, and the flow emits
          // that null as a value.
          if (_cursor.moveToFirst()) {
            final TrustedPlaceEntity _item;
            if (_cursor.isNull(_cursorIndexOfTrustedPlaceId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRadius) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfOwnerName) && _cursor.isNull(_cursorIndexOfIsOwner) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfAssociatedApSSID) && _cursor.isNull(_cursorIndexOfAssociatedAPPassHash) && _cursor.isNull(_cursorIndexOfAssociatedApInvalid) && _cursor.isNull(_cursorIndexOfAssociatedApStrictMode) && _cursor.isNull(_cursorIndexOfAssociatedApSensitivity) && _cursor.isNull(_cursorIndexOfWifiModeRssiDisconnectLimit) && _cursor.isNull(_cursorIndexOfWifiModeRssiConnectLimit)) {
              _item = null;
            } else {
              final long _tmpTrustedPlaceId;
              _tmpTrustedPlaceId = _cursor.getLong(_cursorIndexOfTrustedPlaceId);
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              }
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final float _tmpRadius;
              _tmpRadius = _cursor.getFloat(_cursorIndexOfRadius);
              final PlaceType _tmpType;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfType);
              }
              _tmpType = __converters.toPlaceType(_tmp);
              final String _tmpOwnerName;
              if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                _tmpOwnerName = null;
              } else {
                _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
              }
              final boolean _tmpIsOwner;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
              _tmpIsOwner = _tmp_1 != 0;
              final String _tmpOwnerId;
              if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
              }
              final String _tmpAssociatedApSSID;
              if (_cursor.isNull(_cursorIndexOfAssociatedApSSID)) {
                _tmpAssociatedApSSID = null;
              } else {
                _tmpAssociatedApSSID = _cursor.getString(_cursorIndexOfAssociatedApSSID);
              }
              final String _tmpAssociatedAPPassHash;
              if (_cursor.isNull(_cursorIndexOfAssociatedAPPassHash)) {
                _tmpAssociatedAPPassHash = null;
              } else {
                _tmpAssociatedAPPassHash = _cursor.getString(_cursorIndexOfAssociatedAPPassHash);
              }
              final boolean _tmpAssociatedApInvalid;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfAssociatedApInvalid);
              _tmpAssociatedApInvalid = _tmp_2 != 0;
              final AssociatedApMode _tmpAssociatedApStrictMode;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfAssociatedApStrictMode)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfAssociatedApStrictMode);
              }
              _tmpAssociatedApStrictMode = __converters.toAssociatedApMode(_tmp_3);
              final AssociatedApSensitivity _tmpAssociatedApSensitivity;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfAssociatedApSensitivity)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfAssociatedApSensitivity);
              }
              _tmpAssociatedApSensitivity = __converters.toAssociatedApSensitivity(_tmp_4);
              final Integer _tmpWifiModeRssiDisconnectLimit;
              if (_cursor.isNull(_cursorIndexOfWifiModeRssiDisconnectLimit)) {
                _tmpWifiModeRssiDisconnectLimit = null;
              } else {
                _tmpWifiModeRssiDisconnectLimit = _cursor.getInt(_cursorIndexOfWifiModeRssiDisconnectLimit);
              }
              final Integer _tmpWifiModeRssiConnectLimit;
              if (_cursor.isNull(_cursorIndexOfWifiModeRssiConnectLimit)) {
                _tmpWifiModeRssiConnectLimit = null;
              } else {
                _tmpWifiModeRssiConnectLimit = _cursor.getInt(_cursorIndexOfWifiModeRssiConnectLimit);
              }
              _item = new TrustedPlaceEntity(_tmpTrustedPlaceId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpName,_tmpRadius,_tmpType,_tmpOwnerName,_tmpIsOwner,_tmpOwnerId,_tmpAssociatedApSSID,_tmpAssociatedAPPassHash,_tmpAssociatedApInvalid,_tmpAssociatedApStrictMode,_tmpAssociatedApSensitivity,_tmpWifiModeRssiDisconnectLimit,_tmpWifiModeRssiConnectLimit);
            }
            final ArrayList<AssociatedDeviceEntity> _tmpAssociatedDevicesCollection;
            // The device list comes from the map that was filled before the rewind, looked up by
            // this row's id.
            if (!_cursor.isNull(_cursorIndexOfTrustedPlaceId)) {
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfTrustedPlaceId);
              _tmpAssociatedDevicesCollection = _collectionAssociatedDevices.get(_tmpKey_1);
            } else {
              _tmpAssociatedDevicesCollection = null;
            }
            final ArrayList<AssociatedDeviceEntity> _tmpAssociatedDevices = _tmpAssociatedDevicesCollection == null ? new ArrayList<AssociatedDeviceEntity>() : _tmpAssociatedDevicesCollection;
            _result = new TrustedPlaceWithDevicesModel();
            _result.trustedPlace = _item;
            _result.associatedDevices = _tmpAssociatedDevices;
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

  // One-time suspending read of a single place with its devices, returning null when no row has
  // that id. The Object return type and the Continuation parameter are how a Kotlin suspend
  // function appears in Java; CoroutinesRoom.execute runs the callable and resumes the caller with
  // its result.
  @Override
  public Object getPlaceById(final long placeId,
      final Continuation<? super TrustedPlaceWithDevicesModel> continuation) {
    final String _sql = "SELECT * FROM trustedPlaceData WHERE trusted_place_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, placeId);
    // The same cancellation signal goes to both execute and the query, so cancelling the calling
    // coroutine can abort a query that is running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened around this read.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<TrustedPlaceWithDevicesModel>() {
      @Override
      public TrustedPlaceWithDevicesModel call() throws Exception {
        // The copy flag is true because, as in the flows, the cursor is read twice.
        final Cursor _cursor = DBUtil.query(database, _statement, true, _cancellationSignal);
        try {
          final int _cursorIndexOfTrustedPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted_place_id");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
          final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "is_owner");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfAssociatedApSSID = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_ssid");
          final int _cursorIndexOfAssociatedAPPassHash = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_pass_hash");
          final int _cursorIndexOfAssociatedApInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_invalid");
          final int _cursorIndexOfAssociatedApStrictMode = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_strict_mode");
          final int _cursorIndexOfAssociatedApSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_sensitivity");
          final int _cursorIndexOfWifiModeRssiDisconnectLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_mode_rssi_disconnect_limit");
          final int _cursorIndexOfWifiModeRssiConnectLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_mode_rssi_connect_limit");
          // Collects the ids of the returned rows, then loads their devices before the first row
          // is turned into a model.
          final LongSparseArray<ArrayList<AssociatedDeviceEntity>> _collectionAssociatedDevices = new LongSparseArray<ArrayList<AssociatedDeviceEntity>>();
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfTrustedPlaceId)) {
              final long _tmpKey;
              _tmpKey = _cursor.getLong(_cursorIndexOfTrustedPlaceId);
              ArrayList<AssociatedDeviceEntity> _tmpRelation = _collectionAssociatedDevices.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<AssociatedDeviceEntity>();
                _collectionAssociatedDevices.put(_tmpKey, _tmpRelation);
              }
            }
          }
          // The rewind is needed before loading and building, although moveToFirst below would
          // reposition the cursor anyway.
          _cursor.moveToPosition(-1);
          loadAssociatedDevices(_collectionAssociatedDevices);
          final TrustedPlaceWithDevicesModel _result;
          // Same first-row rule as in observePlace: extra rows are ignored and no row gives null.
          if (_cursor.moveToFirst()) {
            final TrustedPlaceEntity _item;
            if (_cursor.isNull(_cursorIndexOfTrustedPlaceId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRadius) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfOwnerName) && _cursor.isNull(_cursorIndexOfIsOwner) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfAssociatedApSSID) && _cursor.isNull(_cursorIndexOfAssociatedAPPassHash) && _cursor.isNull(_cursorIndexOfAssociatedApInvalid) && _cursor.isNull(_cursorIndexOfAssociatedApStrictMode) && _cursor.isNull(_cursorIndexOfAssociatedApSensitivity) && _cursor.isNull(_cursorIndexOfWifiModeRssiDisconnectLimit) && _cursor.isNull(_cursorIndexOfWifiModeRssiConnectLimit)) {
              _item = null;
            } else {
              final long _tmpTrustedPlaceId;
              _tmpTrustedPlaceId = _cursor.getLong(_cursorIndexOfTrustedPlaceId);
              final String _tmpAddress;
              if (_cursor.isNull(_cursorIndexOfAddress)) {
                _tmpAddress = null;
              } else {
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
              }
              final double _tmpLatitude;
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              final double _tmpLongitude;
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final float _tmpRadius;
              _tmpRadius = _cursor.getFloat(_cursorIndexOfRadius);
              final PlaceType _tmpType;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfType);
              }
              _tmpType = __converters.toPlaceType(_tmp);
              final String _tmpOwnerName;
              if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                _tmpOwnerName = null;
              } else {
                _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
              }
              final boolean _tmpIsOwner;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
              _tmpIsOwner = _tmp_1 != 0;
              final String _tmpOwnerId;
              if (_cursor.isNull(_cursorIndexOfOwnerId)) {
                _tmpOwnerId = null;
              } else {
                _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
              }
              final String _tmpAssociatedApSSID;
              if (_cursor.isNull(_cursorIndexOfAssociatedApSSID)) {
                _tmpAssociatedApSSID = null;
              } else {
                _tmpAssociatedApSSID = _cursor.getString(_cursorIndexOfAssociatedApSSID);
              }
              final String _tmpAssociatedAPPassHash;
              if (_cursor.isNull(_cursorIndexOfAssociatedAPPassHash)) {
                _tmpAssociatedAPPassHash = null;
              } else {
                _tmpAssociatedAPPassHash = _cursor.getString(_cursorIndexOfAssociatedAPPassHash);
              }
              final boolean _tmpAssociatedApInvalid;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfAssociatedApInvalid);
              _tmpAssociatedApInvalid = _tmp_2 != 0;
              final AssociatedApMode _tmpAssociatedApStrictMode;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfAssociatedApStrictMode)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfAssociatedApStrictMode);
              }
              _tmpAssociatedApStrictMode = __converters.toAssociatedApMode(_tmp_3);
              final AssociatedApSensitivity _tmpAssociatedApSensitivity;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfAssociatedApSensitivity)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfAssociatedApSensitivity);
              }
              _tmpAssociatedApSensitivity = __converters.toAssociatedApSensitivity(_tmp_4);
              final Integer _tmpWifiModeRssiDisconnectLimit;
              if (_cursor.isNull(_cursorIndexOfWifiModeRssiDisconnectLimit)) {
                _tmpWifiModeRssiDisconnectLimit = null;
              } else {
                _tmpWifiModeRssiDisconnectLimit = _cursor.getInt(_cursorIndexOfWifiModeRssiDisconnectLimit);
              }
              final Integer _tmpWifiModeRssiConnectLimit;
              if (_cursor.isNull(_cursorIndexOfWifiModeRssiConnectLimit)) {
                _tmpWifiModeRssiConnectLimit = null;
              } else {
                _tmpWifiModeRssiConnectLimit = _cursor.getInt(_cursorIndexOfWifiModeRssiConnectLimit);
              }
              _item = new TrustedPlaceEntity(_tmpTrustedPlaceId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpName,_tmpRadius,_tmpType,_tmpOwnerName,_tmpIsOwner,_tmpOwnerId,_tmpAssociatedApSSID,_tmpAssociatedAPPassHash,_tmpAssociatedApInvalid,_tmpAssociatedApStrictMode,_tmpAssociatedApSensitivity,_tmpWifiModeRssiDisconnectLimit,_tmpWifiModeRssiConnectLimit);
            }
            final ArrayList<AssociatedDeviceEntity> _tmpAssociatedDevicesCollection;
            if (!_cursor.isNull(_cursorIndexOfTrustedPlaceId)) {
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfTrustedPlaceId);
              _tmpAssociatedDevicesCollection = _collectionAssociatedDevices.get(_tmpKey_1);
            } else {
              _tmpAssociatedDevicesCollection = null;
            }
            final ArrayList<AssociatedDeviceEntity> _tmpAssociatedDevices = _tmpAssociatedDevicesCollection == null ? new ArrayList<AssociatedDeviceEntity>() : _tmpAssociatedDevicesCollection;
            _result = new TrustedPlaceWithDevicesModel();
            _result.trustedPlace = _item;
            _result.associatedDevices = _tmpAssociatedDevices;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Unlike the flows, this query runs only once, so it goes back to the pool as soon as
          // the cursor is closed.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Blocking read of the places that match a type and an owner flag, each with its devices. The
  // SQL ends in LIMIT 1, so the returned list holds at most one model, and it is empty when
  // nothing matches.
  @Override
  public List<TrustedPlaceWithDevicesModel> getPlacesByType(final PlaceType type,
      final boolean isOwner) {
    // LIKE compares ASCII letters case-insensitively, and any % or _ in the bound text would act
    // as a wildcard.
    final String _sql = "SELECT * FROM trustedPlaceData WHERE type LIKE ? AND is_owner LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The type is bound as the converter's text. A null result binds NULL, and "type LIKE NULL" is
    // never true, so such a call returns an empty list.
    final String _tmp = __converters.fromPlaceType(type);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // The flag is bound as 1 or 0, the same encoding the adapters write.
    final int _tmp_1 = isOwner ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // Throws if called while a suspending Room transaction is active, because this method blocks
    // its thread.
    database.assertNotSuspendingTransaction();
    // The copy flag is true because the cursor is read in two passes.
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    try {
      final int _cursorIndexOfTrustedPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted_place_id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "is_owner");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfAssociatedApSSID = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_ssid");
      final int _cursorIndexOfAssociatedAPPassHash = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_pass_hash");
      final int _cursorIndexOfAssociatedApInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_invalid");
      final int _cursorIndexOfAssociatedApStrictMode = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_strict_mode");
      final int _cursorIndexOfAssociatedApSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_sensitivity");
      final int _cursorIndexOfWifiModeRssiDisconnectLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_mode_rssi_disconnect_limit");
      final int _cursorIndexOfWifiModeRssiConnectLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_mode_rssi_connect_limit");
      // The first pass collects place ids, exactly as in the flow readers.
      final LongSparseArray<ArrayList<AssociatedDeviceEntity>> _collectionAssociatedDevices = new LongSparseArray<ArrayList<AssociatedDeviceEntity>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfTrustedPlaceId)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfTrustedPlaceId);
          ArrayList<AssociatedDeviceEntity> _tmpRelation = _collectionAssociatedDevices.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<AssociatedDeviceEntity>();
            _collectionAssociatedDevices.put(_tmpKey, _tmpRelation);
          }
        }
      }
      _cursor.moveToPosition(-1);
      loadAssociatedDevices(_collectionAssociatedDevices);
      // The read temporaries below start at _tmp_2 because _tmp and _tmp_1 already hold the values
      // bound to the parameters.
      final List<TrustedPlaceWithDevicesModel> _result = new ArrayList<TrustedPlaceWithDevicesModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TrustedPlaceEntity _item;
        if (_cursor.isNull(_cursorIndexOfTrustedPlaceId) && _cursor.isNull(_cursorIndexOfAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfRadius) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfOwnerName) && _cursor.isNull(_cursorIndexOfIsOwner) && _cursor.isNull(_cursorIndexOfOwnerId) && _cursor.isNull(_cursorIndexOfAssociatedApSSID) && _cursor.isNull(_cursorIndexOfAssociatedAPPassHash) && _cursor.isNull(_cursorIndexOfAssociatedApInvalid) && _cursor.isNull(_cursorIndexOfAssociatedApStrictMode) && _cursor.isNull(_cursorIndexOfAssociatedApSensitivity) && _cursor.isNull(_cursorIndexOfWifiModeRssiDisconnectLimit) && _cursor.isNull(_cursorIndexOfWifiModeRssiConnectLimit)) {
          _item = null;
        } else {
          final long _tmpTrustedPlaceId;
          _tmpTrustedPlaceId = _cursor.getLong(_cursorIndexOfTrustedPlaceId);
          final String _tmpAddress;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          }
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final float _tmpRadius;
          _tmpRadius = _cursor.getFloat(_cursorIndexOfRadius);
          final PlaceType _tmpType;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfType);
          }
          _tmpType = __converters.toPlaceType(_tmp_2);
          final String _tmpOwnerName;
          if (_cursor.isNull(_cursorIndexOfOwnerName)) {
            _tmpOwnerName = null;
          } else {
            _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
          }
          final boolean _tmpIsOwner_1;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsOwner);
          // A non-zero is_owner reads as true. A row can only get this far if it matched the bound
          // flag.
          _tmpIsOwner_1 = _tmp_3 != 0;
          final String _tmpOwnerId;
          if (_cursor.isNull(_cursorIndexOfOwnerId)) {
            _tmpOwnerId = null;
          } else {
            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
          }
          final String _tmpAssociatedApSSID;
          if (_cursor.isNull(_cursorIndexOfAssociatedApSSID)) {
            _tmpAssociatedApSSID = null;
          } else {
            _tmpAssociatedApSSID = _cursor.getString(_cursorIndexOfAssociatedApSSID);
          }
          final String _tmpAssociatedAPPassHash;
          if (_cursor.isNull(_cursorIndexOfAssociatedAPPassHash)) {
            _tmpAssociatedAPPassHash = null;
          } else {
            _tmpAssociatedAPPassHash = _cursor.getString(_cursorIndexOfAssociatedAPPassHash);
          }
          final boolean _tmpAssociatedApInvalid;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfAssociatedApInvalid);
          _tmpAssociatedApInvalid = _tmp_4 != 0;
          final AssociatedApMode _tmpAssociatedApStrictMode;
          final String _tmp_5;
          if (_cursor.isNull(_cursorIndexOfAssociatedApStrictMode)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfAssociatedApStrictMode);
          }
          _tmpAssociatedApStrictMode = __converters.toAssociatedApMode(_tmp_5);
          final AssociatedApSensitivity _tmpAssociatedApSensitivity;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfAssociatedApSensitivity)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfAssociatedApSensitivity);
          }
          _tmpAssociatedApSensitivity = __converters.toAssociatedApSensitivity(_tmp_6);
          final Integer _tmpWifiModeRssiDisconnectLimit;
          if (_cursor.isNull(_cursorIndexOfWifiModeRssiDisconnectLimit)) {
            _tmpWifiModeRssiDisconnectLimit = null;
          } else {
            _tmpWifiModeRssiDisconnectLimit = _cursor.getInt(_cursorIndexOfWifiModeRssiDisconnectLimit);
          }
          final Integer _tmpWifiModeRssiConnectLimit;
          if (_cursor.isNull(_cursorIndexOfWifiModeRssiConnectLimit)) {
            _tmpWifiModeRssiConnectLimit = null;
          } else {
            _tmpWifiModeRssiConnectLimit = _cursor.getInt(_cursorIndexOfWifiModeRssiConnectLimit);
          }
          _item = new TrustedPlaceEntity(_tmpTrustedPlaceId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpName,_tmpRadius,_tmpType,_tmpOwnerName,_tmpIsOwner_1,_tmpOwnerId,_tmpAssociatedApSSID,_tmpAssociatedAPPassHash,_tmpAssociatedApInvalid,_tmpAssociatedApStrictMode,_tmpAssociatedApSensitivity,_tmpWifiModeRssiDisconnectLimit,_tmpWifiModeRssiConnectLimit);
        }
        final ArrayList<AssociatedDeviceEntity> _tmpAssociatedDevicesCollection;
        if (!_cursor.isNull(_cursorIndexOfTrustedPlaceId)) {
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfTrustedPlaceId);
          _tmpAssociatedDevicesCollection = _collectionAssociatedDevices.get(_tmpKey_1);
        } else {
          _tmpAssociatedDevicesCollection = null;
        }
        // A place without devices still gets a non-null list, so callers can iterate without a
        // null check.
        final ArrayList<AssociatedDeviceEntity> _tmpAssociatedDevices = _tmpAssociatedDevicesCollection == null ? new ArrayList<AssociatedDeviceEntity>() : _tmpAssociatedDevicesCollection;
        final TrustedPlaceWithDevicesModel _item_1 = new TrustedPlaceWithDevicesModel();
        _item_1.trustedPlace = _item;
        _item_1.associatedDevices = _tmpAssociatedDevices;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released even when building a model throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Removes every device row inside a transaction. If the delete throws, setTransactionSuccessful
  // is skipped and endTransaction rolls the delete back.
  @Override
  public void deleteAllAssociatedDevices() {
    database.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and handed back in finally,
    // after endTransaction, so later callers can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = deleteAllAssociatedDevicesStatement.acquire();
    database.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which this method discards.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllAssociatedDevicesStatement.release(_stmt);
    }
  }

  // Inserts one place in its own transaction and returns the row id reported by the insert. When
  // the OR IGNORE clause skips a conflicting row, nothing is written and the insert reports -1,
  // not the id of an existing row.
  @Override
  public long insertPlace(final TrustedPlaceEntity place) {
    database.assertNotSuspendingTransaction();
    // Begun after the assertion and ended in finally, so a throwing insert leaves the transaction
    // rolled back rather than open.
    database.beginTransaction();
    try {
      final long _result = trustedPlaceInsertionAdapter.insertAndReturnId(place);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  // Returns the number of rows the UPDATE changed, which is 0 when no stored place has the
  // entity's id.
  @Override
  public int updatePlace(final TrustedPlaceEntity place) {
    // _total starts at 0 and takes the adapter's count. With a single entity it is just that
    // count.
    int _total = 0;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      _total += trustedPlaceUpdateAdapter.handle(place);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  // Returns the number of device rows changed. A device whose associated_id is null matches no
  // row, so the result is 0.
  @Override
  public int updateAssociatedDevice(final AssociatedDeviceEntity device) {
    int _total = 0;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      _total += associatedDeviceUpdateAdapter.handle(device);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  // Inserts one device in its own transaction and returns the insert's row id, with the same OR
  // IGNORE rule as insertPlace. The tp_id is stored as given; this method does not look it up in
  // trustedPlaceData.
  @Override
  public long insertAssociatedDevice(final AssociatedDeviceEntity device) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = associatedDeviceInsertionAdapter.insertAndReturnId(device);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  // Deletes the place with the given id. An unknown id deletes nothing and raises no error.
  @Override
  public void deletePlace(final long id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteTrustedPlaceStatement.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction starts. Binding and running both happen while this
    // caller holds the shared statement.
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteTrustedPlaceStatement.release(_stmt);
    }
  }

  // Removes a device from one place only: both device_id and tp_id must match, so the same device
  // id attached to another place is kept.
  @Override
  public void deleteAssociatedDevice(final String deviceId, final long placeId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAssociatedDeviceStatement.acquire();
    int _argIndex = 1;
    // A null deviceId binds NULL, and "device_id = NULL" never matches, so such a call deletes
    // nothing.
    if (deviceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceId);
    }
    _argIndex = 2;
    // placeId fills the second placeholder, the tp_id condition.
    _stmt.bindLong(_argIndex, placeId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAssociatedDeviceStatement.release(_stmt);
    }
  }

  // Blocking read of every place row, without devices and in no fixed order, since the SQL has no
  // ORDER BY.
  @Override
  public List<TrustedPlaceEntity> getAllPlaces() {
    final String _sql = "SELECT * FROM trustedPlaceData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // The cursor is read in one pass, so no copy is requested.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfTrustedPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "trusted_place_id");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "is_owner");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfAssociatedApSSID = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_ssid");
      final int _cursorIndexOfAssociatedAPPassHash = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_pass_hash");
      final int _cursorIndexOfAssociatedApInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_invalid");
      final int _cursorIndexOfAssociatedApStrictMode = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_strict_mode");
      final int _cursorIndexOfAssociatedApSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "associated_ap_sensitivity");
      final int _cursorIndexOfWifiModeRssiDisconnectLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_mode_rssi_disconnect_limit");
      final int _cursorIndexOfWifiModeRssiConnectLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "wifi_mode_rssi_connect_limit");
      // Presized to the row count; an empty table gives an empty list, not null.
      final List<TrustedPlaceEntity> _result = new ArrayList<TrustedPlaceEntity>(_cursor.getCount());
      // Unlike the readers that include devices, this one builds an entity for every row and has
      // no all-NULL check, so the list never holds null entries.
      while (_cursor.moveToNext()) {
        final TrustedPlaceEntity _item;
        final long _tmpTrustedPlaceId;
        _tmpTrustedPlaceId = _cursor.getLong(_cursorIndexOfTrustedPlaceId);
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final float _tmpRadius;
        _tmpRadius = _cursor.getFloat(_cursorIndexOfRadius);
        final PlaceType _tmpType;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _tmpType = __converters.toPlaceType(_tmp);
        final String _tmpOwnerName;
        if (_cursor.isNull(_cursorIndexOfOwnerName)) {
          _tmpOwnerName = null;
        } else {
          _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
        }
        final boolean _tmpIsOwner;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsOwner);
        _tmpIsOwner = _tmp_1 != 0;
        final String _tmpOwnerId;
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        final String _tmpAssociatedApSSID;
        if (_cursor.isNull(_cursorIndexOfAssociatedApSSID)) {
          _tmpAssociatedApSSID = null;
        } else {
          _tmpAssociatedApSSID = _cursor.getString(_cursorIndexOfAssociatedApSSID);
        }
        final String _tmpAssociatedAPPassHash;
        if (_cursor.isNull(_cursorIndexOfAssociatedAPPassHash)) {
          _tmpAssociatedAPPassHash = null;
        } else {
          _tmpAssociatedAPPassHash = _cursor.getString(_cursorIndexOfAssociatedAPPassHash);
        }
        final boolean _tmpAssociatedApInvalid;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAssociatedApInvalid);
        _tmpAssociatedApInvalid = _tmp_2 != 0;
        final AssociatedApMode _tmpAssociatedApStrictMode;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAssociatedApStrictMode)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAssociatedApStrictMode);
        }
        _tmpAssociatedApStrictMode = __converters.toAssociatedApMode(_tmp_3);
        final AssociatedApSensitivity _tmpAssociatedApSensitivity;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAssociatedApSensitivity)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAssociatedApSensitivity);
        }
        _tmpAssociatedApSensitivity = __converters.toAssociatedApSensitivity(_tmp_4);
        final Integer _tmpWifiModeRssiDisconnectLimit;
        if (_cursor.isNull(_cursorIndexOfWifiModeRssiDisconnectLimit)) {
          _tmpWifiModeRssiDisconnectLimit = null;
        } else {
          _tmpWifiModeRssiDisconnectLimit = _cursor.getInt(_cursorIndexOfWifiModeRssiDisconnectLimit);
        }
        final Integer _tmpWifiModeRssiConnectLimit;
        if (_cursor.isNull(_cursorIndexOfWifiModeRssiConnectLimit)) {
          _tmpWifiModeRssiConnectLimit = null;
        } else {
          _tmpWifiModeRssiConnectLimit = _cursor.getInt(_cursorIndexOfWifiModeRssiConnectLimit);
        }
        _item = new TrustedPlaceEntity(_tmpTrustedPlaceId,_tmpAddress,_tmpLatitude,_tmpLongitude,_tmpName,_tmpRadius,_tmpType,_tmpOwnerName,_tmpIsOwner,_tmpOwnerId,_tmpAssociatedApSSID,_tmpAssociatedAPPassHash,_tmpAssociatedApInvalid,_tmpAssociatedApStrictMode,_tmpAssociatedApSensitivity,_tmpWifiModeRssiDisconnectLimit,_tmpWifiModeRssiConnectLimit);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even if a converter throws during the loop.
      _cursor.close();
      _statement.release();
    }
  }

  /** The stored notification_settings column is a JSON list; one that is not cannot be read back. */
  private List<String> notificationSettings(final String value) {
    try {
      // toStringList declares IOException. Wrapping it in an unchecked exception lets
      // loadAssociatedDevices, which declares no checked exceptions, pass the failure up to
      // whichever reader called it.
      return __converters.toStringList(value);
    } catch (java.io.IOException e) {
      throw new IllegalStateException("notification_settings is not a JSON list", e);
    }
  }
}
