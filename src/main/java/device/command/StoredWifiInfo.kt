package device.command

/**
 * A Wi-Fi network stored on the tracker, as the tracker reports it: the SSID, the hash of the
 * password it holds, the RSSI it connects at, and the band mask.
 */
data class StoredWifiInfo(
    val ssid: String,
    val passwordHash: String,
    val connectRssi: Int,
    val bandMask: Int
)
