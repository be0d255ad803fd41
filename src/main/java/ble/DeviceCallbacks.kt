package ble

/**
 * What a Bluetooth link reports to its owner: log lines and the connection's life cycle.
 */
interface DeviceCallbacks {
    fun log(message: String)

    /** The link is up (the mock link reports this; GATT reports onServicesReady). */
    fun onConnected()

    /** GATT services were discovered, so the link can be used. */
    fun onServicesReady()

    fun onDisconnected()

    fun onGattClosed()
}
