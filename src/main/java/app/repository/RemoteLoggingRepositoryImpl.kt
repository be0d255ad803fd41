/*
 * Keeps pending remote log entries in a local DAO and sends log requests to the device API.
 * insertLog writes in the background and getRemoteLogs exposes the stored entries as a flow.
 * uploadRemoteLog only makes the network call, so removing sent entries is left to clearLogs.
 */
package app.repository

import app.auth2.DeviceApi
import app.config.dao.RemoteLoggingDao
import app.config.model.RemoteLoggingEntity
import dispatchers.DispatcherProvider
import app.logging.AppLogger
import network.ApiResult
import com.mirodor.app.backend.servermodels.ErrorResponse
import com.mirodor.app.backend.servermodels.RemoteLogRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class RemoteLoggingRepositoryImpl(
    private val jioApiService: DeviceApi,
    private val remoteLoggingDao: RemoteLoggingDao,
    private val dispatcherProvider: DispatcherProvider,
    private val externalScope: CoroutineScope
) : RemoteLogRepository {

    override suspend fun clearLogs(logs: List<RemoteLoggingEntity>) {
        remoteLoggingDao.delete(logs)
    }

    override suspend fun getRemoteLogs(): Flow<List<RemoteLoggingEntity>> {
        return remoteLoggingDao.observeAll()
    }

    override suspend fun uploadRemoteLog(remoteLoggingData: RemoteLogRequest):
            ApiResult<Unit, ErrorResponse> {
        return jioApiService.sendRemoteLog(remoteLoggingData)
    }

    /**
     * Returns before the write happens, because the insert is launched on the injected dispatcher
     * in externalScope and is not cancelled along with the caller.
     */
    override fun insertLog(entry: RemoteLoggingEntity) {
        externalScope.launch(dispatcherProvider.dispatcher()) {
            val id = remoteLoggingDao.insert(entry)
            // An id of -1 is the DAO's failure signal, and it is only logged.
            if (id == -1L)
                AppLogger.error("Failed to insert remote log")
            else
                AppLogger.info("Inserted remote log with id: $id")
        }
    }

}
