/*
 * Exercises the app's Room database through its DAOs, on a fresh in-memory database for each test:
 * open builds it before every test and close releases it after. Two helpers read table names and
 * row counts straight from the SQLite handle, so those checks do not go through DAO queries. The
 * tests cover the tables created on open, inserts that replace an existing row, a cascading
 * delete, clearAllTables, and an account read back with its subscriptions.
 */
package com.mirodor.app.backend.local

import android.app.Application
import androidx.room.Room
import app.config.model.AssociatedDeviceEntity
import app.config.model.BatteryNotificationSettingEntity
import app.config.model.NotificationSoundEntity
import app.config.model.SubscriptionEntity
import app.config.model.UserAccountEntity
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's Room database (AppDatabase_Impl) opened in memory, through its own DAOs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // Room refuses queries on the main thread unless allowed, and Robolectric runs the test on
        // that thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    /**
     * Returns the name of every table in the schema, read from sqlite_master.
     */
    private fun tables(): Set<String> {
        val names = HashSet<String>()
        // sqlite_master also lists tables the test does not name, such as Room's own bookkeeping
        // table, so the test checks containsAll rather than equality.
        db.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE type = ?", arrayOf("table")).use {
            while (it.moveToNext()) names.add(it.getString(0))
        }
        return names
    }

    /**
     * The table name is put into the SQL inside backticks; each call passes a literal name.
     */
    private fun count(table: String): Int =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM `$table`").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun opensWithTheSchemaTheImplCreates() {
        // Opening runs createAllTables and then the schema check in onValidateSchema.
        assertTrue(tables().containsAll(listOf(
            "trustedPlaceData", "associated_devices_data", "trackingDeviceData", "care_team_device_data",
            "care_team_data", "deviceLocationData", "location_history_data", "planned_trip_data",
            "sos_msg_me_data", "device_config_data", "remote_logging_data", "userAccountData",
            "userAccountSubscriptionData", "supplemental_notifications_data",
            "battery_notification_settings_data", "notification_sound_settings_data",
            "wifi_credential_data", "device_activity_data", "bit_debug_data")))
    }

    @Test
    fun daoStoresAndObservesRowsAndReplacesOnConflict() = runBlocking {
        val sounds = db.notificationSoundDao()
        // Two rows go in, and one of them has a null sound.
        sounds.insertSettings(listOf(NotificationSoundEntity("dev-1", "chime"), NotificationSoundEntity("dev-2", null)))
        // This uses the same device id with a new sound, so the stored row for dev-1 is expected
        // to change from chime to bell.
        sounds.insertSettings(listOf(NotificationSoundEntity("dev-1", "bell")))
        val stored = sounds.observeSettings().first().associate { it.deviceId to it.sound }
        // dev-2 keeps its null value, so the map must hold both keys, with bell for dev-1.
        assertEquals(mapOf("dev-1" to "bell", "dev-2" to null), stored)

        val battery = db.batteryNotificationDao()
        battery.saveSettings(BatteryNotificationSettingEntity("user-1", true, 20))
        // A second save for user-1 changes the threshold from 20 to 15 and the full-charge flag
        // from true to false.
        battery.saveSettings(BatteryNotificationSettingEntity("user-1", false, 15))
        val settings = battery.observeAllSettings().first()
        // The table holds one row, not two, with the values from the later save.
        assertEquals(1, settings.size)
        assertEquals(15, settings[0].lowLevelThreshold)
        assertEquals(false, settings[0].isFullyChargedEnabled)
    }

    @Test
    fun deletingAPlaceCascadesToItsDevicesAndClearAllTablesEmptiesEverything() {
        val places = db.trustedPlaceDao()
        // insertPlace returns the new row's id, which the next insert uses as the device's place.
        val placeId = places.insertPlace(TrustedPlaceEntity(trustedPlaceId = 7, name = "Home", ownerName = "Ann", ownerId = "u1"))
        places.insertAssociatedDevice(AssociatedDeviceEntity(null, placeId, "Bit", "dev-1", "MIRODOR", listOf("ARRIVE")))
        assertEquals(1, count("associated_devices_data"))
        // Only the place is deleted, yet both counts must drop to zero, so the device row goes
        // with its place.
        places.deletePlace(placeId)
        assertEquals(0, count("trustedPlaceData"))
        assertEquals(0, count("associated_devices_data"))

        db.notificationSoundDao().insertSettings(listOf(NotificationSoundEntity("dev-1", "chime")))
        // This one call must empty every table; the test checks it on a table filled just before.
        db.clearAllTables()
        assertEquals(0, count("notification_sound_settings_data"))
    }

    @Test
    fun anAccountIsReadBackWithItsSubscriptionsAndDeletingItDeletesThem() = runBlocking {
        val accounts = db.userAccountDao()
        accounts.insertAccount(UserAccountEntity("u1", "Ann", true, "555", null, "ann@example.org", "ADMIN", false))
        accounts.insertSubscription(SubscriptionEntity(null, "u1", "s1", false, true, listOf("GOLD", "SOS")))
        accounts.insertSubscription(SubscriptionEntity(null, "u1", "s2", true, false, null))
        // single() fails unless there is exactly one account row, and devices holds its
        // subscriptions in the order they were inserted, s1 then s2.
        val stored = accounts.getAllAccounts().single()
        assertEquals("Ann", stored.getUserAccount().name)
        assertEquals(listOf("s1", "s2"), stored.devices.map { it.subscriptionId })
        assertEquals(listOf("GOLD", "SOS"), stored.devices[0].serviceTiers)
        // The observed flow must give the same account with both subscriptions.
        assertEquals(2, accounts.observeAllAccounts().first().single().devices.size)

        accounts.clearAccounts()
        // Only accounts were cleared, so an empty subscription table shows that subscriptions are
        // deleted with their account.
        assertEquals(0, count("userAccountSubscriptionData"))
    }
}
