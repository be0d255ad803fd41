package com.mirodor.app.backend.local

import app.config.dao.AccountLinkDao
import app.config.dao.BatteryNotificationDao
import app.config.dao.ConfigItemDao
import app.config.dao.DeviceActivityDao
import app.config.dao.EventDao
import app.config.dao.NotificationSoundDao
import app.config.dao.PlannedTripDao
import app.config.dao.RecordDao
import app.config.dao.RemoteLoggingDao
import app.config.dao.SupplementalNotificationDao
import app.config.dao.TrackerDao
import app.config.dao.TrackingDao
import app.config.dao.TrackingDeviceDao
import app.config.dao.TrustedPlaceDao
import app.config.dao.UserAccountDao
import app.config.dao.WifiCredentialDao

/**
 * The sixteen DAOs are abstract properties, so any concrete subclass must supply every one of
 * them. Adding a DAO here means adding one more abstract property for it to implement.
 */
abstract class AppDatabase : n4.w_2() {
    abstract val batteryNotificationDao: BatteryNotificationDao
    abstract val accountLinkDao: AccountLinkDao
    abstract val trackerDao: TrackerDao
    abstract val deviceActivityDao: DeviceActivityDao
    abstract val eventDao: EventDao
    abstract val configItemDao: ConfigItemDao
    abstract val trackingDao: TrackingDao
    abstract val notificationSoundDao: NotificationSoundDao
    abstract val plannedTripDao: PlannedTripDao
    abstract val remoteLoggingDao: RemoteLoggingDao
    abstract val recordDao: RecordDao
    abstract val supplementalNotificationDao: SupplementalNotificationDao
    abstract val trackingDeviceDao: TrackingDeviceDao
    abstract val trustedPlaceDao: TrustedPlaceDao
    abstract val userAccountDao: UserAccountDao
    abstract val wifiCredentialDao: WifiCredentialDao

    /**
     * The database file name is kept in the companion, so code can read it without an instance.
     */
    companion object {
        val databaseName = "app_database.db"
    }
}
