/*
 * Tests ChargeAlertViewModel against StoredSettings, a hand-written UserSettingsRepository.
 * StoredSettings keeps the battery settings in a MutableStateFlow and records every post. MainOnly
 * moves the view model's io work onto the main looper, so the tests idle the looper after
 * construction and after each update to let that work finish. One test saves a new low-battery
 * threshold and sees it posted, stored and shown. The other makes the server fail and sees the
 * charge-complete switch stay on with an error message.
 */
package com.mirodor.app.ui.notifications_settings.charge_alert

import android.app.Application
import android.os.Looper
import app.config.model.BatteryNotificationSettingEntity
import app.config.model.DeviceConfigurationEntity
import app.config.model.NotificationSoundEntity
import app.config.model.SupplementalNotificationsEntity
import app.repository.UserSettingsRepository
import com.mirodor.app.backend.servermodels.DeviceUserConfiguration
import com.mirodor.app.backend.servermodels.DeviceUserConfigurationMessage
import com.mirodor.app.backend.servermodels.ErrorResponse
import com.mirodor.app.backend.servermodels.Setting
import com.mirodor.app.backend.servermodels.UserSetting
import com.mirodor.app.backend.servermodels.UserSettingResponse
import dispatchers.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import network.ApiResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Battery and charge alerts (low-battery threshold and the charge-complete switch). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChargeAlertViewModelTest {

    /** The settings store the screen talks to: the saved battery settings and what was posted. */
    private class StoredSettings(var serverAnswers: Boolean) : UserSettingsRepository {
        /**
         * Starts with one row for u1, charge-complete on and threshold 20; the view model reads
         * this through getDeviceConfigs, which is why it first shows "20%".
         */
        val battery = MutableStateFlow(listOf(BatteryNotificationSettingEntity("u1", true, 20)))
        val posted = mutableListOf<UserSetting>()
        override fun getDeviceConfigs(): Flow<List<BatteryNotificationSettingEntity>> = battery
        /**
         * Records the setting before deciding the outcome, so failed posts are counted too. A
         * failure returns a 500 server error and leaves battery unchanged. A success copies the
         * posted values into battery, which emits them again to the view model, and answers
         * Success. The !! operators throw if a post lacks battery settings or their two fields.
         */
        override suspend fun postUserSetting(userSetting: UserSetting): ApiResult<UserSettingResponse, ErrorResponse> {
            posted.add(userSetting)
            if (!serverAnswers) return ApiResult.ServerError(null, 500)
            val saved = userSetting.batteryNotificationSettings!!
            battery.value = listOf(BatteryNotificationSettingEntity("u1", saved.fullyChargedEnabled!!, saved.lowLevelThreshold!!))
            return ApiResult.Success(UserSettingResponse(Setting(null, "u1", null, null, saved, null), "ok"))
        }
        /**
         * The remaining members answer empty flows or lists, do nothing, or report false; the
         * tests rely on none of them.
         */
        override suspend fun getConfigsForDevice(deviceId: String): List<DeviceConfigurationEntity> = emptyList()
        override suspend fun fetchSettings(): Flow<List<DeviceConfigurationEntity>> = emptyFlow()
        override fun getSettingsList(): Flow<List<SupplementalNotificationsEntity>> = emptyFlow()
        override suspend fun sendDeviceConfig(deviceUserConfigurationMessage: DeviceUserConfigurationMessage, deviceId: String) {}
        override fun getLatestConfigs(): Flow<List<NotificationSoundEntity>> = emptyFlow()
        override fun updateDeviceConfiguration(deviceId: String) {}
        override fun handleDeviceConfigurationUpdate(deviceId: String, enabled: Boolean) {}
        override fun updateUserSettings(syncEnabled: Boolean) {}
        override suspend fun postDeviceUserConfiguration(deviceId: String, configuration: DeviceUserConfigurationMessage): ApiResult<DeviceUserConfiguration, ErrorResponse> =
            ApiResult.ServerError(null, 404)
        override fun setUpgradePending(pending: Boolean) {}
        override fun isUpgradePending(): Boolean = false
        override fun setUpgradeSuccessShown(shown: Boolean) {}
        override fun isUpgradeSuccessShown(): Boolean = false
    }

    /** Runs the view model's io work on the main looper, so the test sees each step in order. */
    private class MainOnly : DispatcherProvider() {
        /**
         * Only io is replaced; io work is queued on the main looper and runs when the test calls
         * idle().
         */
        override fun io(): CoroutineDispatcher = Dispatchers.Main
    }

    @Test
    fun thresholdIsSavedAndShown() {
        val settings = StoredSettings(serverAnswers = true)
        val model = ChargeAlertViewModel(settings, MainOnly())
        // Lets the view model's first read of the battery flow complete before the displayed text
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("20%", model.getChargePercentText().value)

        // Traced through StoredSettings, 35 is posted exactly once, written into battery and
        // re-emitted, so the stored value, the shown value and the finished updating flag can all
        // be checked after one idle.
        model.updateChargePercent(35)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(35, settings.posted.single().batteryNotificationSettings!!.lowLevelThreshold)
        assertEquals(35, settings.battery.value[0].lowLevelThreshold)
        assertEquals(35, model.getChargePercent().value)
        assertEquals(false, model.getUpdatingState().value)
    }

    @Test
    fun failedSaveRevertsTheSwitchAndSaysSo() {
        val settings = StoredSettings(serverAnswers = false)
        val model = ChargeAlertViewModel(settings, MainOnly())
        shadowOf(Looper.getMainLooper()).idle()

        // Asks to switch charge-complete off while the server fails.
        model.updateChargeCompleteUserSetting(false)
        shadowOf(Looper.getMainLooper()).idle()

        // The view model puts the switch back to true, matching the stored row that the failed
        // post left untouched.
        assertEquals(true, model.getChargeCompleteEnabled().value)
        assertEquals("Error updating setting. Please try again in a few moments.", model.getErrorMessage().value)
        assertEquals(true, settings.battery.value[0].isFullyChargedEnabled)
    }
}
