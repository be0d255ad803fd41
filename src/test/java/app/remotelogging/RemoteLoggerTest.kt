/*
 * Tests RemoteLogger with its remote-logging flag read from SharedPreferences and every dispatcher
 * pointed at the main looper, so queued work runs only when the test idles that looper. The first
 * test uses an in-memory repository fake. It checks that events are dropped while the flag is off,
 * stored with their names and attributes once it is on, and uploaded and removed by dump. The
 * second test uses the Room-backed repository and a proxied DeviceApi that inserts a row while the
 * upload is in progress. It checks that clearing removes only the events that were sent.
 */
package app.remotelogging

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.room.Room
import app.auth2.DeviceApi
import app.config.model.RemoteLoggingEntity
import app.flags.FlagPreferences
import app.flags.FlagRepository
import app.flags.RemoteConfigFlagSource
import app.repository.RemoteLogRepository
import app.repository.RemoteLoggingRepositoryImpl
import com.mirodor.app.backend.local.AppDatabase
import com.mirodor.app.backend.servermodels.ErrorResponse
import com.mirodor.app.backend.servermodels.RemoteLogRequest
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import network.ApiResult
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remoteconfig.RemoteConfigKey

/** Remote log events are kept only while the remote-logging flag is on, and a dump uploads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteLoggerTest {

    /**
     * Holds logs in a StateFlow, so getRemoteLogs hands out a live flow that every insert or clear
     * updates by replacing the list. Uploads are recorded here instead of sent.
     */
    private class StoredLogs : RemoteLogRepository {
        val logs = MutableStateFlow<List<RemoteLoggingEntity>>(emptyList())
        val uploaded = mutableListOf<RemoteLogRequest>()
        override fun insertLog(log: RemoteLoggingEntity) { logs.value = logs.value + log }
        override suspend fun uploadRemoteLog(remoteLogRequest: RemoteLogRequest): ApiResult<Unit, ErrorResponse> {
            uploaded += remoteLogRequest
            return ApiResult.Success(Unit)
        }
        /**
         * Removes entries by equality against a set, so an entry added after the uploaded batch
         * was taken stays.
         */
        override suspend fun clearLogs(logs: List<RemoteLoggingEntity>) { this.logs.value = this.logs.value - logs.toSet() }
        override suspend fun getRemoteLogs(): Flow<List<RemoteLoggingEntity>> = logs
    }

    /**
     * Sends io() work to Main as well, so everything the logger queues waits for a looper idle and
     * runs in posting order.
     */
    private class MainOnly : DispatcherProvider() {
        override fun io(): CoroutineDispatcher = Dispatchers.Main
    }

    @Test
    fun eventsAreKeptOnlyWhileTheFlagIsOnAndDumpUploadsThem() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("remote_log_test", Context.MODE_PRIVATE)
        val flags = FlagRepository(FlagPreferences(prefs), RemoteConfigFlagSource())
        flags.initialize()
        val store = StoredLogs()
        val remoteLogging: RemoteLogging = RemoteLogger(store, flags, MainOnly(), CoroutineScope(Dispatchers.Main))
        // Lets the logger's start-up work on Main run before the first event is logged.
        shadowOf(Looper.getMainLooper()).idle()

        // The flag is still at its default here, and the store stays empty.
        remoteLogging.log(RemoteLogEvent.SetWifi, mapOf("ssid" to "home"))
        assertEquals(emptyList<RemoteLoggingEntity>(), store.logs.value)

        // Turning the flag on in the same preferences affects later calls without initializing
        // again.
        prefs.edit().putBoolean(RemoteConfigKey.RemoteLoggingEnabled.value, true).commit()
        remoteLogging.log(RemoteLogEvent.SetWifi, mapOf("ssid" to "home"))
        remoteLogging.logEvent(RemoteLogEvent.NetworkConnected, null)
        shadowOf(Looper.getMainLooper()).idle()
        // Events are stored in call order under their snake-case names. The logEvent call with
        // null attributes is still stored.
        assertEquals(listOf("set_wifi", "network_connected"), store.logs.value.map { it.event })
        assertEquals(mapOf("ssid" to "home"), store.logs.value.first().attributes)

        // After idling, a single request holds both entries and the store is empty.
        remoteLogging.dump()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("set_wifi", "network_connected"), store.uploaded.single().entries.map { it.event })
        assertEquals(emptyList<RemoteLoggingEntity>(), store.logs.value)
    }

    @Test
    fun anEventStoredWhileAnUploadIsOnItsWayStaysForTheNextUpload() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("remote_log_test", Context.MODE_PRIVATE)
        // This time the flag is already on before the repository is built.
        prefs.edit().putBoolean(RemoteConfigKey.RemoteLoggingEnabled.value, true).commit()
        val flags = FlagRepository(FlagPreferences(prefs), RemoteConfigFlagSource())
        flags.initialize()
        // allowMainThreadQueries is needed because every dispatcher here is Main, so the Room
        // calls run on the main thread.
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        // Reads event names straight from the table, bypassing the DAO, so the check sees exactly
        // what is stored.
        fun stored(): List<String> = db.openHelper.readableDatabase.query("SELECT event FROM remote_logging_data").use {
            val events = mutableListOf<String>()
            while (it.moveToNext()) events.add(it.getString(0))
            events
        }
        // Polls for up to 20 seconds, failing with the reason once the deadline passes. Between
        // checks it idles the main looper and sleeps briefly, so posted coroutines and work on
        // other threads can land.
        fun until(what: String, condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 20_000
            while (!condition()) {
                check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
        // The backend takes the upload; meanwhile the app stores another event.
        val api = Proxy.newProxyInstance(DeviceApi::class.java.classLoader, arrayOf(DeviceApi::class.java)) { _, method, _ ->
            assertEquals("sendRemoteLog", method.name)
            // Runs inside the upload call, so this row exists before the logger clears what it
            // sent. The id and timestamp only make the row valid.
            db.openHelper.writableDatabase.execSQL("INSERT INTO remote_logging_data (id, event, timestamp) VALUES ('later', 'network_connected', 1)")
            // Success is returned for the only expected method; any other call fails the assertion
            // above.
            ApiResult.Success(Unit)
        } as DeviceApi
        val scope = CoroutineScope(Dispatchers.Main)
        // The repository and the logger share one scope and the Main-only dispatcher.
        val remoteLogging = RemoteLogger(RemoteLoggingRepositoryImpl(api, db.remoteLoggingDao(), MainOnly(), scope), flags, MainOnly(), scope)
        remoteLogging.log(RemoteLogEvent.SetWifi, mapOf("ssid" to "home"))
        // Reads the private pendingLogs list by reflection, since the test waits on its size
        // before dumping.
        val pending = RemoteLogger::class.java.getDeclaredField("pendingLogs").apply { isAccessible = true }
        until("both events read back by the logger") { (pending.get(remoteLogging) as List<*>).size == 2 }

        remoteLogging.dump()
        // Waits until the sent event is gone. The row inserted during the upload was not in the
        // sent batch, so it must still be there.
        until("the sent events cleared") { "set_wifi" !in stored() }
        assertEquals(listOf("network_connected"), stored())
        // Closing the in-memory database discards its data.
        db.close()
    }
}
