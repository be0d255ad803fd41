/*
 * Stores and loads TrackingDeviceEntity objects in the trackingDeviceData SQLite table through the
 * Room runtime. The constructor builds one statement adapter for each write shape:
 * insert-or-replace, delete by device_id, full-row update and delete-everything. The write methods
 * run those adapters on the caller's thread inside a transaction, and observeAll returns a Flow
 * that re-runs its query whenever the table changes. A single TypeConverters instance turns enum
 * and list fields into text on the way in and back into objects on the way out. Column order, bind
 * indices and constructor argument order must stay in step.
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

import com.mirodor.app.backend.local.entities.TrackingDeviceEntity;
import com.mirodor.app.backend.local.entities.TypeConverters;
import com.mirodor.app.backend.servermodels.Ethnicity;
import com.mirodor.app.backend.servermodels.Gender;
import com.mirodor.app.backend.servermodels.HwRevision;
import com.mirodor.app.backend.servermodels.PetSex;
import com.mirodor.app.backend.servermodels.PetType;
import com.mirodor.app.backend.servermodels.ProfileType;
import com.mirodor.app.backend.servermodels.Race;

import kotlinx.coroutines.flow.Flow;
import model.AccountRole;
import devices.DeviceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the DAO interface against one RoomDatabase, so every instance owns its own adapters
 * and converter.
 */
public final class TrackingDeviceDaoImpl implements TrackingDeviceDao {
  /**
   * The database all adapters and queries are bound to; write transactions are opened on it, and
   * the Flow in observeAll listens to its invalidation of trackingDeviceData.
   */
  private final RoomDatabase __db;

  /**
   * Binds all 43 entity fields for insertAll; Room keeps its compiled statement and rebinds it for
   * each entity in a list.
   */
  private final EntityInsertionAdapter<TrackingDeviceEntity> __insertionAdapterOfTrackingDeviceEntity;

  /**
   * Binds only device_id, so a delete matches rows by that column alone and ignores every other
   * field of the passed entity.
   */
  private final EntityDeletionOrUpdateAdapter<TrackingDeviceEntity> __deletionAdapterOfTrackingDeviceEntity;

  /**
   * Binds 44 values: the 43 SET columns followed by the device_id used in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<TrackingDeviceEntity> __updateAdapterOfTrackingDeviceEntity;

  /**
   * Created at field initialisation, before the constructor body runs, so it exists by the time
   * any adapter's bind or the query callable uses it; the same instance serves writes and reads.
   */
  private final TypeConverters __typeConverters = new TypeConverters();

  /**
   * Holds the statement that removes every row; SharedSQLiteStatement lets Room reuse one compiled
   * copy across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * Only wires up adapters; no SQL runs here, and each statement is compiled when an adapter first
   * acquires it.
   */
  public TrackingDeviceDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackingDeviceEntity = new EntityInsertionAdapter<TrackingDeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on a unique or primary key is removed and the new
        // row written in its place, instead of the insert failing. The 43 column names and 43
        // placeholders are positional: the Nth name receives the value bound at index N in bind
        // below.
        return "INSERT OR REPLACE INTO `trackingDeviceData` (`device_id`,`device_name`,`avatar_url`,`account_role`,`device_type`,`ble_secret`,`inviter_user_name`,`inviter_user_photo_url`,`cpuid`,`iccid`,`lfid`,`registered`,`registered_timestamp`,`gender`,`date_of_birth`,`special_needs`,`other_use_case`,`profile_type`,`tracking_myself`,`profile_types_allowed`,`pet_type`,`pet_breed`,`pet_weight`,`pet_size`,`pet_age`,`pet_sex`,`owner_id`,`owner_name`,`features`,`height`,`weight`,`hair_color`,`nickname`,`medications`,`allergies`,`conditions`,`photo`,`races`,`first_name`,`last_name`,`ethnicity`,`hw_revision`,`auth_key`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 43 in column-list order. Each nullable field is tested first and
      // bound with bindNull when absent, because bindString and bindLong take no null. Converted
      // fields test the converter's output rather than the field itself.
      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final TrackingDeviceEntity entity) {
        // A null device id is stored as SQL NULL; delete and update later match on device_id = ?,
        // which never matches NULL, so such a row can only be removed by the clear-all statement.
        if (entity.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getDeviceId());
        }
        if (entity.getDeviceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getDeviceName());
        }
        if (entity.getAvatarUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getAvatarUrl());
        }
        // The account role goes through the shared converter and is stored as text; whatever
        // string the converter returns is what observeAll later hands back to toSourceType.
        final String _tmp = __typeConverters.fromDeviceKind(entity.getAccountRole());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // The device type is also stored as converted text, and observeAll sorts on this text
        // column, so the converter's output decides that part of the ordering.
        final String _tmp_1 = __typeConverters.fromDeviceStatus(entity.getDeviceType());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (entity.getBleSecret() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getBleSecret());
        }
        if (entity.getInviterUserName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getInviterUserName());
        }
        if (entity.getInviterUserPhotoUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getInviterUserPhotoUrl());
        }
        if (entity.getCpuId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getCpuId());
        }
        if (entity.getIccid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getIccid());
        }
        if (entity.getLfid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getLfid());
        }
        // A primitive boolean cannot be null, so it always binds as an integer: true becomes 1 and
        // false becomes 0, which is what the registered DESC ordering in observeAll compares.
        final int _tmp_2 = entity.getRegistered() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        // A nullable Long timestamp is stored as an SQLite integer, or NULL when unset.
        if (entity.getRegisteredTimestamp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, entity.getRegisteredTimestamp());
        }
        final String _tmp_3 = __typeConverters.fromGender(entity.getGender());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        // Date of birth is bound as a long integer, or NULL when unset.
        if (entity.getDateOfBirth() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, entity.getDateOfBirth());
        }
        if (entity.getSpecialNeeds() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getSpecialNeeds());
        }
        if (entity.getOtherUseCase() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getOtherUseCase());
        }
        final String _tmp_4 = __typeConverters.fromProfileType(entity.getProfileType());
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_4);
        }
        // Same 1/0 encoding as registered, with no null case.
        final int _tmp_5 = entity.getTrackingMyself() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        // The whole list of allowed profile types is collapsed into one text column; reading it
        // back depends on toProfileTypeList accepting exactly this format.
        final String _tmp_6 = __typeConverters.fromProfileTypeList(entity.getProfileTypesAllowed());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_6);
        }
        final String _tmp_7 = __typeConverters.fromPetType(entity.getPetType());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_7);
        }
        if (entity.getPetBreed() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getPetBreed());
        }
        // The Integer pet weight is widened to long for bindLong; a null weight becomes NULL
        // rather than 0.
        if (entity.getPetWeight() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, entity.getPetWeight());
        }
        // Pet size is written with fromTrackingDeviceType and read back with toTrackingDeviceType,
        // so this pair must stay in agreement.
        final String _tmp_8 = __typeConverters.fromTrackingDeviceType(entity.getPetSize());
        if (_tmp_8 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_8);
        }
        if (entity.getPetAge() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, entity.getPetAge());
        }
        final String _tmp_9 = __typeConverters.fromPetSex(entity.getPetSex());
        if (_tmp_9 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_9);
        }
        if (entity.getOwnerId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, entity.getOwnerId());
        }
        if (entity.getOwnerName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, entity.getOwnerName());
        }
        // The feature list is stored as one text value produced by the converter; a null result
        // becomes NULL.
        final String _tmp_10 = __typeConverters.fromTrackingDeviceFeatureList(entity.getFeatures());
        if (_tmp_10 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_10);
        }
        // Height and weight follow the same Integer-to-long pattern as pet weight.
        if (entity.getHeight() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, entity.getHeight());
        }
        if (entity.getWeight() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, entity.getWeight());
        }
        if (entity.getHairColor() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, entity.getHairColor());
        }
        if (entity.getNickname() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, entity.getNickname());
        }
        // Medications, allergies and conditions each use fromStringList but go into their own
        // columns, 34, 35 and 36.
        final String _tmp_11 = __typeConverters.fromStringList(entity.getMedications());
        if (_tmp_11 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_11);
        }
        final String _tmp_12 = __typeConverters.fromStringList(entity.getAllergies());
        if (_tmp_12 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_12);
        }
        final String _tmp_13 = __typeConverters.fromStringList(entity.getConditions());
        if (_tmp_13 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_13);
        }
        if (entity.getPhoto() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, entity.getPhoto());
        }
        // The list of races is serialized into a single text column, index 38.
        final String _tmp_14 = __typeConverters.fromRaceList(entity.getRaces());
        if (_tmp_14 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_14);
        }
        if (entity.getFirstName() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, entity.getLastName());
        }
        final String _tmp_15 = __typeConverters.fromEthnicity(entity.getEthnicity());
        if (_tmp_15 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_15);
        }
        // The hardware revision is stored as converted text at index 42.
        final String _tmp_16 = __typeConverters.fromHwRevision(entity.getHwRevision());
        if (_tmp_16 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_16);
        }
        // The auth key fills the last placeholder, 43; adding a column means extending both the
        // column list and this numbering.
        if (entity.getAuthKey() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, entity.getAuthKey());
        }
      }
    };
    // Delete adapter used by delete(...); its bind reads only the device id.
    this.__deletionAdapterOfTrackingDeviceEntity = new EntityDeletionOrUpdateAdapter<TrackingDeviceEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `trackingDeviceData` WHERE `device_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final TrackingDeviceEntity entity) {
        // When the id is null, NULL is bound, and device_id = NULL is never true in SQL, so that
        // entity deletes nothing.
        if (entity.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getDeviceId());
        }
      }
    };
    // Update adapter that rewrites every column of the row whose device_id equals the entity's own
    // id.
    this.__updateAdapterOfTrackingDeviceEntity = new EntityDeletionOrUpdateAdapter<TrackingDeviceEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and raise an error, leaving
        // earlier changes in the same transaction intact. There are 44 placeholders: 43 for SET
        // and one for the WHERE key.
        return "UPDATE OR ABORT `trackingDeviceData` SET `device_id` = ?,`device_name` = ?,`avatar_url` = ?,`account_role` = ?,`device_type` = ?,`ble_secret` = ?,`inviter_user_name` = ?,`inviter_user_photo_url` = ?,`cpuid` = ?,`iccid` = ?,`lfid` = ?,`registered` = ?,`registered_timestamp` = ?,`gender` = ?,`date_of_birth` = ?,`special_needs` = ?,`other_use_case` = ?,`profile_type` = ?,`tracking_myself` = ?,`profile_types_allowed` = ?,`pet_type` = ?,`pet_breed` = ?,`pet_weight` = ?,`pet_size` = ?,`pet_age` = ?,`pet_sex` = ?,`owner_id` = ?,`owner_name` = ?,`features` = ?,`height` = ?,`weight` = ?,`hair_color` = ?,`nickname` = ?,`medications` = ?,`allergies` = ?,`conditions` = ?,`photo` = ?,`races` = ?,`first_name` = ?,`last_name` = ?,`ethnicity` = ?,`hw_revision` = ?,`auth_key` = ? WHERE `device_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt,
          final TrackingDeviceEntity entity) {
        // Indices 1 to 43 must follow the same order and encoding as the insert adapter's bind, so
        // one stored row reads back the same whichever adapter wrote it.
        if (entity.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getDeviceId());
        }
        if (entity.getDeviceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getDeviceName());
        }
        if (entity.getAvatarUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getAvatarUrl());
        }
        final String _tmp = __typeConverters.fromDeviceKind(entity.getAccountRole());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1 = __typeConverters.fromDeviceStatus(entity.getDeviceType());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (entity.getBleSecret() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getBleSecret());
        }
        if (entity.getInviterUserName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getInviterUserName());
        }
        if (entity.getInviterUserPhotoUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getInviterUserPhotoUrl());
        }
        if (entity.getCpuId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getCpuId());
        }
        if (entity.getIccid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getIccid());
        }
        if (entity.getLfid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getLfid());
        }
        final int _tmp_2 = entity.getRegistered() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        if (entity.getRegisteredTimestamp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, entity.getRegisteredTimestamp());
        }
        final String _tmp_3 = __typeConverters.fromGender(entity.getGender());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        if (entity.getDateOfBirth() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, entity.getDateOfBirth());
        }
        if (entity.getSpecialNeeds() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.getSpecialNeeds());
        }
        if (entity.getOtherUseCase() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getOtherUseCase());
        }
        final String _tmp_4 = __typeConverters.fromProfileType(entity.getProfileType());
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_4);
        }
        final int _tmp_5 = entity.getTrackingMyself() ? 1 : 0;
        stmt.bindLong(19, _tmp_5);
        final String _tmp_6 = __typeConverters.fromProfileTypeList(entity.getProfileTypesAllowed());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_6);
        }
        final String _tmp_7 = __typeConverters.fromPetType(entity.getPetType());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_7);
        }
        if (entity.getPetBreed() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getPetBreed());
        }
        if (entity.getPetWeight() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, entity.getPetWeight());
        }
        final String _tmp_8 = __typeConverters.fromTrackingDeviceType(entity.getPetSize());
        if (_tmp_8 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_8);
        }
        if (entity.getPetAge() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, entity.getPetAge());
        }
        final String _tmp_9 = __typeConverters.fromPetSex(entity.getPetSex());
        if (_tmp_9 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_9);
        }
        if (entity.getOwnerId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, entity.getOwnerId());
        }
        if (entity.getOwnerName() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, entity.getOwnerName());
        }
        final String _tmp_10 = __typeConverters.fromTrackingDeviceFeatureList(entity.getFeatures());
        if (_tmp_10 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_10);
        }
        if (entity.getHeight() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, entity.getHeight());
        }
        if (entity.getWeight() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, entity.getWeight());
        }
        if (entity.getHairColor() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, entity.getHairColor());
        }
        if (entity.getNickname() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, entity.getNickname());
        }
        final String _tmp_11 = __typeConverters.fromStringList(entity.getMedications());
        if (_tmp_11 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_11);
        }
        final String _tmp_12 = __typeConverters.fromStringList(entity.getAllergies());
        if (_tmp_12 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_12);
        }
        final String _tmp_13 = __typeConverters.fromStringList(entity.getConditions());
        if (_tmp_13 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_13);
        }
        if (entity.getPhoto() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, entity.getPhoto());
        }
        final String _tmp_14 = __typeConverters.fromRaceList(entity.getRaces());
        if (_tmp_14 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_14);
        }
        if (entity.getFirstName() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, entity.getFirstName());
        }
        if (entity.getLastName() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, entity.getLastName());
        }
        final String _tmp_15 = __typeConverters.fromEthnicity(entity.getEthnicity());
        if (_tmp_15 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_15);
        }
        final String _tmp_16 = __typeConverters.fromHwRevision(entity.getHwRevision());
        if (_tmp_16 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_16);
        }
        if (entity.getAuthKey() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, entity.getAuthKey());
        }
        // Binds the WHERE clause key
        if (entity.getDeviceId() == null) {
          // Slot 44 gets the same id as slot 1, so the row is found by the entity's current id and
          // device_id is rewritten to that same value; a null id matches no row and updates
          // nothing.
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, entity.getDeviceId());
        }
      }
    };
    // Statement that empties the table in one step.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every row is removed, including rows whose device_id is NULL.
        final String _query = "DELETE FROM trackingDeviceData";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so no converter instances have to be supplied from outside; the
   * TypeConverters used here is built by this class itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Blocking write of a whole list as one transaction: either every entity is stored or, on any
   * failure, none is.
   */
  @Override
  public void insertAll(final List<TrackingDeviceEntity> trackingDeviceList) {
    // Fails fast if called inside a coroutine-based Room transaction, where this blocking call on
    // another thread could not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the insert once per entity, in list order. If two entries collide on a
      // key, the later one replaces the earlier, so its values win. An empty list runs no
      // statement and commits nothing.
      __insertionAdapterOfTrackingDeviceEntity.insert(trackingDeviceList);
      // Reached only after every insert returned; marking success here is what lets endTransaction
      // commit.
      __db.setTransactionSuccessful();
    } finally {
      // Commits when the transaction was marked successful and rolls back otherwise, so an
      // exception thrown part way through the list leaves the table as it was.
      __db.endTransaction();
    }
  }

  /**
   * Blocking delete of any number of entities, matched by device_id, all in one transaction.
   */
  @Override
  public void delete(final TrackingDeviceEntity... trackingDeviceList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per entity; the affected-row count it returns is discarded. An empty
      // argument array runs nothing, and an id with no matching row removes nothing without an
      // error.
      __deletionAdapterOfTrackingDeviceEntity.handleMultiple(trackingDeviceList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a cold Flow that queries the table when collected and queries again after each write
   * to trackingDeviceData, emitting the whole list each time.
   */
  @Override
  public Flow<List<TrackingDeviceEntity>> observeAll() {
    // Registered rows (1) come before unregistered ones (0). Within each group, device_type text
    // sorts in descending order, then names ascending. SQLite treats NULL as smaller than any
    // value, so a NULL device_type sorts last and a NULL name sorts first. Example: a registered
    // row named "B" precedes an unregistered row named "A".
    final String _sql = "SELECT * FROM trackingDeviceData ORDER BY registered DESC, device_type DESC, device_name ASC";
    // Takes zero arguments. It is acquired once per call of observeAll and reused on every re-run
    // of the callable, not per emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false means the query is not wrapped in a transaction. The table-name array tells Room
    // which invalidations trigger a re-run; writes to other tables emit nothing.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"trackingDeviceData"}, new Callable<List<TrackingDeviceEntity>>() {
      @Override
      public List<TrackingDeviceEntity> call() throws Exception {
        // Runs the query without copying the cursor and with no cancellation signal; the open
        // cursor is read directly below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once per run, before the row loop, and each lookup
          // throws if the name is absent from the result, so a table lacking any expected column
          // fails the whole query rather than yielding partial entities.
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_name");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
          final int _cursorIndexOfAccountRole = CursorUtil.getColumnIndexOrThrow(_cursor, "account_role");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "device_type");
          final int _cursorIndexOfBleSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "ble_secret");
          final int _cursorIndexOfInviterUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "inviter_user_name");
          final int _cursorIndexOfInviterUserPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "inviter_user_photo_url");
          final int _cursorIndexOfCpuId = CursorUtil.getColumnIndexOrThrow(_cursor, "cpuid");
          final int _cursorIndexOfIccid = CursorUtil.getColumnIndexOrThrow(_cursor, "iccid");
          final int _cursorIndexOfLfid = CursorUtil.getColumnIndexOrThrow(_cursor, "lfid");
          final int _cursorIndexOfRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "registered");
          final int _cursorIndexOfRegisteredTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "registered_timestamp");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
          final int _cursorIndexOfSpecialNeeds = CursorUtil.getColumnIndexOrThrow(_cursor, "special_needs");
          final int _cursorIndexOfOtherUseCase = CursorUtil.getColumnIndexOrThrow(_cursor, "other_use_case");
          final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfTrackingMyself = CursorUtil.getColumnIndexOrThrow(_cursor, "tracking_myself");
          final int _cursorIndexOfProfileTypesAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_types_allowed");
          final int _cursorIndexOfPetType = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_type");
          final int _cursorIndexOfPetBreed = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_breed");
          final int _cursorIndexOfPetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_weight");
          final int _cursorIndexOfPetSize = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_size");
          final int _cursorIndexOfPetAge = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_age");
          final int _cursorIndexOfPetSex = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_sex");
          final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
          final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
          final int _cursorIndexOfFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "features");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final int _cursorIndexOfHairColor = CursorUtil.getColumnIndexOrThrow(_cursor, "hair_color");
          final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
          final int _cursorIndexOfMedications = CursorUtil.getColumnIndexOrThrow(_cursor, "medications");
          final int _cursorIndexOfAllergies = CursorUtil.getColumnIndexOrThrow(_cursor, "allergies");
          final int _cursorIndexOfConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfRaces = CursorUtil.getColumnIndexOrThrow(_cursor, "races");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfEthnicity = CursorUtil.getColumnIndexOrThrow(_cursor, "ethnicity");
          final int _cursorIndexOfHwRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "hw_revision");
          final int _cursorIndexOfAuthKey = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_key");
          // Pre-sized to the row count; an empty table gives an empty list, never null.
          final List<TrackingDeviceEntity> _result = new ArrayList<TrackingDeviceEntity>(_cursor.getCount());
          // Builds exactly one entity per row, in the order set by the ORDER BY clause.
          while (_cursor.moveToNext()) {
            final TrackingDeviceEntity _item;
            final String _tmpDeviceId;
            // isNull is checked before getString so that a NULL column maps to a null field
            // instead of relying on what getString returns for NULL.
            if (_cursor.isNull(_cursorIndexOfDeviceId)) {
              _tmpDeviceId = null;
            } else {
              _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            // Converted columns are read as raw text first; a NULL column passes null into the
            // converter, and what that yields is up to the converter.
            final AccountRole _tmpAccountRole;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAccountRole)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAccountRole);
            }
            // Account role text is turned back into an AccountRole through toSourceType.
            _tmpAccountRole = __typeConverters.toSourceType(_tmp);
            final DeviceType _tmpDeviceType;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDeviceType);
            }
            // Device type text becomes a DeviceType through toDeviceStatus.
            _tmpDeviceType = __typeConverters.toDeviceStatus(_tmp_1);
            final String _tmpBleSecret;
            if (_cursor.isNull(_cursorIndexOfBleSecret)) {
              _tmpBleSecret = null;
            } else {
              _tmpBleSecret = _cursor.getString(_cursorIndexOfBleSecret);
            }
            final String _tmpInviterUserName;
            if (_cursor.isNull(_cursorIndexOfInviterUserName)) {
              _tmpInviterUserName = null;
            } else {
              _tmpInviterUserName = _cursor.getString(_cursorIndexOfInviterUserName);
            }
            final String _tmpInviterUserPhotoUrl;
            if (_cursor.isNull(_cursorIndexOfInviterUserPhotoUrl)) {
              _tmpInviterUserPhotoUrl = null;
            } else {
              _tmpInviterUserPhotoUrl = _cursor.getString(_cursorIndexOfInviterUserPhotoUrl);
            }
            final String _tmpCpuId;
            if (_cursor.isNull(_cursorIndexOfCpuId)) {
              _tmpCpuId = null;
            } else {
              _tmpCpuId = _cursor.getString(_cursorIndexOfCpuId);
            }
            final String _tmpIccid;
            if (_cursor.isNull(_cursorIndexOfIccid)) {
              _tmpIccid = null;
            } else {
              _tmpIccid = _cursor.getString(_cursorIndexOfIccid);
            }
            final String _tmpLfid;
            if (_cursor.isNull(_cursorIndexOfLfid)) {
              _tmpLfid = null;
            } else {
              _tmpLfid = _cursor.getString(_cursorIndexOfLfid);
            }
            // Booleans are read with getInt without a null check; any nonzero value counts as
            // true. Example: a stored 1 gives true, 0 gives false.
            final boolean _tmpRegistered;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRegistered);
            _tmpRegistered = _tmp_2 != 0;
            final Long _tmpRegisteredTimestamp;
            if (_cursor.isNull(_cursorIndexOfRegisteredTimestamp)) {
              _tmpRegisteredTimestamp = null;
            } else {
              // Boxed into a Long so that the NULL case above can stay null.
              _tmpRegisteredTimestamp = _cursor.getLong(_cursorIndexOfRegisteredTimestamp);
            }
            final Gender _tmpGender;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfGender);
            }
            // Gender text is converted back with toGender; a NULL column arrives as null.
            _tmpGender = __typeConverters.toGender(_tmp_3);
            final Long _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getLong(_cursorIndexOfDateOfBirth);
            }
            final String _tmpSpecialNeeds;
            if (_cursor.isNull(_cursorIndexOfSpecialNeeds)) {
              _tmpSpecialNeeds = null;
            } else {
              _tmpSpecialNeeds = _cursor.getString(_cursorIndexOfSpecialNeeds);
            }
            final String _tmpOtherUseCase;
            if (_cursor.isNull(_cursorIndexOfOtherUseCase)) {
              _tmpOtherUseCase = null;
            } else {
              _tmpOtherUseCase = _cursor.getString(_cursorIndexOfOtherUseCase);
            }
            final ProfileType _tmpProfileType;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfProfileType)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfProfileType);
            }
            // Profile type text becomes a ProfileType through toProfileType.
            _tmpProfileType = __typeConverters.toProfileType(_tmp_4);
            final boolean _tmpTrackingMyself;
            final int _tmp_5;
            // Same nonzero-is-true reading as registered, here for tracking_myself.
            _tmp_5 = _cursor.getInt(_cursorIndexOfTrackingMyself);
            _tmpTrackingMyself = _tmp_5 != 0;
            final List<ProfileType> _tmpProfileTypesAllowed;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfProfileTypesAllowed)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfProfileTypesAllowed);
            }
            // Parses the single stored string back into the list of allowed profile types.
            _tmpProfileTypesAllowed = __typeConverters.toProfileTypeList(_tmp_6);
            final PetType _tmpPetType;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPetType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPetType);
            }
            // Pet type text becomes a PetType through toPetType.
            _tmpPetType = __typeConverters.toPetType(_tmp_7);
            final String _tmpPetBreed;
            if (_cursor.isNull(_cursorIndexOfPetBreed)) {
              _tmpPetBreed = null;
            } else {
              _tmpPetBreed = _cursor.getString(_cursorIndexOfPetBreed);
            }
            final Integer _tmpPetWeight;
            if (_cursor.isNull(_cursorIndexOfPetWeight)) {
              _tmpPetWeight = null;
            } else {
              // Integer columns are read with getInt and boxed, so NULL stays null instead of
              // becoming 0.
              _tmpPetWeight = _cursor.getInt(_cursorIndexOfPetWeight);
            }
            final TrackingDeviceEntity.PetSize _tmpPetSize;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPetSize)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPetSize);
            }
            // Reads pet size through toTrackingDeviceType, the counterpart of the converter used
            // on write.
            _tmpPetSize = __typeConverters.toTrackingDeviceType(_tmp_8);
            final Integer _tmpPetAge;
            if (_cursor.isNull(_cursorIndexOfPetAge)) {
              _tmpPetAge = null;
            } else {
              _tmpPetAge = _cursor.getInt(_cursorIndexOfPetAge);
            }
            final PetSex _tmpPetSex;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfPetSex)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfPetSex);
            }
            // Pet sex text becomes a PetSex through toPetSex.
            _tmpPetSex = __typeConverters.toPetSex(_tmp_9);
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpOwnerName;
            if (_cursor.isNull(_cursorIndexOfOwnerName)) {
              _tmpOwnerName = null;
            } else {
              _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
            }
            final List<TrackingDeviceEntity.TrackingDeviceFeature> _tmpFeatures;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfFeatures)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfFeatures);
            }
            // The stored feature string is parsed back into a list of TrackingDeviceFeature
            // values.
            _tmpFeatures = __typeConverters.toTrackingDeviceFeatureList(_tmp_10);
            final Integer _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            }
            final Integer _tmpWeight;
            if (_cursor.isNull(_cursorIndexOfWeight)) {
              _tmpWeight = null;
            } else {
              _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            }
            final String _tmpHairColor;
            if (_cursor.isNull(_cursorIndexOfHairColor)) {
              _tmpHairColor = null;
            } else {
              _tmpHairColor = _cursor.getString(_cursorIndexOfHairColor);
            }
            final String _tmpNickname;
            if (_cursor.isNull(_cursorIndexOfNickname)) {
              _tmpNickname = null;
            } else {
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            }
            final List<String> _tmpMedications;
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfMedications)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfMedications);
            }
            // The three string-list columns each decode independently, so a NULL in one does not
            // affect the others.
            _tmpMedications = __typeConverters.toStringList(_tmp_11);
            final List<String> _tmpAllergies;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfAllergies)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfAllergies);
            }
            _tmpAllergies = __typeConverters.toStringList(_tmp_12);
            final List<String> _tmpConditions;
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfConditions)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfConditions);
            }
            _tmpConditions = __typeConverters.toStringList(_tmp_13);
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            final List<Race> _tmpRaces;
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfRaces)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfRaces);
            }
            // Race list text is parsed back by toRaceList.
            _tmpRaces = __typeConverters.toRaceList(_tmp_14);
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final Ethnicity _tmpEthnicity;
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfEthnicity)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfEthnicity);
            }
            // Ethnicity text is converted back with toEthnicity.
            _tmpEthnicity = __typeConverters.toEthnicity(_tmp_15);
            final HwRevision _tmpHwRevision;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfHwRevision)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfHwRevision);
            }
            // Hardware revision text is converted back with toHwRevision.
            _tmpHwRevision = __typeConverters.toHwRevision(_tmp_16);
            final String _tmpAuthKey;
            if (_cursor.isNull(_cursorIndexOfAuthKey)) {
              _tmpAuthKey = null;
            } else {
              _tmpAuthKey = _cursor.getString(_cursorIndexOfAuthKey);
            }
            // Arguments are positional and must follow the entity constructor's parameter order;
            // all 43 values are passed, one for each column read above.
            _item = new TrackingDeviceEntity(_tmpDeviceId,_tmpDeviceName,_tmpAvatarUrl,_tmpAccountRole,_tmpDeviceType,_tmpBleSecret,_tmpInviterUserName,_tmpInviterUserPhotoUrl,_tmpCpuId,_tmpIccid,_tmpLfid,_tmpRegistered,_tmpRegisteredTimestamp,_tmpGender,_tmpDateOfBirth,_tmpSpecialNeeds,_tmpOtherUseCase,_tmpProfileType,_tmpTrackingMyself,_tmpProfileTypesAllowed,_tmpPetType,_tmpPetBreed,_tmpPetWeight,_tmpPetSize,_tmpPetAge,_tmpPetSex,_tmpOwnerId,_tmpOwnerName,_tmpFeatures,_tmpHeight,_tmpWeight,_tmpHairColor,_tmpNickname,_tmpMedications,_tmpAllergies,_tmpConditions,_tmpPhoto,_tmpRaces,_tmpFirstName,_tmpLastName,_tmpEthnicity,_tmpHwRevision,_tmpAuthKey);
            _result.add(_item);
          }
          // Returned list becomes the next value emitted by the Flow.
          return _result;
        } finally {
          // Closed in finally so the cursor is released even when a converter or column lookup
          // throws partway through.
          _cursor.close();
        }
      }

      // The acquired statement is released back to Room's pool only when this callable is
      // garbage-collected, because the same statement must survive across every re-run while the
      // Flow is alive.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
