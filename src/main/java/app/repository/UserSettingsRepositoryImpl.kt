/*
 * Keeps per-user and per-device settings stored locally in step with the backend. Fetches and
 * posts go through DeviceApi, and their results pass to applyUserSettings or sendDeviceConfig,
 * which map server models to entities and write them through the DAOs. The observe methods expose
 * those tables as Flows. Background refreshes are launched on externalScope with the io
 * dispatcher, so those calls return before any network or database work is done. Two volatile
 * flags hold upgrade state in memory only.
 */
package app.repository

import app.auth2.DeviceApi
import app.config.dao.BatteryNotificationDao
import app.config.dao.EventDao
import app.config.dao.NotificationSoundDao
import app.config.dao.RecordDao
import app.config.dao.SupplementalNotificationDao
import app.config.model.BatteryNotificationSettingEntity
import app.config.model.DeviceConfigurationEntity
import app.config.model.NotificationSoundEntity
import app.config.model.SosMsgMeEntity
import app.config.model.SupplementalNotificationsEntity
import com.mirodor.app.backend.servermodels.BatteryNotificationSettingsResponse
import com.mirodor.app.backend.servermodels.DeviceUserConfiguration
import com.mirodor.app.backend.servermodels.DeviceUserConfigurationMessage
import com.mirodor.app.backend.servermodels.ErrorResponse
import com.mirodor.app.backend.servermodels.SOSMsgMeSetting
import com.mirodor.app.backend.servermodels.SOSTriggerMode
import com.mirodor.app.backend.servermodels.SupplementalNotificationSettings
import com.mirodor.app.backend.servermodels.UserSetting
import com.mirodor.app.backend.servermodels.UserSettingResponse
import app.util.RateLimiter
import network.ApiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import dispatchers.DispatcherProvider
import java.util.concurrent.TimeUnit

class UserSettingsRepositoryImpl(
    private val sOSMsgMeDao: RecordDao,
    private val supplementalNotificationsDao: SupplementalNotificationDao,
    private val deviceConfigurationDao: EventDao,
    private val batteryNotificationsDao: BatteryNotificationDao,
    private val notificationSettingsDao: NotificationSoundDao,
    private val userAccountRepository: UserAccountRepository,
    private val jioApiService: DeviceApi,
    private val dispatcherProvider: DispatcherProvider,
    private val externalScope: CoroutineScope
) : UserSettingsRepository {
    /**
     * Built with 1 and TimeUnit.MINUTES. It is only checked in updateUserSettings, always with
     * suspendCacheKey, so every non-forced refresh shares a single entry.
     */
    private val suspender = RateLimiter<String>(1, TimeUnit.MINUTES)
    private val suspendCacheKey = "user_settings"

    private fun saveBatterySettings(settings: BatteryNotificationSettingsResponse) {
        // With no current user, nothing is saved. Missing fields default to full-charge alerts on
        // and a low-level threshold of 20.
        val userId = userAccountRepository.getUser()?.userId ?: return
        val configuration = BatteryNotificationSettingEntity(
            userId,
            settings.fullyChargedEnabled ?: true,
            settings.lowLevelThreshold ?: 20
        )

        batteryNotificationsDao.saveSettings(configuration)
    }

    private fun saveNotificationSounds(soundsMap: Map<String, String>) {
        // Each map entry becomes one entity, with the key as its id and the value as its sound.
        val sounds = soundsMap.map { (id, sound) ->
            NotificationSoundEntity(id, sound)
        }.toList()

        notificationSettingsDao.insertSettings(sounds)
    }

    private fun saveSosSettings(sosSettingsMap: Map<String, SOSMsgMeSetting>) {
        // mapNotNull drops keys whose value is null. A null mode becomes a null string, a null
        // watcher list becomes an empty list, and a null alert flag becomes false.
        val sosMsgMes = sosSettingsMap.keys.mapNotNull { key ->
            val entity = sosSettingsMap[key] ?: return@mapNotNull null
            SosMsgMeEntity(
                key,
                entity.enabled,
                entity.mode?.value,
                entity.msgMeText,
                entity.allowedWatcherUserIds ?: arrayListOf(),
                entity.alertModeEnabled ?: false)
        }
        // Stored rows whose deviceId is not a key in the incoming map are collected for deletion,
        // so the table ends up matching the server map. For example, with A and B stored and B and
        // C incoming, B and C are inserted and A is deleted.
        val idsToDelete = ArrayList<String>()
        val devices = sOSMsgMeDao.getAll()
        devices.forEach { existing ->
            if (sosSettingsMap.containsKey(existing.deviceId).not()) {
                idsToDelete.add(existing.deviceId)
            }
        }
        Timber.d("Inserting sos settings: + %s", sosMsgMes.toString())
        // Inserting before deleting does not clash, because an id chosen for deletion is never one
        // of the incoming keys.
        sOSMsgMeDao.insertAll(sosMsgMes)
        idsToDelete.forEach {
            sOSMsgMeDao.deleteByDeviceId(it)
        }
    }

    private fun saveSupplementalSettings(supplementalSettingsMap: Map<String, SupplementalNotificationSettings>) {
        // Uses the same mapping and pruning pattern as the SOS settings, and every missing flag
        // defaults to false.
        val supplementalMap = supplementalSettingsMap.keys.mapNotNull { key ->
            val entity = supplementalSettingsMap[key] ?: return@mapNotNull null
            SupplementalNotificationsEntity(
                key,
                entity.emailEnabled ?: false,
                entity.smsEnabled ?: false,
                entity.emailAllowed ?: false,
                entity.smsAllowed ?: false
            )
        }
        val idsToDelete = ArrayList<String>()
        val devices = supplementalNotificationsDao.getAll()
        devices.forEach { existing ->
            if (supplementalSettingsMap.containsKey(existing.deviceId).not()) {
                idsToDelete.add(existing.deviceId)
                Timber.d("Adding device Id to delete: " + existing.deviceId)
            }
        }
        Timber.d("Inserting supplemental notification settings")
        supplementalNotificationsDao.insertAll(supplementalMap)
        idsToDelete.forEach {
            supplementalNotificationsDao.deleteByDeviceId(it)
        }
    }
    /**
     * Each section is applied only when it is present and non-empty. Without this guard, an empty
     * map would reach the pruning step and delete every stored row for that section.
     */
    private suspend fun applyUserSettings(settings: UserSettingResponse) {
        /*
        * If we get an empty map, we don't want to do anything
        * */
        if (settings.message.sosSettingsMap.isNullOrEmpty().not())
        saveSosSettings(settings.message.sosSettingsMap)
        if (settings.message.supplementalNotificationSettingsMap.isNullOrEmpty().not())
        saveSupplementalSettings(settings.message.supplementalNotificationSettingsMap)
        if (settings.message.batteryNotificationSettings != null)
        saveBatterySettings(settings.message.batteryNotificationSettings)
        if (settings.message.notificationSoundsMap.isNullOrEmpty().not())
            saveNotificationSounds(settings.message.notificationSoundsMap)
    }

    override fun getSettingsList(): Flow<List<SupplementalNotificationsEntity>> {
        return supplementalNotificationsDao.observeAll()
    }

    /**
     * The backend is called first. Local tables change only on Success, and the response is
     * returned unchanged whatever its type.
     */
    override suspend fun postUserSetting(userSetting: UserSetting): ApiResult<UserSettingResponse, ErrorResponse> {
        val response = jioApiService.updateUserSettings(userSetting)

        if (response is ApiResult.Success) {
            applyUserSettings(response.data)
        }
        return response
    }

    override fun getDeviceConfigs(): Flow<List<BatteryNotificationSettingEntity>> {
        return batteryNotificationsDao.observeAllSettings()
    }

    /**
     * Null fields fall back to changesPending false, the DISABLED SOS mode value, a tracking
     * interval of -1 and tracking off. An insert result of -1L is only logged; the caller gets no
     * signal.
     */
    override suspend fun sendDeviceConfig(event: DeviceUserConfigurationMessage, deviceId: String) {
        val configuration = DeviceConfigurationEntity(
            deviceId,
            event.changesPending ?: false,
            event.sosMode ?: SOSTriggerMode.DISABLED.value,
            event.trackingInterval ?: -1,
            event.trackingActiveEnabled ?: false
        )
        val createResult = deviceConfigurationDao.insertEvent(configuration)
        if (createResult == -1L) {
            Timber.e("Error inserting device configuration for: $deviceId")
        }
    }

    override suspend fun getConfigsForDevice(deviceId: String): List<DeviceConfigurationEntity> {
        return deviceConfigurationDao.getEventsForDevice(deviceId)
    }

    override fun handleDeviceConfigurationUpdate(deviceId: String, enabled: Boolean) {
        // Runs fire-and-forget on io. If no configuration is stored for the device, nothing
        // happens. Otherwise the first stored entry keeps its tracking interval, tracking flag and
        // SOS mode, and enabled goes in the third position. Only the local table is written; the
        // backend is not contacted.
        externalScope.launch(dispatcherProvider.io()) {
            val existing = getConfigsForDevice(deviceId)
            if (existing.isNotEmpty()) {
                val currentConfig = existing[0]
                val configMessage: DeviceUserConfigurationMessage = DeviceUserConfigurationMessage(
                    // Not changing these values
                    currentConfig.trackingInterval,
                    currentConfig.isTrackingActiveEnabled,

                    enabled,
                    currentConfig.sosMode ?: SOSTriggerMode.DISABLED.value,
                    deviceId
                )
                sendDeviceConfig(configMessage,  deviceId)
            }


        }
    }

    /**
     * The local copy is built from the message the server returns, not from the configuration
     * passed in, so local state follows what the backend accepted.
     */
    override suspend fun postDeviceUserConfiguration(
        deviceId: String,
        configuration: DeviceUserConfigurationMessage
    ): ApiResult<DeviceUserConfiguration, ErrorResponse> {
        // First update the backend
        val result = jioApiService.postDeviceUserConfiguration(configuration, deviceId)

        if (result is ApiResult.Success) {
            val configMessage = result.data.message
            sendDeviceConfig(configMessage, deviceId)
        }


        return result
    }

    override fun updateDeviceConfiguration(deviceId: String) {
        externalScope.launch(dispatcherProvider.io()) {
            // On Success the server's message is stored locally. The three error types are logged
            // with their error when it can be cast to Throwable, and any other result is ignored.
            val configs = jioApiService.getDeviceConfiguration(deviceId)
            if (configs is ApiResult.Success) {
                val config = configs.data.message
                sendDeviceConfig(config, deviceId)
            } else if (configs is ApiResult.Exception) {
                Timber.e(configs.error as? Throwable)
            } else if (configs is ApiResult.NetworkError) {
                Timber.e(configs.error as? Throwable)
            } else if (configs is ApiResult.UnexpectedError) {
                Timber.e(configs.error as? Throwable)
            }
        }

    }

    override fun updateUserSettings(syncEnabled: Boolean) {
        // Because || short-circuits, isAllowed is consulted only when syncEnabled is false. A
        // forced sync therefore bypasses the limiter and does not use up its allowance.
        if (syncEnabled || suspender.isAllowed(suspendCacheKey)) {
            externalScope.launch(context = dispatcherProvider.io()) {
                val response = jioApiService.getUserSettings()

                if (response is ApiResult.Success) {
                    // Applies the same partial, non-empty-only update as postUserSetting. A failed
                    // fetch is logged and leaves the stored settings untouched.
                    applyUserSettings(response.data)
                } else {
                    Timber.e("Error getting user settings")
                }


            }
        }
    }

    override fun getLatestConfigs(): Flow<List<NotificationSoundEntity>> {
        return notificationSettingsDao.observeSettings()
    }

    override suspend fun fetchSettings(): Flow<List<DeviceConfigurationEntity>> {
        return deviceConfigurationDao.observeEvents()
    }

    @Volatile
    private var upgradePending = false

    @Volatile
    private var upgradeSuccessShown = false

    override fun setUpgradePending(pending: Boolean) {
        upgradePending = pending
    }

    override fun isUpgradePending(): Boolean = upgradePending

    override fun setUpgradeSuccessShown(shown: Boolean) {
        upgradeSuccessShown = shown
    }

    override fun isUpgradeSuccessShown(): Boolean = upgradeSuccessShown
}
