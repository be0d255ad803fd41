package ble

/**
 * A link to one tracker: the real GATT link or the mock one. Characteristics are addressed by
 * their names (BleUUID). subscribe reads a characteristic once; setIndicationCallback and
 * registerCallback (the same call under the names the two links use) deliver its indications.
 */
interface BluetoothConnection {
    val isConnected: Boolean

    val isConnecting: Boolean

    fun connect()

    fun disconnect()

    fun subscribe(characteristicName: String, callback: DataReceivedCallback)

    fun write(characteristicName: String, value: ByteArray, callback: DataSentCallback, forceWaitResponse: Boolean)

    fun addListener(callback: RssiCallback)

    fun requestMtu(mtu: Int, callback: MtuCallback)

    fun setIndicationCallback(characteristicName: String, callback: DataReceivedCallback) {
        registerCallback(characteristicName, callback)
    }

    fun registerCallback(characteristicName: String, callback: DataReceivedCallback) {
        setIndicationCallback(characteristicName, callback)
    }
}
