package app.remotelogging

import android.app.Application
import android.content.Context
import android.os.Looper
import app.config.model.RemoteLoggingEntity
import app.flags.FlagPreferences
import app.flags.FlagRepository
import app.flags.RemoteConfigFlagSource
import app.repository.RemoteLogRepository
import com.mirodor.app.backend.servermodels.ErrorResponse
import com.mirodor.app.backend.servermodels.RemoteLogRequest
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import network.ApiResult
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

    private class StoredLogs : RemoteLogRepository {
        val logs = MutableStateFlow<List<RemoteLoggingEntity>>(emptyList())
        val uploaded = mutableListOf<RemoteLogRequest>()
        override fun insertLog(log: RemoteLoggingEntity) { logs.value = logs.value + log }
        override suspend fun uploadRemoteLog(remoteLogRequest: RemoteLogRequest): ApiResult<Unit, ErrorResponse> {
            uploaded += remoteLogRequest
            return ApiResult.Success(Unit)
        }
        override suspend fun clearLogs() { logs.value = emptyList() }
        override suspend fun getRemoteLogs(): Flow<List<RemoteLoggingEntity>> = logs
    }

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
        shadowOf(Looper.getMainLooper()).idle()

        remoteLogging.log(RemoteLogEvent.SetWifi, mapOf("ssid" to "home"))
        assertEquals(emptyList<RemoteLoggingEntity>(), store.logs.value)

        prefs.edit().putBoolean(RemoteConfigKey.RemoteLoggingEnabled.value, true).commit()
        remoteLogging.log(RemoteLogEvent.SetWifi, mapOf("ssid" to "home"))
        remoteLogging.logEvent(RemoteLogEvent.NetworkConnected, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("set_wifi", "network_connected"), store.logs.value.map { it.event })
        assertEquals(mapOf("ssid" to "home"), store.logs.value.first().attributes)

        remoteLogging.dump()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("set_wifi", "network_connected"), store.uploaded.single().entries.map { it.event })
        assertEquals(emptyList<RemoteLoggingEntity>(), store.logs.value)
    }
}
