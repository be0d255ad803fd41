/*
 * Pairs a list of tracking devices with a status string for JSON exchange under snake_case keys.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingDeviceRequest(
    @Json(name = "tracking_devices") val trackingDevices: List<TrackingDevice>,
    @Json(name = "status") val status: String
)
