package logging

import android.util.Log
import app.logging.LogPriority
import com.mirodor.logviewer.LogManager
import timber.log.Timber

/**
 * Writes every log line to the system log, tagged with the calling class, and to the app's own log
 * (LogManager: what the log viewer shows and a bug report attaches).
 */
class ConsoleTree : Timber.DebugTree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        super.log(priority, tag, message, t)
        val level = when (priority) {
            Log.ERROR, Log.ASSERT -> LogPriority.Error
            Log.DEBUG -> LogPriority.Debug
            else -> LogPriority.Verbose
        }
        LogManager.getInstance().log(level, tag, message)
    }
}
