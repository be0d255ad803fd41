/*
 * Declares user and device notification settings. It offers Flows of battery, sound and
 * supplemental notification entities, suspend lookups of device configurations, and calls that
 * post device configuration messages or user settings to the server with ApiResult answers.
 * Default methods carry the names callers use and forward to the calls declared below them. Two
 * flag pairs record a plan change awaiting server confirmation and whether the upgrade
 * confirmation has been shown.
 */
package app.repository;

import com.mirodor.app.backend.servermodels.DeviceUserConfiguration;
import com.mirodor.app.backend.servermodels.DeviceUserConfigurationMessage;
import com.mirodor.app.backend.servermodels.ErrorResponse;
import com.mirodor.app.backend.servermodels.UserSetting;
import com.mirodor.app.backend.servermodels.UserSettingResponse;

import java.util.List;

import app.config.model.BatteryNotificationSettingEntity;
import app.config.model.DeviceConfigurationEntity;
import app.config.model.NotificationSoundEntity;
import app.config.model.SupplementalNotificationsEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import network.ApiResult;

public interface UserSettingsRepository {

    default void deleteConfig(String configId) { updateDeviceConfiguration(configId); }

    /**
     * The Flow's elements are lists of BatteryNotificationSettingEntity.
     */
    Flow<List<BatteryNotificationSettingEntity>> getDeviceConfigs();

    /**
     * Suspends and delivers the configurations of one device as a plain list; fetchSettings
     * instead suspends to hand back a Flow of them.
     */
    Object getConfigsForDevice(String deviceId, Continuation<? super List<DeviceConfigurationEntity>> continuation);

    /**
     * getNotificationSounds and getDeviceNotificationSounds both return getLatestConfigs' Flow.
     */
    default Flow<List<NotificationSoundEntity>> getNotificationSounds() { return getLatestConfigs(); }

    Object fetchSettings(Continuation<? super Flow<? extends List<DeviceConfigurationEntity>>> continuation);

    Flow<List<SupplementalNotificationsEntity>> getSettingsList();

    /**
     * Takes the message first and the device id second, and completes with Unit. By contrast,
     * updateDeviceConfig takes the device id first and returns the server's
     * DeviceUserConfiguration inside an ApiResult.
     */
    Object sendDeviceConfig(DeviceUserConfigurationMessage deviceUserConfigurationMessage,
                            String deviceId, Continuation<? super Unit> continuation);

    /**
     * configId is passed on as the deviceId argument of handleDeviceConfigurationUpdate, along
     * with the enabled flag.
     */
    default void setConfigEnabled(String configId, boolean enabled) { handleDeviceConfigurationUpdate(configId, enabled); }

    /**
     * The flag reaches updateUserSettings, where the parameter is named syncEnabled.
     */
    default void setSyncEnabled(boolean enabled) { updateUserSettings(enabled); }

    /**
     * Argument order is kept when forwarding: device id, then message, then continuation.
     */
    default Object updateDeviceConfig(String deviceId, DeviceUserConfigurationMessage deviceUserConfigurationMessage,
                              Continuation<? super ApiResult<DeviceUserConfiguration, ErrorResponse>> continuation) { return postDeviceUserConfiguration(deviceId, deviceUserConfigurationMessage, continuation); }

    /**
     * Forwards the setting unchanged; the result arrives as an ApiResult of UserSettingResponse
     * through the continuation.
     */
    default Object updateUserSetting(UserSetting userSetting,
                             Continuation<? super ApiResult<UserSettingResponse, ErrorResponse>> continuation) { return postUserSetting(userSetting, continuation); }

    /**
     * The calls under the names the implementation gives them; the defaults above are the names
     * callers use for the same calls.
     */
    Flow<List<NotificationSoundEntity>> getLatestConfigs();

    void updateDeviceConfiguration(String deviceId);

    void handleDeviceConfigurationUpdate(String deviceId, boolean enabled);

    void updateUserSettings(boolean syncEnabled);

    Object postDeviceUserConfiguration(String deviceId, DeviceUserConfigurationMessage configuration,
                                       Continuation<? super ApiResult<DeviceUserConfiguration, ErrorResponse>> continuation);

    Object postUserSetting(UserSetting userSetting,
                           Continuation<? super ApiResult<UserSettingResponse, ErrorResponse>> continuation);

    default Flow<List<NotificationSoundEntity>> getDeviceNotificationSounds() { return getLatestConfigs(); }

    /** A plan change waits for the server to confirm it. */
    void setUpgradePending(boolean pending);

    /**
     * Read side of setUpgradePending: true while a plan change still awaits server confirmation.
     */
    boolean isUpgradePending();

    /** The screen confirming an upgrade has been shown once. */
    void setUpgradeSuccessShown(boolean shown);

    /**
     * Read side of setUpgradeSuccessShown, so a caller can show the upgrade confirmation only
     * once.
     */
    boolean isUpgradeSuccessShown();
}
