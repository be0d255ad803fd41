/*
 * Guards the send step for ten seconds. If it is not cancelled by then, it logs, cancels the job
 * in the shared reference if one is set, and emits false.
 */
package com.mirodor.app.backservices.ble

import timber.log.Timber
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal suspend fun activateAlertTimeout(
    alertJob: Ref.ObjectRef<Job?>,
    result: MutableSharedFlow<Boolean>
) {
    delay(TimeUnit.SECONDS.toMillis(10))
    Timber.i("Sent timed out for remote alert command!!")
    alertJob.element?.cancel()
    result.tryEmit(false)
}
