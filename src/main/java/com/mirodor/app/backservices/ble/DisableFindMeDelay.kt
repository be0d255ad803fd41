package com.mirodor.app.backservices.ble

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow

// After 10 seconds, cancels the pending job and clears the flag.
suspend fun disableFindMeDelay(jobRef: Ref.ObjectRef<Job?>, flag: MutableSharedFlow<Boolean>) {
    // 10000 ms is ten seconds; the cancel and flag update wait until it ends.
    delay(10000)
    // A null job is skipped, but the flag is still set to false.
    jobRef.element?.cancel()
    flag.tryEmit(false)
}
