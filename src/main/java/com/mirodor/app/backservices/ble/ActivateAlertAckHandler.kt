/*
 * Handles the acknowledgement bytes for an alert-activation command by cancelling the job in the
 * shared reference, reporting the current time, emitting true and marking the device command
 * complete.
 */
package com.mirodor.app.backservices.ble

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.jvm.internal.Ref

internal class ActivateAlertAckHandler(
    private val alertJob: Ref.ObjectRef<Job?>,
    private val onTimestamp: (Long) -> Unit,
    private val result: MutableSharedFlow<Boolean>,
    private val device: JioBluetoothDevice
) : (ByteArray) -> Unit {

    fun onAck(it: ByteArray) {
        // The job must already be stored in the shared reference before any ack arrives.
        alertJob.element!!.cancel()
        onTimestamp.invoke(System.currentTimeMillis())
        result.tryEmit(true)
        device.commandHandler.completeCommand()
    }

    override fun invoke(it: ByteArray) = onAck(it)
}
