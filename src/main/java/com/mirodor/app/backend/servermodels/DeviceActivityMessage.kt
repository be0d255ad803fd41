/*
 * Carries one device activity entry decoded by Moshi, with deviceId read from
 * referenced_device_id; every field is required, so a payload lacking any key fails to parse.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceActivityMessage(
        @Json(name = "timestamp") val timestamp: Long,
        @Json(name = "text") val text: String,
        @Json(name = "referenced_device_id") val deviceId: String,
        @Json(name = "type") val type: String,
        @Json(name = "user_id") val userId: String,
        @Json(name = "token") val token: String
)
