package com.mirodor.app.backservices.ble

import kotlinx.coroutines.Job
import kz.w_2
import kotlin.jvm.internal.Ref

internal class DisableAlertAckHandler(
    private val alertJob: Ref.ObjectRef<Job?>,
    private val result: w_2<Boolean>,
    private val device: JioBluetoothDevice
) : (ByteArray) -> Unit {

    /**
     * alertJob.element must be set before the ack arrives, or the !! throws.
     */
    fun onAck(it: ByteArray) {
        alertJob.element!!.cancel()
        result.d(true)
        // The command completes only after the result is reported.
        device.commandHandler.completeCommand()
    }

    override fun invoke(it: ByteArray) = onAck(it)
}
