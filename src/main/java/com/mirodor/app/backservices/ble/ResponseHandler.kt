/*
 * Whenever a response arrives, this callback ignores the payload, emits true on the shared flag,
 * calls onFindMeDisabled on the message-pack processor, then cancels the job in jobRef.
 * jobRef.element must be set beforehand, or the !! throws.
 */
package com.mirodor.app.backservices.ble

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

class ResponseHandler(
    private val flag: MutableSharedFlow<Boolean>,
    private val device: JioBluetoothDevice,
    private val jobRef: Ref.ObjectRef<Job?>
) : (ByteArray) -> Unit {
    override fun invoke(it: ByteArray) {
        flag.tryEmit(true)
        device.messagePackProcessor.onFindMeDisabled()
        jobRef.element!!.cancel()
    }

}
