package app.config.dao;

import app.config.model.NotificationSoundEntity;

import java.util.List;

/**
 * Sound settings are read and written as whole lists of per-device entries.
 */
public interface NotificationSoundDao {
    kz.f_2<List<NotificationSoundEntity>> observeSettings();

    void insertSettings(List<NotificationSoundEntity> entities);
}
