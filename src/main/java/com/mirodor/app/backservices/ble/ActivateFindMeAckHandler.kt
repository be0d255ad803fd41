package com.mirodor.app.backservices.ble

import kotlinx.coroutines.Job
import kz.w_2
import kotlin.jvm.internal.Ref

internal class ActivateFindMeAckHandler(
    private val onTimestamp: (Long) -> Unit,
    private val result: w_2<Boolean>,
    private val device: JioBluetoothDevice,
    private val alertJob: Ref.ObjectRef<Job?>
) : (ByteArray) -> Unit {
    /**
     * Unlike the alert handler, this cancels the alert job last, after completing the command;
     * element must be non-null.
     */
    fun onAck(it: ByteArray) {
        onTimestamp.invoke(System.currentTimeMillis())
        result.d(true)
        device.commandHandler.completeCommand()
        alertJob.element!!.cancel()
    }

    override fun invoke(it: ByteArray) = onAck(it)
}
