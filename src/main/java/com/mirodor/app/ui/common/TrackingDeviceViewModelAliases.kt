package com.mirodor.app.ui.common

/*
 * The names the dashboards read a TrackingDeviceViewModel's flags, id and status under (all but
 * deviceStatusInfo only the older dashboard's card: TrackingDeviceView, DashboardAdapter): the
 * field of that name, or the slot each says.
 */

val TrackingDeviceViewModel.isRefreshing: Boolean get() = refreshing

val TrackingDeviceViewModel.isLocating: Boolean get() = locating

val TrackingDeviceViewModel.isUpdating: Boolean get() = updating

val TrackingDeviceViewModel.isDismissed: Boolean get() = dismissed

val TrackingDeviceViewModel.isUnavailable: Boolean get() = unavailable

val TrackingDeviceViewModel.isStale: Boolean get() = stale

val TrackingDeviceViewModel.isNamed: Boolean get() = named

/** The `deviceId` slot: both dashboards pass the entity's third field (the photo URL) there; the id is in `displayName`. */
val TrackingDeviceViewModel.trackerId: String? get() = deviceId

/** JioDashboardViewModel passes the entity's `registered` flag in the `online` slot. */
val TrackingDeviceViewModel.isRegistered: Boolean get() = online

val TrackingDeviceViewModel.deviceStatusInfo: DeviceStatusInfo get() = buildDisplayState()

/** The `online` slot, as isRegistered. */
val TrackingDeviceViewModel.isOnline: Boolean get() = online
