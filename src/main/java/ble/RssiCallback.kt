package ble

/**
 * Receives the signal strength read from a connected device. onRssi is the same call under the
 * name the mock connection uses.
 */
fun interface RssiCallback {
    fun onRssiRead(rssi: Int)

    fun onRssi(rssi: Int) = onRssiRead(rssi)
}
