package utils

import android.app.Activity
import android.content.Context
import com.instabug.bug.BugReporting
import com.instabug.library.Instabug
import timber.log.Timber

/**
 * Opens the in-app report form of the bug-reporting SDK: a bug report, or a suggestion
 * (feedback) when reportBug is false. Does nothing while the SDK is not initialized.
 */
object HelpChatLauncher {
    @JvmStatic
    fun start(activity: Activity?, context: Context, reportBug: Boolean): Boolean {
        if (!Instabug.isBuilt()) {
            Timber.w("Bug reporting is not initialized; %s", context.packageName)
            return false
        }
        BugReporting.show(if (reportBug) BugReporting.ReportType.BUG else BugReporting.ReportType.FEEDBACK)
        return true
    }
}
