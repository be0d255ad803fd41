package app.config.dao;

import app.config.model.RemoteLoggingEntity;

import java.util.List;

/**
 * Log events are appended one at a time, observed as the whole table, and cleared together.
 */
public interface RemoteLoggingDao {
    Object insert(RemoteLoggingEntity log, oy.d_2<? super Long> continuation);

    kz.f_2<List<RemoteLoggingEntity>> observeAll();

    Object clearAll(oy.d_2<? super jy.c0_2> continuation);
}
