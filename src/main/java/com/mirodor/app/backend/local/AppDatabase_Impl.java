package com.mirodor.app.backend.local;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.config.dao.BatteryNotificationDao;
import app.config.dao.TrustedPlaceDao;
import app.config.dao.TrustedPlaceDao2;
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
 * Holds one lazily created instance per DAO type and the schema of 19 tables. The same table set
 * appears in five places that must stay in step: the DELETE list in f(), the name list in h(), the
 * CREATE statements in a(), the DROP statements in b() and the checks in g(). A table added to
 * only some of them is either left uncleared, left undropped, or never verified.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The field names do not follow the types they hold; for example, wifiCredentialDao holds the
  // UserAccountDao. Go by the getter and its type, not the field name. Each field is written once,
  // under the lock on this object, and volatile makes a thread that reads a non-null value also
  // see the DAO fully constructed.
  private volatile UserAccountDao wifiCredentialDao;

  private volatile SupplementalNotificationDao supplementalNotificationsDao;

  private volatile BatteryNotificationDao trustedPlaceDao;

  private volatile NotificationSoundDao deviceConfigDao;

  private volatile WifiCredentialDao deviceActivityDao;

  private volatile DeviceActivityDao careTeamDeviceDao;

  private volatile AccountLinkDao deviceLocationDao;

  private volatile TrustedPlaceDao notificationSoundDao;

  private volatile TrackingDeviceDao batteryNotificationSettingDao;

  private volatile TrackerDao associatedDeviceDao;

  private volatile TrackingDao sosMsgMeDao;

  private volatile PlannedTripDao plannedTripDao;

  private volatile RemoteLoggingDao remoteLoggingDao;

  private volatile RecordDao userAccountDao;

  private volatile ConfigItemDao userSubscriptionDao;

  private volatile EventDao locationHistoryDao;

  @Override
  public BatteryNotificationDao getTrustedPlaceDao() {
    // This is the fast path: once the DAO exists, it is returned without taking the lock.
    if (trustedPlaceDao != null) {
      return trustedPlaceDao;
    } else {
      // Every getter locks on this same object, so creating one DAO briefly waits on another that
      // is being created.
      synchronized(this) {
        // The field is checked again under the lock because two threads can both see null above.
        // Only the first thread to enter creates the DAO, so every caller gets the same instance
        // for the life of this object.
        if(trustedPlaceDao == null) {
          trustedPlaceDao = new BatteryNotificationDaoImpl(this);
        }
        return trustedPlaceDao;
      }
    }
  }

  @Override
  public AccountLinkDao getDeviceLocationDao() {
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

  @Override
  public TrackerDao getAssociatedDeviceDao() {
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

  @Override
  public DeviceActivityDao getCareTeamDeviceDao() {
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

  @Override
  public EventDao getLocationHistoryDao() {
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

  // Creates a DeviceLocationDao and stores it in userSubscriptionDao, using the same
  // double-checked pattern as the other getters.
  @Override
  public ConfigItemDao getPlannedTripDao() {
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

  @Override
  public TrackingDao getSosMsgMeDao() {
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

  @Override
  public NotificationSoundDao getDeviceConfigDao() {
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

  @Override
  public PlannedTripDao getRemoteLoggingDao() {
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

  @Override
  public RemoteLoggingDao getUserAccountDao() {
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

  // Creates a SosMsgMeDaoImpl and stores it in userAccountDao.
  @Override
  public RecordDao getUserSubscriptionDao() {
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

  @Override
  public SupplementalNotificationDao getSupplementalNotificationsDao() {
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

  @Override
  public TrackingDeviceDao getBatteryNotificationSettingDao() {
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

  // Creates a TrustedPlaceDao2 and stores it in notificationSoundDao.
  @Override
  public TrustedPlaceDao getNotificationSoundDao() {
    if (notificationSoundDao != null) {
      return notificationSoundDao;
    } else {
      synchronized(this) {
        if(notificationSoundDao == null) {
          notificationSoundDao = new TrustedPlaceDao2(this);
        }
        return notificationSoundDao;
      }
    }
  }

  @Override
  public UserAccountDao getWifiCredentialDao() {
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

  @Override
  public WifiCredentialDao getDeviceActivityDao() {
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

  // Empties every table in one transaction, then shrinks the file. Each DELETE removes all rows
  // but keeps the table and its schema.
  @Override
  public void f() {
    super.c();
    final r4.i_2 _db = super.o().J1();
    try {
      super.e();
      _db.J("PRAGMA defer_foreign_keys = TRUE");
      // A table left off this list keeps its rows after clearing. The list must match the tables
      // created in a().
      _db.J("DELETE FROM `trustedPlaceData`");
      _db.J("DELETE FROM `associated_devices_data`");
      _db.J("DELETE FROM `trackingDeviceData`");
      _db.J("DELETE FROM `care_team_device_data`");
      _db.J("DELETE FROM `care_team_data`");
      _db.J("DELETE FROM `deviceLocationData`");
      _db.J("DELETE FROM `location_history_data`");
      _db.J("DELETE FROM `planned_trip_data`");
      _db.J("DELETE FROM `sos_msg_me_data`");
      _db.J("DELETE FROM `device_config_data`");
      _db.J("DELETE FROM `remote_logging_data`");
      _db.J("DELETE FROM `userAccountData`");
      _db.J("DELETE FROM `userAccountSubscriptionData`");
      _db.J("DELETE FROM `supplemental_notifications_data`");
      _db.J("DELETE FROM `battery_notification_settings_data`");
      _db.J("DELETE FROM `notification_sound_settings_data`");
      _db.J("DELETE FROM `wifi_credential_data`");
      _db.J("DELETE FROM `device_activity_data`");
      _db.J("DELETE FROM `bit_debug_data`");
      super.E();
    } finally {
      // These steps are in finally, so the checkpoint and VACUUM run whether or not the deletes
      // succeeded.
      super.j();
      // A FULL checkpoint copies the write-ahead log into the main database file, so the deletions
      // reach it before VACUUM. The statement returns a result row, and the object N1 returns is
      // closed at once so it is not left open.
      _db.N1("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.f2()) {
        // VACUUM rebuilds the file so that pages freed by the deletes are given back. It runs only
        // when f2() returns false.
        _db.J("VACUUM");
      }
    }
  }

  @Override
  protected n4.q_2 h() {
    // Both maps are empty because a() creates no views and no table with shadow tables.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // The names must be exactly the tables created in a(), listed here in the same order as in f()
    // and b().
    return new n4.q_2(this, shadowTablesMap, viewTables, "trustedPlaceData","associated_devices_data","trackingDeviceData","care_team_device_data","care_team_data","deviceLocationData","location_history_data","planned_trip_data","sos_msg_me_data","device_config_data","remote_logging_data","userAccountData","userAccountSubscriptionData","supplemental_notifications_data","battery_notification_settings_data","notification_sound_settings_data","wifi_credential_data","device_activity_data","bit_debug_data");
  }

  @Override
  protected r4.j_2 i(n4.h_2 config) {
    final n4.y_2 _openCallback = new n4.y_2(config, new n4.y_2.b_2(87) {
      @Override
      public void a(r4.i_2 _db) {
        // CREATE TABLE IF NOT EXISTS makes rerunning these statements against a file that already
        // has the tables a no-op. It does not alter a table that exists with a different shape.
        _db.J("CREATE TABLE IF NOT EXISTS `trustedPlaceData` (`trusted_place_id` INTEGER NOT NULL, `address` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `name` TEXT NOT NULL, `radius` REAL NOT NULL, `type` TEXT NOT NULL, `owner_name` TEXT NOT NULL, `is_owner` INTEGER NOT NULL, `owner_id` TEXT NOT NULL, `associated_ap_ssid` TEXT, `associated_ap_pass_hash` TEXT, `associated_ap_invalid` INTEGER NOT NULL, `associated_ap_strict_mode` TEXT, `associated_ap_sensitivity` TEXT, `wifi_mode_rssi_disconnect_limit` INTEGER, `wifi_mode_rssi_connect_limit` INTEGER, PRIMARY KEY(`trusted_place_id`))");
        _db.J("CREATE TABLE IF NOT EXISTS `associated_devices_data` (`associated_id` INTEGER PRIMARY KEY AUTOINCREMENT, `tp_id` INTEGER NOT NULL, `device_name` TEXT NOT NULL, `device_id` TEXT NOT NULL, `device_type` TEXT NOT NULL, `notification_settings` TEXT NOT NULL, FOREIGN KEY(`tp_id`) REFERENCES `trustedPlaceData`(`trusted_place_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing the child column tp_id lets a delete from trustedPlaceData find the rows to
        // cascade without scanning the whole of associated_devices_data. Each foreign key here has
        // such an index.
        _db.J("CREATE INDEX IF NOT EXISTS `index_associated_devices_data_tp_id` ON `associated_devices_data` (`tp_id`)");
        _db.J("CREATE TABLE IF NOT EXISTS `trackingDeviceData` (`device_id` TEXT NOT NULL, `device_name` TEXT, `avatar_url` TEXT, `account_role` TEXT, `device_type` TEXT, `ble_secret` TEXT, `inviter_user_name` TEXT, `inviter_user_photo_url` TEXT, `cpuid` TEXT, `iccid` TEXT, `lfid` TEXT, `registered` INTEGER NOT NULL, `registered_timestamp` INTEGER, `gender` TEXT, `date_of_birth` INTEGER, `special_needs` TEXT, `other_use_case` TEXT, `profile_type` TEXT, `tracking_myself` INTEGER NOT NULL, `profile_types_allowed` TEXT, `pet_type` TEXT, `pet_breed` TEXT, `pet_weight` INTEGER, `pet_size` TEXT, `pet_age` INTEGER, `pet_sex` TEXT, `owner_id` TEXT, `owner_name` TEXT, `features` TEXT, `height` INTEGER, `weight` INTEGER, `hair_color` TEXT, `nickname` TEXT, `medications` TEXT, `allergies` TEXT, `conditions` TEXT, `photo` TEXT, `races` TEXT, `first_name` TEXT, `last_name` TEXT, `ethnicity` TEXT, `hw_revision` TEXT, `auth_key` TEXT, PRIMARY KEY(`device_id`))");
        // This table references care_team_data, which is created two statements later. SQLite does
        // not check that a parent table exists when a table is created, only when rows are
        // written, so this order works.
        _db.J("CREATE TABLE IF NOT EXISTS `care_team_device_data` (`care_team_id_link` INTEGER NOT NULL, `device_name` TEXT NOT NULL, `care_team_member_association_id` INTEGER NOT NULL, `device_id` TEXT NOT NULL, `device_avatar_url` TEXT, `status` TEXT, PRIMARY KEY(`care_team_member_association_id`), FOREIGN KEY(`care_team_id_link`) REFERENCES `care_team_data`(`care_team_member_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.J("CREATE INDEX IF NOT EXISTS `index_care_team_device_data_care_team_id_link` ON `care_team_device_data` (`care_team_id_link`)");
        _db.J("CREATE TABLE IF NOT EXISTS `care_team_data` (`care_team_member_id` INTEGER NOT NULL, `care_team_user_photo_url` TEXT, `role` TEXT, `admin_user_id` TEXT, `care_team_user_id` TEXT, `care_team_user_name` TEXT, PRIMARY KEY(`care_team_member_id`))");
        _db.J("CREATE TABLE IF NOT EXISTS `deviceLocationData` (`device_id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `place_name` TEXT, `place_address` TEXT, `connected_to_account_id` TEXT, `connected_to_name` TEXT, `connected_to_phone` TEXT, `connected_to_phone_account_id` TEXT, `connected_to_phone_photo_url` TEXT, `is_in_vehicle` INTEGER NOT NULL, `battery_level` INTEGER NOT NULL, `time_stamp` INTEGER NOT NULL, `safe_zone_id` INTEGER, `safe_zone_name` TEXT, `trusted_place_longitude` REAL NOT NULL, `trusted_place_latitude` REAL NOT NULL, `trusted_place_radius` REAL NOT NULL, `trusted_place_ssid` TEXT, `trusted_place_type` TEXT, `connected_ap_ssid` TEXT, `overheated` INTEGER NOT NULL, `location_time_stamp` INTEGER NOT NULL, `is_low_accuracy` INTEGER NOT NULL, `last_refresh_request_timestamp` INTEGER, `sos_alert_mode_active` INTEGER, `mqtt_connected` INTEGER, `mqtt_connected_changed_time` INTEGER, `is_stationary` INTEGER, `stationary_changed_time` INTEGER, `stationary_allowed_till` INTEGER, `firmware_version_app` TEXT, `firmware_version_wifi` TEXT, `firmware_version_cellular` TEXT, `bit_state` TEXT, `emergency_mode` TEXT, `location_from_bit` INTEGER NOT NULL, PRIMARY KEY(`device_id`))");
        _db.J("CREATE TABLE IF NOT EXISTS `location_history_data` (`device_id` TEXT NOT NULL, `history` TEXT, PRIMARY KEY(`device_id`))");
        _db.J("CREATE TABLE IF NOT EXISTS `planned_trip_data` (`device_id` TEXT NOT NULL, `planned_trip` TEXT, PRIMARY KEY(`device_id`))");
        _db.J("CREATE TABLE IF NOT EXISTS `sos_msg_me_data` (`device_id` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `mode` TEXT, `msg_me_text` TEXT, `watcher_user_ids` TEXT NOT NULL, `alert_mode_enabled` INTEGER NOT NULL, PRIMARY KEY(`device_id`))");
        _db.J("CREATE TABLE IF NOT EXISTS `device_config_data` (`device_id` TEXT NOT NULL, `changes_pending` INTEGER NOT NULL, `sos_mode` TEXT NOT NULL, `tracking_interval` INTEGER NOT NULL, `tracking_active_enabled` INTEGER NOT NULL, PRIMARY KEY(`device_id`))");
        _db.J("CREATE TABLE IF NOT EXISTS `remote_logging_data` (`id` TEXT NOT NULL, `event` TEXT, `timestamp` INTEGER, `attributes` TEXT, PRIMARY KEY(`id`))");
        _db.J("CREATE TABLE IF NOT EXISTS `userAccountData` (`user_id` TEXT NOT NULL, `name` TEXT NOT NULL, `parental_consent` INTEGER NOT NULL, `phone_number` TEXT NOT NULL, `photo_url` TEXT, `email` TEXT NOT NULL, `profile_role` TEXT, `watching_only` INTEGER, PRIMARY KEY(`user_id`))");
        // Deleting a userAccountData row also removes its subscriptions, but only on a connection
        // where foreign keys were turned on in d().
        _db.J("CREATE TABLE IF NOT EXISTS `userAccountSubscriptionData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` TEXT NOT NULL, `subscription_id` TEXT NOT NULL, `is_gift` INTEGER NOT NULL, `is_pet` INTEGER NOT NULL, `service_tiers` TEXT, FOREIGN KEY(`user_id`) REFERENCES `userAccountData`(`user_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.J("CREATE INDEX IF NOT EXISTS `index_userAccountSubscriptionData_user_id` ON `userAccountSubscriptionData` (`user_id`)");
        _db.J("CREATE TABLE IF NOT EXISTS `supplemental_notifications_data` (`device_id` TEXT NOT NULL, `email_enabled` INTEGER NOT NULL, `sms_enabled` INTEGER NOT NULL, `email_allowed` INTEGER NOT NULL, `sms_allowed` INTEGER NOT NULL, PRIMARY KEY(`device_id`))");
        _db.J("CREATE TABLE IF NOT EXISTS `battery_notification_settings_data` (`user_id` TEXT NOT NULL, `fully_charged_enabled` INTEGER NOT NULL, `low_level_threshold` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        _db.J("CREATE TABLE IF NOT EXISTS `notification_sound_settings_data` (`device_id` TEXT NOT NULL, `sound` TEXT, PRIMARY KEY(`device_id`))");
        // tp_id here is not a foreign key, unlike in associated_devices_data. Deleting a
        // trustedPlaceData row therefore leaves the matching row in this table in place.
        _db.J("CREATE TABLE IF NOT EXISTS `wifi_credential_data` (`tp_id` INTEGER NOT NULL, `pw_hash` TEXT NOT NULL, `ssid` TEXT NOT NULL, `pw` TEXT NOT NULL, `security_type` INTEGER NOT NULL, `reminder_timestamp` INTEGER NOT NULL, `reminder_showing` INTEGER NOT NULL, PRIMARY KEY(`tp_id`))");
        _db.J("CREATE TABLE IF NOT EXISTS `device_activity_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `timestamp` INTEGER NOT NULL, `text` TEXT NOT NULL, `device_id` TEXT NOT NULL, `type` TEXT NOT NULL)");
        // The key is the pair (device_id, bit_timestamp), so one device can have many rows. A
        // second insert with the same pair conflicts.
        _db.J("CREATE TABLE IF NOT EXISTS `bit_debug_data` (`device_id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `debug_data` TEXT NOT NULL, `utc_timestamp` INTEGER NOT NULL, `bit_timestamp` INTEGER NOT NULL, `bit_timestamp_rollovers` INTEGER NOT NULL, PRIMARY KEY(`device_id`, `bit_timestamp`))");
        _db.J("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps at most one row, so reopening never adds a
        // duplicate. Keep this string identical to the first of the two strings passed after this
        // callback.
        _db.J("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '26963934ae39c7ffbe55e7e7341de17e')");
      }

      @Override
      public void b(r4.i_2 _db) {
        _db.J("DROP TABLE IF EXISTS `trustedPlaceData`");
        _db.J("DROP TABLE IF EXISTS `associated_devices_data`");
        _db.J("DROP TABLE IF EXISTS `trackingDeviceData`");
        _db.J("DROP TABLE IF EXISTS `care_team_device_data`");
        _db.J("DROP TABLE IF EXISTS `care_team_data`");
        _db.J("DROP TABLE IF EXISTS `deviceLocationData`");
        _db.J("DROP TABLE IF EXISTS `location_history_data`");
        _db.J("DROP TABLE IF EXISTS `planned_trip_data`");
        _db.J("DROP TABLE IF EXISTS `sos_msg_me_data`");
        _db.J("DROP TABLE IF EXISTS `device_config_data`");
        _db.J("DROP TABLE IF EXISTS `remote_logging_data`");
        _db.J("DROP TABLE IF EXISTS `userAccountData`");
        _db.J("DROP TABLE IF EXISTS `userAccountSubscriptionData`");
        _db.J("DROP TABLE IF EXISTS `supplemental_notifications_data`");
        _db.J("DROP TABLE IF EXISTS `battery_notification_settings_data`");
        _db.J("DROP TABLE IF EXISTS `notification_sound_settings_data`");
        _db.J("DROP TABLE IF EXISTS `wifi_credential_data`");
        _db.J("DROP TABLE IF EXISTS `device_activity_data`");
        _db.J("DROP TABLE IF EXISTS `bit_debug_data`");
        // h may be null, in which case the loop is skipped. The size is read once, so entries
        // added during these calls are not visited.
        if (AppDatabase_Impl.this.h != null) {
          final int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(r4.i_2 _db) {
        // As in b(), this handles a null h and a size fixed before the loop.
        if (AppDatabase_Impl.this.h != null) {
          final int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(r4.i_2 _db) {
        AppDatabase_Impl.this.a = _db;
        _db.J("PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.x(_db);
        if (AppDatabase_Impl.this.h != null) {
          final int _size = AppDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            AppDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(r4.i_2 _db) {
      }

      @Override
      public void f(r4.i_2 _db) {
        p4.b_2.b(_db);
      }

      // Compares each expected table with the one found in the file, in the same order as a(). It
      // returns at the first mismatch with the table name, the entity class and both descriptions,
      // and later tables are not examined. A true result comes only after all 19 tables match.
      @Override
      public n4.y_2.c_2 g(r4.i_2 _db) {
        // Each map is sized to its column count. For 17 columns, the table rounds up to 32 slots
        // with a resize threshold of 24 at the default 0.75 load factor, so all 17 puts fit
        // without a resize.
        final HashMap<String, p4.e_2.a_2> _columnsTrustedPlaceData = new HashMap<String, p4.e_2.a_2>(17);
        // Each entry must agree with the CREATE TABLE statement in a(). The type name must match,
        // the flag is true exactly where the column is NOT NULL, and the primary key column has 1
        // where the others have 0.
        _columnsTrustedPlaceData.put("trusted_place_id", new p4.e_2.a_2("trusted_place_id", "INTEGER", true, 1, null, 1));
        _columnsTrustedPlaceData.put("address", new p4.e_2.a_2("address", "TEXT", false, 0, null, 1));
        _columnsTrustedPlaceData.put("latitude", new p4.e_2.a_2("latitude", "REAL", true, 0, null, 1));
        _columnsTrustedPlaceData.put("longitude", new p4.e_2.a_2("longitude", "REAL", true, 0, null, 1));
        _columnsTrustedPlaceData.put("name", new p4.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsTrustedPlaceData.put("radius", new p4.e_2.a_2("radius", "REAL", true, 0, null, 1));
        _columnsTrustedPlaceData.put("type", new p4.e_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsTrustedPlaceData.put("owner_name", new p4.e_2.a_2("owner_name", "TEXT", true, 0, null, 1));
        _columnsTrustedPlaceData.put("is_owner", new p4.e_2.a_2("is_owner", "INTEGER", true, 0, null, 1));
        _columnsTrustedPlaceData.put("owner_id", new p4.e_2.a_2("owner_id", "TEXT", true, 0, null, 1));
        _columnsTrustedPlaceData.put("associated_ap_ssid", new p4.e_2.a_2("associated_ap_ssid", "TEXT", false, 0, null, 1));
        _columnsTrustedPlaceData.put("associated_ap_pass_hash", new p4.e_2.a_2("associated_ap_pass_hash", "TEXT", false, 0, null, 1));
        _columnsTrustedPlaceData.put("associated_ap_invalid", new p4.e_2.a_2("associated_ap_invalid", "INTEGER", true, 0, null, 1));
        _columnsTrustedPlaceData.put("associated_ap_strict_mode", new p4.e_2.a_2("associated_ap_strict_mode", "TEXT", false, 0, null, 1));
        _columnsTrustedPlaceData.put("associated_ap_sensitivity", new p4.e_2.a_2("associated_ap_sensitivity", "TEXT", false, 0, null, 1));
        _columnsTrustedPlaceData.put("wifi_mode_rssi_disconnect_limit", new p4.e_2.a_2("wifi_mode_rssi_disconnect_limit", "INTEGER", false, 0, null, 1));
        _columnsTrustedPlaceData.put("wifi_mode_rssi_connect_limit", new p4.e_2.a_2("wifi_mode_rssi_connect_limit", "INTEGER", false, 0, null, 1));
        final HashSet<p4.e_2.c_2> _foreignKeysTrustedPlaceData = new HashSet<p4.e_2.c_2>(0);
        final HashSet<p4.e_2.e_3> _indicesTrustedPlaceData = new HashSet<p4.e_2.e_3>(0);
        final p4.e_2 _infoTrustedPlaceData = new p4.e_2("trustedPlaceData", _columnsTrustedPlaceData, _foreignKeysTrustedPlaceData, _indicesTrustedPlaceData);
        final p4.e_2 _existingTrustedPlaceData = p4.e_2.a(_db, "trustedPlaceData");
        if (!_infoTrustedPlaceData.equals(_existingTrustedPlaceData)) {
          return new n4.y_2.c_2(false, "trustedPlaceData(com.mirodor.app.backend.local.entities.TrustedPlaceEntity).\n"
                  + " Expected:\n" + _infoTrustedPlaceData + "\n"
                  + " Found:\n" + _existingTrustedPlaceData);
        }
        final HashMap<String, p4.e_2.a_2> _columnsAssociatedDevicesData = new HashMap<String, p4.e_2.a_2>(6);
        // associated_id is declared without NOT NULL (INTEGER PRIMARY KEY AUTOINCREMENT), so its
        // flag is false while the other key columns have true. The two places must agree.
        _columnsAssociatedDevicesData.put("associated_id", new p4.e_2.a_2("associated_id", "INTEGER", false, 1, null, 1));
        _columnsAssociatedDevicesData.put("tp_id", new p4.e_2.a_2("tp_id", "INTEGER", true, 0, null, 1));
        _columnsAssociatedDevicesData.put("device_name", new p4.e_2.a_2("device_name", "TEXT", true, 0, null, 1));
        _columnsAssociatedDevicesData.put("device_id", new p4.e_2.a_2("device_id", "TEXT", true, 0, null, 1));
        _columnsAssociatedDevicesData.put("device_type", new p4.e_2.a_2("device_type", "TEXT", true, 0, null, 1));
        _columnsAssociatedDevicesData.put("notification_settings", new p4.e_2.a_2("notification_settings", "TEXT", true, 0, null, 1));
        final HashSet<p4.e_2.c_2> _foreignKeysAssociatedDevicesData = new HashSet<p4.e_2.c_2>(1);
        // The rule order here is delete action then update action, the reverse of the ON UPDATE
        // ... ON DELETE order in the SQL text.
        _foreignKeysAssociatedDevicesData.add(new p4.e_2.c_2("trustedPlaceData", "CASCADE", "NO ACTION", Arrays.asList("tp_id"), Arrays.asList("trusted_place_id")));
        final HashSet<p4.e_2.e_3> _indicesAssociatedDevicesData = new HashSet<p4.e_2.e_3>(1);
        // The index name must match the CREATE INDEX in a() exactly. The false matches that this
        // index is not UNIQUE.
        _indicesAssociatedDevicesData.add(new p4.e_2.e_3("index_associated_devices_data_tp_id", false, Arrays.asList("tp_id"), Arrays.asList("ASC")));
        final p4.e_2 _infoAssociatedDevicesData = new p4.e_2("associated_devices_data", _columnsAssociatedDevicesData, _foreignKeysAssociatedDevicesData, _indicesAssociatedDevicesData);
        final p4.e_2 _existingAssociatedDevicesData = p4.e_2.a(_db, "associated_devices_data");
        if (!_infoAssociatedDevicesData.equals(_existingAssociatedDevicesData)) {
          return new n4.y_2.c_2(false, "associated_devices_data(com.mirodor.app.backend.local.entities.AssociatedDeviceEntity).\n"
                  + " Expected:\n" + _infoAssociatedDevicesData + "\n"
                  + " Found:\n" + _existingAssociatedDevicesData);
        }
        // 43 columns round up to 64 slots with a threshold of 48, so this map also never resizes
        // while it is filled.
        final HashMap<String, p4.e_2.a_2> _columnsTrackingDeviceData = new HashMap<String, p4.e_2.a_2>(43);
        _columnsTrackingDeviceData.put("device_id", new p4.e_2.a_2("device_id", "TEXT", true, 1, null, 1));
        _columnsTrackingDeviceData.put("device_name", new p4.e_2.a_2("device_name", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("avatar_url", new p4.e_2.a_2("avatar_url", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("account_role", new p4.e_2.a_2("account_role", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("device_type", new p4.e_2.a_2("device_type", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("ble_secret", new p4.e_2.a_2("ble_secret", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("inviter_user_name", new p4.e_2.a_2("inviter_user_name", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("inviter_user_photo_url", new p4.e_2.a_2("inviter_user_photo_url", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("cpuid", new p4.e_2.a_2("cpuid", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("iccid", new p4.e_2.a_2("iccid", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("lfid", new p4.e_2.a_2("lfid", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("registered", new p4.e_2.a_2("registered", "INTEGER", true, 0, null, 1));
        _columnsTrackingDeviceData.put("registered_timestamp", new p4.e_2.a_2("registered_timestamp", "INTEGER", false, 0, null, 1));
        _columnsTrackingDeviceData.put("gender", new p4.e_2.a_2("gender", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("date_of_birth", new p4.e_2.a_2("date_of_birth", "INTEGER", false, 0, null, 1));
        _columnsTrackingDeviceData.put("special_needs", new p4.e_2.a_2("special_needs", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("other_use_case", new p4.e_2.a_2("other_use_case", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("profile_type", new p4.e_2.a_2("profile_type", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("tracking_myself", new p4.e_2.a_2("tracking_myself", "INTEGER", true, 0, null, 1));
        _columnsTrackingDeviceData.put("profile_types_allowed", new p4.e_2.a_2("profile_types_allowed", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("pet_type", new p4.e_2.a_2("pet_type", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("pet_breed", new p4.e_2.a_2("pet_breed", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("pet_weight", new p4.e_2.a_2("pet_weight", "INTEGER", false, 0, null, 1));
        _columnsTrackingDeviceData.put("pet_size", new p4.e_2.a_2("pet_size", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("pet_age", new p4.e_2.a_2("pet_age", "INTEGER", false, 0, null, 1));
        _columnsTrackingDeviceData.put("pet_sex", new p4.e_2.a_2("pet_sex", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("owner_id", new p4.e_2.a_2("owner_id", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("owner_name", new p4.e_2.a_2("owner_name", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("features", new p4.e_2.a_2("features", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("height", new p4.e_2.a_2("height", "INTEGER", false, 0, null, 1));
        _columnsTrackingDeviceData.put("weight", new p4.e_2.a_2("weight", "INTEGER", false, 0, null, 1));
        _columnsTrackingDeviceData.put("hair_color", new p4.e_2.a_2("hair_color", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("nickname", new p4.e_2.a_2("nickname", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("medications", new p4.e_2.a_2("medications", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("allergies", new p4.e_2.a_2("allergies", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("conditions", new p4.e_2.a_2("conditions", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("photo", new p4.e_2.a_2("photo", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("races", new p4.e_2.a_2("races", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("first_name", new p4.e_2.a_2("first_name", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("last_name", new p4.e_2.a_2("last_name", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("ethnicity", new p4.e_2.a_2("ethnicity", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("hw_revision", new p4.e_2.a_2("hw_revision", "TEXT", false, 0, null, 1));
        _columnsTrackingDeviceData.put("auth_key", new p4.e_2.a_2("auth_key", "TEXT", false, 0, null, 1));
        final HashSet<p4.e_2.c_2> _foreignKeysTrackingDeviceData = new HashSet<p4.e_2.c_2>(0);
        final HashSet<p4.e_2.e_3> _indicesTrackingDeviceData = new HashSet<p4.e_2.e_3>(0);
        final p4.e_2 _infoTrackingDeviceData = new p4.e_2("trackingDeviceData", _columnsTrackingDeviceData, _foreignKeysTrackingDeviceData, _indicesTrackingDeviceData);
        final p4.e_2 _existingTrackingDeviceData = p4.e_2.a(_db, "trackingDeviceData");
        if (!_infoTrackingDeviceData.equals(_existingTrackingDeviceData)) {
          return new n4.y_2.c_2(false, "trackingDeviceData(com.mirodor.app.backend.local.entities.TrackingDeviceEntity).\n"
                  + " Expected:\n" + _infoTrackingDeviceData + "\n"
                  + " Found:\n" + _existingTrackingDeviceData);
        }
        final HashMap<String, p4.e_2.a_2> _columnsCareTeamDeviceData = new HashMap<String, p4.e_2.a_2>(6);
        _columnsCareTeamDeviceData.put("care_team_id_link", new p4.e_2.a_2("care_team_id_link", "INTEGER", true, 0, null, 1));
        _columnsCareTeamDeviceData.put("device_name", new p4.e_2.a_2("device_name", "TEXT", true, 0, null, 1));
        _columnsCareTeamDeviceData.put("care_team_member_association_id", new p4.e_2.a_2("care_team_member_association_id", "INTEGER", true, 1, null, 1));
        _columnsCareTeamDeviceData.put("device_id", new p4.e_2.a_2("device_id", "TEXT", true, 0, null, 1));
        _columnsCareTeamDeviceData.put("device_avatar_url", new p4.e_2.a_2("device_avatar_url", "TEXT", false, 0, null, 1));
        _columnsCareTeamDeviceData.put("status", new p4.e_2.a_2("status", "TEXT", false, 0, null, 1));
        final HashSet<p4.e_2.c_2> _foreignKeysCareTeamDeviceData = new HashSet<p4.e_2.c_2>(1);
        _foreignKeysCareTeamDeviceData.add(new p4.e_2.c_2("care_team_data", "CASCADE", "NO ACTION", Arrays.asList("care_team_id_link"), Arrays.asList("care_team_member_id")));
        final HashSet<p4.e_2.e_3> _indicesCareTeamDeviceData = new HashSet<p4.e_2.e_3>(1);
        _indicesCareTeamDeviceData.add(new p4.e_2.e_3("index_care_team_device_data_care_team_id_link", false, Arrays.asList("care_team_id_link"), Arrays.asList("ASC")));
        final p4.e_2 _infoCareTeamDeviceData = new p4.e_2("care_team_device_data", _columnsCareTeamDeviceData, _foreignKeysCareTeamDeviceData, _indicesCareTeamDeviceData);
        final p4.e_2 _existingCareTeamDeviceData = p4.e_2.a(_db, "care_team_device_data");
        if (!_infoCareTeamDeviceData.equals(_existingCareTeamDeviceData)) {
          return new n4.y_2.c_2(false, "care_team_device_data(com.mirodor.app.backend.local.entities.CareTeamDeviceEntity).\n"
                  + " Expected:\n" + _infoCareTeamDeviceData + "\n"
                  + " Found:\n" + _existingCareTeamDeviceData);
        }
        final HashMap<String, p4.e_2.a_2> _columnsCareTeamData = new HashMap<String, p4.e_2.a_2>(6);
        _columnsCareTeamData.put("care_team_member_id", new p4.e_2.a_2("care_team_member_id", "INTEGER", true, 1, null, 1));
        _columnsCareTeamData.put("care_team_user_photo_url", new p4.e_2.a_2("care_team_user_photo_url", "TEXT", false, 0, null, 1));
        _columnsCareTeamData.put("role", new p4.e_2.a_2("role", "TEXT", false, 0, null, 1));
        _columnsCareTeamData.put("admin_user_id", new p4.e_2.a_2("admin_user_id", "TEXT", false, 0, null, 1));
        _columnsCareTeamData.put("care_team_user_id", new p4.e_2.a_2("care_team_user_id", "TEXT", false, 0, null, 1));
        _columnsCareTeamData.put("care_team_user_name", new p4.e_2.a_2("care_team_user_name", "TEXT", false, 0, null, 1));
        final HashSet<p4.e_2.c_2> _foreignKeysCareTeamData = new HashSet<p4.e_2.c_2>(0);
        final HashSet<p4.e_2.e_3> _indicesCareTeamData = new HashSet<p4.e_2.e_3>(0);
        final p4.e_2 _infoCareTeamData = new p4.e_2("care_team_data", _columnsCareTeamData, _foreignKeysCareTeamData, _indicesCareTeamData);
        final p4.e_2 _existingCareTeamData = p4.e_2.a(_db, "care_team_data");
        if (!_infoCareTeamData.equals(_existingCareTeamData)) {
          return new n4.y_2.c_2(false, "care_team_data(com.mirodor.app.backend.local.entities.CareTeamEntity).\n"
                  + " Expected:\n" + _infoCareTeamData + "\n"
                  + " Found:\n" + _existingCareTeamData);
        }
        final HashMap<String, p4.e_2.a_2> _columnsDeviceLocationData = new HashMap<String, p4.e_2.a_2>(38);
        _columnsDeviceLocationData.put("device_id", new p4.e_2.a_2("device_id", "TEXT", true, 1, null, 1));
        _columnsDeviceLocationData.put("latitude", new p4.e_2.a_2("latitude", "REAL", true, 0, null, 1));
        _columnsDeviceLocationData.put("longitude", new p4.e_2.a_2("longitude", "REAL", true, 0, null, 1));
        _columnsDeviceLocationData.put("accuracy", new p4.e_2.a_2("accuracy", "REAL", true, 0, null, 1));
        _columnsDeviceLocationData.put("place_name", new p4.e_2.a_2("place_name", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("place_address", new p4.e_2.a_2("place_address", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("connected_to_account_id", new p4.e_2.a_2("connected_to_account_id", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("connected_to_name", new p4.e_2.a_2("connected_to_name", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("connected_to_phone", new p4.e_2.a_2("connected_to_phone", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("connected_to_phone_account_id", new p4.e_2.a_2("connected_to_phone_account_id", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("connected_to_phone_photo_url", new p4.e_2.a_2("connected_to_phone_photo_url", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("is_in_vehicle", new p4.e_2.a_2("is_in_vehicle", "INTEGER", true, 0, null, 1));
        _columnsDeviceLocationData.put("battery_level", new p4.e_2.a_2("battery_level", "INTEGER", true, 0, null, 1));
        _columnsDeviceLocationData.put("time_stamp", new p4.e_2.a_2("time_stamp", "INTEGER", true, 0, null, 1));
        _columnsDeviceLocationData.put("safe_zone_id", new p4.e_2.a_2("safe_zone_id", "INTEGER", false, 0, null, 1));
        _columnsDeviceLocationData.put("safe_zone_name", new p4.e_2.a_2("safe_zone_name", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("trusted_place_longitude", new p4.e_2.a_2("trusted_place_longitude", "REAL", true, 0, null, 1));
        _columnsDeviceLocationData.put("trusted_place_latitude", new p4.e_2.a_2("trusted_place_latitude", "REAL", true, 0, null, 1));
        _columnsDeviceLocationData.put("trusted_place_radius", new p4.e_2.a_2("trusted_place_radius", "REAL", true, 0, null, 1));
        _columnsDeviceLocationData.put("trusted_place_ssid", new p4.e_2.a_2("trusted_place_ssid", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("trusted_place_type", new p4.e_2.a_2("trusted_place_type", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("connected_ap_ssid", new p4.e_2.a_2("connected_ap_ssid", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("overheated", new p4.e_2.a_2("overheated", "INTEGER", true, 0, null, 1));
        _columnsDeviceLocationData.put("location_time_stamp", new p4.e_2.a_2("location_time_stamp", "INTEGER", true, 0, null, 1));
        _columnsDeviceLocationData.put("is_low_accuracy", new p4.e_2.a_2("is_low_accuracy", "INTEGER", true, 0, null, 1));
        _columnsDeviceLocationData.put("last_refresh_request_timestamp", new p4.e_2.a_2("last_refresh_request_timestamp", "INTEGER", false, 0, null, 1));
        _columnsDeviceLocationData.put("sos_alert_mode_active", new p4.e_2.a_2("sos_alert_mode_active", "INTEGER", false, 0, null, 1));
        _columnsDeviceLocationData.put("mqtt_connected", new p4.e_2.a_2("mqtt_connected", "INTEGER", false, 0, null, 1));
        _columnsDeviceLocationData.put("mqtt_connected_changed_time", new p4.e_2.a_2("mqtt_connected_changed_time", "INTEGER", false, 0, null, 1));
        _columnsDeviceLocationData.put("is_stationary", new p4.e_2.a_2("is_stationary", "INTEGER", false, 0, null, 1));
        _columnsDeviceLocationData.put("stationary_changed_time", new p4.e_2.a_2("stationary_changed_time", "INTEGER", false, 0, null, 1));
        _columnsDeviceLocationData.put("stationary_allowed_till", new p4.e_2.a_2("stationary_allowed_till", "INTEGER", false, 0, null, 1));
        _columnsDeviceLocationData.put("firmware_version_app", new p4.e_2.a_2("firmware_version_app", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("firmware_version_wifi", new p4.e_2.a_2("firmware_version_wifi", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("firmware_version_cellular", new p4.e_2.a_2("firmware_version_cellular", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("bit_state", new p4.e_2.a_2("bit_state", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("emergency_mode", new p4.e_2.a_2("emergency_mode", "TEXT", false, 0, null, 1));
        _columnsDeviceLocationData.put("location_from_bit", new p4.e_2.a_2("location_from_bit", "INTEGER", true, 0, null, 1));
        final HashSet<p4.e_2.c_2> _foreignKeysDeviceLocationData = new HashSet<p4.e_2.c_2>(0);
        final HashSet<p4.e_2.e_3> _indicesDeviceLocationData = new HashSet<p4.e_2.e_3>(0);
        final p4.e_2 _infoDeviceLocationData = new p4.e_2("deviceLocationData", _columnsDeviceLocationData, _foreignKeysDeviceLocationData, _indicesDeviceLocationData);
        final p4.e_2 _existingDeviceLocationData = p4.e_2.a(_db, "deviceLocationData");
        if (!_infoDeviceLocationData.equals(_existingDeviceLocationData)) {
          return new n4.y_2.c_2(false, "deviceLocationData(com.mirodor.app.backend.local.entities.DeviceLocationEntity).\n"
                  + " Expected:\n" + _infoDeviceLocationData + "\n"
                  + " Found:\n" + _existingDeviceLocationData);
        }
        final HashMap<String, p4.e_2.a_2> _columnsLocationHistoryData = new HashMap<String, p4.e_2.a_2>(2);
        _columnsLocationHistoryData.put("device_id", new p4.e_2.a_2("device_id", "TEXT", true, 1, null, 1));
        _columnsLocationHistoryData.put("history", new p4.e_2.a_2("history", "TEXT", false, 0, null, 1));
        final HashSet<p4.e_2.c_2> _foreignKeysLocationHistoryData = new HashSet<p4.e_2.c_2>(0);
        final HashSet<p4.e_2.e_3> _indicesLocationHistoryData = new HashSet<p4.e_2.e_3>(0);
        final p4.e_2 _infoLocationHistoryData = new p4.e_2("location_history_data", _columnsLocationHistoryData, _foreignKeysLocationHistoryData, _indicesLocationHistoryData);
        final p4.e_2 _existingLocationHistoryData = p4.e_2.a(_db, "location_history_data");
        if (!_infoLocationHistoryData.equals(_existingLocationHistoryData)) {
          return new n4.y_2.c_2(false, "location_history_data(com.mirodor.app.backend.local.entities.LocationHistoryEntity).\n"
                  + " Expected:\n" + _infoLocationHistoryData + "\n"
                  + " Found:\n" + _existingLocationHistoryData);
        }
        final HashMap<String, p4.e_2.a_2> _columnsPlannedTripData = new HashMap<String, p4.e_2.a_2>(2);
        _columnsPlannedTripData.put("device_id", new p4.e_2.a_2("device_id", "TEXT", true, 1, null, 1));
        _columnsPlannedTripData.put("planned_trip", new p4.e_2.a_2("planned_trip", "TEXT", false, 0, null, 1));
        final HashSet<p4.e_2.c_2> _foreignKeysPlannedTripData = new HashSet<p4.e_2.c_2>(0);
        final HashSet<p4.e_2.e_3> _indicesPlannedTripData = new HashSet<p4.e_2.e_3>(0);
        final p4.e_2 _infoPlannedTripData = new p4.e_2("planned_trip_data", _columnsPlannedTripData, _foreignKeysPlannedTripData, _indicesPlannedTripData);
        final p4.e_2 _existingPlannedTripData = p4.e_2.a(_db, "planned_trip_data");
        if (!_infoPlannedTripData.equals(_existingPlannedTripData)) {
          return new n4.y_2.c_2(false, "planned_trip_data(com.mirodor.app.backend.local.entities.PlannedTripEntity).\n"
                  + " Expected:\n" + _infoPlannedTripData + "\n"
                  + " Found:\n" + _existingPlannedTripData);
        }
        final HashMap<String, p4.e_2.a_2> _columnsSosMsgMeData = new HashMap<String, p4.e_2.a_2>(6);
        _columnsSosMsgMeData.put("device_id", new p4.e_2.a_2("device_id", "TEXT", true, 1, null, 1));
        _columnsSosMsgMeData.put("enabled", new p4.e_2.a_2("enabled", "INTEGER", true, 0, null, 1));
        _columnsSosMsgMeData.put("mode", new p4.e_2.a_2("mode", "TEXT", false, 0, null, 1));
        _columnsSosMsgMeData.put("msg_me_text", new p4.e_2.a_2("msg_me_text", "TEXT", false, 0, null, 1));
        _columnsSosMsgMeData.put("watcher_user_ids", new p4.e_2.a_2("watcher_user_ids", "TEXT", true, 0, null, 1));
        _columnsSosMsgMeData.put("alert_mode_enabled", new p4.e_2.a_2("alert_mode_enabled", "INTEGER", true, 0, null, 1));
        final HashSet<p4.e_2.c_2> _foreignKeysSosMsgMeData = new HashSet<p4.e_2.c_2>(0);
        final HashSet<p4.e_2.e_3> _indicesSosMsgMeData = new HashSet<p4.e_2.e_3>(0);
        final p4.e_2 _infoSosMsgMeData = new p4.e_2("sos_msg_me_data", _columnsSosMsgMeData, _foreignKeysSosMsgMeData, _indicesSosMsgMeData);
        final p4.e_2 _existingSosMsgMeData = p4.e_2.a(_db, "sos_msg_me_data");
        if (!_infoSosMsgMeData.equals(_existingSosMsgMeData)) {
          return new n4.y_2.c_2(false, "sos_msg_me_data(com.mirodor.app.backend.local.entities.SOSMsgMeEntity).\n"
                  + " Expected:\n" + _infoSosMsgMeData + "\n"
                  + " Found:\n" + _existingSosMsgMeData);
        }
        final HashMap<String, p4.e_2.a_2> _columnsDeviceConfigData = new HashMap<String, p4.e_2.a_2>(5);
        _columnsDeviceConfigData.put("device_id", new p4.e_2.a_2("device_id", "TEXT", true, 1, null, 1));
        _columnsDeviceConfigData.put("changes_pending", new p4.e_2.a_2("changes_pending", "INTEGER", true, 0, null, 1));
        _columnsDeviceConfigData.put("sos_mode", new p4.e_2.a_2("sos_mode", "TEXT", true, 0, null, 1));
        _columnsDeviceConfigData.put("tracking_interval", new p4.e_2.a_2("tracking_interval", "INTEGER", true, 0, null, 1));
        _columnsDeviceConfigData.put("tracking_active_enabled", new p4.e_2.a_2("tracking_active_enabled", "INTEGER", true, 0, null, 1));
        final HashSet<p4.e_2.c_2> _foreignKeysDeviceConfigData = new HashSet<p4.e_2.c_2>(0);
        final HashSet<p4.e_2.e_3> _indicesDeviceConfigData = new HashSet<p4.e_2.e_3>(0);
        final p4.e_2 _infoDeviceConfigData = new p4.e_2("device_config_data", _columnsDeviceConfigData, _foreignKeysDeviceConfigData, _indicesDeviceConfigData);
        final p4.e_2 _existingDeviceConfigData = p4.e_2.a(_db, "device_config_data");
        if (!_infoDeviceConfigData.equals(_existingDeviceConfigData)) {
          return new n4.y_2.c_2(false, "device_config_data(com.mirodor.app.backend.local.entities.DeviceConfigurationEntity).\n"
                  + " Expected:\n" + _infoDeviceConfigData + "\n"
                  + " Found:\n" + _existingDeviceConfigData);
        }
        final HashMap<String, p4.e_2.a_2> _columnsRemoteLoggingData = new HashMap<String, p4.e_2.a_2>(4);
        _columnsRemoteLoggingData.put("id", new p4.e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsRemoteLoggingData.put("event", new p4.e_2.a_2("event", "TEXT", false, 0, null, 1));
        _columnsRemoteLoggingData.put("timestamp", new p4.e_2.a_2("timestamp", "INTEGER", false, 0, null, 1));
        _columnsRemoteLoggingData.put("attributes", new p4.e_2.a_2("attributes", "TEXT", false, 0, null, 1));
        final HashSet<p4.e_2.c_2> _foreignKeysRemoteLoggingData = new HashSet<p4.e_2.c_2>(0);
        final HashSet<p4.e_2.e_3> _indicesRemoteLoggingData = new HashSet<p4.e_2.e_3>(0);
        final p4.e_2 _infoRemoteLoggingData = new p4.e_2("remote_logging_data", _columnsRemoteLoggingData, _foreignKeysRemoteLoggingData, _indicesRemoteLoggingData);
        final p4.e_2 _existingRemoteLoggingData = p4.e_2.a(_db, "remote_logging_data");
        if (!_infoRemoteLoggingData.equals(_existingRemoteLoggingData)) {
          return new n4.y_2.c_2(false, "remote_logging_data(com.mirodor.app.backend.local.entities.RemoteLoggingEntity).\n"
                  + " Expected:\n" + _infoRemoteLoggingData + "\n"
                  + " Found:\n" + _existingRemoteLoggingData);
        }
        final HashMap<String, p4.e_2.a_2> _columnsUserAccountData = new HashMap<String, p4.e_2.a_2>(8);
        _columnsUserAccountData.put("user_id", new p4.e_2.a_2("user_id", "TEXT", true, 1, null, 1));
        _columnsUserAccountData.put("name", new p4.e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsUserAccountData.put("parental_consent", new p4.e_2.a_2("parental_consent", "INTEGER", true, 0, null, 1));
        _columnsUserAccountData.put("phone_number", new p4.e_2.a_2("phone_number", "TEXT", true, 0, null, 1));
        _columnsUserAccountData.put("photo_url", new p4.e_2.a_2("photo_url", "TEXT", false, 0, null, 1));
        _columnsUserAccountData.put("email", new p4.e_2.a_2("email", "TEXT", true, 0, null, 1));
        _columnsUserAccountData.put("profile_role", new p4.e_2.a_2("profile_role", "TEXT", false, 0, null, 1));
        _columnsUserAccountData.put("watching_only", new p4.e_2.a_2("watching_only", "INTEGER", false, 0, null, 1));
        final HashSet<p4.e_2.c_2> _foreignKeysUserAccountData = new HashSet<p4.e_2.c_2>(0);
        final HashSet<p4.e_2.e_3> _indicesUserAccountData = new HashSet<p4.e_2.e_3>(0);
        final p4.e_2 _infoUserAccountData = new p4.e_2("userAccountData", _columnsUserAccountData, _foreignKeysUserAccountData, _indicesUserAccountData);
        final p4.e_2 _existingUserAccountData = p4.e_2.a(_db, "userAccountData");
        if (!_infoUserAccountData.equals(_existingUserAccountData)) {
          return new n4.y_2.c_2(false, "userAccountData(com.mirodor.app.backend.local.entities.UserAccountEntity).\n"
                  + " Expected:\n" + _infoUserAccountData + "\n"
                  + " Found:\n" + _existingUserAccountData);
        }
        final HashMap<String, p4.e_2.a_2> _columnsUserAccountSubscriptionData = new HashMap<String, p4.e_2.a_2>(6);
        _columnsUserAccountSubscriptionData.put("id", new p4.e_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsUserAccountSubscriptionData.put("user_id", new p4.e_2.a_2("user_id", "TEXT", true, 0, null, 1));
        _columnsUserAccountSubscriptionData.put("subscription_id", new p4.e_2.a_2("subscription_id", "TEXT", true, 0, null, 1));
        _columnsUserAccountSubscriptionData.put("is_gift", new p4.e_2.a_2("is_gift", "INTEGER", true, 0, null, 1));
        _columnsUserAccountSubscriptionData.put("is_pet", new p4.e_2.a_2("is_pet", "INTEGER", true, 0, null, 1));
        _columnsUserAccountSubscriptionData.put("service_tiers", new p4.e_2.a_2("service_tiers", "TEXT", false, 0, null, 1));
        final HashSet<p4.e_2.c_2> _foreignKeysUserAccountSubscriptionData = new HashSet<p4.e_2.c_2>(1);
        _foreignKeysUserAccountSubscriptionData.add(new p4.e_2.c_2("userAccountData", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("user_id")));
        final HashSet<p4.e_2.e_3> _indicesUserAccountSubscriptionData = new HashSet<p4.e_2.e_3>(1);
        _indicesUserAccountSubscriptionData.add(new p4.e_2.e_3("index_userAccountSubscriptionData_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final p4.e_2 _infoUserAccountSubscriptionData = new p4.e_2("userAccountSubscriptionData", _columnsUserAccountSubscriptionData, _foreignKeysUserAccountSubscriptionData, _indicesUserAccountSubscriptionData);
        final p4.e_2 _existingUserAccountSubscriptionData = p4.e_2.a(_db, "userAccountSubscriptionData");
        if (!_infoUserAccountSubscriptionData.equals(_existingUserAccountSubscriptionData)) {
          return new n4.y_2.c_2(false, "userAccountSubscriptionData(com.mirodor.app.backend.local.entities.SubscriptionEntity).\n"
                  + " Expected:\n" + _infoUserAccountSubscriptionData + "\n"
                  + " Found:\n" + _existingUserAccountSubscriptionData);
        }
        final HashMap<String, p4.e_2.a_2> _columnsSupplementalNotificationsData = new HashMap<String, p4.e_2.a_2>(5);
        _columnsSupplementalNotificationsData.put("device_id", new p4.e_2.a_2("device_id", "TEXT", true, 1, null, 1));
        _columnsSupplementalNotificationsData.put("email_enabled", new p4.e_2.a_2("email_enabled", "INTEGER", true, 0, null, 1));
        _columnsSupplementalNotificationsData.put("sms_enabled", new p4.e_2.a_2("sms_enabled", "INTEGER", true, 0, null, 1));
        _columnsSupplementalNotificationsData.put("email_allowed", new p4.e_2.a_2("email_allowed", "INTEGER", true, 0, null, 1));
        _columnsSupplementalNotificationsData.put("sms_allowed", new p4.e_2.a_2("sms_allowed", "INTEGER", true, 0, null, 1));
        final HashSet<p4.e_2.c_2> _foreignKeysSupplementalNotificationsData = new HashSet<p4.e_2.c_2>(0);
        final HashSet<p4.e_2.e_3> _indicesSupplementalNotificationsData = new HashSet<p4.e_2.e_3>(0);
        final p4.e_2 _infoSupplementalNotificationsData = new p4.e_2("supplemental_notifications_data", _columnsSupplementalNotificationsData, _foreignKeysSupplementalNotificationsData, _indicesSupplementalNotificationsData);
        final p4.e_2 _existingSupplementalNotificationsData = p4.e_2.a(_db, "supplemental_notifications_data");
        if (!_infoSupplementalNotificationsData.equals(_existingSupplementalNotificationsData)) {
          return new n4.y_2.c_2(false, "supplemental_notifications_data(com.mirodor.app.backend.local.entities.SupplementalNotificationsEntity).\n"
                  + " Expected:\n" + _infoSupplementalNotificationsData + "\n"
                  + " Found:\n" + _existingSupplementalNotificationsData);
        }
        final HashMap<String, p4.e_2.a_2> _columnsBatteryNotificationSettingsData = new HashMap<String, p4.e_2.a_2>(3);
        _columnsBatteryNotificationSettingsData.put("user_id", new p4.e_2.a_2("user_id", "TEXT", true, 1, null, 1));
        _columnsBatteryNotificationSettingsData.put("fully_charged_enabled", new p4.e_2.a_2("fully_charged_enabled", "INTEGER", true, 0, null, 1));
        _columnsBatteryNotificationSettingsData.put("low_level_threshold", new p4.e_2.a_2("low_level_threshold", "INTEGER", true, 0, null, 1));
        final HashSet<p4.e_2.c_2> _foreignKeysBatteryNotificationSettingsData = new HashSet<p4.e_2.c_2>(0);
        final HashSet<p4.e_2.e_3> _indicesBatteryNotificationSettingsData = new HashSet<p4.e_2.e_3>(0);
        final p4.e_2 _infoBatteryNotificationSettingsData = new p4.e_2("battery_notification_settings_data", _columnsBatteryNotificationSettingsData, _foreignKeysBatteryNotificationSettingsData, _indicesBatteryNotificationSettingsData);
        final p4.e_2 _existingBatteryNotificationSettingsData = p4.e_2.a(_db, "battery_notification_settings_data");
        if (!_infoBatteryNotificationSettingsData.equals(_existingBatteryNotificationSettingsData)) {
          return new n4.y_2.c_2(false, "battery_notification_settings_data(com.mirodor.app.backend.local.entities.BatteryNotificationSettingEntity).\n"
                  + " Expected:\n" + _infoBatteryNotificationSettingsData + "\n"
                  + " Found:\n" + _existingBatteryNotificationSettingsData);
        }
        final HashMap<String, p4.e_2.a_2> _columnsNotificationSoundSettingsData = new HashMap<String, p4.e_2.a_2>(2);
        _columnsNotificationSoundSettingsData.put("device_id", new p4.e_2.a_2("device_id", "TEXT", true, 1, null, 1));
        _columnsNotificationSoundSettingsData.put("sound", new p4.e_2.a_2("sound", "TEXT", false, 0, null, 1));
        final HashSet<p4.e_2.c_2> _foreignKeysNotificationSoundSettingsData = new HashSet<p4.e_2.c_2>(0);
        final HashSet<p4.e_2.e_3> _indicesNotificationSoundSettingsData = new HashSet<p4.e_2.e_3>(0);
        final p4.e_2 _infoNotificationSoundSettingsData = new p4.e_2("notification_sound_settings_data", _columnsNotificationSoundSettingsData, _foreignKeysNotificationSoundSettingsData, _indicesNotificationSoundSettingsData);
        final p4.e_2 _existingNotificationSoundSettingsData = p4.e_2.a(_db, "notification_sound_settings_data");
        if (!_infoNotificationSoundSettingsData.equals(_existingNotificationSoundSettingsData)) {
          return new n4.y_2.c_2(false, "notification_sound_settings_data(com.mirodor.app.backend.local.entities.NotificationSoundEntity).\n"
                  + " Expected:\n" + _infoNotificationSoundSettingsData + "\n"
                  + " Found:\n" + _existingNotificationSoundSettingsData);
        }
        final HashMap<String, p4.e_2.a_2> _columnsWifiCredentialData = new HashMap<String, p4.e_2.a_2>(7);
        _columnsWifiCredentialData.put("tp_id", new p4.e_2.a_2("tp_id", "INTEGER", true, 1, null, 1));
        _columnsWifiCredentialData.put("pw_hash", new p4.e_2.a_2("pw_hash", "TEXT", true, 0, null, 1));
        _columnsWifiCredentialData.put("ssid", new p4.e_2.a_2("ssid", "TEXT", true, 0, null, 1));
        _columnsWifiCredentialData.put("pw", new p4.e_2.a_2("pw", "TEXT", true, 0, null, 1));
        _columnsWifiCredentialData.put("security_type", new p4.e_2.a_2("security_type", "INTEGER", true, 0, null, 1));
        _columnsWifiCredentialData.put("reminder_timestamp", new p4.e_2.a_2("reminder_timestamp", "INTEGER", true, 0, null, 1));
        _columnsWifiCredentialData.put("reminder_showing", new p4.e_2.a_2("reminder_showing", "INTEGER", true, 0, null, 1));
        final HashSet<p4.e_2.c_2> _foreignKeysWifiCredentialData = new HashSet<p4.e_2.c_2>(0);
        final HashSet<p4.e_2.e_3> _indicesWifiCredentialData = new HashSet<p4.e_2.e_3>(0);
        final p4.e_2 _infoWifiCredentialData = new p4.e_2("wifi_credential_data", _columnsWifiCredentialData, _foreignKeysWifiCredentialData, _indicesWifiCredentialData);
        final p4.e_2 _existingWifiCredentialData = p4.e_2.a(_db, "wifi_credential_data");
        if (!_infoWifiCredentialData.equals(_existingWifiCredentialData)) {
          return new n4.y_2.c_2(false, "wifi_credential_data(com.mirodor.app.backend.local.entities.WifiCredentialEntity).\n"
                  + " Expected:\n" + _infoWifiCredentialData + "\n"
                  + " Found:\n" + _existingWifiCredentialData);
        }
        final HashMap<String, p4.e_2.a_2> _columnsDeviceActivityData = new HashMap<String, p4.e_2.a_2>(5);
        _columnsDeviceActivityData.put("id", new p4.e_2.a_2("id", "INTEGER", false, 1, null, 1));
        _columnsDeviceActivityData.put("timestamp", new p4.e_2.a_2("timestamp", "INTEGER", true, 0, null, 1));
        _columnsDeviceActivityData.put("text", new p4.e_2.a_2("text", "TEXT", true, 0, null, 1));
        _columnsDeviceActivityData.put("device_id", new p4.e_2.a_2("device_id", "TEXT", true, 0, null, 1));
        _columnsDeviceActivityData.put("type", new p4.e_2.a_2("type", "TEXT", true, 0, null, 1));
        final HashSet<p4.e_2.c_2> _foreignKeysDeviceActivityData = new HashSet<p4.e_2.c_2>(0);
        final HashSet<p4.e_2.e_3> _indicesDeviceActivityData = new HashSet<p4.e_2.e_3>(0);
        final p4.e_2 _infoDeviceActivityData = new p4.e_2("device_activity_data", _columnsDeviceActivityData, _foreignKeysDeviceActivityData, _indicesDeviceActivityData);
        final p4.e_2 _existingDeviceActivityData = p4.e_2.a(_db, "device_activity_data");
        if (!_infoDeviceActivityData.equals(_existingDeviceActivityData)) {
          return new n4.y_2.c_2(false, "device_activity_data(com.mirodor.app.backend.local.entities.DeviceActivityEntity).\n"
                  + " Expected:\n" + _infoDeviceActivityData + "\n"
                  + " Found:\n" + _existingDeviceActivityData);
        }
        final HashMap<String, p4.e_2.a_2> _columnsBitDebugData = new HashMap<String, p4.e_2.a_2>(6);
        _columnsBitDebugData.put("device_id", new p4.e_2.a_2("device_id", "TEXT", true, 1, null, 1));
        _columnsBitDebugData.put("created_at", new p4.e_2.a_2("created_at", "INTEGER", true, 0, null, 1));
        _columnsBitDebugData.put("debug_data", new p4.e_2.a_2("debug_data", "TEXT", true, 0, null, 1));
        _columnsBitDebugData.put("utc_timestamp", new p4.e_2.a_2("utc_timestamp", "INTEGER", true, 0, null, 1));
        // The 1 on device_id and the 2 on bit_timestamp follow the column order in PRIMARY
        // KEY(`device_id`, `bit_timestamp`) in a(). Reordering the key in one place only makes
        // this check fail.
        _columnsBitDebugData.put("bit_timestamp", new p4.e_2.a_2("bit_timestamp", "INTEGER", true, 2, null, 1));
        _columnsBitDebugData.put("bit_timestamp_rollovers", new p4.e_2.a_2("bit_timestamp_rollovers", "INTEGER", true, 0, null, 1));
        final HashSet<p4.e_2.c_2> _foreignKeysBitDebugData = new HashSet<p4.e_2.c_2>(0);
        final HashSet<p4.e_2.e_3> _indicesBitDebugData = new HashSet<p4.e_2.e_3>(0);
        final p4.e_2 _infoBitDebugData = new p4.e_2("bit_debug_data", _columnsBitDebugData, _foreignKeysBitDebugData, _indicesBitDebugData);
        final p4.e_2 _existingBitDebugData = p4.e_2.a(_db, "bit_debug_data");
        if (!_infoBitDebugData.equals(_existingBitDebugData)) {
          return new n4.y_2.c_2(false, "bit_debug_data(com.mirodor.app.backend.local.entities.BitDebugDataEntity).\n"
                  + " Expected:\n" + _infoBitDebugData + "\n"
                  + " Found:\n" + _existingBitDebugData);
        }
        return new n4.y_2.c_2(true, null);
      }
    }, "26963934ae39c7ffbe55e7e7341de17e", "f76e0eac66d5115f450e441ee0e61f5f");
    final r4.j_2.b_2 _sqliteConfig = r4.j_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
    final r4.j_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<o4.b_2> k(Map<Class<? extends o4.a_2>, o4.a_2> autoMigrationSpecsMap) {
    // Returns an empty list whatever map is passed; the map is not read.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends o4.a_2>> q() {
    // A new, empty set is built on every call.
    final Set<Class<? extends o4.a_2>> _autoMigrationSpecs = new HashSet<Class<? extends o4.a_2>>();
    return _autoMigrationSpecs;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> r() {
    // Maps each DAO type to the converters required by the class its getter creates. A change to a
    // getter's implementation class must be mirrored here.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // TrustedPlaceDao is paired with TrustedPlaceDao2, the class getNotificationSoundDao creates.
    _typeConvertersMap.put(TrustedPlaceDao.class, TrustedPlaceDao2.getRequiredConverters());
    _typeConvertersMap.put(TrackingDeviceDao.class, TrackingDeviceDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TrackerDao.class, CareTeamDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TrackingDao.class, LocationHistoryDaoImpl.getRequiredConverters());
    // ConfigItemDao is paired with DeviceLocationDao, the class getPlannedTripDao creates.
    _typeConvertersMap.put(ConfigItemDao.class, DeviceLocationDao.getRequiredConverters());
    _typeConvertersMap.put(PlannedTripDao.class, PlannedTripDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RemoteLoggingDao.class, RemoteLoggingDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecordDao.class, SosMsgMeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, DeviceConfigDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserAccountDao.class, UserAccountDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SupplementalNotificationDao.class, SupplementalNotificationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BatteryNotificationDao.class, BatteryNotificationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NotificationSoundDao.class, NotificationSoundDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WifiCredentialDao.class, WifiCredentialDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DeviceActivityDao.class, DeviceActivityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AccountLinkDao.class, BitDebugDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
