/*
 * Holds a status record read from JSON through a Moshi-generated adapter, which maps the
 * snake_case keys onto Kotlin properties.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property except bitState is nullable, so a missing or null key yields null; a missing
 * bit_state makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class BitInfo(
    @field:Json(name = "mqtt_connected")
    val mqttConnected: Boolean?,
    @field:Json(name = "fw_app")
    val fwApp: String?,
    @field:Json(name = "stationary_allowed_till")
    val stationaryAllowedTill: Long?,
    @field:Json(name = "stationary")
    val stationary: Boolean?,
    @field:Json(name = "stationary_changed_time")
    val stationaryChangedTime: Long?,
    @field:Json(name = "mqtt_connected_changed_time")
    val mqttConnectedChangedTime: Long?,
    @field:Json(name = "fw_wifi")
    val fwWifi: String?,
    @field:Json(name = "fw_cellular")
    val fwCellular: String?,
    @field:Json(name = "bit_state")
    val bitState: String,
)
