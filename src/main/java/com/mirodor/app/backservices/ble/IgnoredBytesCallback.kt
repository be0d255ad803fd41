/*
 * A byte-array callback that discards every payload it receives, doing nothing.
 */
package com.mirodor.app.backservices.ble

object IgnoredBytesCallback : (ByteArray) -> Unit {
    override fun invoke(it: ByteArray) {
    }

}
