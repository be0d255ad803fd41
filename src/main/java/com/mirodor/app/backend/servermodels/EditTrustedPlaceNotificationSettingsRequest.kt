/*
 * Request body that sets the notification settings, as a list of strings, for one trusted place on
 * one device.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditTrustedPlaceNotificationSettingsRequest(
    @Json(name = "trusted_place_id")
    val trustedPlaceId: Long,
    @Json(name = "device_id")
    val deviceId: String,
    @Json(name = "settings")
    val settings: List<String>,
)
