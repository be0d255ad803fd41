/*
 * Holds one device entry parsed from JSON by a Moshi-generated adapter.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * deviceId, batteryLevel and isCharging are non-null, so JSON lacking any of them fails to parse;
 * the other keys may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class BleConnectedDevice(
    @field:Json(name = "device_id")
    val deviceId: String,
    @field:Json(name = "battery_level")
    val batteryLevel: String,
    @field:Json(name = "is_wifi_connected")
    val isWifiConnected: Boolean?,
    @field:Json(name = "debug_data")
    val debugData: String?,
    @field:Json(name = "bit_timestamp")
    val bitTimestamp: Long?,
    @field:Json(name = "bit_timestamp_rollovers")
    val bitTimestampRollovers: Int?,
    @field:Json(name = "is_charging")
    val isCharging: Boolean
)
