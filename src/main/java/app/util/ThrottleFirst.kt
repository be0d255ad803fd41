package app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the first value, then drops every value that arrives within [windowMs] of the last
 * emitted one.
 */
fun <T> Flow<T>.throttleFirst(windowMs: Long): Flow<T> = flow {
    var lastEmitted = 0L
    var emittedOnce = false
    collect { value ->
        val now = System.currentTimeMillis()
        if (!emittedOnce || now - lastEmitted >= windowMs) {
            emittedOnce = true
            lastEmitted = now
            emit(value)
        }
    }
}
