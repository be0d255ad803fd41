/*
 * Declares the app's Room database as an abstract class with one accessor per DAO, and keeps the
 * database file name in the companion.
 */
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
 * The sixteen DAOs are abstract functions, so any concrete subclass must supply every one of
 * them. Adding a DAO here means adding one more abstract function for it to implement.
 */
abstract class AppDatabase : androidx.room.RoomDatabase() {
    abstract fun batteryNotificationDao(): BatteryNotificationDao
    abstract fun accountLinkDao(): AccountLinkDao
    abstract fun trackerDao(): TrackerDao
    abstract fun deviceActivityDao(): DeviceActivityDao
    abstract fun eventDao(): EventDao
    /**
     * Returns a ConfigItemDao under the name deviceLocationDao, so callers reach that DAO through
     * this name.
     */
    abstract fun deviceLocationDao(): ConfigItemDao
    abstract fun trackingDao(): TrackingDao
    abstract fun notificationSoundDao(): NotificationSoundDao
    abstract fun plannedTripDao(): PlannedTripDao
    abstract fun remoteLoggingDao(): RemoteLoggingDao
    abstract fun recordDao(): RecordDao
    abstract fun supplementalNotificationDao(): SupplementalNotificationDao
    abstract fun trackingDeviceDao(): TrackingDeviceDao
    abstract fun trustedPlaceDao(): TrustedPlaceDao
    abstract fun userAccountDao(): UserAccountDao
    abstract fun wifiCredentialDao(): WifiCredentialDao

    companion object {
        /**
         * This is a plain val, not a const, so Java reads it through the companion's getter.
         * Changing the string changes the file name that any builder given this value opens.
         */
        val databaseName = "app_database.db"
    }
}
