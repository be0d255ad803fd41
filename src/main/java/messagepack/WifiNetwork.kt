package messagepack

/**
 * A Wi-Fi network seen by the tracker.
 */
data class WifiNetwork(
    val ssid: String,
    val securityType: Int,
    val rssi: Int,
    val channel: Int,
    val isConnectable: Boolean
)
