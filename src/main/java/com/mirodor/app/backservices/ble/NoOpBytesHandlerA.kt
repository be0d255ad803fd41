package com.mirodor.app.backservices.ble

/**
 * A byte handler that ignores its input; invoking it does nothing and returns Unit.
 */
internal object NoOpBytesHandlerA : (ByteArray) -> Unit {
    fun consume(it: ByteArray) = Unit

    override fun invoke(it: ByteArray) = consume(it)
}
