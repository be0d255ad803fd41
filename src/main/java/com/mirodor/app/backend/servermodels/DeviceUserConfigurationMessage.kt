/*
 * Moshi model for a device's user settings; every field is nullable, so an absent or null key
 * decodes to null instead of failing the parse.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceUserConfigurationMessage(
    @Json(name = "tracking_interval")
    val trackingInterval: Int?,
    @Json(name = "tracking_active_enabled")
    val trackingActiveEnabled: Boolean?,
    @Json(name = "changes_pending")
    val changesPending: Boolean?,
    @Json(name = "sos_mode")
    val sosMode: String?,
    @Json(name = "device_id")
    val deviceId: String?,
)
