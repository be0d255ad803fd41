package app.config.dao;

import android.database.Cursor;

import app.config.model.RemoteLoggingEntity;

import com.mirodor.app.backend.local.entities.TypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import n4.c0_2;
import n4.k_2;
import n4.w_2;
import n4.z_2;
import p4.b_2;
import r4.m_2;

/**
 * Stores log events in remote_logging_data. The attributes map is kept as one text column through
 * the shared TypeConverters.
 */
public final class RemoteLoggingDaoImpl implements RemoteLoggingDao {
    private final w_2 __db;

    private final k_2<RemoteLoggingEntity> __insertionAdapterOfRemoteLoggingEntity;

    private final c0_2 __preparedStmtOfClearAll;

    private final TypeConverters __converters = new TypeConverters();

    public RemoteLoggingDaoImpl(final w_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfRemoteLoggingEntity = new k_2<RemoteLoggingEntity>(__db) {
            @Override
            public String e() {
                // OR ABORT means a constraint conflict fails the statement rather than replacing
                // or skipping a row.
                return "INSERT OR ABORT INTO `remote_logging_data` (`id`,`event`,`timestamp`,`attributes`) VALUES (?,?,?,?)";
            }

            @Override
            public void i(m_2 statement, RemoteLoggingEntity entity) {
                // Bind positions follow the SQL: 1 is id, 2 is event, 3 is timestamp and 4 is
                // attributes.
                if (entity.getId() == null) {
                    statement.b2(1);
                } else {
                    statement.f1(1, entity.getId());
                }
                if (entity.getEvent() == null) {
                    statement.b2(2);
                } else {
                    statement.f1(2, entity.getEvent());
                }
                // The timestamp is a Long checked for null before binding, so a null is never
                // handed to A1. It is bound with A1, not f1, and read back with getLong below.
                if (entity.getTimestamp() == null) {
                    statement.b2(3);
                } else {
                    statement.A1(3, entity.getTimestamp());
                }
                // The map is turned into text for position 4. A null from the converter takes the
                // b2 path.
                final String _tmp = __converters.fromStringMap(entity.getAttributes());
                if (_tmp == null) {
                    statement.b2(4);
                } else {
                    statement.f1(4, _tmp);
                }
            }
        };
        this.__preparedStmtOfClearAll = new c0_2(__db) {
            @Override
            public String e() {
                final String _query = "DELETE FROM remote_logging_data";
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
                // The statement is acquired before e() and returned through h() in finally, after
                // j(). It goes back even when N() throws.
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
    public Object insert(final RemoteLoggingEntity log, final oy.d_2<? super Long> continuation) {
        return n4.f_2.c(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.e();
                try {
                    // E() is reached only if the insert returns without throwing. j() in finally
                    // runs either way.
                    final Long _result = __insertionAdapterOfRemoteLoggingEntity.l(log);
                    __db.E();
                    return _result;
                } finally {
                    __db.j();
                }
            }
        }, continuation);
    }

    @Override
    public kz.f_2<List<RemoteLoggingEntity>> observeAll() {
        final String _sql = "SELECT * FROM remote_logging_data";
        // The query has no placeholders, so it takes zero bind arguments.
        final z_2 _statement = z_2.e(_sql, 0);
        return n4.f_2.a(__db, false, new String[] {"remote_logging_data"}, new Callable<List<RemoteLoggingEntity>>() {
            @Override
            public List<RemoteLoggingEntity> call() throws Exception {
                final Cursor _cursor = b_2.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = p4.a_2.d(_cursor, "id");
                    final int _cursorIndexOfEvent = p4.a_2.d(_cursor, "event");
                    final int _cursorIndexOfTimestamp = p4.a_2.d(_cursor, "timestamp");
                    final int _cursorIndexOfAttributes = p4.a_2.d(_cursor, "attributes");
                    // The list is sized from the row count. An empty table gives an empty list,
                    // never null.
                    final List<RemoteLoggingEntity> _result = new ArrayList<RemoteLoggingEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RemoteLoggingEntity _item;
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpEvent;
                        if (_cursor.isNull(_cursorIndexOfEvent)) {
                            _tmpEvent = null;
                        } else {
                            _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
                        }
                        final Long _tmpTimestamp;
                        // isNull is checked first, so a NULL timestamp becomes null instead of
                        // whatever getLong yields for NULL.
                        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                            _tmpTimestamp = null;
                        } else {
                            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        }
                        final Map<String, String> _tmpAttributes;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAttributes)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAttributes);
                        }
                        // A NULL attributes column passes null to the converter, and its result
                        // becomes the entity's map.
                        _tmpAttributes = __converters.toStringMap(_tmp);
                        _item = new RemoteLoggingEntity(_tmpId, _tmpEvent, _tmpTimestamp, _tmpAttributes);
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
}
