/*
 * On a find-me acknowledgement it records the current time, emits true, marks the device command
 * complete, and then cancels the job in the shared reference.
 */
package com.mirodor.app.backservices.ble

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.jvm.internal.Ref

internal class ActivateFindMeAckHandler(
    private val onTimestamp: (Long) -> Unit,
    private val result: MutableSharedFlow<Boolean>,
    private val device: JioBluetoothDevice,
    private val alertJob: Ref.ObjectRef<Job?>
) : (ByteArray) -> Unit {
    fun onAck(it: ByteArray) {
        onTimestamp.invoke(System.currentTimeMillis())
        result.tryEmit(true)
        device.commandHandler.completeCommand()
        // Unlike the alert handlers, this cancels the job last, after success has been emitted.
        alertJob.element!!.cancel()
    }

    override fun invoke(it: ByteArray) = onAck(it)
}
