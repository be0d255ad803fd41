package app.util

import android.os.SystemClock
import java.util.concurrent.TimeUnit

/**
 * Lets a repository refetch a key at most once per time window: the first check of a key, or the
 * first after the window has passed, answers true and starts a new window; reset forgets the key
 * so the next check answers true again (after a failed fetch, for instance).
 */
class RateLimiter<in KEY>(timeout: Int, timeUnit: TimeUnit) {

    private val timestamps = HashMap<KEY, Long>()
    private val timeout = timeUnit.toMillis(timeout.toLong())

    @Synchronized
    fun shouldFetch(key: KEY): Boolean {
        val lastFetched = timestamps[key]
        val now = now()
        if (lastFetched == null || now - lastFetched > timeout) {
            timestamps[key] = now
            return true
        }
        return false
    }

    @Synchronized
    fun reset(key: KEY) {
        timestamps.remove(key)
    }

    /** The names other repositories use for the same two steps. */
    fun tryAcquire(key: KEY): Boolean = shouldFetch(key)

    fun isAllowed(key: KEY): Boolean = shouldFetch(key)

    fun clear(key: KEY) = reset(key)

    private fun now() = SystemClock.uptimeMillis()
}
