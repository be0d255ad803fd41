package com.mirodor.app.backservices.ble

import k10.a_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kz.w_2
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * If no ack arrives within 10 s, cancels the alert job and reports false.
 */
internal suspend fun activateAlertAckTimeout(
    alertJob: Ref.ObjectRef<Job?>,
    result: w_2<Boolean>
) {
    delay(TimeUnit.SECONDS.toMillis(10))
    a_2.a.c("Ack timed out for remote alert command!!")
    alertJob.element?.cancel()
    result.d(false)
}
