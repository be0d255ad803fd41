package utils

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.timeout as flowTimeout
import kotlin.time.Duration.Companion.milliseconds

/**
 * Passes values on until [timeoutMillis] pass without one, then ends the flow normally (the
 * collector is not failed by the timeout).
 */
@OptIn(FlowPreview::class)
fun <T> Flow<T>.timeout(timeoutMillis: Long): Flow<T> =
    flowTimeout(timeoutMillis.milliseconds)
        .catch { if (it !is TimeoutCancellationException) throw it }
