package app.config.dao;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.config.model.BatteryNotificationSettingEntity;

/**
 * One battery notification setting per user; saving replaces the user's previous one.
 */
public interface BatteryNotificationDao {
    void saveSettings(BatteryNotificationSettingEntity settings);

    Flow<List<BatteryNotificationSettingEntity>> observeAllSettings();
}
