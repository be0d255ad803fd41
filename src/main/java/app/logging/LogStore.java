package app.logging;

import java.util.List;

import kz.f_2;

/**
 * Contract for a store of LogItem entries, read directly or through f_2.
 */
public interface LogStore {
    void add(LogItem logItem);

    void clear();

    List<LogItem> getLogs();

    f_2<List<LogItem>> observeLogs();
}
