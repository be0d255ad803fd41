/*
 * Wraps the backend's device-list reply: Moshi decodes the tracking_devices array into
 * TrackingDevice objects alongside a status string, and both keys are required.
 */
package com.mirodor.app.backend.servermodels

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingDeviceResponse(
    @Json(name = "tracking_devices") val trackingDevices: List<TrackingDevice>,
    @Json(name = "status") val status: String,
)
