package places

/**
 * A trusted place with the Wi-Fi network set up for it and the trackers associated with it.
 */
data class PlaceWithDevices(
    val place: Place,
    val devices: List<Device>
) {
    data class Place(
        val id: Long,
        val name: String?,
        val ssid: String?
    )

    data class Device(
        val deviceId: String
    )
}
