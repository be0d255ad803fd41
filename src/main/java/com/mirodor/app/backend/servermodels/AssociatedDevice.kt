/*
 * Moshi model of a device with its name, ID, type and notification setting strings; every field is
 * non-null, so a missing or null key fails parsing.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssociatedDevice(
    @Json(name = "device_name")
    val deviceName: String,
    @Json(name = "device_id")
    val deviceId: String,
    @Json(name = "device_type")
    val deviceType: String,
    @Json(name = "notification_settings")
    val notificationSettings: List<String>
)
