/*
 * Implements the app's Room database: it hands out one lazily built object per DAO interface,
 * defines the SQLite schema of nineteen tables, and checks an existing file against that schema
 * whenever it is opened. Room drives the schema side through createOpenHelper. Its delegate
 * creates tables on a new file, drops them on a destructive migration, turns on foreign keys and
 * invalidation tracking at open, and validates every table. The DAO getters share this object's
 * monitor as their lock and cache results in volatile fields whose names differ from their
 * getters. clearAllTables, createInvalidationTracker, dropAllTables and the validation all list
 * the same tables, so a new table must be added to each.
 */
package com.mirodor.app.backend.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.config.dao.BatteryNotificationDao;
import app.config.dao.TrustedPlaceDao;
import dao.TrustedPlaceDaoImpl;
import app.config.dao.UserAccountDao;
import app.config.dao.UserAccountDaoImpl;
import app.config.dao.WifiCredentialDao;
import app.config.dao.WifiCredentialDaoImpl;
import app.config.dao.DeviceActivityDao;
import app.config.dao.DeviceActivityDaoImpl;
import app.config.dao.EventDao;
import app.config.dao.DeviceConfigDaoImpl;
import app.config.dao.ConfigItemDao;
import app.config.dao.DeviceLocationDao;
import app.config.dao.TrackingDao;
import app.config.dao.LocationHistoryDaoImpl;
import app.config.dao.NotificationSoundDao;
import app.config.dao.NotificationSoundDaoImpl;
import app.config.dao.PlannedTripDao;
import app.config.dao.PlannedTripDaoImpl;
import app.config.dao.RemoteLoggingDao;
import app.config.dao.RemoteLoggingDaoImpl;
import app.config.dao.RecordDao;
import app.config.dao.SosMsgMeDaoImpl;
import app.config.dao.SupplementalNotificationDao;
import app.config.dao.SupplementalNotificationDaoImpl;
import app.config.dao.TrackingDeviceDao;
import app.config.dao.TrackingDeviceDaoImpl;
import app.config.dao.BatteryNotificationDaoImpl;
import app.config.dao.AccountLinkDao;
import app.config.dao.BitDebugDaoImpl;
import app.config.dao.TrackerDao;
import app.config.dao.CareTeamDaoImpl;

/**
 * Concrete AppDatabase answering every DAO getter of the base class and supplying the schema, open
 * hooks and converter map. The annotation silences unchecked and deprecation warnings for the
 * whole class, including the uses of the base-class fields mCallbacks and mDatabase inside the
 * open callback.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cache for userAccountDao(), which stores a UserAccountDaoImpl here. It is volatile so that a
  // thread on the unlocked fast path sees either null or a fully constructed instance, never a
  // half-built one.
  private volatile UserAccountDao wifiCredentialDao;

  // Cache for supplementalNotificationDao(), holding its SupplementalNotificationDaoImpl. Null
  // until that getter's first call and only ever assigned inside it.
  private volatile SupplementalNotificationDao supplementalNotificationsDao;

  // Cache for batteryNotificationDao(), which stores a BatteryNotificationDaoImpl here.
  // trustedPlaceDao() does not use this field.
  private volatile BatteryNotificationDao trustedPlaceDao;

  // Cache for notificationSoundDao(), which stores a NotificationSoundDaoImpl here.
  private volatile NotificationSoundDao deviceConfigDao;

  // Cache for wifiCredentialDao(), which stores a WifiCredentialDaoImpl here. The
  // deviceActivityDao() getter uses careTeamDeviceDao instead.
  private volatile WifiCredentialDao deviceActivityDao;

  // Cache for deviceActivityDao(), which stores a DeviceActivityDaoImpl here.
  private volatile DeviceActivityDao careTeamDeviceDao;

  // Cache for accountLinkDao(), which stores a BitDebugDaoImpl here. deviceLocationDao() does not
  // read this field.
  private volatile AccountLinkDao deviceLocationDao;

  // Holds the TrustedPlaceDao returned by trustedPlaceDao(). notificationSoundDao() does not use
  // it. It stays null until that getter's first call.
  private volatile TrustedPlaceDao notificationSoundDao;

  // Cache for trackingDeviceDao(), which stores a TrackingDeviceDaoImpl here.
  private volatile TrackingDeviceDao batteryNotificationSettingDao;

  // Cache for trackerDao(), which stores a CareTeamDaoImpl here.
  private volatile TrackerDao associatedDeviceDao;

  // Cache for trackingDao(), which stores a LocationHistoryDaoImpl here.
  private volatile TrackingDao sosMsgMeDao;

  // Cache for plannedTripDao(). The field and the method share a name, so inside the method body
  // the bare name refers to this field.
  private volatile PlannedTripDao plannedTripDao;

  // Cache for remoteLoggingDao(). As with plannedTripDao, the bare name inside that method means
  // this field.
  private volatile RemoteLoggingDao remoteLoggingDao;

  // Cache for recordDao(), which stores a SosMsgMeDaoImpl here. The method named userAccountDao()
  // uses wifiCredentialDao, not this field.
  private volatile RecordDao userAccountDao;

  // Cache for deviceLocationDao(), which returns a ConfigItemDao and stores an instance of the
  // class DeviceLocationDao here.
  private volatile ConfigItemDao userSubscriptionDao;

  // Cache for eventDao(), which stores a DeviceConfigDaoImpl here.
  private volatile EventDao locationHistoryDao;

  // Returns the single BatteryNotificationDaoImpl for this database, built on first use with this
  // database as its argument and kept in trustedPlaceDao. Every DAO getter below repeats the same
  // double-checked pattern. An unlocked read returns an existing instance; otherwise the method
  // locks, checks again and constructs at most once.
  @Override
  public BatteryNotificationDao batteryNotificationDao() {
    // Fast path: once the field is set, no lock is taken. The volatile read makes the
    // constructor's writes visible to this thread.
    if (trustedPlaceDao != null) {
      return trustedPlaceDao;
    } else {
      // The lock is this database object, shared by all sixteen getters. First calls to different
      // DAOs therefore wait for one another briefly. The lock is reentrant, so a nested call on
      // the same thread does not block.
      synchronized(this) {
        // Second check. Two threads that both saw null above arrive here one at a time, and only
        // the first constructs. The second returns the first one's instance, so every caller gets
        // the same object.
        if(trustedPlaceDao == null) {
          trustedPlaceDao = new BatteryNotificationDaoImpl(this);
        }
        return trustedPlaceDao;
      }
    }
  }

  // Hands out the AccountLinkDao as a BitDebugDaoImpl cached in deviceLocationDao.
  // getRequiredTypeConverters registers the same class for AccountLinkDao, so the two must change
  // together.
  @Override
  public AccountLinkDao accountLinkDao() {
    if (deviceLocationDao != null) {
      return deviceLocationDao;
    } else {
      synchronized(this) {
        if(deviceLocationDao == null) {
          deviceLocationDao = new BitDebugDaoImpl(this);
        }
        return deviceLocationDao;
      }
    }
  }

  // Hands out the TrackerDao as a CareTeamDaoImpl cached in associatedDeviceDao. The converter map
  // pairs TrackerDao with the same class.
  @Override
  public TrackerDao trackerDao() {
    if (associatedDeviceDao != null) {
      return associatedDeviceDao;
    } else {
      synchronized(this) {
        if(associatedDeviceDao == null) {
          associatedDeviceDao = new CareTeamDaoImpl(this);
        }
        return associatedDeviceDao;
      }
    }
  }

  // Hands out a DeviceActivityDaoImpl cached in careTeamDeviceDao, following the double-checked
  // pattern of batteryNotificationDao().
  @Override
  public DeviceActivityDao deviceActivityDao() {
    if (careTeamDeviceDao != null) {
      return careTeamDeviceDao;
    } else {
      synchronized(this) {
        if(careTeamDeviceDao == null) {
          careTeamDeviceDao = new DeviceActivityDaoImpl(this);
        }
        return careTeamDeviceDao;
      }
    }
  }

  // Hands out the EventDao as a DeviceConfigDaoImpl cached in locationHistoryDao. The converter
  // map pairs EventDao with the same class.
  @Override
  public EventDao eventDao() {
    if (locationHistoryDao != null) {
      return locationHistoryDao;
    } else {
      synchronized(this) {
        if(locationHistoryDao == null) {
          locationHistoryDao = new DeviceConfigDaoImpl(this);
        }
        return locationHistoryDao;
      }
    }
  }

  // Returns a ConfigItemDao, not a type named after the method. The object built is the class
  // DeviceLocationDao, cached in userSubscriptionDao, and the converter map pairs ConfigItemDao
  // with that class.
  @Override
  public ConfigItemDao deviceLocationDao() {
    if (userSubscriptionDao != null) {
      return userSubscriptionDao;
    } else {
      synchronized(this) {
        if(userSubscriptionDao == null) {
          userSubscriptionDao = new DeviceLocationDao(this);
        }
        return userSubscriptionDao;
      }
    }
  }

  // Hands out the TrackingDao as a LocationHistoryDaoImpl cached in sosMsgMeDao. The converter map
  // pairs TrackingDao with the same class.
  @Override
  public TrackingDao trackingDao() {
    if (sosMsgMeDao != null) {
      return sosMsgMeDao;
    } else {
      synchronized(this) {
        if(sosMsgMeDao == null) {
          sosMsgMeDao = new LocationHistoryDaoImpl(this);
        }
        return sosMsgMeDao;
      }
    }
  }

  // Hands out a NotificationSoundDaoImpl cached in deviceConfigDao.
  @Override
  public NotificationSoundDao notificationSoundDao() {
    if (deviceConfigDao != null) {
      return deviceConfigDao;
    } else {
      synchronized(this) {
        if(deviceConfigDao == null) {
          deviceConfigDao = new NotificationSoundDaoImpl(this);
        }
        return deviceConfigDao;
      }
    }
  }

  // Hands out a PlannedTripDaoImpl. Here the field and the getter share the name plannedTripDao,
  // and every read and write in the body is of the field.
  @Override
  public PlannedTripDao plannedTripDao() {
    if (plannedTripDao != null) {
      return plannedTripDao;
    } else {
      synchronized(this) {
        if(plannedTripDao == null) {
          plannedTripDao = new PlannedTripDaoImpl(this);
        }
        return plannedTripDao;
      }
    }
  }

  // Hands out a RemoteLoggingDaoImpl, cached in the field of the same name as this method.
  @Override
  public RemoteLoggingDao remoteLoggingDao() {
    if (remoteLoggingDao != null) {
      return remoteLoggingDao;
    } else {
      synchronized(this) {
        if(remoteLoggingDao == null) {
          remoteLoggingDao = new RemoteLoggingDaoImpl(this);
        }
        return remoteLoggingDao;
      }
    }
  }

  // Hands out the RecordDao as a SosMsgMeDaoImpl cached in the field userAccountDao. That field is
  // distinct from the userAccountDao() method's cache.
  @Override
  public RecordDao recordDao() {
    if (userAccountDao != null) {
      return userAccountDao;
    } else {
      synchronized(this) {
        if(userAccountDao == null) {
          userAccountDao = new SosMsgMeDaoImpl(this);
        }
        return userAccountDao;
      }
    }
  }

  // Hands out a SupplementalNotificationDaoImpl cached in supplementalNotificationsDao. Note the
  // extra s in the field name.
  @Override
  public SupplementalNotificationDao supplementalNotificationDao() {
    if (supplementalNotificationsDao != null) {
      return supplementalNotificationsDao;
    } else {
      synchronized(this) {
        if(supplementalNotificationsDao == null) {
          supplementalNotificationsDao = new SupplementalNotificationDaoImpl(this);
        }
        return supplementalNotificationsDao;
      }
    }
  }

  // Hands out a TrackingDeviceDaoImpl cached in batteryNotificationSettingDao.
  @Override
  public TrackingDeviceDao trackingDeviceDao() {
    if (batteryNotificationSettingDao != null) {
      return batteryNotificationSettingDao;
    } else {
      synchronized(this) {
        if(batteryNotificationSettingDao == null) {
          batteryNotificationSettingDao = new TrackingDeviceDaoImpl(this);
        }
        return batteryNotificationSettingDao;
      }
    }
  }

  // Creates a TrustedPlaceDaoImpl and stores it in notificationSoundDao.
  @Override
  public TrustedPlaceDao trustedPlaceDao() {
    // Unlocked fast path for the TrustedPlaceDao. The TrustedPlaceDaoImpl class used here is
    // imported from package dao, while the other implementations come from app.config.dao.
    if (notificationSoundDao != null) {
      return notificationSoundDao;
    } else {
      synchronized(this) {
        if(notificationSoundDao == null) {
          notificationSoundDao = new TrustedPlaceDaoImpl(this);
        }
        return notificationSoundDao;
      }
    }
  }

  // Hands out a UserAccountDaoImpl cached in wifiCredentialDao, so that field name refers to this
  // getter, not to wifiCredentialDao().
  @Override
  public UserAccountDao userAccountDao() {
    if (wifiCredentialDao != null) {
      return wifiCredentialDao;
    } else {
      synchronized(this) {
        if(wifiCredentialDao == null) {
          wifiCredentialDao = new UserAccountDaoImpl(this);
        }
        return wifiCredentialDao;
      }
    }
  }

  // Hands out a WifiCredentialDaoImpl cached in deviceActivityDao. The deviceActivityDao() method
  // uses careTeamDeviceDao instead.
  @Override
  public WifiCredentialDao wifiCredentialDao() {
    if (deviceActivityDao != null) {
      return deviceActivityDao;
    } else {
      synchronized(this) {
        if(deviceActivityDao == null) {
          deviceActivityDao = new WifiCredentialDaoImpl(this);
        }
        return deviceActivityDao;
      }
    }
  }

  // Deletes every row of all nineteen tables in one transaction, then checkpoints and compacts the
  // file. Tables, indices and room_master_table stay in place. The cached DAO fields above are not
  // reset by this method.
  @Override
  public void clearAllTables() {
    // Room's check throws when called on the main thread unless the builder allowed main-thread
    // queries. That matters here because the deletes, checkpoint and VACUUM all block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is opened through the database class rather than on _db, so Room's own
      // transaction handling wraps the deletes.
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // The order follows the table creation order, not dependencies. trustedPlaceData goes before
      // its child associated_devices_data, whose rows ON DELETE CASCADE already removes once
      // foreign keys are on. The later DELETE on the child then finds nothing left.
      _db.execSQL("DELETE FROM `trustedPlaceData`");
      _db.execSQL("DELETE FROM `associated_devices_data`");
      _db.execSQL("DELETE FROM `trackingDeviceData`");
      _db.execSQL("DELETE FROM `care_team_device_data`");
      // care_team_data is emptied after its child care_team_device_data, the opposite of the
      // trusted-place pair. The deferred check above makes both orders valid.
      _db.execSQL("DELETE FROM `care_team_data`");
      _db.execSQL("DELETE FROM `deviceLocationData`");
      _db.execSQL("DELETE FROM `location_history_data`");
      _db.execSQL("DELETE FROM `planned_trip_data`");
      _db.execSQL("DELETE FROM `sos_msg_me_data`");
      _db.execSQL("DELETE FROM `device_config_data`");
      _db.execSQL("DELETE FROM `remote_logging_data`");
      // userAccountData precedes its child userAccountSubscriptionData. The cascade removes
      // subscription rows with their user, so the next DELETE finds none.
      _db.execSQL("DELETE FROM `userAccountData`");
      _db.execSQL("DELETE FROM `userAccountSubscriptionData`");
      _db.execSQL("DELETE FROM `supplemental_notifications_data`");
      _db.execSQL("DELETE FROM `battery_notification_settings_data`");
      _db.execSQL("DELETE FROM `notification_sound_settings_data`");
      _db.execSQL("DELETE FROM `wifi_credential_data`");
      _db.execSQL("DELETE FROM `device_activity_data`");
      _db.execSQL("DELETE FROM `bit_debug_data`");
      // Reached only if every DELETE succeeded. An exception skips this line, so endTransaction
      // rolls back all the deletes together.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the checkpoint and VACUUM after it also run after a
      // rolled-back clear.
      super.endTransaction();
      // A full WAL checkpoint copies committed pages from the write-ahead log back into the main
      // file. SQLite treats it as a no-op outside WAL mode. The cursor is closed at once because
      // only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. When this call is nested in a caller's
      // still-open transaction, compaction is skipped: the rows are gone but the file is not
      // shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lists the tables whose writes Room's InvalidationTracker watches to notify observers and
  // observable queries. A table left out here could change without any observer hearing of it.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no shadow-table mapping and no database view are declared, so each
    // tracked name stands only for itself.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Same nineteen names in the same order as createAllTables, dropAllTables and clearAllTables.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "trustedPlaceData","associated_devices_data","trackingDeviceData","care_team_device_data","care_team_data","deviceLocationData","location_history_data","planned_trip_data","sos_msg_me_data","device_config_data","remote_logging_data","userAccountData","userAccountSubscriptionData","supplemental_notifications_data","battery_notification_settings_data","notification_sound_settings_data","wifi_credential_data","device_activity_data","bit_debug_data");
  }

  // Builds the SQLite open helper that backs every connection of this database. The anonymous
  // delegate holds the schema and the hooks RoomOpenHelper calls when the file is created,
  // upgraded or opened.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is built with 87 as the version it reports to RoomOpenHelper. The first hash
    // string passed after the delegate equals the one createAllTables writes into
    // room_master_table. RoomOpenHelper compares the stored value with it on open to detect a file
    // written for a different schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(87) {
      // Runs on a new file, and after dropAllTables during a destructive migration, to create
      // every table and index. IF NOT EXISTS lets a statement pass when its object is already
      // present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Trusted places are keyed by a supplied trusted_place_id with no AUTOINCREMENT, so
        // inserting an existing id conflicts rather than allocating a new one.
        // associated_devices_data points at this key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trustedPlaceData` (`trusted_place_id` INTEGER NOT NULL, `address` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT NOT NULL, `radius` REAL NOT NULL, `type` TEXT NOT NULL, `owner_name` TEXT NOT NULL, `is_owner` INTEGER NOT NULL, `owner_id` TEXT NOT NULL, `associated_ap_ssid` TEXT, `associated_ap_pass_hash` TEXT, `associated_ap_invalid` INTEGER NOT NULL, `associated_ap_strict_mode` TEXT, `associated_ap_sensitivity` TEXT, `wifi_mode_rssi_disconnect_limit` INTEGER, `wifi_mode_rssi_connect_limit` INTEGER, PRIMARY KEY(`trusted_place_id`))");
        // AUTOINCREMENT on associated_id means ids of deleted rows are not reused. ON DELETE
        // CASCADE removes a place's devices along with the place, but only on connections where
        // onOpen has turned foreign keys on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `associated_devices_data` (`associated_id` INTEGER PRIMARY KEY AUTOINCREMENT, `tp_id` INTEGER NOT NULL, `device_name` TEXT NOT NULL, `device_id` TEXT NOT NULL, `device_type` TEXT NOT NULL, `notification_settings` TEXT NOT NULL, FOREIGN KEY(`tp_id`) REFERENCES `trustedPlaceData`(`trusted_place_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the foreign-key column, so cascades and lookups by tp_id avoid scanning the
        // whole table. onValidateSchema expects it under exactly this name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_associated_devices_data_tp_id` ON `associated_devices_data` (`tp_id`)");
        // Only device_id, registered and tracking_myself are NOT NULL. Every other profile column
        // accepts null, so a row may hold a partial profile.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trackingDeviceData` (`device_id` TEXT NOT NULL, `device_name` TEXT, `avatar_url` TEXT, `account_role` TEXT, `device_type` TEXT, `ble_secret` TEXT, `inviter_user_name` TEXT, `inviter_user_photo_url` TEXT, `cpuid` TEXT, `iccid` TEXT, `lfid` TEXT, `registered` INTEGER NOT NULL, `registered_timestamp` INTEGER, `gender` TEXT, `date_of_birth` INTEGER, `special_needs` TEXT, `other_use_case` TEXT, `profile_type` TEXT, `tracking_myself` INTEGER NOT NULL, `profile_types_allowed` TEXT, `pet_type` TEXT, `pet_breed` TEXT, `pet_weight` INTEGER, `pet_size` TEXT, `pet_age` INTEGER, `pet_sex` TEXT, `owner_id` TEXT, `owner_name` TEXT, `features` TEXT, `height` INTEGER, `weight` INTEGER, `hair_color` TEXT, `nickname` TEXT, `medications` TEXT, `allergies` TEXT, `conditions` TEXT, `photo` TEXT, `races` TEXT, `first_name` TEXT, `last_name` TEXT, `ethnicity` TEXT, `hw_revision` TEXT, `auth_key` TEXT, PRIMARY KEY(`device_id`))");
        // References care_team_data, which a later statement creates. SQLite resolves foreign keys
        // when rows are written, not at CREATE time, so this order is accepted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `care_team_device_data` (`care_team_id_link` INTEGER NOT NULL, `device_name` TEXT NOT NULL, `care_team_member_association_id` INTEGER NOT NULL, `device_id` TEXT NOT NULL, `device_avatar_url` TEXT, `status` TEXT, PRIMARY KEY(`care_team_member_association_id`), FOREIGN KEY(`care_team_id_link`) REFERENCES `care_team_data`(`care_team_member_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_care_team_device_data_care_team_id_link` ON `care_team_device_data` (`care_team_id_link`)");
        // Members are keyed by a supplied care_team_member_id, which
        // care_team_device_data.care_team_id_link refers to.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `care_team_data` (`care_team_member_id` INTEGER NOT NULL, `care_team_user_photo_url` TEXT, `role` TEXT, `admin_user_id` TEXT, `care_team_user_id` TEXT, `care_team_user_name` TEXT, PRIMARY KEY(`care_team_member_id`))");
        // Keyed by device_id alone, so the table holds at most one location row per device.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `deviceLocationData` (`device_id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `place_name` TEXT, `place_address` TEXT, `connected_to_account_id` TEXT, `connected_to_name` TEXT, `connected_to_phone` TEXT, `connected_to_phone_account_id` TEXT, `connected_to_phone_photo_url` TEXT, `is_in_vehicle` INTEGER NOT NULL, `battery_level` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `safe_zone_id` INTEGER, `safe_zone_name` TEXT, `trusted_place_longitude` REAL NOT NULL, `trusted_place_latitude` REAL NOT NULL, `trusted_place_radius` REAL NOT NULL, `trusted_place_ssid` TEXT, `trusted_place_type` TEXT, `connected_ap_ssid` TEXT, `overheated` INTEGER NOT NULL, `location_time_stamp` INTEGER NOT NULL, `is_low_accuracy` INTEGER NOT NULL, `last_refresh_request_timestamp` INTEGER, `sos_alert_mode_active` INTEGER, `mqtt_connected` INTEGER, `mqtt_connected_changed_time` INTEGER, `is_stationary` INTEGER, `stationary_changed_time` INTEGER, `stationary_allowed_till` INTEGER, `firmware_version_app` TEXT, `firmware_version_wifi` TEXT, `firmware_version_cellular` TEXT, `bit_state` TEXT, `emergency_mode` TEXT, `location_from_bit` INTEGER NOT NULL, PRIMARY KEY(`device_id`))");
        // A device's whole history is one nullable TEXT value in a single row per device_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `location_history_data` (`device_id` TEXT NOT NULL, `history` TEXT, PRIMARY KEY(`device_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `planned_trip_data` (`device_id` TEXT NOT NULL, `planned_trip` TEXT, PRIMARY KEY(`device_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sos_msg_me_data` (`device_id` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `mode` TEXT, `msg_me_text` TEXT, `watcher_user_ids` TEXT NOT NULL, `alert_mode_enabled` INTEGER NOT NULL, PRIMARY KEY(`device_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_config_data` (`device_id` TEXT NOT NULL, `changes_pending` INTEGER NOT NULL, `sos_mode` TEXT NOT NULL, `tracking_interval` INTEGER NOT NULL, `tracking_active_enabled` INTEGER NOT NULL, PRIMARY KEY(`device_id`))");
        // Log entries are keyed by a text id, so writing the same id twice conflicts on the
        // primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `remote_logging_data` (`id` TEXT NOT NULL, `event` TEXT, `timestamp` INTEGER, `attributes` TEXT, PRIMARY KEY(`id`))");
        // name, phone_number and email are NOT NULL, so an account row cannot be stored without
        // them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userAccountData` (`user_id` TEXT NOT NULL, `name` TEXT NOT NULL, `parental_consent` INTEGER NOT NULL, `phone_number` TEXT NOT NULL, `photo_url` TEXT, `email` TEXT NOT NULL, `profile_role` TEXT, `watching_only` INTEGER, PRIMARY KEY(`user_id`))");
        // Each subscription belongs to a userAccountData row through user_id and is removed with
        // it by cascade. The index on user_id is not unique, so one user may own several
        // subscriptions.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userAccountSubscriptionData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` TEXT NOT NULL, `subscription_id` TEXT NOT NULL, `is_gift` INTEGER NOT NULL, `is_pet` INTEGER NOT NULL, `service_tiers` TEXT, FOREIGN KEY(`user_id`) REFERENCES `userAccountData`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_userAccountSubscriptionData_user_id` ON `userAccountSubscriptionData` (`user_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `supplemental_notifications_data` (`device_id` TEXT NOT NULL, `email_enabled` INTEGER NOT NULL, `sms_enabled` INTEGER NOT NULL, `email_allowed` INTEGER NOT NULL, `sms_allowed` INTEGER NOT NULL, PRIMARY KEY(`device_id`))");
        // Battery notification settings are keyed per user_id, not per device.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `battery_notification_settings_data` (`user_id` TEXT NOT NULL, `fully_charged_enabled` INTEGER NOT NULL, `low_level_threshold` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification_sound_settings_data` (`device_id` TEXT NOT NULL, `sound` TEXT, PRIMARY KEY(`device_id`))");
        // Keyed by tp_id but with no foreign key, unlike associated_devices_data, so these rows
        // are not removed when the matching trusted place is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wifi_credential_data` (`tp_id` INTEGER NOT NULL, `pw_hash` TEXT NOT NULL, `ssid` TEXT NOT NULL, `pw` TEXT NOT NULL, `security_type` INTEGER NOT NULL, `reminder_timestamp` INTEGER NOT NULL, `reminder_showing` INTEGER NOT NULL, PRIMARY KEY(`tp_id`))");
        // No key on device_id, so a device can have any number of activity rows, told apart by the
        // autoincrement id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `device_activity_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` INTEGER NOT NULL, `text` TEXT NOT NULL, `device_id` TEXT NOT NULL, `type` TEXT NOT NULL)");
        // Composite key: one row per device_id and bit_timestamp pair. The same bit_timestamp may
        // appear for different devices but only once for a given device.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bit_debug_data` (`device_id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `debug_data` TEXT NOT NULL, `utc_timestamp` INTEGER NOT NULL, `bit_timestamp` INTEGER NOT NULL, `bit_timestamp_rollovers` INTEGER NOT NULL, PRIMARY KEY(`device_id`, `bit_timestamp`))");
        // Room's bookkeeping table. A single row holds the schema identity hash that is checked on
        // later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row at the fixed id and overwrites any earlier hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '26963934ae39c7ffbe55e7e7341de17e')");
      }

      // Drops every table, using IF EXISTS so a partly created file does not abort the drop.
      // RoomOpenHelper calls this on a destructive migration before createAllTables, and all
      // stored data is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `trustedPlaceData`");
        _db.execSQL("DROP TABLE IF EXISTS `associated_devices_data`");
        _db.execSQL("DROP TABLE IF EXISTS `trackingDeviceData`");
        _db.execSQL("DROP TABLE IF EXISTS `care_team_device_data`");
        _db.execSQL("DROP TABLE IF EXISTS `care_team_data`");
        _db.execSQL("DROP TABLE IF EXISTS `deviceLocationData`");
        _db.execSQL("DROP TABLE IF EXISTS `location_history_data`");
        _db.execSQL("DROP TABLE IF EXISTS `planned_trip_data`");
        _db.execSQL("DROP TABLE IF EXISTS `sos_msg_me_data`");
        _db.execSQL("DROP TABLE IF EXISTS `device_config_data`");
        _db.execSQL("DROP TABLE IF EXISTS `remote_logging_data`");
        _db.execSQL("DROP TABLE IF EXISTS `userAccountData`");
        _db.execSQL("DROP TABLE IF EXISTS `userAccountSubscriptionData`");
        _db.execSQL("DROP TABLE IF EXISTS `supplemental_notifications_data`");
        _db.execSQL("DROP TABLE IF EXISTS `battery_notification_settings_data`");
        _db.execSQL("DROP TABLE IF EXISTS `notification_sound_settings_data`");
        _db.execSQL("DROP TABLE IF EXISTS `wifi_credential_data`");
        _db.execSQL("DROP TABLE IF EXISTS `device_activity_data`");
        _db.execSQL("DROP TABLE IF EXISTS `bit_debug_data`");
        // mCallbacks holds the callbacks registered on the database builder and may be null when
        // none were added. Each is told of the destructive migration after all drops, in list
        // order.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called once a new file's tables exist. It only forwards to the builder callbacks, which
      // can already insert seed rows because createAllTables has run.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open after creation or migration and validation have finished, before DAO
      // queries use the connection.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Publishes this connection to the base class before foreign keys, tracking and callbacks
        // are set up below.
        AppDatabase_Impl.this.mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up tracking of the tables listed in createInvalidationTracker on this connection,
        // so writes made through it reach observers.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // Builder callbacks see the connection last, with foreign keys and tracking already
        // active.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Before any migration step runs, removes the triggers Room uses to keep FTS tables in sync,
      // so migration SQL does not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each expected table definition with what TableInfo.read finds in the file, in
      // creation order. It returns a failure describing the first mismatch, so later tables go
      // unchecked in that case. RoomOpenHelper reports that message instead of opening the
      // database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns keyed by name. The comparison covers each column's name, type, NOT NULL
        // flag and primary-key position, so reordering columns in the file alone does not cause a
        // mismatch.
        final HashMap<String, TableInfo.Column> _columnsTrustedPlaceData = new HashMap<String, TableInfo.Column>(17);
        // Column arguments are the name, declared type, NOT NULL flag, position in the primary key
        // (1 for the first key column, 0 for none), a null default value, and a final origin flag
        // passed as 1 throughout.
        _columnsTrustedPlaceData.put("trusted_place_id", new TableInfo.Column("trusted_place_id", "INTEGER", true, 1, null, 1));
        _columnsTrustedPlaceData.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
        _columnsTrustedPlaceData.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsTrustedPlaceData.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsTrustedPlaceData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTrustedPlaceData.put("radius", new TableInfo.Column("radius", "REAL", true, 0, null, 1));
        _columnsTrustedPlaceData.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsTrustedPlaceData.put("owner_name", new TableInfo.Column("owner_name", "TEXT", true, 0, null, 1));
        _columnsTrustedPlaceData.put("is_owner", new TableInfo.Column("is_owner", "INTEGER", true, 0, null, 1));
        _columnsTrustedPlaceData.put("owner_id", new TableInfo.Column("owner_id", "TEXT", true, 0, null, 1));
        _columnsTrustedPlaceData.put("associated_ap_ssid", new TableInfo.Column("associated_ap_ssid", "TEXT", false, 0, null, 1));
        _columnsTrustedPlaceData.put("associated_ap_pass_hash", new TableInfo.Column("associated_ap_pass_hash", "TEXT", false, 0, null, 1));
        _columnsTrustedPlaceData.put("associated_ap_invalid", new TableInfo.Column("associated_ap_invalid", "INTEGER", true, 0, null, 1));
        _columnsTrustedPlaceData.put("associated_ap_strict_mode", new TableInfo.Column("associated_ap_strict_mode", "TEXT", false, 0, null, 1));
        _columnsTrustedPlaceData.put("associated_ap_sensitivity", new TableInfo.Column("associated_ap_sensitivity", "TEXT", false, 0, null, 1));
        _columnsTrustedPlaceData.put("wifi_mode_rssi_disconnect_limit", new TableInfo.Column("wifi_mode_rssi_disconnect_limit", "INTEGER", false, 0, null, 1));
        _columnsTrustedPlaceData.put("wifi_mode_rssi_connect_limit", new TableInfo.Column("wifi_mode_rssi_connect_limit", "INTEGER", false, 0, null, 1));
        // Empty sets record that trustedPlaceData has neither foreign keys nor indices. An extra
        // index present in the file would therefore show up as a difference.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrustedPlaceData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrustedPlaceData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrustedPlaceData = new TableInfo("trustedPlaceData", _columnsTrustedPlaceData, _foreignKeysTrustedPlaceData, _indicesTrustedPlaceData);
        // Reads the live definition from the opened file. A missing table reads back with no
        // columns, which cannot equal the expected seventeen.
        final TableInfo _existingTrustedPlaceData = TableInfo.read(_db, "trustedPlaceData");
        if (!_infoTrustedPlaceData.equals(_existingTrustedPlaceData)) {
          // The failure text names the table and its entity class, then prints both definitions.
          // For example, a column missing from the file appears in the Expected dump but not in
          // the Found dump.
          return new RoomOpenHelper.ValidationResult(false, "trustedPlaceData(com.mirodor.app.backend.local.entities.TrustedPlaceEntity).\n"
                  + " Expected:\n" + _infoTrustedPlaceData + "\n"
                  + " Found:\n" + _existingTrustedPlaceData);
        }
        final HashMap<String, TableInfo.Column> _columnsAssociatedDevicesData = new HashMap<String, TableInfo.Column>(6);
        // associated_id is declared nullable because the CREATE statement gives the AUTOINCREMENT
        // INTEGER PRIMARY KEY no NOT NULL. Inserting null there makes SQLite assign the next id.
        _columnsAssociatedDevicesData.put("associated_id", new TableInfo.Column("associated_id", "INTEGER", false, 1, null, 1));
        _columnsAssociatedDevicesData.put("tp_id", new TableInfo.Column("tp_id", "INTEGER", true, 0, null, 1));
        _columnsAssociatedDevicesData.put("device_name", new TableInfo.Column("device_name", "TEXT", true, 0, null, 1));
        _columnsAssociatedDevicesData.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, 1));
        _columnsAssociatedDevicesData.put("device_type", new TableInfo.Column("device_type", "TEXT", true, 0, null, 1));
        _columnsAssociatedDevicesData.put("notification_settings", new TableInfo.Column("notification_settings", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssociatedDevicesData = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE action,
        // the child columns and the parent columns. They must agree with the clause in
        // createAllTables: CASCADE on delete, NO ACTION on update.
        _foreignKeysAssociatedDevicesData.add(new TableInfo.ForeignKey("trustedPlaceData", "CASCADE", "NO ACTION", Arrays.asList("tp_id"), Arrays.asList("trusted_place_id")));
        final HashSet<TableInfo.Index> _indicesAssociatedDevicesData = new HashSet<TableInfo.Index>(1);
        // A non-unique ascending index that must match the CREATE INDEX statement in both name and
        // column.
        _indicesAssociatedDevicesData.add(new TableInfo.Index("index_associated_devices_data_tp_id", false, Arrays.asList("tp_id"), Arrays.asList("ASC")));
        final TableInfo _infoAssociatedDevicesData = new TableInfo("associated_devices_data", _columnsAssociatedDevicesData, _foreignKeysAssociatedDevicesData, _indicesAssociatedDevicesData);
        final TableInfo _existingAssociatedDevicesData = TableInfo.read(_db, "associated_devices_data");
        if (!_infoAssociatedDevicesData.equals(_existingAssociatedDevicesData)) {
          return new RoomOpenHelper.ValidationResult(false, "associated_devices_data(com.mirodor.app.backend.local.entities.AssociatedDeviceEntity).\n"
                  + " Expected:\n" + _infoAssociatedDevicesData + "\n"
                  + " Found:\n" + _existingAssociatedDevicesData);
        }
        // The widest table at 43 columns. Only device_id, registered and tracking_myself are
        // expected NOT NULL; every other entry passes false.
        final HashMap<String, TableInfo.Column> _columnsTrackingDeviceData = new HashMap<String, TableInfo.Column>(43);
        _columnsTrackingDeviceData.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 1, null, 1));
        _columnsTrackingDeviceData.put("device_name", new TableInfo.Column("device_name", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("account_role", new TableInfo.Column("account_role", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("device_type", new TableInfo.Column("device_type", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("ble_secret", new TableInfo.Column("ble_secret", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("inviter_user_name", new TableInfo.Column("inviter_user_name", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("inviter_user_photo_url", new TableInfo.Column("inviter_user_photo_url", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("cpuid", new TableInfo.Column("cpuid", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("iccid", new TableInfo.Column("iccid", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("lfid", new TableInfo.Column("lfid", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("registered", new TableInfo.Column("registered", "INTEGER", true, 0, null, 1));
        _columnsTrackingDeviceData.put("registered_timestamp", new TableInfo.Column("registered_timestamp", "INTEGER", false, 0, null, 1));
        _columnsTrackingDeviceData.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("date_of_birth", new TableInfo.Column("date_of_birth", "INTEGER", false, 0, null, 1));
        _columnsTrackingDeviceData.put("special_needs", new TableInfo.Column("special_needs", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("other_use_case", new TableInfo.Column("other_use_case", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("profile_type", new TableInfo.Column("profile_type", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("tracking_myself", new TableInfo.Column("tracking_myself", "INTEGER", true, 0, null, 1));
        _columnsTrackingDeviceData.put("profile_types_allowed", new TableInfo.Column("profile_types_allowed", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("pet_type", new TableInfo.Column("pet_type", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("pet_breed", new TableInfo.Column("pet_breed", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("pet_weight", new TableInfo.Column("pet_weight", "INTEGER", false, 0, null, 1));
        _columnsTrackingDeviceData.put("pet_size", new TableInfo.Column("pet_size", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("pet_age", new TableInfo.Column("pet_age", "INTEGER", false, 0, null, 1));
        _columnsTrackingDeviceData.put("pet_sex", new TableInfo.Column("pet_sex", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("owner_id", new TableInfo.Column("owner_id", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("owner_name", new TableInfo.Column("owner_name", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("features", new TableInfo.Column("features", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, 1));
        _columnsTrackingDeviceData.put("weight", new TableInfo.Column("weight", "INTEGER", false, 0, null, 1));
        _columnsTrackingDeviceData.put("hair_color", new TableInfo.Column("hair_color", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("medications", new TableInfo.Column("medications", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("allergies", new TableInfo.Column("allergies", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("conditions", new TableInfo.Column("conditions", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("races", new TableInfo.Column("races", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("ethnicity", new TableInfo.Column("ethnicity", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("hw_revision", new TableInfo.Column("hw_revision", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("auth_key", new TableInfo.Column("auth_key", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackingDeviceData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackingDeviceData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackingDeviceData = new TableInfo("trackingDeviceData", _columnsTrackingDeviceData, _foreignKeysTrackingDeviceData, _indicesTrackingDeviceData);
        final TableInfo _existingTrackingDeviceData = TableInfo.read(_db, "trackingDeviceData");
        if (!_infoTrackingDeviceData.equals(_existingTrackingDeviceData)) {
          return new RoomOpenHelper.ValidationResult(false, "trackingDeviceData(com.mirodor.app.backend.local.entities.TrackingDeviceEntity).\n"
                  + " Expected:\n" + _infoTrackingDeviceData + "\n"
                  + " Found:\n" + _existingTrackingDeviceData);
        }
        final HashMap<String, TableInfo.Column> _columnsCareTeamDeviceData = new HashMap<String, TableInfo.Column>(6);
        _columnsCareTeamDeviceData.put("care_team_id_link", new TableInfo.Column("care_team_id_link", "INTEGER", true, 0, null, 1));
        _columnsCareTeamDeviceData.put("device_name", new TableInfo.Column("device_name", "TEXT", true, 0, null, 1));
        // The primary key here is care_team_member_association_id, not the linking column, so
        // several device rows can share one care_team_id_link.
        _columnsCareTeamDeviceData.put("care_team_member_association_id", new TableInfo.Column("care_team_member_association_id", "INTEGER", true, 1, null, 1));
        _columnsCareTeamDeviceData.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, 1));
        _columnsCareTeamDeviceData.put("device_avatar_url", new TableInfo.Column("device_avatar_url", "TEXT", false, 0, null, 1));
        _columnsCareTeamDeviceData.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCareTeamDeviceData = new HashSet<TableInfo.ForeignKey>(1);
        // Cascade: deleting a care_team_data member removes its device rows, provided foreign keys
        // are on.
        _foreignKeysCareTeamDeviceData.add(new TableInfo.ForeignKey("care_team_data", "CASCADE", "NO ACTION", Arrays.asList("care_team_id_link"), Arrays.asList("care_team_member_id")));
        final HashSet<TableInfo.Index> _indicesCareTeamDeviceData = new HashSet<TableInfo.Index>(1);
        _indicesCareTeamDeviceData.add(new TableInfo.Index("index_care_team_device_data_care_team_id_link", false, Arrays.asList("care_team_id_link"), Arrays.asList("ASC")));
        final TableInfo _infoCareTeamDeviceData = new TableInfo("care_team_device_data", _columnsCareTeamDeviceData, _foreignKeysCareTeamDeviceData, _indicesCareTeamDeviceData);
        final TableInfo _existingCareTeamDeviceData = TableInfo.read(_db, "care_team_device_data");
        if (!_infoCareTeamDeviceData.equals(_existingCareTeamDeviceData)) {
          return new RoomOpenHelper.ValidationResult(false, "care_team_device_data(com.mirodor.app.backend.local.entities.CareTeamDeviceEntity).\n"
                  + " Expected:\n" + _infoCareTeamDeviceData + "\n"
                  + " Found:\n" + _existingCareTeamDeviceData);
        }
        final HashMap<String, TableInfo.Column> _columnsCareTeamData = new HashMap<String, TableInfo.Column>(6);
        _columnsCareTeamData.put("care_team_member_id", new TableInfo.Column("care_team_member_id", "INTEGER", true, 1, null, 1));
        _columnsCareTeamData.put("care_team_user_photo_url", new TableInfo.Column("care_team_user_photo_url", "TEXT", false, 0, null, 1));
        _columnsCareTeamData.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, 1));
        _columnsCareTeamData.put("admin_user_id", new TableInfo.Column("admin_user_id", "TEXT", false, 0, null, 1));
        _columnsCareTeamData.put("care_team_user_id", new TableInfo.Column("care_team_user_id", "TEXT", false, 0, null, 1));
        _columnsCareTeamData.put("care_team_user_name", new TableInfo.Column("care_team_user_name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCareTeamData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCareTeamData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCareTeamData = new TableInfo("care_team_data", _columnsCareTeamData, _foreignKeysCareTeamData, _indicesCareTeamData);
        final TableInfo _existingCareTeamData = TableInfo.read(_db, "care_team_data");
        if (!_infoCareTeamData.equals(_existingCareTeamData)) {
          return new RoomOpenHelper.ValidationResult(false, "care_team_data(com.mirodor.app.backend.local.entities.CareTeamEntity).\n"
                  + " Expected:\n" + _infoCareTeamData + "\n"
                  + " Found:\n" + _existingCareTeamData);
        }
        // 38 columns. The trusted_place_* coordinates and radius are NOT NULL REAL, so a location
        // row must carry values for them even when safe_zone_id is null.
        final HashMap<String, TableInfo.Column> _columnsDeviceLocationData = new HashMap<String, TableInfo.Column>(38);
        _columnsDeviceLocationData.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 1, null, 1));
        _columnsDeviceLocationData.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsDeviceLocationData.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        _columnsDeviceLocationData.put("accuracy", new TableInfo.Column("accuracy", "REAL", true, 0, null, 1));
        _columnsDeviceLocationData.put("place_name", new TableInfo.Column("place_name", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("place_address", new TableInfo.Column("place_address", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("connected_to_account_id", new TableInfo.Column("connected_to_account_id", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("connected_to_name", new TableInfo.Column("connected_to_name", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("connected_to_phone", new TableInfo.Column("connected_to_phone", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("connected_to_phone_account_id", new TableInfo.Column("connected_to_phone_account_id", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("connected_to_phone_photo_url", new TableInfo.Column("connected_to_phone_photo_url", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("is_in_vehicle", new TableInfo.Column("is_in_vehicle", "INTEGER", true, 0, null, 1));
        _columnsDeviceLocationData.put("battery_level", new TableInfo.Column("battery_level", "INTEGER", true, 0, null, 1));
        _columnsDeviceLocationData.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, 1));
        _columnsDeviceLocationData.put("safe_zone_id", new TableInfo.Column("safe_zone_id", "INTEGER", false, 0, null, 1));
        _columnsDeviceLocationData.put("safe_zone_name", new TableInfo.Column("safe_zone_name", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("trusted_place_longitude", new TableInfo.Column("trusted_place_longitude", "REAL", true, 0, null, 1));
        _columnsDeviceLocationData.put("trusted_place_latitude", new TableInfo.Column("trusted_place_latitude", "REAL", true, 0, null, 1));
        _columnsDeviceLocationData.put("trusted_place_radius", new TableInfo.Column("trusted_place_radius", "REAL", true, 0, null, 1));
        _columnsDeviceLocationData.put("trusted_place_ssid", new TableInfo.Column("trusted_place_ssid", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("trusted_place_type", new TableInfo.Column("trusted_place_type", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("connected_ap_ssid", new TableInfo.Column("connected_ap_ssid", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("overheated", new TableInfo.Column("overheated", "INTEGER", true, 0, null, 1));
        _columnsDeviceLocationData.put("location_time_stamp", new TableInfo.Column("location_time_stamp", "INTEGER", true, 0, null, 1));
        _columnsDeviceLocationData.put("is_low_accuracy", new TableInfo.Column("is_low_accuracy", "INTEGER", true, 0, null, 1));
        _columnsDeviceLocationData.put("last_refresh_request_timestamp", new TableInfo.Column("last_refresh_request_timestamp", "INTEGER", false, 0, null, 1));
        _columnsDeviceLocationData.put("sos_alert_mode_active", new TableInfo.Column("sos_alert_mode_active", "INTEGER", false, 0, null, 1));
        _columnsDeviceLocationData.put("mqtt_connected", new TableInfo.Column("mqtt_connected", "INTEGER", false, 0, null, 1));
        _columnsDeviceLocationData.put("mqtt_connected_changed_time", new TableInfo.Column("mqtt_connected_changed_time", "INTEGER", false, 0, null, 1));
        _columnsDeviceLocationData.put("is_stationary", new TableInfo.Column("is_stationary", "INTEGER", false, 0, null, 1));
        _columnsDeviceLocationData.put("stationary_changed_time", new TableInfo.Column("stationary_changed_time", "INTEGER", false, 0, null, 1));
        _columnsDeviceLocationData.put("stationary_allowed_till", new TableInfo.Column("stationary_allowed_till", "INTEGER", false, 0, null, 1));
        _columnsDeviceLocationData.put("firmware_version_app", new TableInfo.Column("firmware_version_app", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("firmware_version_wifi", new TableInfo.Column("firmware_version_wifi", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("firmware_version_cellular", new TableInfo.Column("firmware_version_cellular", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("bit_state", new TableInfo.Column("bit_state", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("emergency_mode", new TableInfo.Column("emergency_mode", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("location_from_bit", new TableInfo.Column("location_from_bit", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceLocationData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceLocationData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceLocationData = new TableInfo("deviceLocationData", _columnsDeviceLocationData, _foreignKeysDeviceLocationData, _indicesDeviceLocationData);
        final TableInfo _existingDeviceLocationData = TableInfo.read(_db, "deviceLocationData");
        if (!_infoDeviceLocationData.equals(_existingDeviceLocationData)) {
          return new RoomOpenHelper.ValidationResult(false, "deviceLocationData(com.mirodor.app.backend.local.entities.DeviceLocationEntity).\n"
                  + " Expected:\n" + _infoDeviceLocationData + "\n"
                  + " Found:\n" + _existingDeviceLocationData);
        }
        final HashMap<String, TableInfo.Column> _columnsLocationHistoryData = new HashMap<String, TableInfo.Column>(2);
        _columnsLocationHistoryData.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 1, null, 1));
        _columnsLocationHistoryData.put("history", new TableInfo.Column("history", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationHistoryData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationHistoryData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationHistoryData = new TableInfo("location_history_data", _columnsLocationHistoryData, _foreignKeysLocationHistoryData, _indicesLocationHistoryData);
        final TableInfo _existingLocationHistoryData = TableInfo.read(_db, "location_history_data");
        if (!_infoLocationHistoryData.equals(_existingLocationHistoryData)) {
          return new RoomOpenHelper.ValidationResult(false, "location_history_data(com.mirodor.app.backend.local.entities.LocationHistoryEntity).\n"
                  + " Expected:\n" + _infoLocationHistoryData + "\n"
                  + " Found:\n" + _existingLocationHistoryData);
        }
        final HashMap<String, TableInfo.Column> _columnsPlannedTripData = new HashMap<String, TableInfo.Column>(2);
        _columnsPlannedTripData.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 1, null, 1));
        _columnsPlannedTripData.put("planned_trip", new TableInfo.Column("planned_trip", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlannedTripData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlannedTripData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlannedTripData = new TableInfo("planned_trip_data", _columnsPlannedTripData, _foreignKeysPlannedTripData, _indicesPlannedTripData);
        final TableInfo _existingPlannedTripData = TableInfo.read(_db, "planned_trip_data");
        if (!_infoPlannedTripData.equals(_existingPlannedTripData)) {
          return new RoomOpenHelper.ValidationResult(false, "planned_trip_data(com.mirodor.app.backend.local.entities.PlannedTripEntity).\n"
                  + " Expected:\n" + _infoPlannedTripData + "\n"
                  + " Found:\n" + _existingPlannedTripData);
        }
        final HashMap<String, TableInfo.Column> _columnsSosMsgMeData = new HashMap<String, TableInfo.Column>(6);
        _columnsSosMsgMeData.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 1, null, 1));
        _columnsSosMsgMeData.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
        _columnsSosMsgMeData.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, 1));
        _columnsSosMsgMeData.put("msg_me_text", new TableInfo.Column("msg_me_text", "TEXT", false, 0, null, 1));
        // watcher_user_ids is NOT NULL TEXT, so the watcher list is stored as one string that may
        // be empty but not null.
        _columnsSosMsgMeData.put("watcher_user_ids", new TableInfo.Column("watcher_user_ids", "TEXT", true, 0, null, 1));
        _columnsSosMsgMeData.put("alert_mode_enabled", new TableInfo.Column("alert_mode_enabled", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSosMsgMeData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSosMsgMeData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSosMsgMeData = new TableInfo("sos_msg_me_data", _columnsSosMsgMeData, _foreignKeysSosMsgMeData, _indicesSosMsgMeData);
        final TableInfo _existingSosMsgMeData = TableInfo.read(_db, "sos_msg_me_data");
        if (!_infoSosMsgMeData.equals(_existingSosMsgMeData)) {
          return new RoomOpenHelper.ValidationResult(false, "sos_msg_me_data(com.mirodor.app.backend.local.entities.SOSMsgMeEntity).\n"
                  + " Expected:\n" + _infoSosMsgMeData + "\n"
                  + " Found:\n" + _existingSosMsgMeData);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceConfigData = new HashMap<String, TableInfo.Column>(5);
        _columnsDeviceConfigData.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 1, null, 1));
        _columnsDeviceConfigData.put("changes_pending", new TableInfo.Column("changes_pending", "INTEGER", true, 0, null, 1));
        _columnsDeviceConfigData.put("sos_mode", new TableInfo.Column("sos_mode", "TEXT", true, 0, null, 1));
        _columnsDeviceConfigData.put("tracking_interval", new TableInfo.Column("tracking_interval", "INTEGER", true, 0, null, 1));
        _columnsDeviceConfigData.put("tracking_active_enabled", new TableInfo.Column("tracking_active_enabled", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceConfigData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceConfigData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceConfigData = new TableInfo("device_config_data", _columnsDeviceConfigData, _foreignKeysDeviceConfigData, _indicesDeviceConfigData);
        final TableInfo _existingDeviceConfigData = TableInfo.read(_db, "device_config_data");
        if (!_infoDeviceConfigData.equals(_existingDeviceConfigData)) {
          return new RoomOpenHelper.ValidationResult(false, "device_config_data(com.mirodor.app.backend.local.entities.DeviceConfigurationEntity).\n"
                  + " Expected:\n" + _infoDeviceConfigData + "\n"
                  + " Found:\n" + _existingDeviceConfigData);
        }
        final HashMap<String, TableInfo.Column> _columnsRemoteLoggingData = new HashMap<String, TableInfo.Column>(4);
        _columnsRemoteLoggingData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsRemoteLoggingData.put("event", new TableInfo.Column("event", "TEXT", false, 0, null, 1));
        _columnsRemoteLoggingData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, 1));
        _columnsRemoteLoggingData.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteLoggingData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteLoggingData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteLoggingData = new TableInfo("remote_logging_data", _columnsRemoteLoggingData, _foreignKeysRemoteLoggingData, _indicesRemoteLoggingData);
        final TableInfo _existingRemoteLoggingData = TableInfo.read(_db, "remote_logging_data");
        if (!_infoRemoteLoggingData.equals(_existingRemoteLoggingData)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_logging_data(com.mirodor.app.backend.local.entities.RemoteLoggingEntity).\n"
                  + " Expected:\n" + _infoRemoteLoggingData + "\n"
                  + " Found:\n" + _existingRemoteLoggingData);
        }
        // Eight columns, with user_id as the sole key column. The NOT NULL flags here must mirror
        // the CREATE statement: true for name, parental_consent, phone_number and email.
        final HashMap<String, TableInfo.Column> _columnsUserAccountData = new HashMap<String, TableInfo.Column>(8);
        _columnsUserAccountData.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
        _columnsUserAccountData.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsUserAccountData.put("parental_consent", new TableInfo.Column("parental_consent", "INTEGER", true, 0, null, 1));
        _columnsUserAccountData.put("phone_number", new TableInfo.Column("phone_number", "TEXT", true, 0, null, 1));
        _columnsUserAccountData.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0, null, 1));
        _columnsUserAccountData.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsUserAccountData.put("profile_role", new TableInfo.Column("profile_role", "TEXT", false, 0, null, 1));
        _columnsUserAccountData.put("watching_only", new TableInfo.Column("watching_only", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserAccountData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserAccountData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserAccountData = new TableInfo("userAccountData", _columnsUserAccountData, _foreignKeysUserAccountData, _indicesUserAccountData);
        final TableInfo _existingUserAccountData = TableInfo.read(_db, "userAccountData");
        if (!_infoUserAccountData.equals(_existingUserAccountData)) {
          return new RoomOpenHelper.ValidationResult(false, "userAccountData(com.mirodor.app.backend.local.entities.UserAccountEntity).\n"
                  + " Expected:\n" + _infoUserAccountData + "\n"
                  + " Found:\n" + _existingUserAccountData);
        }
        final HashMap<String, TableInfo.Column> _columnsUserAccountSubscriptionData = new HashMap<String, TableInfo.Column>(6);
        // id is nullable for the same AUTOINCREMENT reason as associated_id.
        _columnsUserAccountSubscriptionData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsUserAccountSubscriptionData.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
        _columnsUserAccountSubscriptionData.put("subscription_id", new TableInfo.Column("subscription_id", "TEXT", true, 0, null, 1));
        _columnsUserAccountSubscriptionData.put("is_gift", new TableInfo.Column("is_gift", "INTEGER", true, 0, null, 1));
        _columnsUserAccountSubscriptionData.put("is_pet", new TableInfo.Column("is_pet", "INTEGER", true, 0, null, 1));
        _columnsUserAccountSubscriptionData.put("service_tiers", new TableInfo.Column("service_tiers", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserAccountSubscriptionData = new HashSet<TableInfo.ForeignKey>(1);
        // Both sides of this key are named user_id. The parent column is userAccountData's primary
        // key.
        _foreignKeysUserAccountSubscriptionData.add(new TableInfo.ForeignKey("userAccountData", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("user_id")));
        final HashSet<TableInfo.Index> _indicesUserAccountSubscriptionData = new HashSet<TableInfo.Index>(1);
        _indicesUserAccountSubscriptionData.add(new TableInfo.Index("index_userAccountSubscriptionData_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final TableInfo _infoUserAccountSubscriptionData = new TableInfo("userAccountSubscriptionData", _columnsUserAccountSubscriptionData, _foreignKeysUserAccountSubscriptionData, _indicesUserAccountSubscriptionData);
        final TableInfo _existingUserAccountSubscriptionData = TableInfo.read(_db, "userAccountSubscriptionData");
        if (!_infoUserAccountSubscriptionData.equals(_existingUserAccountSubscriptionData)) {
          return new RoomOpenHelper.ValidationResult(false, "userAccountSubscriptionData(com.mirodor.app.backend.local.entities.SubscriptionEntity).\n"
                  + " Expected:\n" + _infoUserAccountSubscriptionData + "\n"
                  + " Found:\n" + _existingUserAccountSubscriptionData);
        }
        final HashMap<String, TableInfo.Column> _columnsSupplementalNotificationsData = new HashMap<String, TableInfo.Column>(5);
        _columnsSupplementalNotificationsData.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 1, null, 1));
        _columnsSupplementalNotificationsData.put("email_enabled", new TableInfo.Column("email_enabled", "INTEGER", true, 0, null, 1));
        _columnsSupplementalNotificationsData.put("sms_enabled", new TableInfo.Column("sms_enabled", "INTEGER", true, 0, null, 1));
        _columnsSupplementalNotificationsData.put("email_allowed", new TableInfo.Column("email_allowed", "INTEGER", true, 0, null, 1));
        _columnsSupplementalNotificationsData.put("sms_allowed", new TableInfo.Column("sms_allowed", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSupplementalNotificationsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSupplementalNotificationsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSupplementalNotificationsData = new TableInfo("supplemental_notifications_data", _columnsSupplementalNotificationsData, _foreignKeysSupplementalNotificationsData, _indicesSupplementalNotificationsData);
        final TableInfo _existingSupplementalNotificationsData = TableInfo.read(_db, "supplemental_notifications_data");
        if (!_infoSupplementalNotificationsData.equals(_existingSupplementalNotificationsData)) {
          return new RoomOpenHelper.ValidationResult(false, "supplemental_notifications_data(com.mirodor.app.backend.local.entities.SupplementalNotificationsEntity).\n"
                  + " Expected:\n" + _infoSupplementalNotificationsData + "\n"
                  + " Found:\n" + _existingSupplementalNotificationsData);
        }
        final HashMap<String, TableInfo.Column> _columnsBatteryNotificationSettingsData = new HashMap<String, TableInfo.Column>(3);
        _columnsBatteryNotificationSettingsData.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1, null, 1));
        _columnsBatteryNotificationSettingsData.put("fully_charged_enabled", new TableInfo.Column("fully_charged_enabled", "INTEGER", true, 0, null, 1));
        _columnsBatteryNotificationSettingsData.put("low_level_threshold", new TableInfo.Column("low_level_threshold", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBatteryNotificationSettingsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBatteryNotificationSettingsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBatteryNotificationSettingsData = new TableInfo("battery_notification_settings_data", _columnsBatteryNotificationSettingsData, _foreignKeysBatteryNotificationSettingsData, _indicesBatteryNotificationSettingsData);
        final TableInfo _existingBatteryNotificationSettingsData = TableInfo.read(_db, "battery_notification_settings_data");
        if (!_infoBatteryNotificationSettingsData.equals(_existingBatteryNotificationSettingsData)) {
          return new RoomOpenHelper.ValidationResult(false, "battery_notification_settings_data(com.mirodor.app.backend.local.entities.BatteryNotificationSettingEntity).\n"
                  + " Expected:\n" + _infoBatteryNotificationSettingsData + "\n"
                  + " Found:\n" + _existingBatteryNotificationSettingsData);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationSoundSettingsData = new HashMap<String, TableInfo.Column>(2);
        _columnsNotificationSoundSettingsData.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 1, null, 1));
        _columnsNotificationSoundSettingsData.put("sound", new TableInfo.Column("sound", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationSoundSettingsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationSoundSettingsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationSoundSettingsData = new TableInfo("notification_sound_settings_data", _columnsNotificationSoundSettingsData, _foreignKeysNotificationSoundSettingsData, _indicesNotificationSoundSettingsData);
        final TableInfo _existingNotificationSoundSettingsData = TableInfo.read(_db, "notification_sound_settings_data");
        if (!_infoNotificationSoundSettingsData.equals(_existingNotificationSoundSettingsData)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_sound_settings_data(com.mirodor.app.backend.local.entities.NotificationSoundEntity).\n"
                  + " Expected:\n" + _infoNotificationSoundSettingsData + "\n"
                  + " Found:\n" + _existingNotificationSoundSettingsData);
        }
        final HashMap<String, TableInfo.Column> _columnsWifiCredentialData = new HashMap<String, TableInfo.Column>(7);
        _columnsWifiCredentialData.put("tp_id", new TableInfo.Column("tp_id", "INTEGER", true, 1, null, 1));
        _columnsWifiCredentialData.put("pw_hash", new TableInfo.Column("pw_hash", "TEXT", true, 0, null, 1));
        _columnsWifiCredentialData.put("ssid", new TableInfo.Column("ssid", "TEXT", true, 0, null, 1));
        _columnsWifiCredentialData.put("pw", new TableInfo.Column("pw", "TEXT", true, 0, null, 1));
        _columnsWifiCredentialData.put("security_type", new TableInfo.Column("security_type", "INTEGER", true, 0, null, 1));
        _columnsWifiCredentialData.put("reminder_timestamp", new TableInfo.Column("reminder_timestamp", "INTEGER", true, 0, null, 1));
        _columnsWifiCredentialData.put("reminder_showing", new TableInfo.Column("reminder_showing", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWifiCredentialData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWifiCredentialData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWifiCredentialData = new TableInfo("wifi_credential_data", _columnsWifiCredentialData, _foreignKeysWifiCredentialData, _indicesWifiCredentialData);
        final TableInfo _existingWifiCredentialData = TableInfo.read(_db, "wifi_credential_data");
        if (!_infoWifiCredentialData.equals(_existingWifiCredentialData)) {
          return new RoomOpenHelper.ValidationResult(false, "wifi_credential_data(com.mirodor.app.backend.local.entities.WifiCredentialEntity).\n"
                  + " Expected:\n" + _infoWifiCredentialData + "\n"
                  + " Found:\n" + _existingWifiCredentialData);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceActivityData = new HashMap<String, TableInfo.Column>(5);
        // Another nullable AUTOINCREMENT key, so activity rows get ids assigned when inserted with
        // null.
        _columnsDeviceActivityData.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsDeviceActivityData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsDeviceActivityData.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsDeviceActivityData.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 0, null, 1));
        _columnsDeviceActivityData.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceActivityData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceActivityData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceActivityData = new TableInfo("device_activity_data", _columnsDeviceActivityData, _foreignKeysDeviceActivityData, _indicesDeviceActivityData);
        final TableInfo _existingDeviceActivityData = TableInfo.read(_db, "device_activity_data");
        if (!_infoDeviceActivityData.equals(_existingDeviceActivityData)) {
          return new RoomOpenHelper.ValidationResult(false, "device_activity_data(com.mirodor.app.backend.local.entities.DeviceActivityEntity).\n"
                  + " Expected:\n" + _infoDeviceActivityData + "\n"
                  + " Found:\n" + _existingDeviceActivityData);
        }
        final HashMap<String, TableInfo.Column> _columnsBitDebugData = new HashMap<String, TableInfo.Column>(6);
        _columnsBitDebugData.put("device_id", new TableInfo.Column("device_id", "TEXT", true, 1, null, 1));
        _columnsBitDebugData.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsBitDebugData.put("debug_data", new TableInfo.Column("debug_data", "TEXT", true, 0, null, 1));
        _columnsBitDebugData.put("utc_timestamp", new TableInfo.Column("utc_timestamp", "INTEGER", true, 0, null, 1));
        // Position 2 makes bit_timestamp the second key column after device_id. Swapping the
        // positions would describe a different key order and fail validation.
        _columnsBitDebugData.put("bit_timestamp", new TableInfo.Column("bit_timestamp", "INTEGER", true, 2, null, 1));
        _columnsBitDebugData.put("bit_timestamp_rollovers", new TableInfo.Column("bit_timestamp_rollovers", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBitDebugData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBitDebugData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBitDebugData = new TableInfo("bit_debug_data", _columnsBitDebugData, _foreignKeysBitDebugData, _indicesBitDebugData);
        final TableInfo _existingBitDebugData = TableInfo.read(_db, "bit_debug_data");
        if (!_infoBitDebugData.equals(_existingBitDebugData)) {
          return new RoomOpenHelper.ValidationResult(false, "bit_debug_data(com.mirodor.app.backend.local.entities.BitDebugDataEntity).\n"
                  + " Expected:\n" + _infoBitDebugData + "\n"
                  + " Found:\n" + _existingBitDebugData);
        }
        // Reached only when all nineteen tables matched their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "26963934ae39c7ffbe55e7e7341de17e", "f76e0eac66d5115f450e441ee0e61f5f");
    // Passes the database file name and the RoomOpenHelper above as the callback. A null
    // config.name yields an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder configuration, so the SQLite implementation behind the
    // helper is chosen there, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // No automatic migrations are declared. The spec map argument is not read, and this class adds
  // no migration steps of its own.
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Returns a new empty set on each call, so no AutoMigrationSpec class has to be supplied to the
  // builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  // Tells Room which type converters each DAO implementation needs, keyed by DAO interface. Each
  // value comes from the same class the matching getter constructs; for example, ConfigItemDao
  // maps to DeviceLocationDao because deviceLocationDao() builds that class.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // TrustedPlaceDao is paired with TrustedPlaceDaoImpl, the class getNotificationSoundDao creates.
    _typeConvertersMap.put(TrustedPlaceDao.class, TrustedPlaceDaoImpl.getRequiredConverters());
    // TrackingDeviceDao uses TrackingDeviceDaoImpl's converters, as constructed by
    // trackingDeviceDao().
    _typeConvertersMap.put(TrackingDeviceDao.class, TrackingDeviceDaoImpl.getRequiredConverters());
    // TrackerDao is backed by CareTeamDaoImpl, the class trackerDao() constructs.
    _typeConvertersMap.put(TrackerDao.class, CareTeamDaoImpl.getRequiredConverters());
    // TrackingDao is backed by LocationHistoryDaoImpl, the class trackingDao() constructs.
    _typeConvertersMap.put(TrackingDao.class, LocationHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ConfigItemDao.class, DeviceLocationDao.getRequiredConverters());
    _typeConvertersMap.put(PlannedTripDao.class, PlannedTripDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RemoteLoggingDao.class, RemoteLoggingDaoImpl.getRequiredConverters());
    // RecordDao is backed by SosMsgMeDaoImpl, the class recordDao() constructs.
    _typeConvertersMap.put(RecordDao.class, SosMsgMeDaoImpl.getRequiredConverters());
    // EventDao is backed by DeviceConfigDaoImpl, the class eventDao() constructs.
    _typeConvertersMap.put(EventDao.class, DeviceConfigDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserAccountDao.class, UserAccountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SupplementalNotificationDao.class, SupplementalNotificationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BatteryNotificationDao.class, BatteryNotificationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NotificationSoundDao.class, NotificationSoundDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WifiCredentialDao.class, WifiCredentialDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DeviceActivityDao.class, DeviceActivityDaoImpl.getRequiredConverters());
    // AccountLinkDao is backed by BitDebugDaoImpl, the class accountLinkDao() constructs.
    _typeConvertersMap.put(AccountLinkDao.class, BitDebugDaoImpl.getRequiredConverters());
    // Sixteen entries, one per DAO getter, so a new DAO needs both a getter and an entry here.
    return _typeConvertersMap;
  }
}
