/*
 * Waits ten seconds, 10000 ms. Unless it is cancelled first, it cancels the shared job if one is
 * set and emits false, with no log.
 */
package com.mirodor.app.backservices.ble

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal suspend fun activateFindMeTimeout(
    alertJob: Ref.ObjectRef<Job?>,
    result: MutableSharedFlow<Boolean>
) {
    delay(TimeUnit.SECONDS.toMillis(10))
    alertJob.element?.cancel()
    result.tryEmit(false)
}
