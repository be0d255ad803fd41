package ble

/**
 * Receives the value of a characteristic that was read, or of an indication. onDataReceived and
 * onData are the same call under the names the connections use.
 */
fun interface DataReceivedCallback : Callback {
    fun onRead(data: ByteArray)

    fun onDataReceived(data: ByteArray) = onRead(data)

    fun onData(data: ByteArray) = onRead(data)
}
