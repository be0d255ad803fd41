/*
 * Checks the running processes for one named after the package and at foreground importance.
 */
package common

import android.app.ActivityManager
import android.content.Context

/**
 * Whether the app's process is in the foreground.
 */
object AppStateUtils {

    @JvmStatic
    fun isAppInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val processes = activityManager.runningAppProcesses ?: return false
        // Only an exact IMPORTANCE_FOREGROUND match counts; a missing service or process list
        // yields false.
        return processes.any {
            it.processName == context.packageName &&
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }
}
