/*
 * Keeps one process-wide LogManager, created on the first getInstance call. It stamps each message
 * with the current local time and appends it to a LogBuffer. Messages are dropped until enable is
 * called, so enable must run before anything is kept. The buffer is handed out as a LogStore
 * through getRepository for the viewer, and exportToFile turns it into text for LogFileWriter.
 */
package com.mirodor.logviewer

import android.content.Context
import android.content.Intent
import app.logging.LogBuffer
import app.logging.LogFileWriter
import app.logging.LogItem
import app.logging.LogPriority
import app.logging.LogStore
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale


class LogManager {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build a single
         * instance.
         */
        private val instanceHolder = lazy { LogManager() }

        fun getInstance(): LogManager {
            return instanceHolder.value
        }

        fun getInstanceHolder(): LogManager = getInstance()

        fun openLogViewer(context: Context) {
            val intent = Intent(context, LogViewerActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var enabled: Boolean = false

    fun enable() {
        enabled = true
    }

    private val repository: LogBuffer by lazy {
        LogBuffer()
    }

    fun getRepository(): LogStore = repository

    fun log(logType: LogPriority, tag: String?, msg: String) {
        // Messages logged before enable() are discarded, not queued for later.
        if (!enabled) return
        val currentDateTime = Date()
        // The stamp has no year: month-day, then hour:minute:second.millis, using the device's
        // default locale.
        val formatter = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault())
        val date = formatter.format(currentDateTime)
        // A null tag becomes an empty string, so the viewer's tag filters can always key on a
        // non-null String.
        val item = LogItem(date, logType, tag ?: "", msg)
        repository.add(item)
    }

    /**
     * Exports the entire log to a file
     */
    fun exportToFile(context: Context): File {
        val text = StringBuilder()
        repository.getLogs().forEach {
            // Each entry takes two lines: the timestamp, then "tag: message". The priority is not
            // written.
            text.append(it.date + "\n")
            text.append("${it.tag}: ${it.msg}\n")
        }

        return LogFileWriter.writeLogsToFile(text.toString(),context)
    }
}
