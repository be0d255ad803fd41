/*
 * Declares clearing, a suspending bulk insert that takes a Kotlin continuation, and a full read of
 * DeviceLocationEntity items.
 */
package app.config.dao;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import app.config.model.DeviceLocationEntity;

import java.util.List;

public interface ConfigItemDao {
    void clear();

    Object insertAll(List<DeviceLocationEntity> items, Continuation<? super Unit> continuation);

    List<DeviceLocationEntity> getAll();
}
