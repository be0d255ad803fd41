/*
 * Declares reading all notification sound settings as a Flow and writing a batch of them.
 */
package app.config.dao;

import kotlinx.coroutines.flow.Flow;

import app.config.model.NotificationSoundEntity;

import java.util.List;

public interface NotificationSoundDao {
    Flow<List<NotificationSoundEntity>> observeSettings();

    void insertSettings(List<NotificationSoundEntity> entities);
}
