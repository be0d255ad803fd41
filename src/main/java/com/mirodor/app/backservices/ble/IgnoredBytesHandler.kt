/*
 * A stateless singleton byte-array handler whose invoke drops any input without side effects.
 */
package com.mirodor.app.backservices.ble

object IgnoredBytesHandler : (ByteArray) -> Unit {
    override fun invoke(it: ByteArray) {
    }

}
