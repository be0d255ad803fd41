package app.repository;

import com.mirodor.app.backend.servermodels.DeviceUserConfiguration;
import com.mirodor.app.backend.servermodels.DeviceUserConfigurationMessage;
import com.mirodor.app.backend.servermodels.ErrorResponse;
import com.mirodor.app.backend.servermodels.UserSetting;
import com.mirodor.app.backend.servermodels.UserSettingResponse;

import java.util.List;

import entities.DeviceConfigEntity;
import entities.DeviceUserConfigEntity;
import app.config.model.NotificationSoundEntity;
import entities.UserSettingEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import network.ApiResult;

/**
 * deleteConfig, setConfigEnabled and setSyncEnabled are plain calls. Every other method suspends
 * or returns a Flow.
 */
public interface UserSettingsRepository {

    void deleteConfig(String configId);

    Flow<List<DeviceConfigEntity>> getDeviceConfigs();

    Object getConfigsForDevice(String deviceId, Continuation<? super List<DeviceUserConfigEntity>> continuation);

    Flow<List<NotificationSoundEntity>> getNotificationSounds();

    Object getLatestConfigs(Continuation<? super Flow<? extends List<DeviceUserConfigEntity>>> continuation);

    Flow<List<UserSettingEntity>> getSettingsList();

    /**
     * Takes the message before deviceId, the reverse of updateDeviceConfig, and reports no
     * ApiResult.
     */
    Object sendDeviceConfig(DeviceUserConfigurationMessage deviceUserConfigurationMessage,
                            String deviceId, Continuation<? super Unit> continuation);

    void setConfigEnabled(String configId, boolean enabled);

    void setSyncEnabled(boolean enabled);

    /**
     * Unlike sendDeviceConfig, this returns an ApiResult carrying the saved
     * DeviceUserConfiguration or an ErrorResponse.
     */
    Object updateDeviceConfig(String deviceId, DeviceUserConfigurationMessage deviceUserConfigurationMessage,
                              Continuation<? super ApiResult<DeviceUserConfiguration, ErrorResponse>> continuation);

    Object updateUserSetting(UserSetting userSetting,
                             Continuation<? super ApiResult<UserSettingResponse, ErrorResponse>> continuation);
}
