package app.config.dao;

import android.database.Cursor;

import app.config.model.LocationHistoryEntity;

import com.mirodor.app.backend.local.entities.TypeConverters;
import com.mirodor.app.backend.servermodels.History;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import n4.c0_2;
import n4.j_2;
import n4.k_2;
import n4.w_2;
import n4.z_2;
import p4.b_2;
import r4.m_2;

/**
 * Maps LocationHistoryEntity rows in location_history_data. The history list is kept as one text
 * column, written and read through the shared TypeConverters.
 */
public final class LocationHistoryDaoImpl implements TrackingDao {
    private final w_2 __db;

    private final k_2<LocationHistoryEntity> __insertionAdapterOfLocationHistoryEntity;

    private final j_2<LocationHistoryEntity> __updateAdapterOfLocationHistoryEntity;

    private final c0_2 __preparedStmtOfClearAll;

    private final TypeConverters __converters = new TypeConverters();

    public LocationHistoryDaoImpl(final w_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfLocationHistoryEntity = new k_2<LocationHistoryEntity>(__db) {
            @Override
            public String e() {
                // OR IGNORE means an insert that conflicts with an existing row leaves the stored
                // row as it is. It is not replaced and the call does not fail.
                return "INSERT OR IGNORE INTO `location_history_data` (`device_id`,`history`) VALUES (?,?)";
            }

            @Override
            public void i(m_2 statement, LocationHistoryEntity entity) {
                // Bind positions follow the column order in the SQL: 1 is device_id and 2 is
                // history. A null value takes the b2 path instead of f1.
                if (entity.getDeviceId() == null) {
                    statement.b2(1);
                } else {
                    statement.f1(1, entity.getDeviceId());
                }
                // The history list is turned into text before binding. A null from the converter
                // takes the b2 path, the same as a null field.
                final String _tmp = __converters.fromHistoryList(entity.getHistory());
                if (_tmp == null) {
                    statement.b2(2);
                } else {
                    statement.f1(2, _tmp);
                }
            }
        };
        this.__updateAdapterOfLocationHistoryEntity = new j_2<LocationHistoryEntity>(__db) {
            @Override
            public String e() {
                // device_id appears twice. Position 1 sets the new value and position 3 picks the
                // row, and both come from the same entity, so this statement never moves a row to
                // another key.
                return "UPDATE OR REPLACE `location_history_data` SET `device_id` = ?,`history` = ? WHERE `device_id` = ?";
            }

            @Override
            public void i(m_2 statement, LocationHistoryEntity entity) {
                if (entity.getDeviceId() == null) {
                    statement.b2(1);
                } else {
                    statement.f1(1, entity.getDeviceId());
                }
                final String _tmp = __converters.fromHistoryList(entity.getHistory());
                if (_tmp == null) {
                    statement.b2(2);
                } else {
                    statement.f1(2, _tmp);
                }
                // Position 3 is the WHERE key. It mirrors position 1, so the row is matched by the
                // entity's own device_id.
                if (entity.getDeviceId() == null) {
                    statement.b2(3);
                } else {
                    statement.f1(3, entity.getDeviceId());
                }
            }
        };
        this.__preparedStmtOfClearAll = new c0_2(__db) {
            @Override
            public String e() {
                final String _query = "DELETE FROM location_history_data";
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
    public long insert(final LocationHistoryEntity locationHistory) {
        // E() is reached only if the adapter call returns without throwing. j() sits in finally,
        // so it runs on both paths.
        __db.d();
        __db.e();
        try {
            final long _result = __insertionAdapterOfLocationHistoryEntity.l(locationHistory);
            __db.E();
            return _result;
        } finally {
            __db.j();
        }
    }

    @Override
    public int update(final LocationHistoryEntity locationHistory) {
        __db.d();
        __db.e();
        try {
            int _total = 0;
            _total +=__updateAdapterOfLocationHistoryEntity.j(locationHistory);
            __db.E();
            return _total;
        } finally {
            __db.j();
        }
    }

    @Override
    public kz.f_2<LocationHistoryEntity> observeById(final String deviceId) {
        // The device_id filter plus LIMIT 1 gives at most one row, so a single entity is observed
        // rather than a list.
        final String _sql = "SELECT * FROM location_history_data WHERE device_id = ? LIMIT 1";
        final z_2 _statement = z_2.e(_sql, 1);
        int _argIndex = 1;
        if (deviceId == null) {
            _statement.b2(_argIndex);
        } else {
            _statement.f1(_argIndex, deviceId);
        }
        return n4.f_2.a(__db, false, new String[] {"location_history_data"}, new Callable<LocationHistoryEntity>() {
            @Override
            public LocationHistoryEntity call() throws Exception {
                final Cursor _cursor = b_2.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfDeviceId = p4.a_2.d(_cursor, "device_id");
                    final int _cursorIndexOfHistory = p4.a_2.d(_cursor, "history");
                    final LocationHistoryEntity _result;
                    // When no row matches, the result is null rather than an empty entity, so
                    // observers must expect null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpDeviceId;
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _tmpDeviceId = null;
                        } else {
                            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        final List<History> _tmpHistory;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfHistory)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfHistory);
                        }
                        // A NULL column passes null to the converter, and what it returns becomes
                        // the entity's history.
                        _tmpHistory = __converters.toHistoryList(_tmp);
                        _result = new LocationHistoryEntity(_tmpDeviceId, _tmpHistory);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is bound once, outside call(), and reused on every run. It is
                // released only when the callable is finalized, not after each query.
                _statement.release();
            }
        });
    }
}
