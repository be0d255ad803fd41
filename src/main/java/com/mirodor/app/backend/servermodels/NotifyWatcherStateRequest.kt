/*
 * Request body reporting a watcher device's battery level, connection state and charging flag, and
 * every field is required and non-null.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotifyWatcherStateRequest(
    @Json(name = "device_id") val device_id: String,
    @Json(name = "device_battery_level") val batteryLevel: Int,
    @Json(name = "connection_state") val connectionState: String,
    @Json(name = "is_charging") val isCharging: Boolean,
)
