package app.logging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The app's log lines in memory, oldest first, for the log viewer. Holds the last MAX_ITEMS lines.
 */
class LogBuffer : LogStore {

    private val logs = MutableStateFlow<List<LogItem>>(emptyList())

    override fun add(logItem: LogItem) {
        logs.update { current ->
            if (current.size >= MAX_ITEMS) current.drop(current.size - MAX_ITEMS + 1) + logItem else current + logItem
        }
    }

    override fun clear() {
        logs.value = emptyList()
    }

    override fun getLogs(): List<LogItem> = logs.value

    override fun observeLogs(): Flow<List<LogItem>> = logs.asStateFlow()

    companion object {
        const val MAX_ITEMS = 5000
    }
}
