/*
 * Handles the acknowledgement for disabling an alert. It ignores the byte contents, cancels the
 * shared job, emits true and tells the command handler that the command is complete, with no
 * timestamp.
 */
package com.mirodor.app.backservices.ble

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.jvm.internal.Ref

internal class DisableAlertAckHandler(
    private val alertJob: Ref.ObjectRef<Job?>,
    private val result: MutableSharedFlow<Boolean>,
    private val device: JioBluetoothDevice
) : (ByteArray) -> Unit {

    fun onAck(it: ByteArray) {
        alertJob.element!!.cancel()
        result.tryEmit(true)
        device.commandHandler.completeCommand()
    }

    override fun invoke(it: ByteArray) = onAck(it)
}
