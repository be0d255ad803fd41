package com.mirodor.app.ui.common

/*
 * The names the device card (TrackingDeviceView) reads a TrackingDeviceViewModel's flags and id
 * under; each is the view model's own field of that meaning.
 */

val TrackingDeviceViewModel.isRefreshing: Boolean get() = refreshing

val TrackingDeviceViewModel.isLocating: Boolean get() = locating

val TrackingDeviceViewModel.isUpdating: Boolean get() = updating

val TrackingDeviceViewModel.isDismissed: Boolean get() = dismissed

val TrackingDeviceViewModel.isUnavailable: Boolean get() = unavailable

val TrackingDeviceViewModel.isStale: Boolean get() = stale

val TrackingDeviceViewModel.isNamed: Boolean get() = named

val TrackingDeviceViewModel.trackerId: String? get() = deviceId

/** JioDashboardViewModel passes the entity's `registered` flag in the `online` slot. */
val TrackingDeviceViewModel.isRegistered: Boolean get() = online

val TrackingDeviceViewModel.deviceStatusInfo: DeviceStatusInfo get() = buildDisplayState()

val TrackingDeviceViewModel.isOnline: Boolean get() = online
