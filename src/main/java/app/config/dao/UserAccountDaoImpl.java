/*
 * Reads and writes user accounts and their subscriptions in two tables, userAccountData and
 * userAccountSubscriptionData. Each insert uses its own INSERT OR REPLACE adapter in its own
 * transaction and returns the row id, and both clear methods share runDelete. getAllAccounts and
 * observeAllAccounts both run queryAccounts inside a transaction. queryAccounts reads every
 * account, gives each user id a subscription list that starts empty, and then fills all those
 * lists with a single IN query. The one TypeConverters instance turns service_tiers into text on
 * write and back into a list on read.
 */
package app.config.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.config.model.SubscriptionEntity;
import app.config.model.UserAccountEntity;

import com.mirodor.app.backend.local.entities.TypeConverters;

import galrivik.model.UserAccountModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * DAO over userAccountData and userAccountSubscriptionData. An account is read back with its
 * subscriptions (the rows whose user_id matches); service_tiers is stored as a JSON array through
 * TypeConverters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserAccountDaoImpl implements UserAccountDao {
  // All reads and writes go through this database, which both tables share.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserAccountEntity> __insertionAdapterOfUserAccountEntity;

  private final EntityInsertionAdapter<SubscriptionEntity> __insertionAdapterOfSubscriptionEntity;

  // The two delete statements are compiled once and borrowed through acquire and release on each
  // call.
  private final SharedSQLiteStatement __preparedStmtOfClearAccounts;

  private final SharedSQLiteStatement __preparedStmtOfClearSubscriptions;

  // This one converter instance serves the subscription writes in bind and the reads in
  // __fetchRelationshipUserAccountSubscriptionData.
  private final TypeConverters __typeConverters = new TypeConverters();

  public UserAccountDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserAccountEntity = new EntityInsertionAdapter<UserAccountEntity>(__db) {
      @Override
      public String createQuery() {
        // Eight columns; the bind indexes 1 to 8 below follow this order.
        return "INSERT OR REPLACE INTO `userAccountData` (`user_id`,`name`,`parental_consent`,`phone_number`,`photo_url`,`email`,`profile_role`,`watching_only`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserAccountEntity entity) {
        // bindText writes NULL for a null string, so null text fields stay NULL instead of
        // becoming empty strings.
        bindText(statement, 1, entity.getUserId());
        bindText(statement, 2, entity.getName());
        // Parental consent is never null. It is stored as 1 or 0 and read back as nonzero means
        // true.
        statement.bindLong(3, entity.getParentalConsent() ? 1 : 0);
        bindText(statement, 4, entity.getPhoneNumber());
        bindText(statement, 5, entity.getPhotoUrl());
        bindText(statement, 6, entity.getEmail());
        bindText(statement, 7, entity.getProfileRole());
        // watching_only can be null. It is stored as NULL, not 0, so queryAccounts can read it
        // back as null instead of false.
        final Boolean _tmpWatchingOnly = entity.getWatchingOnly();
        if (_tmpWatchingOnly == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmpWatchingOnly ? 1 : 0);
        }
      }
    };
    this.__insertionAdapterOfSubscriptionEntity = new EntityInsertionAdapter<SubscriptionEntity>(__db) {
      @Override
      public String createQuery() {
        // Six columns; id comes first, and the positional reads 0 to 5 in the relation query use
        // the same order.
        return "INSERT OR REPLACE INTO `userAccountSubscriptionData` (`id`,`user_id`,`subscription_id`,`is_gift`,`is_pet`,`service_tiers`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final SubscriptionEntity entity) {
        // A subscription without a record id binds NULL for id.
        if (entity.getRecordId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getRecordId());
        }
        bindText(statement, 2, entity.getUserId());
        bindText(statement, 3, entity.getSubscriptionId());
        statement.bindLong(4, entity.getGift() ? 1 : 0);
        statement.bindLong(5, entity.getPet() ? 1 : 0);
        // The tier list is stored as the text fromStringList returns, and toStringList turns it
        // back into a list when subscriptions are read.
        bindText(statement, 6, __typeConverters.fromStringList(entity.getServiceTiers()));
      }
    };
    this.__preparedStmtOfClearAccounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM userAccountData";
      }
    };
    // This clears only the subscription table. clearAccounts and clearSubscriptions are separate,
    // so emptying both tables takes both calls.
    this.__preparedStmtOfClearSubscriptions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM userAccountSubscriptionData";
      }
    };
  }

  // Shared by both adapters, so every nullable text column is handled the same way.
  private static void bindText(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertAccount(final UserAccountEntity account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under INSERT OR REPLACE, a row that clashes on a unique key is deleted and the new row is
      // inserted, and its row id is returned.
      final long _result = __insertionAdapterOfUserAccountEntity.insertAndReturnId(account);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertSubscription(final SubscriptionEntity subscription) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each call commits on its own. Inserting several subscriptions takes one transaction per
      // call.
      final long _result = __insertionAdapterOfSubscriptionEntity.insertAndReturnId(subscription);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAccounts() {
    // Subscription rows are left in place; their user_id values can still point to accounts that
    // are now gone.
    runDelete(__preparedStmtOfClearAccounts);
  }

  @Override
  public void clearSubscriptions() {
    runDelete(__preparedStmtOfClearSubscriptions);
  }

  // The statement is borrowed for this call. The outer finally returns it even when the delete or
  // the transaction throws.
  private void runDelete(final SharedSQLiteStatement statement) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this call, endTransaction rolls the delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      statement.release(_stmt);
    }
  }

  @Override
  public List<UserAccountModel> getAllAccounts() {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // Reading the accounts and their subscriptions in one transaction means both queries see the
    // same state of the two tables.
    try {
      final List<UserAccountModel> _result = queryAccounts();
      __db.setTransactionSuccessful();
      return _result;
    } catch (IOException e) {
      // queryAccounts throws IOException only when toStringList fails on a stored service_tiers
      // value; here it becomes an unchecked exception.
      throw new IllegalStateException("Stored service tiers are not a JSON list", e);
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<UserAccountModel>> observeAllAccounts() {
    // true means the query runs in a transaction. Both tables are listed, so a write to either one
    // runs queryAccounts again and emits a fresh list. An IOException here reaches the collector
    // unchanged, because call may throw any Exception.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"userAccountSubscriptionData",
        "userAccountData"}, new Callable<List<UserAccountModel>>() {
      @Override
      public List<UserAccountModel> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<UserAccountModel> _result = queryAccounts();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /** Reads every account, then the subscriptions of those accounts in one query. */
  private List<UserAccountModel> queryAccounts() throws IOException {
    // A new statement is acquired on every call and released in the finally below, unlike the
    // long-lived statement in the battery settings Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM userAccountData", 0);
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfParentalConsent = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_consent");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_url");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfProfileRole = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_role");
      final int _cursorIndexOfWatchingOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "watching_only");
      // Each user id maps to one list. If two account rows had the same user_id, both models would
      // share that list.
      final HashMap<String, ArrayList<SubscriptionEntity>> _collectionDevices = new HashMap<String, ArrayList<SubscriptionEntity>>();
      final List<UserAccountModel> _result = new ArrayList<UserAccountModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Boolean _tmpWatchingOnly;
        // A NULL watching_only becomes null, so unknown is kept apart from false.
        if (_cursor.isNull(_cursorIndexOfWatchingOnly)) {
          _tmpWatchingOnly = null;
        } else {
          _tmpWatchingOnly = _cursor.getInt(_cursorIndexOfWatchingOnly) != 0;
        }
        final UserAccountEntity _tmpAccount = new UserAccountEntity(_cursor.getString(_cursorIndexOfUserId),
            _cursor.getString(_cursorIndexOfName), _cursor.getInt(_cursorIndexOfParentalConsent) != 0,
            _cursor.getString(_cursorIndexOfPhoneNumber), _cursor.getString(_cursorIndexOfPhotoUrl),
            _cursor.getString(_cursorIndexOfEmail), _cursor.getString(_cursorIndexOfProfileRole), _tmpWatchingOnly);
        ArrayList<SubscriptionEntity> _tmpDevices = _collectionDevices.get(_tmpAccount.getUserId());
        if (_tmpDevices == null) {
          _tmpDevices = new ArrayList<SubscriptionEntity>();
          _collectionDevices.put(_tmpAccount.getUserId(), _tmpDevices);
        }
        // The model gets its list while the list is still empty. The list is filled later by the
        // relation query, and the model sees those subscriptions because it holds the same list
        // object.
        final UserAccountModel _item = new UserAccountModel();
        _item.userAccount = _tmpAccount;
        _item.setDevices(_tmpDevices);
        _result.add(_item);
      }
      // This runs once after the loop, so all subscriptions come from one query instead of one
      // query per account.
      __fetchRelationshipUserAccountSubscriptionData(_collectionDevices);
      return _result;
    } finally {
      // The cursor is closed before its statement is released back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  private void __fetchRelationshipUserAccountSubscriptionData(final HashMap<String, ArrayList<SubscriptionEntity>> _map) throws IOException {
    final Set<String> __mapKeySet = _map.keySet();
    // With no accounts the map is empty, and returning here avoids building an IN clause with no
    // placeholders.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column order here is fixed, so the positional reads by index 0 to 5 below match these
    // columns.
    _stringBuilder.append("SELECT `id`,`user_id`,`subscription_id`,`is_gift`,`is_pet`,`service_tiers` FROM `userAccountSubscriptionData` WHERE `user_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per distinct user id. For example, three accounts give IN (?,?,?), and the
    // ids are bound to 1, 2 and 3 in the key set's iteration order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 when the column is absent; then every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "user_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // Each subscription row is added to the list of its own user_id. A row whose user_id has
        // no list is skipped.
        final ArrayList<SubscriptionEntity> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          // Column 0 is id; a NULL id stays null instead of becoming 0.
          final Long _tmpRecordId = _cursor.isNull(0) ? null : _cursor.getLong(0);
          // A NULL service_tiers is passed to the converter as null. An IOException from the
          // converter leaves this method and reaches getAllAccounts or the Flow.
          final List<String> _tmpServiceTiers = __typeConverters.toStringList(_cursor.isNull(5) ? null : _cursor.getString(5));
          _tmpRelation.add(new SubscriptionEntity(_tmpRecordId, _cursor.getString(1), _cursor.getString(2),
              _cursor.getInt(3) != 0, _cursor.getInt(4) != 0, _tmpServiceTiers));
        }
      }
    } finally {
      // The cursor and the statement are freed even when the converter throws partway through the
      // rows.
      _cursor.close();
      _stmt.release();
    }
  }
}
