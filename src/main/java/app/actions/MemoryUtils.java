/*
 * Reads memory information from the system ActivityManager: one method returns the
 * available-memory figure passed through MathUtils.percentOf with 70, the other the system
 * low-memory flag, defaulting to true whenever that flag cannot be read.
 */
package app.actions;

import android.app.ActivityManager;
import android.content.Context;

import app.support.Logger;
import app.support.MathUtils;

public class MemoryUtils {

    /**
     * Returns 0 when the activity service is unavailable; the context is not null-checked here,
     * unlike in isLowMemory.
     */
    public static long getAvailableMemory(Context context) {
        long availableMem = 0;
        ActivityManager mgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        if (mgr != null) {
            mgr.getMemoryInfo(memInfo);
            availableMem = memInfo.availMem;
            availableMem = MathUtils.percentOf(availableMem, 70);
        }

        return availableMem;
    }

    /**
     * A null context, a missing service, or any Exception or OutOfMemoryError all yield true, so
     * uncertainty is treated as low memory.
     */
    public static boolean isLowMemory(Context context) {
        if (context == null) return true;
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            if (activityManager != null) {
                activityManager.getMemoryInfo(memInfo);
                return memInfo.lowMemory;
            }
        } catch (OutOfMemoryError | Exception e) {
            Logger.error("IBG-Core", "Error: " + e.getMessage() + "while trying to evaluate isLowMemory");
        }
        return true;
    }
}
