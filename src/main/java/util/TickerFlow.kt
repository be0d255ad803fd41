package util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Emits Unit after initialDelayMs, then every periodMs, for as long as it is collected. */
fun tickerFlow(periodMs: Long, initialDelayMs: Long = 0L): Flow<Unit> = flow {
    delay(initialDelayMs)
    while (true) {
        emit(Unit)
        delay(periodMs)
    }
}
