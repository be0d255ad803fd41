package util

import android.os.SystemClock

/** Remembers when the user last asked for the trackers to be refreshed. */
object DeviceRefreshTracker {
    @Volatile
    var lastRequestedAt: Long = 0L
        private set

    @JvmStatic
    fun markRequested() {
        lastRequestedAt = SystemClock.elapsedRealtime()
    }

    /** True when a refresh was asked for within the last [windowMs] milliseconds. */
    @JvmStatic
    fun requestedWithin(windowMs: Long): Boolean =
        lastRequestedAt != 0L && SystemClock.elapsedRealtime() - lastRequestedAt < windowMs
}
