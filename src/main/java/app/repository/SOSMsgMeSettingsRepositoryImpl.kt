/*
 * Reads SOS message settings from a local DAO and updates them through the device API. The
 * server's reply is written into the DAO, so observers of getSosSetting or getSosSettings pick up
 * the change. fetchSosSetting is a one-shot lookup of the same data.
 */
package app.repository

import app.auth2.DeviceApi
import app.config.dao.RecordDao
import app.config.model.SosMsgMeEntity
import dispatchers.DispatcherProvider
import app.logging.AppLogger
import network.ApiResult
import com.mirodor.app.backend.servermodels.ErrorResponse
import com.mirodor.app.backend.servermodels.SOSMsgMeSetting
import com.mirodor.app.backend.servermodels.SOSSettingPostResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SOSMsgMeSettingsRepositoryImpl(
    private val jioApiService: DeviceApi,
    private val sosMsgMeDao: RecordDao,
    private val externalScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
) : SosSettingsRepository {

    override fun getSosSetting(deviceId: String): Flow<SosMsgMeEntity?> {
        return sosMsgMeDao.observeByDeviceId(deviceId)
    }

    override fun getSosSettings(): Flow<List<SosMsgMeEntity>> {
        return sosMsgMeDao.observeAll()
    }

    override suspend fun updateSosSetting(
        deviceId: String,
        sosMsgMeSettings: SOSMsgMeSetting,
        enabled: Boolean
    ): ApiResult<SOSSettingPostResponse, ErrorResponse> {
        // The server call comes first, and the DAO is written only on Success, so a failed request
        // leaves the stored setting unchanged.
        val result = jioApiService.postSosSettings(
            deviceId,
            sosMsgMeSettings,
            enabled,
        )

        if (result is ApiResult.Success) {
            // Built from the server's response, not the request. A missing watcher list becomes
            // empty and a missing alertModeEnabled becomes false, while a null mode stays null.
            val msgMe = SosMsgMeEntity(
                deviceId,
                result.data.message.enabled,
                result.data.message.mode?.value,
                result.data.message.msgMeText,
                result.data.message.allowedWatcherUserIds ?: arrayListOf(),
                result.data.message.alertModeEnabled ?: false,
            )
            val id = sosMsgMeDao.insert(msgMe)

            // A failed insert is only logged, and the caller still receives the successful API
            // result.
            if (id == -1L) {
                AppLogger.error("Error inserting SOS setting for: $deviceId")
            }
        }

        return result
    }

    override suspend fun fetchSosSetting(deviceId: String): SosMsgMeEntity? {
        return sosMsgMeDao.findByDeviceId(deviceId)

    }

}
