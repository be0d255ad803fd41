/*
 * Collects device messages while waiting for the reply to a disable-alert command. Every AckReply
 * cancels the shared alert job. Only a reply whose ackId equals the expected id emits true, then
 * ends collection by cancelling the scope and throwing.
 */
package com.mirodor.app.backservices.ble

import device.command.AckReply
import device.command.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

internal class DisableAlertReplyCollector(
    private val device: JioBluetoothDevice,
    private val alertJob: Ref.ObjectRef<Job?>,
    private val expectedAckId: String,
    private val result: MutableSharedFlow<Boolean>,
    private val scope: CoroutineScope
) : FlowCollector<Message> {

    override suspend fun emit(value: Message) {
        if (value is AckReply) {
            device.log("Ack Reply: ${value.ackId}")
            // This runs for a mismatched ack too, so any AckReply stops the job even when
            // collection goes on.
            alertJob.element!!.cancel()
            if (value.ackId == expectedAckId) {
                device.log("Alert Disabled: ${value.ackId}")
                result.tryEmit(true)
                // This cancels every coroutine in the passed scope, not only this collection.
                scope.cancel()
                // Ends the collection once the expected ack has arrived
                throw CancellationException()
            }
        }
    }
}
