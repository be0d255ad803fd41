/*
 * Defines a store of LogItems that can be added to, cleared, read as a snapshot, or observed as a
 * Flow.
 */
package app.logging;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface LogStore {
    void add(LogItem logItem);

    void clear();

    List<LogItem> getLogs();

    Flow<List<LogItem>> observeLogs();
}
