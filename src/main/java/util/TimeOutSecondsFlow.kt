package util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Counts the seconds of a timeout: after every periodSeconds it emits the seconds elapsed so far
 * (periodSeconds, 2 * periodSeconds, ...) and completes once totalSeconds have passed.
 */
fun timeOutSecondsFlow(periodSeconds: Long, totalSeconds: Long): Flow<Long> = flow {
    var elapsed = 0L
    while (elapsed < totalSeconds) {
        delay(periodSeconds * 1000L)
        elapsed += periodSeconds
        emit(elapsed)
    }
}
