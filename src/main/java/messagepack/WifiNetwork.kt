package messagepack

/**
 * A Wi-Fi network stored on the tracker, as the MessagePack decoder names it: the same model the
 * packet decoder builds for the tracker's stored networks.
 */
typealias WifiNetwork = device.command.StoredWifiInfo
