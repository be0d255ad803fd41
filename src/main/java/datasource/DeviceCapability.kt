package datasource

/** Features a tracker may or may not support, checked before offering the matching action. */
enum class DeviceCapability {
    BLE_LIVE_MODE,
    RING_VIA_CLOUD,
}
