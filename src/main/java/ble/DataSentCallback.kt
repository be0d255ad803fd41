package ble

/**
 * Told when a value was written to a characteristic. onDataSent and onSent are the same call under
 * the names the connections use.
 */
fun interface DataSentCallback : Callback {
    fun onWrite(data: ByteArray)

    fun onDataSent(data: ByteArray?) = onWrite(data ?: ByteArray(0))

    fun onSent(data: ByteArray) = onWrite(data)
}
