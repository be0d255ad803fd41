package app.config.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.config.model.PlannedTripEntity;

import com.mirodor.app.backend.local.entities.TypeConverters;
import com.mirodor.app.backend.servermodels.PlannedTrip;

import java.util.ArrayList;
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
 * Maps planned_trip_data rows. Each device's planned trip list is stored as one text column
 * through the shared TypeConverters.
 */
public final class PlannedTripDaoImpl implements PlannedTripDao {
    private final w_2 __db;

    private final k_2<PlannedTripEntity> __insertionAdapterOfPlannedTripEntity;

    private final j_2<PlannedTripEntity> __updateAdapterOfPlannedTripEntity;

    private final c0_2 __preparedStmtOfClearAll;

    private final TypeConverters __converters = new TypeConverters();

    public PlannedTripDaoImpl(final w_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfPlannedTripEntity = new k_2<PlannedTripEntity>(__db) {
            @Override
            public String e() {
                // OR REPLACE means an insert that conflicts with an existing row replaces it
                // rather than failing or being skipped.
                return "INSERT OR REPLACE INTO `planned_trip_data` (`device_id`,`planned_trip`) VALUES (?,?)";
            }

            @Override
            public void i(m_2 statement, PlannedTripEntity entity) {
                if (entity.getDeviceId() == null) {
                    statement.b2(1);
                } else {
                    statement.f1(1, entity.getDeviceId());
                }
                // A null from the converter takes the b2 path, the same as a null device_id.
                final String _tmp = __converters.fromPlannedTripList(entity.getPlannedTrip());
                if (_tmp == null) {
                    statement.b2(2);
                } else {
                    statement.f1(2, _tmp);
                }
            }
        };
        this.__updateAdapterOfPlannedTripEntity = new j_2<PlannedTripEntity>(__db) {
            @Override
            public String e() {
                // Positions 1 and 3 both carry the entity's device_id. Position 1 is the new value
                // and position 3 selects the row.
                return "UPDATE OR REPLACE `planned_trip_data` SET `device_id` = ?,`planned_trip` = ? WHERE `device_id` = ?";
            }

            @Override
            public void i(m_2 statement, PlannedTripEntity entity) {
                if (entity.getDeviceId() == null) {
                    statement.b2(1);
                } else {
                    statement.f1(1, entity.getDeviceId());
                }
                final String _tmp = __converters.fromPlannedTripList(entity.getPlannedTrip());
                if (_tmp == null) {
                    statement.b2(2);
                } else {
                    statement.f1(2, _tmp);
                }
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
                final String _query = "DELETE FROM planned_trip_data";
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
    public Object clearAll(final oy.d_2<? super jy.c0_2> continuation) {
        return n4.f_2.c(__db, true, new Callable<jy.c0_2>() {
            @Override
            public jy.c0_2 call() throws Exception {
                // The statement is obtained before e() and handed back through h() in finally,
                // after j(). It goes back even when N() throws.
                final m_2 _stmt = __preparedStmtOfClearAll.b();
                __db.e();
                try {
                    _stmt.N();
                    __db.E();
                    return jy.c0_2.a;
                } finally {
                    __db.j();
                    __preparedStmtOfClearAll.h(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public kz.f_2<List<PlannedTripEntity>> observeByDeviceId(final String deviceId) {
        // LIMIT 1 caps the result at one row even though the return type is a list, so callers get
        // 0 or 1 elements.
        final String _sql = "SELECT * FROM planned_trip_data WHERE device_id = ? LIMIT 1";
        final z_2 _statement = z_2.e(_sql, 1);
        int _argIndex = 1;
        if (deviceId == null) {
            _statement.b2(_argIndex);
        } else {
            _statement.f1(_argIndex, deviceId);
        }
        return n4.f_2.a(__db, false, new String[] {"planned_trip_data"}, new Callable<List<PlannedTripEntity>>() {
            @Override
            public List<PlannedTripEntity> call() throws Exception {
                final Cursor _cursor = b_2.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfDeviceId = p4.a_2.d(_cursor, "device_id");
                    final int _cursorIndexOfPlannedTrip = p4.a_2.d(_cursor, "planned_trip");
                    final List<PlannedTripEntity> _result = new ArrayList<PlannedTripEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PlannedTripEntity _item;
                        final String _tmpDeviceId;
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _tmpDeviceId = null;
                        } else {
                            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        final List<PlannedTrip> _tmpPlannedTrip;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPlannedTrip)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPlannedTrip);
                        }
                        // A NULL planned_trip column passes null to the converter, and its result
                        // becomes the entity's trip list.
                        _tmpPlannedTrip = __converters.toPlannedTripList(_tmp);
                        _item = new PlannedTripEntity(_tmpDeviceId, _tmpPlannedTrip);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is reused on every re-run of this query, so it is released only
                // when the callable is finalized.
                _statement.release();
            }
        });
    }

    @Override
    public Object getByDeviceId(final String deviceId,
            final oy.d_2<? super List<PlannedTripEntity>> continuation) {
        // This is the same query as observeByDeviceId, so it also returns a list of 0 or 1
        // elements.
        final String _sql = "SELECT * FROM planned_trip_data WHERE device_id = ? LIMIT 1";
        final z_2 _statement = z_2.e(_sql, 1);
        int _argIndex = 1;
        if (deviceId == null) {
            _statement.b2(_argIndex);
        } else {
            _statement.f1(_argIndex, deviceId);
        }
        final CancellationSignal _cancellationSignal = b_2.a();
        return n4.f_2.b(__db, false, _cancellationSignal, new Callable<List<PlannedTripEntity>>() {
            @Override
            public List<PlannedTripEntity> call() throws Exception {
                final Cursor _cursor = b_2.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfDeviceId = p4.a_2.d(_cursor, "device_id");
                    final int _cursorIndexOfPlannedTrip = p4.a_2.d(_cursor, "planned_trip");
                    final List<PlannedTripEntity> _result = new ArrayList<PlannedTripEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final PlannedTripEntity _item;
                        final String _tmpDeviceId;
                        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                            _tmpDeviceId = null;
                        } else {
                            _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
                        }
                        final List<PlannedTrip> _tmpPlannedTrip;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfPlannedTrip)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPlannedTrip);
                        }
                        _tmpPlannedTrip = __converters.toPlannedTripList(_tmp);
                        _item = new PlannedTripEntity(_tmpDeviceId, _tmpPlannedTrip);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // This callable runs once, so the statement is released in finally right after
                    // the cursor closes. A second call() would use a released statement.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final PlannedTripEntity plannedTrip,
            final oy.d_2<? super Long> continuation) {
        return n4.f_2.c(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.e();
                try {
                    // E() is reached only if the insert returns without throwing. j() in finally
                    // runs either way.
                    final Long _result = __insertionAdapterOfPlannedTripEntity.l(plannedTrip);
                    __db.E();
                    return _result;
                } finally {
                    __db.j();
                }
            }
        }, continuation);
    }
}
