package app.config.dao;

import android.database.Cursor;

import app.config.model.NotificationSoundEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import n4.c0_2;
import n4.k_2;
import n4.w_2;
import n4.z_2;
import p4.b_2;
import r4.m_2;

/**
 * Keeps one sound setting per row of notification_sound_settings_data. device_id and sound are
 * plain text columns, so no converters are needed.
 */
public final class NotificationSoundDaoImpl implements NotificationSoundDao {
    private final w_2 __db;

    private final k_2<NotificationSoundEntity> __insertionAdapterOfNotificationSoundEntity;

    private final c0_2 __preparedStmtOfClearAll;

    public NotificationSoundDaoImpl(final w_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationSoundEntity = new k_2<NotificationSoundEntity>(__db) {
            @Override
            public String e() {
                // OR REPLACE means saving a row that conflicts with an existing one overwrites it
                // instead of failing.
                return "INSERT OR REPLACE INTO `notification_sound_settings_data` (`device_id`,`sound`) VALUES (?,?)";
            }

            @Override
            public void i(m_2 statement, NotificationSoundEntity entity) {
                // Bind 1 is device_id and bind 2 is sound, matching the column order in the SQL.
                // Null fields take the b2 path.
                if (entity.getDeviceId() == null) {
                    statement.b2(1);
                } else {
                    statement.f1(1, entity.getDeviceId());
                }
                if (entity.getSound() == null) {
                    statement.b2(2);
                } else {
                    statement.f1(2, entity.getSound());
                }
            }
        };
        this.__preparedStmtOfClearAll = new c0_2(__db) {
            @Override
            public String e() {
                final String _query = "DELETE FROM notification_sound_settings_data";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list.
     */
    public static List<Class<?>> requiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertSettings(final List<NotificationSoundEntity> entities) {
        __db.d();
        __db.e();
        try {
            // The whole list goes through one adapter call between e() and E(). If that call
            // throws partway, j() still runs but E() is skipped.
            __insertionAdapterOfNotificationSoundEntity.j(entities);
            __db.E();
        } finally {
            __db.j();
        }
    }

    @Override
    public kz.f_2<List<NotificationSoundEntity>> observeSettings() {
        final String _sql = "SELECT * FROM notification_sound_settings_data";
        // The query has no placeholders, so it takes zero bind arguments.
        final z_2 _statement = z_2.e(_sql, 0);
        return n4.f_2.a(__db, false, new String[] {"notification_sound_settings_data"}, new Callable<List<NotificationSoundEntity>>() {
            @Override
            public List<NotificationSoundEntity> call() throws Exception {
                final Cursor _cursor = b_2.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfDeviceId = p4.a_2.d(_cursor, "device_id");
                    final int _cursorIndexOfSound = p4.a_2.d(_cursor, "sound");
                    // The list is sized from the row count. An empty table gives an empty list,
                    // never null.
                    final List<NotificationSoundEntity> _result = new ArrayList<NotificationSoundEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final NotificationSoundEntity _item;
                        final String _tmpDeviceId;
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _tmpDeviceId = null;
                        } else {
                            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        final String _tmpSound;
                        if (_cursor.isNull(_cursorIndexOfSound)) {
                            _tmpSound = null;
                        } else {
                            _tmpSound = _cursor.getString(_cursorIndexOfSound);
                        }
                        _item = new NotificationSoundEntity(_tmpDeviceId, _tmpSound);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The same statement serves every re-run of the query, so it is released only when
                // the callable is finalized.
                _statement.release();
            }
        });
    }
}
