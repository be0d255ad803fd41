/*
 * Waits five seconds, cancels the job held in the reference, then marks the device enabled on the
 * main dispatcher.
 */
package com.mirodor.app.ui.dashboard

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun LocationTimeoutCoroutine(
    job: Ref.ObjectRef<Job?>,
    fragment: JioDashboardFragment,
    deviceId: String
) {
    delay(5_000)
    // When the reference holds no job, the cancel step is skipped.
    job.element?.cancel()
    withContext(fragment.dispatcherProvider.mainDispatcher()) {
        fragment.onDeviceEnabledChanged(deviceId, true)
    }
}
