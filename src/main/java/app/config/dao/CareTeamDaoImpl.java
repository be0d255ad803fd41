/*
 * Stores care team members in care_team_data and their devices in care_team_device_data on a
 * RoomDatabase, and reads each member back as a PlaceDeviceState that carries the member entity
 * and that member's device list. Writes go through insertion and update adapters built once in the
 * constructor, and each write runs in its own transaction; the member delete reuses one shared
 * compiled statement. The member reads observeAll, getAll and getById follow the same path. They
 * query the member rows, put each member id into a map of empty lists, fill those lists with one
 * batched IN query over the device table, then walk the member rows again to pair each member with
 * its list. The blocking methods refuse to run inside a suspending transaction, while observeAll
 * and getById run their queries through the coroutine helpers.
 */
package app.config.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import app.config.model.CareTeamDeviceEntity;
import app.config.model.CareTeamEntity;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import galrivik.model.PlaceDeviceState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class CareTeamDaoImpl implements TrackerDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Adds member rows with INSERT OR IGNORE, so a row whose key is already stored is skipped and
   * the stored row is left as it was.
   */
  private final EntityInsertionAdapter<CareTeamEntity> __insertionAdapterOfCareTeamEntity;

  /**
   * Adds device rows, also with INSERT OR IGNORE.
   */
  private final EntityInsertionAdapter<CareTeamDeviceEntity> __insertionAdapterOfCareTeamDeviceEntity;

  /**
   * Rewrites a member row found by care_team_member_id; OR REPLACE makes a uniqueness clash remove
   * the clashing row instead of failing the update.
   */
  private final EntityDeletionOrUpdateAdapter<CareTeamEntity> __updateAdapterOfCareTeamEntity;

  /**
   * Rewrites a device row found by care_team_member_association_id, with the same OR REPLACE
   * conflict rule as the member update.
   */
  private final EntityDeletionOrUpdateAdapter<CareTeamDeviceEntity> __updateAdapterOfCareTeamDeviceEntity;

  /**
   * One compiled member delete, borrowed and handed back by each deleteById call so it is not
   * rebuilt every time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMemberStatement;

  public CareTeamDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCareTeamEntity = new EntityInsertionAdapter<CareTeamEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the bind indexes in bind below: index 1 is the member id and
        // index 6 the user name.
        return "INSERT OR IGNORE INTO `care_team_data` (`care_team_member_id`,`care_team_user_photo_url`,`role`,`admin_user_id`,`care_team_user_id`,`care_team_user_name`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CareTeamEntity entity) {
        // The member id is a primitive long and is always bound; each text column binds NULL when
        // its getter returns null, because bindString rejects a null value.
        statement.bindLong(1, entity.getCareTeamMemberId());
        if (entity.getCareTeamUserPhotoUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCareTeamUserPhotoUrl());
        }
        if (entity.getRole() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRole());
        }
        if (entity.getAdminUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAdminUserId());
        }
        if (entity.getCareTeamUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCareTeamUserId());
        }
        if (entity.getCareTeamUserName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCareTeamUserName());
        }
      }
    };
    this.__insertionAdapterOfCareTeamDeviceEntity = new EntityInsertionAdapter<CareTeamDeviceEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Index 1 is care_team_id_link, filled from getCareTeamLink, which ties a device to a
        // member id; index 3 is the association id.
        return "INSERT OR IGNORE INTO `care_team_device_data` (`care_team_id_link`,`device_name`,`care_team_member_association_id`,`device_id`,`device_avatar_url`,`status`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CareTeamDeviceEntity entity) {
        // The two long columns are bound directly; the four text columns switch to bindNull when
        // the getter returns null.
        statement.bindLong(1, entity.getCareTeamLink());
        if (entity.getDeviceName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceName());
        }
        statement.bindLong(3, entity.getCareTeamMemberAssociationId());
        if (entity.getDeviceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDeviceId());
        }
        if (entity.getDeviceAvatarUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDeviceAvatarUrl());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStatus());
        }
      }
    };
    this.__updateAdapterOfCareTeamEntity = new EntityDeletionOrUpdateAdapter<CareTeamEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 7 is the WHERE key. SET writes the key back with the same value, so the row
        // keeps its id.
        return "UPDATE OR REPLACE `care_team_data` SET `care_team_member_id` = ?,`care_team_user_photo_url` = ?,`role` = ?,`admin_user_id` = ?,`care_team_user_id` = ?,`care_team_user_name` = ? WHERE `care_team_member_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CareTeamEntity entity) {
        statement.bindLong(1, entity.getCareTeamMemberId());
        if (entity.getCareTeamUserPhotoUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCareTeamUserPhotoUrl());
        }
        if (entity.getRole() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRole());
        }
        if (entity.getAdminUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAdminUserId());
        }
        if (entity.getCareTeamUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCareTeamUserId());
        }
        if (entity.getCareTeamUserName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCareTeamUserName());
        }
        // The member id is bound a second time for the WHERE clause; if no row has that id nothing
        // changes and handle counts 0.
        statement.bindLong(7, entity.getCareTeamMemberId());
      }
    };
    this.__updateAdapterOfCareTeamDeviceEntity = new EntityDeletionOrUpdateAdapter<CareTeamDeviceEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The WHERE clause matches on the association id, not on care_team_id_link, so moving a
        // device to another member works through this update.
        return "UPDATE OR REPLACE `care_team_device_data` SET `care_team_id_link` = ?,`device_name` = ?,`care_team_member_association_id` = ?,`device_id` = ?,`device_avatar_url` = ?,`status` = ? WHERE `care_team_member_association_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CareTeamDeviceEntity entity) {
        statement.bindLong(1, entity.getCareTeamLink());
        if (entity.getDeviceName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceName());
        }
        statement.bindLong(3, entity.getCareTeamMemberAssociationId());
        if (entity.getDeviceId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDeviceId());
        }
        if (entity.getDeviceAvatarUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDeviceAvatarUrl());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStatus());
        }
        // The association id is bound again as the WHERE key, mirroring index 3.
        statement.bindLong(7, entity.getCareTeamMemberAssociationId());
      }
    };
    this.__preparedStmtOfDeleteMemberStatement = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Deletes only from care_team_data, matching rows by the bound member id; this statement
        // does not name care_team_device_data.
        final String _query = "DELETE FROM care_team_data WHERE care_team_member_id = ?";
        return _query;
      }
    };
  }

  /**
   * Fills, in place, the lists already stored in _map with the device rows whose care_team_id_link
   * equals the list's key. Callers must first put one empty list per member id into the map;
   * nothing is returned and rows for keys not in the map are dropped.
   */
  private void __fetchRelationshipcareTeamDeviceDataAscomAppConfigModelCareTeamDeviceEntity(
      @NonNull final LongSparseArray<ArrayList<CareTeamDeviceEntity>> _map) {
    // With no keys there is nothing to fetch, and this also avoids building an IN () clause with
    // no placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite caps bind parameters per statement, so a larger map is split into chunks of at most
    // MAX_BIND_PARAMETER_CNT keys, each fetched by a recursive call. If the cap were 999, 2100
    // keys would go out as 999, 999 and 102; every chunk fits the cap, so the recursion is one
    // level deep. Chunk maps hold the same list objects as _map, so rows land in the caller's
    // lists.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<CareTeamDeviceEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<CareTeamDeviceEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipcareTeamDeviceDataAscomAppConfigModelCareTeamDeviceEntity(_tmpInnerMap);
          // A fresh chunk map is needed because the full one has just been handed to the recursive
          // call.
          _tmpInnerMap = new LongSparseArray<ArrayList<CareTeamDeviceEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk, for example the 102 leftover keys above.
      if (_tmpIndex > 0) {
        __fetchRelationshipcareTeamDeviceDataAscomAppConfigModelCareTeamDeviceEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `care_team_id_link`,`device_name`,`care_team_member_association_id`,`device_id`,`device_avatar_url`,`status` FROM `care_team_device_data` WHERE `care_team_id_link` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key: 3 keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the map's key order, starting at bind index 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "care_team_id_link");
      // Without the link column rows cannot be grouped by member, so the lists are left as they
      // were.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are valid because they follow the column order of the SELECT built above;
      // changing that column list means changing these six indexes as well.
      final int _cursorIndexOfCareTeamIdLink = 0;
      final int _cursorIndexOfDeviceName = 1;
      final int _cursorIndexOfCareTeamMemberAssociationId = 2;
      final int _cursorIndexOfDeviceId = 3;
      final int _cursorIndexOfDeviceAvatarUrl = 4;
      final int _cursorIndexOfStatus = 5;
      while (_cursor.moveToNext()) {
        // A device with a NULL link belongs to no member and is skipped.
        if (_cursor.isNull(_itemKeyIndex)) {
          continue;
        }
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<CareTeamDeviceEntity> _tmpRelation = _map.get(_tmpKey);
        // Only keys present in the map collect rows; the row is read into a new entity and
        // appended to that member's list.
        if (_tmpRelation != null) {
          final CareTeamDeviceEntity _item_1;
          final long _tmpCareTeamLink;
          _tmpCareTeamLink = _cursor.getLong(_cursorIndexOfCareTeamIdLink);
          final String _tmpDeviceName;
          if (_cursor.isNull(_cursorIndexOfDeviceName)) {
            _tmpDeviceName = null;
          } else {
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
          }
          final long _tmpCareTeamMemberAssociationId;
          _tmpCareTeamMemberAssociationId = _cursor.getLong(_cursorIndexOfCareTeamMemberAssociationId);
          final String _tmpDeviceId;
          if (_cursor.isNull(_cursorIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
          }
          final String _tmpDeviceAvatarUrl;
          if (_cursor.isNull(_cursorIndexOfDeviceAvatarUrl)) {
            _tmpDeviceAvatarUrl = null;
          } else {
            _tmpDeviceAvatarUrl = _cursor.getString(_cursorIndexOfDeviceAvatarUrl);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          _item_1 = new CareTeamDeviceEntity(_tmpCareTeamLink,_tmpDeviceName,_tmpCareTeamMemberAssociationId,_tmpDeviceId,_tmpDeviceAvatarUrl,_tmpStatus);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed in finally even if reading a row throws.
      _cursor.close();
    }
  }

  /**
   * Reports that this DAO needs no type converters.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteById(final long id) {
    // Refuses to run from inside a suspending transaction, where this blocking call must not run.
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement; it is handed back in finally so later calls can reuse it even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMemberStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    // The delete commits only if setTransactionSuccessful is reached; an exception skips it and
    // endTransaction then rolls back. The row count from executeUpdateDelete is dropped, so
    // callers cannot tell whether the id existed.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMemberStatement.release(_stmt);
    }
  }

  @NonNull
  @Override
  public Flow<List<PlaceDeviceState>> observeAll() {
    // Members come out ordered by user name.
    final String _sql = "SELECT * FROM care_team_data  ORDER BY care_team_user_name ASC";
    // The query object outlives a single run because the flow may call call() many times; it is
    // released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are watched because each item holds member data and device data; a change to
    // either reruns call() and emits a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"care_team_device_data",
        "care_team_data"}, new Callable<List<PlaceDeviceState>>() {
      @Override
      @NonNull
      public List<PlaceDeviceState> call() throws Exception {
        // The first pass collects each distinct non-null member id with an empty list; a repeated
        // id finds its existing list and adds nothing.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfCareTeamMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "care_team_member_id");
          final int _cursorIndexOfCareTeamUserPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "care_team_user_photo_url");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfAdminUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_user_id");
          final int _cursorIndexOfCareTeamUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "care_team_user_id");
          final int _cursorIndexOfCareTeamUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "care_team_user_name");
          final LongSparseArray<ArrayList<CareTeamDeviceEntity>> _collectionEntries = new LongSparseArray<ArrayList<CareTeamDeviceEntity>>();
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfCareTeamMemberId)) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfCareTeamMemberId);
              ArrayList<CareTeamDeviceEntity> _tmpRelation = _collectionEntries.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<CareTeamDeviceEntity>();
                _collectionEntries.put(_tmpKey, _tmpRelation);
              }
            }
          }
          // Rewinds to before the first row so the second pass, which builds the items, starts
          // again at row 0.
          _cursor.moveToPosition(-1);
          // One batched lookup fills every member's device list before any item is built.
          __fetchRelationshipcareTeamDeviceDataAscomAppConfigModelCareTeamDeviceEntity(_collectionEntries);
          // Presized to the member row count, since each member row yields exactly one item.
          final List<PlaceDeviceState> _result = new ArrayList<PlaceDeviceState>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlaceDeviceState _item;
            final CareTeamEntity _tmpFirst;
            // A row whose six columns are all NULL yields a null primary entity instead of a
            // CareTeamEntity.
            if (_cursor.isNull(_cursorIndexOfCareTeamMemberId) && _cursor.isNull(_cursorIndexOfCareTeamUserPhotoUrl) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfAdminUserId) && _cursor.isNull(_cursorIndexOfCareTeamUserId) && _cursor.isNull(_cursorIndexOfCareTeamUserName)) {
              _tmpFirst = null;
            } else {
              final long _tmpCareTeamMemberId;
              _tmpCareTeamMemberId = _cursor.getLong(_cursorIndexOfCareTeamMemberId);
              final String _tmpCareTeamUserPhotoUrl;
              if (_cursor.isNull(_cursorIndexOfCareTeamUserPhotoUrl)) {
                _tmpCareTeamUserPhotoUrl = null;
              } else {
                _tmpCareTeamUserPhotoUrl = _cursor.getString(_cursorIndexOfCareTeamUserPhotoUrl);
              }
              final String _tmpRole;
              if (_cursor.isNull(_cursorIndexOfRole)) {
                _tmpRole = null;
              } else {
                _tmpRole = _cursor.getString(_cursorIndexOfRole);
              }
              final String _tmpAdminUserId;
              if (_cursor.isNull(_cursorIndexOfAdminUserId)) {
                _tmpAdminUserId = null;
              } else {
                _tmpAdminUserId = _cursor.getString(_cursorIndexOfAdminUserId);
              }
              final String _tmpCareTeamUserId;
              if (_cursor.isNull(_cursorIndexOfCareTeamUserId)) {
                _tmpCareTeamUserId = null;
              } else {
                _tmpCareTeamUserId = _cursor.getString(_cursorIndexOfCareTeamUserId);
              }
              final String _tmpCareTeamUserName;
              if (_cursor.isNull(_cursorIndexOfCareTeamUserName)) {
                _tmpCareTeamUserName = null;
              } else {
                _tmpCareTeamUserName = _cursor.getString(_cursorIndexOfCareTeamUserName);
              }
              _tmpFirst = new CareTeamEntity(_tmpCareTeamMemberId,_tmpCareTeamUserPhotoUrl,_tmpRole,_tmpAdminUserId,_tmpCareTeamUserId,_tmpCareTeamUserName);
            }
            final ArrayList<CareTeamDeviceEntity> _tmpSecondCollection;
            // The device list is looked up by the same member id used as a map key in the first
            // pass.
            if (!_cursor.isNull(_cursorIndexOfCareTeamMemberId)) {
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCareTeamMemberId);
              _tmpSecondCollection = _collectionEntries.get(_tmpKey_1);
            } else {
              _tmpSecondCollection = null;
            }
            ArrayList<CareTeamDeviceEntity> _tmpSecond = _tmpSecondCollection;
            // A row with a null id gets a fresh empty list, so an item's entries are never null.
            if (_tmpSecond == null) {
              _tmpSecond = new ArrayList<CareTeamDeviceEntity>();
            }
            _item = new PlaceDeviceState();
            _item.setPrimary(_tmpFirst);
            _item.setEntries(_tmpSecond);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Frees the query once the Callable is collected, because no single call() owns it.
        _statement.release();
      }
    });
  }

  @NonNull
  @Override
  public List<CareTeamDeviceEntity> getChildrenOf(final long itemId) {
    // Reads one member's devices directly, in the order SQLite returns them; an id with no devices
    // gives an empty list.
    final String _sql = "SELECT * FROM care_team_device_data WHERE care_team_id_link = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    // Same guard as in deleteById: this blocking read refuses to run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the table lacks a column, where the batched lookup returns
      // quietly on a missing link column.
      final int _cursorIndexOfCareTeamIdLink = CursorUtil.getColumnIndexOrThrow(_cursor, "care_team_id_link");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
      final int _cursorIndexOfCareTeamMemberAssociationId = CursorUtil.getColumnIndexOrThrow(_cursor, "care_team_member_association_id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfDeviceAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "device_avatar_url");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final List<CareTeamDeviceEntity> _result = new ArrayList<CareTeamDeviceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CareTeamDeviceEntity _item;
        final long _tmpCareTeamLink;
        _tmpCareTeamLink = _cursor.getLong(_cursorIndexOfCareTeamIdLink);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final long _tmpCareTeamMemberAssociationId;
        _tmpCareTeamMemberAssociationId = _cursor.getLong(_cursorIndexOfCareTeamMemberAssociationId);
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final String _tmpDeviceAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfDeviceAvatarUrl)) {
          _tmpDeviceAvatarUrl = null;
        } else {
          _tmpDeviceAvatarUrl = _cursor.getString(_cursorIndexOfDeviceAvatarUrl);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item = new CareTeamDeviceEntity(_tmpCareTeamLink,_tmpDeviceName,_tmpCareTeamMemberAssociationId,_tmpDeviceId,_tmpDeviceAvatarUrl,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is used once, so it is released together with the cursor.
      _statement.release();
    }
  }

  @NonNull
  @Override
  public List<PlaceDeviceState> getAll() {
    // Same two-pass build as observeAll but blocking, run once and with no ORDER BY, so the item
    // order is whatever SQLite returns.
    final String _sql = "SELECT * FROM care_team_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // This cursor is walked twice: once for ids, once for items.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfCareTeamMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "care_team_member_id");
      final int _cursorIndexOfCareTeamUserPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "care_team_user_photo_url");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfAdminUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_user_id");
      final int _cursorIndexOfCareTeamUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "care_team_user_id");
      final int _cursorIndexOfCareTeamUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "care_team_user_name");
      final LongSparseArray<ArrayList<CareTeamDeviceEntity>> _collectionEntries = new LongSparseArray<ArrayList<CareTeamDeviceEntity>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfCareTeamMemberId)) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfCareTeamMemberId);
          ArrayList<CareTeamDeviceEntity> _tmpRelation = _collectionEntries.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<CareTeamDeviceEntity>();
            _collectionEntries.put(_tmpKey, _tmpRelation);
          }
        }
      }
      // Rewinds to before the first row for the item pass.
      _cursor.moveToPosition(-1);
      // All device lists are filled here in one batched lookup, split into chunks only when there
      // are more members than the bind-parameter cap.
      __fetchRelationshipcareTeamDeviceDataAscomAppConfigModelCareTeamDeviceEntity(_collectionEntries);
      final List<PlaceDeviceState> _result = new ArrayList<PlaceDeviceState>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PlaceDeviceState _item;
        final CareTeamEntity _tmpFirst;
        // An all-NULL row again gives a null primary entity.
        if (_cursor.isNull(_cursorIndexOfCareTeamMemberId) && _cursor.isNull(_cursorIndexOfCareTeamUserPhotoUrl) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfAdminUserId) && _cursor.isNull(_cursorIndexOfCareTeamUserId) && _cursor.isNull(_cursorIndexOfCareTeamUserName)) {
          _tmpFirst = null;
        } else {
          final long _tmpCareTeamMemberId;
          _tmpCareTeamMemberId = _cursor.getLong(_cursorIndexOfCareTeamMemberId);
          final String _tmpCareTeamUserPhotoUrl;
          if (_cursor.isNull(_cursorIndexOfCareTeamUserPhotoUrl)) {
            _tmpCareTeamUserPhotoUrl = null;
          } else {
            _tmpCareTeamUserPhotoUrl = _cursor.getString(_cursorIndexOfCareTeamUserPhotoUrl);
          }
          final String _tmpRole;
          if (_cursor.isNull(_cursorIndexOfRole)) {
            _tmpRole = null;
          } else {
            _tmpRole = _cursor.getString(_cursorIndexOfRole);
          }
          final String _tmpAdminUserId;
          if (_cursor.isNull(_cursorIndexOfAdminUserId)) {
            _tmpAdminUserId = null;
          } else {
            _tmpAdminUserId = _cursor.getString(_cursorIndexOfAdminUserId);
          }
          final String _tmpCareTeamUserId;
          if (_cursor.isNull(_cursorIndexOfCareTeamUserId)) {
            _tmpCareTeamUserId = null;
          } else {
            _tmpCareTeamUserId = _cursor.getString(_cursorIndexOfCareTeamUserId);
          }
          final String _tmpCareTeamUserName;
          if (_cursor.isNull(_cursorIndexOfCareTeamUserName)) {
            _tmpCareTeamUserName = null;
          } else {
            _tmpCareTeamUserName = _cursor.getString(_cursorIndexOfCareTeamUserName);
          }
          _tmpFirst = new CareTeamEntity(_tmpCareTeamMemberId,_tmpCareTeamUserPhotoUrl,_tmpRole,_tmpAdminUserId,_tmpCareTeamUserId,_tmpCareTeamUserName);
        }
        final ArrayList<CareTeamDeviceEntity> _tmpSecondCollection;
        if (!_cursor.isNull(_cursorIndexOfCareTeamMemberId)) {
          final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCareTeamMemberId);
          _tmpSecondCollection = _collectionEntries.get(_tmpKey_1);
        } else {
          _tmpSecondCollection = null;
        }
        ArrayList<CareTeamDeviceEntity> _tmpSecond = _tmpSecondCollection;
        // Members without devices get an empty list rather than null.
        if (_tmpSecond == null) {
          _tmpSecond = new ArrayList<CareTeamDeviceEntity>();
        }
        _item = new PlaceDeviceState();
        _item.setPrimary(_tmpFirst);
        _item.setEntries(_tmpSecond);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally because nothing reuses this query after the call.
      _statement.release();
    }
  }

  @Override
  public int updateItem(final CareTeamEntity item) {
    // The handled count is returned: 1 when a member with the entity's id was updated, 0 when none
    // matched.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the update, returning the number of rows changed.
      _total +=__updateAdapterOfCareTeamEntity.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertItem(final CareTeamEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, or -1 when INSERT OR IGNORE skipped the row because of a conflict.
      final long _result = __insertionAdapterOfCareTeamEntity.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Without setTransactionSuccessful, as when the insert throws, endTransaction rolls the
      // insert back.
      __db.endTransaction();
    }
  }

  @Override
  public int updateChild(final CareTeamDeviceEntity child) {
    // Counts rows changed through the device update keyed by association id; 0 means no device had
    // that id.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfCareTeamDeviceEntity.handle(child);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertChild(final CareTeamDeviceEntity child) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same -1 result as insertItem when the device row is ignored on conflict.
      final long _result = __insertionAdapterOfCareTeamDeviceEntity.insertAndReturnId(child);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getById(final long id,
      final Continuation<? super PlaceDeviceState> $completion) {
    // LIMIT 1 caps the result at one member, so the map of lists below holds at most one key.
    final String _sql = "SELECT * FROM care_team_data WHERE care_team_member_id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal is passed to the query so cancelling the calling coroutine can stop the read.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read without opening a transaction; the result reaches the caller
    // through $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PlaceDeviceState>() {
      @Override
      @Nullable
      public PlaceDeviceState call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, _cancellationSignal);
        try {
          final int _cursorIndexOfCareTeamMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "care_team_member_id");
          final int _cursorIndexOfCareTeamUserPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "care_team_user_photo_url");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfAdminUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "admin_user_id");
          final int _cursorIndexOfCareTeamUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "care_team_user_id");
          final int _cursorIndexOfCareTeamUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "care_team_user_name");
          // Even for a single member the same two-pass build is kept, so the devices come from the
          // batched lookup.
          final LongSparseArray<ArrayList<CareTeamDeviceEntity>> _collectionEntries = new LongSparseArray<ArrayList<CareTeamDeviceEntity>>();
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfCareTeamMemberId)) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfCareTeamMemberId);
              ArrayList<CareTeamDeviceEntity> _tmpRelation = _collectionEntries.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<CareTeamDeviceEntity>();
                _collectionEntries.put(_tmpKey, _tmpRelation);
              }
            }
          }
          // Rewinds so moveToFirst below reads the same row again.
          _cursor.moveToPosition(-1);
          __fetchRelationshipcareTeamDeviceDataAscomAppConfigModelCareTeamDeviceEntity(_collectionEntries);
          final PlaceDeviceState _result;
          // moveToFirst returns false on an empty result, so an unknown id yields null.
          if(_cursor.moveToFirst()) {
            final PlaceDeviceState _item_1;
            final CareTeamEntity _tmpFirst;
            if (_cursor.isNull(_cursorIndexOfCareTeamMemberId) && _cursor.isNull(_cursorIndexOfCareTeamUserPhotoUrl) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfAdminUserId) && _cursor.isNull(_cursorIndexOfCareTeamUserId) && _cursor.isNull(_cursorIndexOfCareTeamUserName)) {
              _tmpFirst = null;
            } else {
              final long _tmpCareTeamMemberId;
              _tmpCareTeamMemberId = _cursor.getLong(_cursorIndexOfCareTeamMemberId);
              final String _tmpCareTeamUserPhotoUrl;
              if (_cursor.isNull(_cursorIndexOfCareTeamUserPhotoUrl)) {
                _tmpCareTeamUserPhotoUrl = null;
              } else {
                _tmpCareTeamUserPhotoUrl = _cursor.getString(_cursorIndexOfCareTeamUserPhotoUrl);
              }
              final String _tmpRole;
              if (_cursor.isNull(_cursorIndexOfRole)) {
                _tmpRole = null;
              } else {
                _tmpRole = _cursor.getString(_cursorIndexOfRole);
              }
              final String _tmpAdminUserId;
              if (_cursor.isNull(_cursorIndexOfAdminUserId)) {
                _tmpAdminUserId = null;
              } else {
                _tmpAdminUserId = _cursor.getString(_cursorIndexOfAdminUserId);
              }
              final String _tmpCareTeamUserId;
              if (_cursor.isNull(_cursorIndexOfCareTeamUserId)) {
                _tmpCareTeamUserId = null;
              } else {
                _tmpCareTeamUserId = _cursor.getString(_cursorIndexOfCareTeamUserId);
              }
              final String _tmpCareTeamUserName;
              if (_cursor.isNull(_cursorIndexOfCareTeamUserName)) {
                _tmpCareTeamUserName = null;
              } else {
                _tmpCareTeamUserName = _cursor.getString(_cursorIndexOfCareTeamUserName);
              }
              _tmpFirst = new CareTeamEntity(_tmpCareTeamMemberId,_tmpCareTeamUserPhotoUrl,_tmpRole,_tmpAdminUserId,_tmpCareTeamUserId,_tmpCareTeamUserName);
            }
            final ArrayList<CareTeamDeviceEntity> _tmpSecondCollection;
            if (!_cursor.isNull(_cursorIndexOfCareTeamMemberId)) {
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCareTeamMemberId);
              // The one member id collected earlier finds its filled device list here.
              _tmpSecondCollection = _collectionEntries.get(_tmpKey_1);
            } else {
              _tmpSecondCollection = null;
            }
            ArrayList<CareTeamDeviceEntity> _tmpSecond = _tmpSecondCollection;
            // A member without devices still gets an empty list.
            if (_tmpSecond == null) {
              _tmpSecond = new ArrayList<CareTeamDeviceEntity>();
            }
            _item_1 = new PlaceDeviceState();
            _item_1.setPrimary(_tmpFirst);
            _item_1.setEntries(_tmpSecond);
            _result = _item_1;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query belongs to this single call and is released with the cursor.
          _statement.release();
        }
      }
    }, $completion);
  }
}
