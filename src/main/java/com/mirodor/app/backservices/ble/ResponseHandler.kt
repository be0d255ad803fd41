package com.mirodor.app.backservices.ble

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kz.w_2

class ResponseHandler(
    private val flag: w_2<Boolean>,
    private val device: JioBluetoothDevice,
    private val jobRef: Ref.ObjectRef<Job?>
) : (ByteArray) -> Unit {
    override fun invoke(it: ByteArray) {
        flag.d(true)
        device.messagePackProcessor.onFindMeDisabled()
        // The job must be stored before any response arrives, or this throws; the flag is already
        // set by then.
        jobRef.element!!.cancel()
    }

}
