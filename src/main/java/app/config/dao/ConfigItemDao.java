package app.config.dao;

import app.config.model.DeviceLocationEntity;

import java.util.List;

/**
 * Reads return entities directly, while insertAll also takes a continuation argument.
 */
public interface ConfigItemDao {
    void clear();

    Object insertAll(List<DeviceLocationEntity> items, oy.d_2<? super jy.c0_2> continuation);

    List<DeviceLocationEntity> getAll();
}
