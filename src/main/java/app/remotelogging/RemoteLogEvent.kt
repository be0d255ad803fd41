package app.remotelogging

/**
 * Events written to the remote log; eventName is the name stored and uploaded.
 */
enum class RemoteLogEvent(val eventName: String) {
    AppLaunch("app_launch"),
    Error("error"),
    LocationPublishFail("location_publish_fail"),
    ObservedModeRequested("observed_mode_requested"),
    NetworkConnected("network_connected"),
    NetworkNotConnected("network_not_connected"),
    BackgroundLocationUpdatesError("background_location_updates_error"),
    SetWifi("set_wifi"),
    DeleteWifi("delete_wifi"),
    BleDeviceConnectionLockout("ble_device_connection_lockout")
}
