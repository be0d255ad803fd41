/*
 * Moshi response with battery notification settings; both fields are nullable, so absent or null
 * JSON keys parse as null.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatteryNotificationSettingsResponse(
    @Json(name = "fully_charged_enabled")
    val fullyChargedEnabled: Boolean?,
    @Json(name = "low_level_threshold")
    val lowLevelThreshold: Int?
)
